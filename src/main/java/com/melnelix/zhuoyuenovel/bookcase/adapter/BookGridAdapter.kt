/*
 * Shows bookcase entries as a grid of cells, each built from one inflated layout and filled with a
 * title and cover from the shared dataList on bind. A long press on any cell opens
 * EditBookcaseActivity. A background coroutine then hands the whole list to that screen through a
 * sticky EventBus event, so the edit screen gets its books from this adapter.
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
import com.melnelix.zhuoyuenovel.bookcase.event.EditBookEvent
import com.melnelix.zhuoyuenovel.bookcase.ui.EditBookcaseActivity
import com.melnelix.zhuoyuenovel.room.BookcaseBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BookGridAdapter(context: Context) :
    BaseRecyclerViewAdapter<BookcaseBean, BookGridAdapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.bookcase_recycle_item_book2, parent, false)
        return ViewHolder(view)
    }

    /**
     * super.onBindViewHolder runs before the cells are filled. The bean is then read from dataList
     * at the given position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bean.book_name
        // Glide is given the application object rather than mContext, so the image load is not
        // bound to an activity's lifecycle.
        Glide.with(MyApp.sMyApplication).load(bean.book_cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))

        // The listener posts the whole dataList, not just this bean, so the edit screen receives
        // every book whichever cell was pressed.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBook).setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(view: View?): Boolean {
                var intent = Intent(mContext,EditBookcaseActivity::class.java)
                mContext.startActivity(intent)
                // Give the edit screen time to register for the event before posting the books
                CoroutineScope(Dispatchers.IO).launch {
                    // The event is sticky, so a subscriber that registers later than these
                    // 500 ms still receives it.
                    delay(500)
                    var editBookEvent = EditBookEvent(dataList)
                    EventBus.getDefault().postSticky(editBookEvent)
                }
                // Returning true consumes the long press, so no ordinary click is also delivered
                // for it.
                return true
            }
        })
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
