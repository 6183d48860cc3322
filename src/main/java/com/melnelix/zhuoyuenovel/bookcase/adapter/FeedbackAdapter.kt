/*
 * Renders feedback options as a list of text chips, each showing a bean's opinionContent. A chip
 * is styled yellow when isSelect is true and gray otherwise. The chosen state is read from the
 * bean on every bind, so toggling isSelect shows only once the item is rebound.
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
import com.melnelix.zhuoyuenovel.bookcase.bean.FeedbackBean
import com.melnelix.zhuoyuenovel.utils.setContentColor

class FeedbackAdapter(context: Context) :
    BaseRecyclerViewAdapter<FeedbackBean, FeedbackAdapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.bookcase_recycle_item_feedback, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvFeedbackName).text = bean.opinionContent
        // Text color and frame change together in each branch, so a recycled view never mixes a
        // yellow frame with gray text, or the reverse.
        if (bean.isSelect){
            holder.itemView.findViewById<TextView>(R.id.tvFeedbackName).setContentColor(R.color.color_yellow_f40)
            holder.itemView.findViewById<TextView>(R.id.tvFeedbackName).setBackgroundResource(R.drawable.app_yellow_frame_radius_4dp)
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvFeedbackName).setContentColor(R.color.color_gray_66)
            holder.itemView.findViewById<TextView>(R.id.tvFeedbackName).setBackgroundResource(R.drawable.app_gray_frame_radius_4dp)
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
