/*
 * Shows a full-screen popup that tells the user how many minutes of reading time a reward gave,
 * and dims the host activity until its only button dismisses it. The minutes come from a stored
 * preference that holds seconds, and 30 minutes is shown when that value is missing or empty.
 * showRewardResultDialog must run before dismiss, because it sets the context that backgroundAlpha
 * casts to Activity.
 */
package com.melnelix.zhuoyuenovel.bookcase.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool

class RewardResultPopupWindow : PopupWindow() {
    private lateinit var mContext: Context

    fun showRewardResultDialog(context: Context, rootView: View) {
        mContext = context

        val inflater =
            MyApp.sMyApplication.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.bookcase_popupwindow_reward_result, null)

        val tvLookAd = view.findViewById<TextView>(R.id.tvLookAd)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)

        // Read as a string of seconds, and it can be null or empty.
        val giftSeconds =
            SharedPreferencesTool.getSharedPreferencesString("ADS_GIFT_TIME_VIDEO_SHOW")
        if (giftSeconds.isNullOrEmpty()) {
            tvContent.text = "恭喜您，获得30分钟阅读时长，祝您阅读愉快"
        } else {
            // Integer division drops any remainder. For example, "1800" gives 30 and "90" gives 1.
            // A non-numeric value makes toInt throw NumberFormatException.
            val recordDateMin = giftSeconds.toInt() / 60
            tvContent.text = "恭喜您，获得${recordDateMin}分钟阅读时长，祝您阅读愉快"
        }

        // This button only closes the popup, which also restores the window's opacity.
        tvLookAd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        // Fills the screen and ignores outside touches, so tvLookAd is the way to close it.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        this.contentView = view
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(BitmapDrawable())
        // Goes through the override below, which dims the host window to half opacity.
        this.showAsDropDown(rootView)
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        backgroundAlpha(0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        backgroundAlpha(1f)
    }

    /* 设置屏幕透明度  */
    private fun backgroundAlpha(bgAlpha: Float) {
        // The attributes are reassigned to the window so the alpha change applies. A non-Activity
        // context throws ClassCastException.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        (mContext as Activity).window.attributes = lp
    }
}
