/*
 * Lists channels, each with a title, a nested list of its books and a "more" link. On each bind,
 * the channel's direction picks a child adapter. "row" gets a LibraryCrossBookAdapter set up by
 * setGridRecyclerView. Any other value gets a LibraryBookAdapter set up by
 * setVerticalLinearRecyclerView. Both are created fresh and attached to rvLibraryBook. Tapping
 * tvTypeMore opens ColumnActivity with the channel's id and name.
 */
package com.melnelix.zhuoyuenovel.library.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse
import com.melnelix.zhuoyuenovel.library.ui.ColumnActivity
import com.melnelix.zhuoyuenovel.utils.isClick
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView

/**
 * 页面：书库——频道列表
 */
class LibraryBookTypeAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChannelListResponse.ChanDTO, LibraryBookTypeAdapter.ViewHolder>(
        context
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.library_recycle_item_book_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvTypeName).text=(bean.chan_name)


        val bookList = bean.book
        // The match is exact, so a null direction or any value other than "row" falls into the
        // vertical branch.
        when (bean.direction=="row") {
            true -> {
                // A new child adapter is built on every bind, so a recycled row never keeps the
                // previous channel's books.
                val libraryCrossBookAdapter = LibraryCrossBookAdapter(mContext)
                holder.itemView.findViewById<RecyclerView>(R.id.rvLibraryBook).setGridRecyclerView(
                    mContext,
                    libraryCrossBookAdapter,
                    3
                )
                // With a null or empty book list, setData is not called on the new adapter.
                if (!bookList.isNullOrEmpty()) {
                    // toMutableList copies the books into a new list, so the child adapter gets
                    // its own MutableList.
                    libraryCrossBookAdapter.setData(bookList.toMutableList())
                }

            }

            false -> {
                val libraryBookAdapter = LibraryBookAdapter(mContext)
                holder.itemView.findViewById<RecyclerView>(R.id.rvLibraryBook).setVerticalLinearRecyclerView(
                    mContext,
                    libraryBookAdapter
                )
                // This is the same guard as the grid branch. Empty channels leave the vertical
                // adapter without data.
                if (!bookList.isNullOrEmpty()) {
                    libraryBookAdapter.setData(bookList.toMutableList())
                }
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvTypeMore).setOnClickListener {
            if (isClick()) {
                val intent = Intent(mContext, ColumnActivity::class.java)
                // The channel is identified by tmp_id, sent as "CHAN_ID". chan_name goes along as
                // "CHAN_NAME".
                intent.putExtra("CHAN_ID", bean.tmp_id)
                intent.putExtra("CHAN_NAME", bean.chan_name)
                mContext.startActivity(intent)
            }

        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
