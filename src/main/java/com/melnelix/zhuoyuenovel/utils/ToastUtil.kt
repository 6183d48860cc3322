/*
 * Shows toasts through the application context using a custom, centered, padded TextView, with no
 * debug-only switch. One Toast and one TextView are shared by every call. createToast must run
 * first to set that view on the toast. showShort and showLong call show() only when the previous
 * toast of the same length has detached from its window, so calls made while one is still visible
 * just replace its text.
 */
package com.melnelix.zhuoyuenovel.utils

import android.content.res.Resources
import android.graphics.Color.WHITE
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp

object ToastUtil {
    /**
     * These are created on first access to the object. Toast(context) needs a Looper thread, so
     * the first access belongs on the main thread.
     */
    private val textView = TextView(MyApp.sMyApplication)
    private val toast = Toast(MyApp.sMyApplication)
    /**
     * Set to false when a toast is shown and back to true by the detach listener; the short and
     * long flags are independent.
     */
    private var isShortFinish = true
    private var isLongFinish = true


     fun createToast() {
        toast.apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        textView.apply {
            setBackgroundResource(R.drawable.util_toast_bg)
            gravity = Gravity.CENTER
            setPadding(
                TypedValue.COMPLEX_UNIT_DIP.applyDimension(
                    15.toFloat(),
                    Resources.getSystem()
                ).toInt(),
                TypedValue.COMPLEX_UNIT_DIP.applyDimension(
                    5.toFloat(),
                    Resources.getSystem()
                ).toInt(),
                TypedValue.COMPLEX_UNIT_DIP.applyDimension(
                    15.toFloat(),
                    Resources.getSystem()
                ).toInt(),
                TypedValue.COMPLEX_UNIT_DIP.applyDimension(
                    5.toFloat(),
                    Resources.getSystem()
                ).toInt()
            )
            textSize = sp2px(5f)
            setTextColor(WHITE)
        }
        // Before this assignment toast.view is null, so the view?. calls below register nothing.
        toast.view = textView
    }

    fun showShort(content: String?) {
        if (null != content) {
            textView.text = content
            toast.apply {
                duration = Toast.LENGTH_SHORT
                view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        isShortFinish = true
                    }

                })
            }
            // Example: showShort("a") shows the toast and sets the flag false. showShort("b")
            // before it disappears only changes the visible text to "b". After the toast detaches,
            // the next call shows again.
            if (isShortFinish) {
                toast.show()
                isShortFinish = false
            }
        }
    }

    fun showLong(content: String?) {

        if (null != content) {
            textView.text = content
            toast.apply {
                duration = Toast.LENGTH_LONG
                view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        isLongFinish = true
                    }

                })
            }
            // Same gate as showShort, but with its own flag.
            if (isLongFinish) {
                toast.show()
                isLongFinish = false
            }
        }
    }
}
