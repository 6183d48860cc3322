/*
 * Shows a full-screen popup from the ads gift layout, anchored below the given root view, whose
 * look-ad text runs a callback supplied by the caller. Showing it dims the host activity's window
 * to half opacity, and dismissing it restores full opacity. showAdsGiftDialog must run first,
 * because it stores the context that the dimming step casts to Activity.
 */
package com.melnelix.zhuoyuenovel.bookcase.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp

class AdsGiftPopupWindow : PopupWindow() {
    private val TAG = AdsGiftPopupWindow::class.java.simpleName
    private lateinit var mContext: Context
    private lateinit var mRootView: View

    @SuppressLint("InflateParams")
    fun showAdsGiftDialog(context: Context, rootView: View, method: () -> Unit) {
        mContext = context
        mRootView = rootView
        val inflater = MyApp.sMyApplication.applicationContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.bookcase_popupwindow_ads_gift, null)
        view.findViewById<TextView>(R.id.tvLookAd).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                method.invoke()
            }

        })
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        contentView = view
        //点击popupWindow其他区域也可以关闭popupWindow
        isOutsideTouchable = true
        // A non-null background drawable is set together with outside touch so that taps outside
        // the content dismiss the popup.
        setBackgroundDrawable(BitmapDrawable())
        showAsDropDown(mRootView)
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        backgroundAlpha(0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        backgroundAlpha(1f)
    }

    /**
     * Sets alpha on the activity window's attributes and assigns them back so the window manager
     * applies the change. Throws ClassCastException if the stored context is not an Activity, and
     * UninitializedPropertyAccessException if reached before showAdsGiftDialog.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val window: Window = (mContext as Activity).window
        val layoutParams: WindowManager.LayoutParams = (mContext as Activity).window.attributes
        layoutParams.alpha = bgAlpha
        //设置背景
        window.attributes = layoutParams
    }
}
