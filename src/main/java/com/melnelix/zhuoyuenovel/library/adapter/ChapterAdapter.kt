/*
 * Shows a book's chapter list. Each row takes one ChapterDTO from dataList and writes its name and
 * a free or paid label into the inflated item. The empty ViewHolder holds no views, so every bind
 * looks up both TextViews again.
 */
package com.melnelix.zhuoyuenovel.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.ChapterResponse

/**
 * 页面：目录
 */
class ChapterAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChapterResponse.ChapterDTO, ChapterAdapter.ViewHolder>(context) {

    /**
     * attachToRoot is false because RecyclerView attaches the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.library_recycle_item_chapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        // A null or empty name blanks both texts, so a recycled row keeps no name or label left
        // over from its earlier chapter.
        if (bean.chapter_name.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tvBookName).text=(
                ""
            )
            holder.itemView.findViewById<TextView>(R.id.tvBookStatus).text=(
                ""
            )

        } else {
            holder.itemView.findViewById<TextView>(R.id.tvBookName).text=(
                bean.chapter_name
            )
            // Only the exact string "1" counts as free (免费). Null, "0" or any other value shows
            // paid (付费).
            if(bean.is_free == "1"){
                holder.itemView.findViewById<TextView>(R.id.tvBookStatus).text=(
                    "免费"
                )
            }else{
                holder.itemView.findViewById<TextView>(R.id.tvBookStatus).text=(
                    "付费"
                )
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }
}
