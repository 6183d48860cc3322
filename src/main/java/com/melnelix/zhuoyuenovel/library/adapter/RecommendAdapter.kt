/*
 * Binds recommended books from the base adapter's dataList into rows showing a cover image and a
 * book name. Covers load through Glide with the application object as context, so the image
 * requests follow the application's lifecycle rather than this list's screen.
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
import com.melnelix.zhuoyuenovel.library.api.bean.BookRecommendResponse

class RecommendAdapter(context: Context) :BaseRecyclerViewAdapter<BookRecommendResponse.RecommendDTO, RecommendAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.library_recycle_item_recommend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base adapter's binding runs before this row's own fields are filled.
        super.onBindViewHolder(holder, position)
        val bookData = dataList[position]
        // An empty or bad cover address leaves the request to Glide's failure handling, and the
        // name is still set below.
        Glide.with(MyApp.sMyApplication)
            .load(bookData.book_cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bookData.book_name
    }


}
