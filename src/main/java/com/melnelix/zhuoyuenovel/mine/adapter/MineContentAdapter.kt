/*
 * Shows a list of MineContentBean rows, each with a name and an icon. Every row has a divider,
 * which is hidden only on the final row.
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
import com.melnelix.zhuoyuenovel.mine.bean.MineContentBean
import com.melnelix.zhuoyuenovel.utils.setVisible

class MineContentAdapter(context: Context) : BaseRecyclerViewAdapter<MineContentBean, MineContentAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_mine_content, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val bean = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvMineContent).text = bean.name
        // bean.img is passed as a drawable resource id, not as a URL.
        holder.itemView.findViewById<ImageView>(R.id.ivMineIcon).setImageResource(bean.img)

        // The divider is hidden on the last item
        if (dataList.size == position + 1) {
            // For example, with five items only position 4 satisfies size == position + 1.
            holder.itemView.findViewById<View>(R.id.viewMine).setVisible(false)
        } else {
            // The divider is shown again explicitly, so a view that was reused from a former last
            // row gets its divider back.
            holder.itemView.findViewById<View>(R.id.viewMine).setVisible(true)
        }
    }
}
