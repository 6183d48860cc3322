/*
 * Shows recommended books, each with name, brief, cover and a join button. The adapter only
 * renders and routes the click: joining is delegated to an IRecommendBookAdapter the host sets.
 * That implementation is also responsible for changing the passed button after a join.
 */
package com.melnelix.zhuoyuenovel.bookcase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.RecommendBookResponse
import com.melnelix.zhuoyuenovel.utils.GlideUtil

class RecommendBookAdapter(context: Context) :
    BaseRecyclerViewAdapter<RecommendBookResponse, RecommendBookAdapter.ViewHolder>(context) {

    /**
     * While this is null, clicks on the join button do nothing.
     */
    var iRecommendBookAdapter: IRecommendBookAdapter? = null

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.bookcase_recycle_item_recommend_book, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bookcaseDTO = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bookcaseDTO.book_name
        holder.itemView.findViewById<TextView>(R.id.tvBookRead).text = bookcaseDTO.book_brief
        val book_cover = bookcaseDTO.book_cover
        GlideUtil.loadImage(book_cover, holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        val tvJoinBook = holder.itemView.findViewById<TextView>(R.id.tvJoinBook)
        // The label is read at click time, so setting the listener before the state branch below
        // does not affect which rows respond.
        tvJoinBook.setOnClickListener {
            if (tvJoinBook.text == "加入书架") {
                iRecommendBookAdapter?.joinBook(tvJoinBook, bookcaseDTO.book_id)
            }
        }
        // Any label other than "加入书架" blocks the click, so rows with isJoin set are inert.
        if (bookcaseDTO.isJoin) {
            tvJoinBook.setBackgroundResource(R.drawable.app_gray_bg_radius_20dp)
            tvJoinBook.text = "已加书架"
        } else {
            tvJoinBook.setBackgroundResource(R.drawable.app_blue_bg_radius_20dp)
            tvJoinBook.text = "加入书架"
        }
    }

    /**
     * The implementer gets the tapped TextView so it can restyle it after joining; changing its
     * text also stops repeat joins from that row.
     */
    interface IRecommendBookAdapter {
        fun joinBook(textView: TextView, bookId: String)
    }
}
