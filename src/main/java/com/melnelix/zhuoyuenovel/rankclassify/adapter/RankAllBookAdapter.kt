/*
 * Fills book rows from RankBookResponse items in the inherited dataList, using the
 * library_recycle_item_book layout. Each bind loads the cover with Glide and writes the name,
 * author, brief, a completed or serializing label and the category name into the row's views.
 */
package com.melnelix.zhuoyuenovel.rankclassify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankBookResponse
import kotlinx.android.synthetic.main.library_recycle_item_book.view.*

class RankAllBookAdapter(context: Context) : BaseRecyclerViewAdapter<RankBookResponse,RankAllBookAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.library_recycle_item_book,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var infoData = dataList[position]
        // The cover is loaded directly through Glide here, not through GlideUtil as in the other
        // book adapters. Calling into() on the same ImageView drops any earlier request when the
        // row is reused.
        Glide.with(MyApp.sMyApplication).load(infoData.book_cover).into(holder.itemView.ivBookCover)
        holder.itemView.tvBookName.text = infoData.book_name
        holder.itemView.tvAuthor.text = infoData.author_name
        holder.itemView.tvBookRead.text = infoData.book_brief
        // Any book_is_action other than "1", null included, reads as serializing.
        if (infoData.book_is_action=="1") holder.itemView.tvType.text = "完结" else holder.itemView.tvType.text = "连载"
        holder.itemView.tvType2.text = infoData.category_name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
