/*
 * Shows toasts through the application context using a custom, centered TextView, but only when
 * isToast is true, which comes from isApkInDebug(). Otherwise every method returns without effect.
 * One Toast and one TextView are shared by all calls. createToast must run first to install the
 * view. After that, showShort and showLong call show() only when the previous toast of that length
 * has detached, so repeated calls while one is visible just change its text.
 */
package com.melnelix.zhuoyuenovel.utils

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp

/**
 * 重复点击的toast提示
 */
object ToastAdUtil {
    /**
     * These are built when the object is first touched. Toast(context) needs a Looper thread, so
     * that first access belongs on the main thread.
     */
    private val textView = TextView(MyApp.sMyApplication)
    private val toast = Toast(MyApp.sMyApplication)
    /**
     * Gate flags that the detach listener sets back to true; short and long toasts are tracked
     * separately.
     */
    private var isShortFinish = true
    private var isLongFinish = true
    // 仅在debug包中显示
    private var isToast = isApkInDebug()

    fun createToast() {
        if (isToast) {

            toast.apply {
                setGravity(Gravity.CENTER, 0, 0)
            }
            textView.apply {
                setBackgroundResource(R.drawable.util_toast_bg)
                gravity = Gravity.CENTER
                setPadding(
                    TypedValue.COMPLEX_UNIT_DIP.applyDimension(15.toFloat(), Resources.getSystem()).toInt(),
                    TypedValue.COMPLEX_UNIT_DIP.applyDimension(5.toFloat(), Resources.getSystem()).toInt(),
                    TypedValue.COMPLEX_UNIT_DIP.applyDimension(15.toFloat(), Resources.getSystem()).toInt(),
                    TypedValue.COMPLEX_UNIT_DIP.applyDimension(5.toFloat(), Resources.getSystem()).toInt()
                )
                textSize = sp2px(5f)
                setTextColor(android.graphics.Color.WHITE)
            }
            // Until this runs, toast.view is null, so the view?. calls in the show methods
            // register no listener.
            toast.view = textView
        }

    }


    fun showShort(content: String?) {
        if (isToast && null != content) {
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
            // Trace: showShort("a") shows the toast and clears the flag. showShort("b") while it
            // is visible only rewrites the shared TextView to "b". Once the toast detaches, the
            // flag is true again and the next call shows.
            if (isShortFinish) {
                toast.show()
                isShortFinish = false
            }
        }
    }

    fun showLong(content: String?) {
        if (isToast && null != content) {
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
