/*
 * Makes a ViewPager whose swipe paging can be turned on and off. While isScroll is false, touches
 * are neither intercepted nor used for paging, so child views still get them. setScroll switches
 * the behaviour at runtime.
 */
package com.melnelix.zhuoyuenovel.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    /**
     * Starts false, so swiping is disabled until setScroll(true) is called.
     */
    private var isScroll = false//是否可以移动

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 不可移动时不拦截触摸事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While paging is off, returning true consumes the event without moving the page.
        return if (isScroll) super.onTouchEvent(ev) else true
    }

    /**
     * 设置是否可移动
     */
    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }
}
