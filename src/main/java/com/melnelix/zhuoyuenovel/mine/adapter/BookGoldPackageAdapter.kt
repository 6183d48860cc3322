/*
 * Binds each BookPayPackageBean in the base adapter's dataList to an inflated package card. The
 * card gets a yellow frame when the bean's isSelect is true and a gray frame otherwise, and its
 * two labels are filled from the bean's resp. Selection lives only in the beans and the frame is
 * set only during binding, so code that changes isSelect must make the adapter rebind before the
 * frame changes.
 */
package com.melnelix.zhuoyuenovel.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.mine.bean.BookPayPackageBean
import com.melnelix.zhuoyuenovel.utils.zeroStr2

class BookGoldPackageAdapter(context: Context) : BaseRecyclerViewAdapter<BookPayPackageBean, BookGoldPackageAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_book_gold_package, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        when (val bean = dataList[position]) {
            else -> {
                // Both branches set a background, so a recycled holder never keeps the frame of
                // the item it showed before.
                when (bean.isSelect) {
                    true -> holder.itemView.findViewById<ConstraintLayout>(R.id.clPackage)
                        .setBackgroundResource(R.drawable.app_yellow_frame_radius_8dp)

                    else -> holder.itemView.findViewById<ConstraintLayout>(R.id.clPackage)
                        .setBackgroundResource(R.drawable.app_gray_frame_radius_8dp)
                }
                // When resp is null neither label is written, so a reused view keeps the text of
                // the item it last showed.
                bean.resp?.let { resp ->
                    holder.itemView.findViewById<TextView>(R.id.tvPackageNum).text = zeroStr2(resp.orig_price.toString())
                    // Two-line label with the coin amount on the first line and gift_amount on the
                    // second.
                    holder.itemView.findViewById<TextView>(R.id.tvOriginalPrice).text = "${resp.amount}书币\n再送${resp.gift_amount}"
                }

            }
        }
    }
}
