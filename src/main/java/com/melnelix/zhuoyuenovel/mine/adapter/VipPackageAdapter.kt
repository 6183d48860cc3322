/*
 * Renders VIP package options, each row showing product name, price and original price from the
 * bean's resp. Each row also gets a selected or unselected look driven by isSelect. Selection
 * state lives in the beans and the adapter only reads it, so whoever changes isSelect must rebind
 * the affected rows.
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
import com.melnelix.zhuoyuenovel.mine.bean.VipPackageBean
import com.melnelix.zhuoyuenovel.utils.setVisible

class VipPackageAdapter(context: Context): BaseRecyclerViewAdapter<VipPackageBean, VipPackageAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_package, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val vipPackageBean = dataList[position]
        // If resp is null, the three text views are left untouched, so a recycled row can keep the
        // previous item's text.
        vipPackageBean.resp?.let {
            holder.itemView.findViewById<TextView>(R.id.tvPackageDate).text = it.product_name
            holder.itemView.findViewById<TextView>(R.id.tvPackageNum).text = "${it.price}"
            holder.itemView.findViewById<TextView>(R.id.tvOriginalPrice).text = "原价¥" + it.orig_price
        }

        // Both branches set both views, so a recycled row never keeps the prior item's selection
        // look. A selected row shows tvPreferential and the selected box icon, and an unselected
        // one hides it.
        if (vipPackageBean.isSelect){
            holder.itemView.findViewById<TextView>(R.id.tvPreferential).setVisible(true)
            holder.itemView.findViewById<ImageView>(R.id.ivPayIcon).setImageResource(R.mipmap.mine_box_selected)
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvPreferential).setVisible(false)
            holder.itemView.findViewById<ImageView>(R.id.ivPayIcon).setImageResource(R.mipmap.mine_box_default)
        }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
