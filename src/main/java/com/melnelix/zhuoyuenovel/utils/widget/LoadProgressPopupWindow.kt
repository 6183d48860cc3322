/*
 * A single shared loading overlay: a full-screen popup with an animated GIF and a text view, built
 * once from the application context. The private constructor and the lazy companion property make
 * popupWindow the only instance, created on first access, and callers show and dismiss it
 * themselves.
 */
package com.melnelix.zhuoyuenovel.utils.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.cunoraz.gifview.library.GifView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp

class LoadProgressPopupWindow private constructor() : PopupWindow() {
    private val tvProgressText: TextView
    private val ivProgressDialog: GifView

    init {
        // The application context means this long-lived instance holds no reference to any
        // Activity.
        val mContext: Context = MyApp.sMyApplication.applicationContext
        val mMenuView: View = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.util_pop_load, null)
        contentView = mMenuView
        tvProgressText = mMenuView.findViewById(R.id.tv_progress_text)
        ivProgressDialog = mMenuView.findViewById(R.id.iv_progress_loading)
        // The GIF resource is set once here, so each later showing reuses the same view.
        ivProgressDialog.setGifResource(R.mipmap.app_load)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(BitmapDrawable())
    }

    companion object {
        // Single shared instance, created on first access
        val popupWindow: LoadProgressPopupWindow by lazy {
            LoadProgressPopupWindow()
        }
    }
}
