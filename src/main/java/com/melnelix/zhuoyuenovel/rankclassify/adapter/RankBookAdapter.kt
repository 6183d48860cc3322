/*
 * Binds RankBookResponse items from the inherited dataList into numbered ranking rows of a
 * RecyclerView. Each bind loads the cover through GlideUtil, writes the name, brief and author,
 * and shows a rank number taken from the adapter position. It then labels the book completed or
 * serializing from book_is_action.
 */
package com.melnelix.zhuoyuenovel.rankclassify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankBookResponse
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import kotlinx.android.synthetic.main.rankclassify_recycle_item_rank_book.view.*

class RankBookAdapter(context: Context) : BaseRecyclerViewAdapter<RankBookResponse,RankBookAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rankclassify_recycle_item_rank_book,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val infoData = dataList[position]
        GlideUtil.loadImage(infoData.book_cover,holder.itemView.ivBookCover)
        // The rank shown below is the position plus 4, so position 0 shows "4" and position 6
        // shows "10". It is recomputed on every bind, so it follows the row's current position.
        holder.itemView.tvBookName.text = infoData.book_name
        // rank numbering in this list starts at 4
        holder.itemView.tvRankNum.text = (position+4).toString()
        holder.itemView.tvBookDescribe.text = infoData.book_brief
        holder.itemView.tvBookAuthor.text = infoData.author_name
        if (infoData.book_is_action =="1") {
            holder.itemView.tvType.text="完结"
        }else{
            holder.itemView.tvType.text="连载"
        }
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
