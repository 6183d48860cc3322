/*
 * Renders one channel's books in the vertical style, using the same row layout as ColumnAdapter,
 * and opens BookDetailsActivity for a tapped book. onBindViewHolder reads a BookDTO from dataList,
 * loads its cover through GlideUtil, fills the text fields and sets a click listener on clBook.
 * LibraryBookTypeAdapter creates this adapter whenever a channel's direction is not "row".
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
 * 竖向样式
 */
class LibraryBookAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChannelListResponse.ChanDTO.BookDTO, LibraryBookAdapter.ViewHolder>(
        context
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.library_recycle_item_book, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // Cover loading goes through GlideUtil.loadImage with the URL and the target view, not
        // through Glide directly.
        GlideUtil.loadImage(
            bean.book_cover,
            holder.itemView.findViewById<ImageView>(R.id.ivBookCover)
        )
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text=(bean.book_name)
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text=(bean.author_name)
        holder.itemView.findViewById<TextView>(R.id.tvBookRead).text=(bean.book_brief)
        // Only "1" shows 完结 (finished). Anything else, including null, shows 连载 (ongoing).
        if (bean.book_is_action == "1") {
            holder.itemView.findViewById<TextView>(R.id.tvType).text=("完结")
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvType).text=("连载")
        }
        holder.itemView.findViewById<TextView>(R.id.tvType2).text=(bean.category_name)

        // Each bind replaces the listener, and the lambda captures this bind's bean. A recycled
        // row therefore opens the book it currently shows.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBook).setOnClickListener {
            // The details screen opens only when isClick() returns true.
            if (isClick()) {
                val intent = Intent(mContext, BookDetailsActivity::class.java)
                // The id travels under the extra key "BOOK_ID", the same key
                // LibraryCrossBookAdapter uses.
                intent.putExtra("BOOK_ID", bean.book_id)
                mContext.startActivity(intent)
            }

        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }
}
