/*
 * The constructor registers a global layout listener on the decor view. On each layout pass it
 * compares the visible frame height with the stored baseline. The first pass only records that
 * baseline, and the baseline moves only when a show or hide is reported. The callback is whatever
 * setOnSoftKeyBoardChangeListener set last; changes before that are tracked but not reported.
 */
package com.melnelix.zhuoyuenovel.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the visible height of the activity's window: a drop of more than 200 px is reported as
 * the soft keyboard opening, a rise of as much as it closing, with the height of the change.
 */
class SoftKeyBoardListener(activity: Activity) {
    private val rootView = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // Zero means there is no baseline yet, so this pass only stores the height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) return@OnGlobalLayoutListener
            // For example, 2000 px visible then 1200: the drop of 800 reports keyBoardShow(800),
            // and 1200 becomes the baseline.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            // Changes of 200 px or less keep the old baseline, so small steps add up until one
            // pass differs from it by more than 200.
            if (visibleHeight - rootViewVisibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener) {
        onSoftKeyBoardChangeListener = listener
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
