/*
 * Renders search results as rows showing a book name and an author line taken from
 * SearchResultKeyResponse.DataDTO items in the base class's dataList. This adapter sets no click
 * handling itself.
 */
package com.melnelix.zhuoyuenovel.bookcase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchResultKeyResponse

class SearchAdapter(context: Context) :
    BaseRecyclerViewAdapter<SearchResultKeyResponse.DataDTO, SearchAdapter.ViewHolder>(context) {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.bookcase_recycle_item_search_results, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dto = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = dto.book_name
        // A string template turns a null author_name into the text "null" after the prefix, not an
        // empty value.
        holder.itemView.findViewById<TextView>(R.id.tvBookAuthor).text = "作者: ${dto.author_name}"
    }
}
