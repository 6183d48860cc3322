/*
 * Lists bookcase entries for the edit screen, showing each book's title and cover plus an editor
 * mark whose icon follows the bean's isSelect flag. Selection state lives on the beans themselves.
 * After isSelect changes, the item must be rebound through a RecyclerView notify call before its
 * icon updates.
 */
package com.melnelix.zhuoyuenovel.bookcase.adapter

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
import com.melnelix.zhuoyuenovel.room.BookcaseBean

class EditBookAdapter(context: Context) :
    BaseRecyclerViewAdapter<BookcaseBean, EditBookAdapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.bookcase_recycle_item_edit_book, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bean.book_name
        Glide.with(MyApp.sMyApplication).load(bean.book_cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))

        // Both branches set the icon explicitly, because a recycled holder otherwise keeps
        // whatever icon its previous item had.
        if (bean.isSelect){
            holder.itemView.findViewById<ImageView>(R.id.ivEditor).setImageResource(R.mipmap.bookcase_editor_icon_selected)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ivEditor).setImageResource(R.mipmap.bookcase_editor_icon_default)
        }
    }

    /**
     * Holds no view references, so each bind looks its views up again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
