/*
 * Binds book rows for a column list. Each BookDTO in dataList fills the cover, name, author,
 * brief, status and category views of the library_recycle_item_book layout. The empty ViewHolder
 * holds no views, so each bind repeats the findViewById lookups.
 */
package com.melnelix.zhuoyuenovel.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse

/**
 * 页面：栏目列表
 */
class ColumnAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChannelListResponse.ChanDTO.BookDTO, ColumnAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.library_recycle_item_book, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // Glide is bound to the application object from MyApp.sMyApplication rather than to
        // mContext. The load's lifecycle therefore follows the app, not the screen that hosts the
        // list.
        Glide.with(MyApp.sMyApplication)
            .load(bean.book_cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text=(bean.book_name)
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text=(bean.author_name)
        holder.itemView.findViewById<TextView>(R.id.tvBookRead).text=(bean.book_brief)
        // A book_is_action of "1" labels the book finished (完结). Every other value, null included,
        // labels it ongoing (连载). Both branches write the text, so a recycled row never keeps the
        // old label.
        if (bean.book_is_action == "1") {
            holder.itemView.findViewById<TextView>(R.id.tvType).text=("完结")
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvType).text=("连载")
        }
        // tvType2 shows category_name as given, with no fallback when it is null.
        holder.itemView.findViewById<TextView>(R.id.tvType2).text=(bean.category_name)


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }
}
