/*
 * Shows protocol entries in a RecyclerView, one text row per ProtocolDTO, displaying only its
 * name.
 */
package com.melnelix.zhuoyuenovel.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.start.api.bean.ProtocolResponse

class ProtocolAdapter(context: Context): BaseRecyclerViewAdapter<ProtocolResponse.ProtocolDTO, ProtocolAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_protocol, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base class's binding runs first, then this row's name is written into tvInfo.
        super.onBindViewHolder(holder, position)
        // dataList is held by the base adapter, and position must lie within its size.
        val dto = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvInfo).text = dto.name
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
