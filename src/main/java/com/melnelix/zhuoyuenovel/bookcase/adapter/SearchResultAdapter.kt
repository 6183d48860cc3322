/*
 * Shows book search results in a RecyclerView, inflating one book item layout per row and filling
 * in the cover, title, author, brief, completion status and category tag. The base adapter
 * supplies mContext and dataList. Each bind looks up its views by id on the item view, because the
 * holder caches nothing. Tapping a row's container opens the book details screen for that book.
 */
package com.melnelix.zhuoyuenovel.bookcase.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchResultResponse
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.utils.setVisible

class SearchResultAdapter(context: Context) :
    BaseRecyclerViewAdapter<SearchResultResponse.SearchResultDTO.BookDTO, SearchResultAdapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.library_recycle_item_book,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Base-class binding runs first, then this method overwrites every field of the row.
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // Glide is tied to the application instance, so the load follows the app's lifetime rather
        // than a screen's.
        Glide.with(MyApp.sMyApplication!!).load(bean.book_cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bean.book_name
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = bean.author_name
        holder.itemView.findViewById<TextView>(R.id.tvBookRead).text = bean.book_brief
        // Only the exact string "1" shows 完结 (completed); any other value, including an empty one,
        // shows 连载 (ongoing).
        if (bean.book_is_action == "1"){
            holder.itemView.findViewById<TextView>(R.id.tvType).text = "完结"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvType).text = "连载"
        }
        val category_name = bean.category_name

        val tvType2 = holder.itemView.findViewById<TextView>(R.id.tvType2)

        //分类名
        if (category_name.isNullOrEmpty()) {
            // A null or empty category hides the tag instead of showing a blank one.
            tvType2.setVisible(false)
        } else {
            // The tag is shown again explicitly because a recycled row may have been hidden by an
            // earlier bind.
            tvType2.setVisible(true)
            tvType2.text = bean.category_name
        }
        // The listener is replaced on every bind so it captures this row's bean, not the one
        // previously shown in the recycled view.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBook).setOnClickListener {
            val intent = Intent(mContext, BookDetailsActivity::class.java)
            // The details screen receives the id under the key "BOOK_ID".
            intent.putExtra("BOOK_ID",bean.book_id)
           mContext.startActivity(intent)
        }
    }

    /**
     * Holds only the root view; fields are found by id during binding.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
