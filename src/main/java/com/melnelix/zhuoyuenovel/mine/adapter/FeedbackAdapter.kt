/*
 * Renders a feedback conversation in which each FeedbackDTO is shown as the user's own message or
 * as a system message, either as text or as an image. A row counts as the user's own when its
 * send_id equals the USER_ID read from shared preferences while holders are created. Tapping
 * either image view opens ImgActivity with the image's full URL. The time label appears on the
 * first row and wherever a row's trimmed create_time differs from the row above it.
 */
package com.melnelix.zhuoyuenovel.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.mine.api.bean.SendFeedbackResponse
import com.melnelix.zhuoyuenovel.mine.ui.ImgActivity
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.setVisible

class FeedbackAdapter(context: Context) : BaseRecyclerViewAdapter<SendFeedbackResponse.FeedbackDTO, FeedbackAdapter.ViewHolder>(context) {

    /**
     * Starts empty and is filled in onCreateViewHolder; RecyclerView always creates a holder
     * before it binds one, so the value is set before the first send_id comparison.
     */
    private var mUserId: String = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_feedback, parent, false)
        /**
         * Falls back to "0" when no USER_ID is stored, so in that case only rows whose send_id is
         * "0" render as the user's own.
         */
        mUserId = SharedPreferencesTool.getSharedPreferencesString("USER_ID") ?: "0"
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        val sendId = bean.send_id
        val img = bean.img
        val ivMyMsg = holder.itemView.findViewById<ImageView>(R.id.ivMyMsg)
        val ivSystemMsg = holder.itemView.findViewById<ImageView>(R.id.ivSystemMsg)
        // Each of the four branches sets all four views (two texts, two images) and leaves exactly
        // one visible, which resets recycled holders. A non-empty img takes priority over msg.
        if (sendId == mUserId) {
            if (!img.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.tvMyMsg).setVisible(false)
                holder.itemView.findViewById<TextView>(R.id.tvSystemMsg).setVisible(false)
                ivSystemMsg.setVisible(false)
                ivMyMsg.setVisible(true)
                // The stored img path is appended to BASE_FILE_URL to build the address that is
                // loaded.
                GlideUtil.loadSizeImage(BASE_FILE_URL + img, ivMyMsg, 600)
            } else {
                // Text is written only in the text branches; in the image branches any old text
                // stays in the view but is hidden.
                holder.itemView.findViewById<TextView>(R.id.tvMyMsg).text = bean.msg
                holder.itemView.findViewById<TextView>(R.id.tvMyMsg).setVisible(true)
                holder.itemView.findViewById<TextView>(R.id.tvSystemMsg).setVisible(false)
                ivSystemMsg.setVisible(false)
                ivMyMsg.setVisible(false)
            }
        } else {
            if (!img.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.tvMyMsg).setVisible(false)
                holder.itemView.findViewById<TextView>(R.id.tvSystemMsg).setVisible(false)
                ivSystemMsg.setVisible(true)
                ivMyMsg.setVisible(false)
                GlideUtil.loadSizeImage(BASE_FILE_URL + img, ivSystemMsg, 600)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvMyMsg).setVisible(false)
                holder.itemView.findViewById<TextView>(R.id.tvSystemMsg).setVisible(true)
                ivSystemMsg.setVisible(false)
                ivMyMsg.setVisible(false)
                holder.itemView.findViewById<TextView>(R.id.tvSystemMsg).text = bean.msg
            }
        }
        // Both listeners are set on every bind, even on hidden views, and each captures this row's
        // img, so a recycled view opens the current row's image.
        ivSystemMsg.setOnClickListener {
            val intent = Intent(mContext, ImgActivity::class.java)
            intent.putExtra("IMG_URL", BASE_FILE_URL + img)
            mContext.startActivity(intent)
        }
        ivMyMsg.setOnClickListener {
            val intent = Intent(mContext, ImgActivity::class.java)
            intent.putExtra("IMG_URL", BASE_FILE_URL + img)
            mContext.startActivity(intent)
        }

        // The time label is compared without its last three characters; it only shows when that differs from the previous item
        val createTime = bean.create_time.substring(0, bean.create_time.length - 3)
        // create_time must have at least three characters, or the trim above throws. The first row
        // has nothing to compare with and always shows its label.
        if (position > 0) {
            val previousBean = dataList[position - 1]
            // The previous row is trimmed the same way, so "ab:cd:05" followed by "ab:cd:47" both
            // become "ab:cd", and the second row's label is hidden.
            val previousCreateTime = previousBean.create_time.substring(0, previousBean.create_time.length - 3)

            if (previousCreateTime == createTime) {
                holder.itemView.findViewById<TextView>(R.id.tvTime).setVisible(false)
            } else {
                // The text is set again here because a recycled holder may still hold another
                // row's time.
                holder.itemView.findViewById<TextView>(R.id.tvTime).setVisible(true)
                holder.itemView.findViewById<TextView>(R.id.tvTime).text = createTime
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTime).setVisible(true)
            holder.itemView.findViewById<TextView>(R.id.tvTime).text = createTime
        }
    }
}
