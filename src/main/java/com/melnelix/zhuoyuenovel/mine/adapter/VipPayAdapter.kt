/*
 * Renders payment channel choices. Each row shows the channel name from payTypeResp, an icon from
 * the bean's img resource id, and a selected or default marker that follows isSelect.
 */
package com.melnelix.zhuoyuenovel.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.mine.bean.PayBean

class VipPayAdapter(context: Context): BaseRecyclerViewAdapter<PayBean, VipPayAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_pay_way, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val payBean = dataList[position]
        // A null payTypeResp passes null to setText, which leaves the label empty.
        holder.itemView.findViewById<TextView>(R.id.tvPayContent).text = payBean.payTypeResp?.channel_name
        // img is passed straight to setImageResource, so it must be a valid drawable resource id.
        holder.itemView.findViewById<ImageView>(R.id.ivPayIcon).setImageResource(payBean.img)
        // Both branches set the marker, so a recycled row always reflects the current bean's
        // isSelect rather than the previous item's.
        if (payBean.isSelect){
            holder.itemView.findViewById<ImageView>(R.id.ivPaySelect).setImageResource(R.mipmap.mine_vip_icon_selected)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ivPaySelect).setImageResource(R.mipmap.mine_vip_icon_default)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
