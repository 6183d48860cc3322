/*
 * A full-screen confirmation popup that inflates its layout, fills in the title and message, and
 * wires each button to a caller-supplied action that runs before the popup closes. Passing false
 * for isHaveCancel swaps the two-button group for a single confirm button. Showing through
 * showAsDropDown dims the host window to half opacity, and dismiss restores it, so the context
 * must be an Activity.
 */
package com.melnelix.zhuoyuenovel.utils.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.utils.setVisible

class CommonPopupWindow constructor(context: Context, private var title: String?, private var content: String, isHaveCancel: Boolean, method: () -> Unit)  : PopupWindow() {
    private val tvDialogSure: TextView
    private val tvSure: TextView
    private var tvDialogCancel: TextView
    /**
     * Defaults to a no-op and is read when the click happens, so setMethodCancel can be called
     * after construction.
     */
    private var mMethodCancel: () -> Unit = {}
    private var mContext: Context

    init {
        mContext = context
        val mMenuView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.app_popupwindow_common, null)
        contentView = mMenuView
        val tvDialogTitle = mMenuView.findViewById<TextView>(R.id.tvDialogTitle)
        // A null title hides the title view instead of showing empty text.
        if (title == null) tvDialogTitle.setVisible(false) else tvDialogTitle.text = title
        val tvDialogContent = mMenuView.findViewById<TextView>(R.id.tvDialogContent)
        tvDialogContent.text = content
        tvDialogCancel = mMenuView.findViewById<TextView>(R.id.tvDialogCancel)
        tvDialogSure = mMenuView.findViewById<TextView>(R.id.tvDialogSure)
        tvSure = mMenuView.findViewById<TextView>(R.id.tvSure)
        val groupBtn = mMenuView.findViewById<Group>(R.id.groupBtn)
        if (!isHaveCancel) {
            // INVISIBLE rather than GONE, so the group still takes up its space in the layout
            // while tvSure is shown in its place.
            groupBtn.visibility = View.INVISIBLE
            tvSure.visibility = View.VISIBLE
        }
        tvDialogCancel.setOnClickListener {
            this.mMethodCancel()
            dismiss()
        }
        // The confirm action runs before dismiss, so it still sees the popup as showing.
        tvDialogSure.setOnClickListener {
            method()
            dismiss()
        }
        tvSure.setOnClickListener {
            method()
            dismiss()
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(BitmapDrawable())
    }

    fun setTvDialogSureText(content:String){
        tvDialogSure.text =content
    }

    fun setTvSureText(content: String){
        tvSure.text=content
    }

    fun setTvDialogCancelText(content:String){
        tvDialogCancel.text=content
    }
    fun setMethodCancel(method: () -> Unit) {
        mMethodCancel = method
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        // Requires mContext to be an Activity, because the cast throws otherwise; the window's
        // attributes are copied, changed and assigned back so the new alpha takes effect.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        (mContext as Activity).window.attributes = lp
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        backgroundAlpha(0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        // Each dismissal, including those from the button clicks, puts the host window back to
        // full opacity.
        backgroundAlpha(1f)
    }

}
