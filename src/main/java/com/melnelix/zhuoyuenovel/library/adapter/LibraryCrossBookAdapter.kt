/*
 * Renders a channel's books in the cross style, showing only the cover and name from
 * library_recycle_item_book2; tapping a book opens BookDetailsActivity. LibraryBookTypeAdapter
 * uses it for channels whose direction is "row" and hands it to setGridRecyclerView.
 */
package com.melnelix.zhuoyuenovel.library.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.isClick

/**
 * 页面：书库——频道详情
 * 横向样式：封面与书名
 */
class LibraryCrossBookAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChannelListResponse.ChanDTO.BookDTO, LibraryCrossBookAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.library_recycle_item_book2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // The cover goes through GlideUtil.loadImage, as in LibraryBookAdapter, rather than
        // through Glide directly as in ColumnAdapter.
        GlideUtil.loadImage(bean.book_cover,holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text=(bean.book_name)
        // The listener is set on every bind so the lambda holds the current row's bean. A recycled
        // row never opens a book it no longer shows.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBook).setOnClickListener {
            // Navigation happens only when isClick() returns true. The book id goes under
            // "BOOK_ID", the key LibraryBookAdapter also uses.
            if(isClick()) {
                val intent = Intent(mContext, BookDetailsActivity::class.java)
                intent.putExtra("BOOK_ID", bean.book_id)
                mContext.startActivity(intent)
            }

        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }
}
