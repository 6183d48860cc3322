/*
 * Binds a list of RankClassifyResponse categories into RecyclerView rows, one inflated item layout
 * per entry, with tvClassify showing the category name. The list and the Context come from the
 * inherited dataList and mContext, so the base adapter holds the data. Each item's isSelect flag
 * alone decides whether its row uses the selected or the unselected colors.
 */
package com.melnelix.zhuoyuenovel.rankclassify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankClassifyResponse
import com.melnelix.zhuoyuenovel.utils.setContentColor
import kotlinx.android.synthetic.main.rankclassify_recycle_item_classify.view.*

class ClassifyAdapter(context: Context) :
    BaseRecyclerViewAdapter<RankClassifyResponse, ClassifyAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rankclassify_recycle_item_classify,parent,false))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var infoData = dataList[position]
        holder.itemView.tvClassify.text = infoData.name
        // Both branches set the text color and the background, because a recycled holder may still
        // show the other state's look.
        if (infoData.isSelect){
            holder.itemView.tvClassify.setContentColor(R.color.color_blue_f9)
            holder.itemView.tvClassify.setBackgroundResource(R.color.white)
        }else{
            holder.itemView.tvClassify.setContentColor(R.color.color_black_33)
            holder.itemView.tvClassify.setBackgroundResource(R.color.color_gray_6f7)
        }
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
