/*
 * Shows RankBookResponse books in a RecyclerView, inflating one book row per item taken from the
 * inherited dataList. Each bind loads the cover through GlideUtil, fills in the name, brief and
 * author text, and then sets a status label from book_is_action.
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
import kotlinx.android.synthetic.main.rankclassify_recycle_item_classify_book.view.*

class ClassifyBookAdapter(context: Context) :
    BaseRecyclerViewAdapter<RankBookResponse, ClassifyBookAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rankclassify_recycle_item_classify_book,parent,false))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val infoData = dataList[position]
        GlideUtil.loadImage(infoData.book_cover,holder.itemView.ivBookCover)
        holder.itemView.tvBookName.text = infoData.book_name
        holder.itemView.tvBookDescribe.text = infoData.book_brief
        holder.itemView.tvBookAuthor.text = infoData.author_name
        // Only the exact string "1" gives "完结" (completed), and any other value, including null,
        // shows "连载" (serializing). Both branches write the label, so a recycled row never keeps a
        // stale one.
        if (infoData.book_is_action == "1"){
            holder.itemView.tvType.text = "完结"
        }else{
            holder.itemView.tvType.text = "连载"
        }

    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
