/*
 * Provides an image view that the user can drag vertically: each move event shifts translationY by
 * how far the raw screen Y has changed since the previous event. Every touch event is consumed, so
 * the view keeps receiving the move events of a gesture. setRawY applies the same step from
 * outside code and shares mDownY with the touch handler, so both paths continue from the last Y
 * recorded. Screen size and initial bounds are read at construction.
 */
package com.melnelix.zhuoyuenovel.bookcase.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.melnelix.zhuoyuenovel.utils.LogTool

@SuppressLint("AppCompatCustomView")
class CustomView : AppCompatImageView {
    private var displayMetrics: DisplayMetrics
    private var screenWidth: Int
    private var screenHeight: Int
    private var lastX = 0
    private var lastY = 0
    private var mTop = 0
    private var mRight = 0
    private var mBottom = 0
    private var mLeft = 0
    /**
     * Baseline in SystemClock.elapsedRealtime milliseconds that checkAudioTimeLength measures
     * against.
     */
    private var mStartTime: Long = 0
    private var isFirst: Boolean = true

    private var moveX = 0

    private var mLastX = 0
    private var mLastY = 0

    /**
     * Raw screen Y of the last touch event or setRawY call that was handled; both paths read and
     * update it.
     */
    private var mDownY = 0f

    /**
     * Each constructor force-unwraps the context, so a null context throws NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        // Read during construction, before any layout pass, so these hold the view's initial
        // bounds of 0.
        mTop = this.getTop()
        mBottom = this.getBottom()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        mTop = this.getTop()
        mBottom = this.getBottom()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        mTop = this.getTop()
        mBottom = this.getBottom()
        isFirst = true
    }

    override
    fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs only once per view instance: the first event delivered records its raw position,
        // and later gestures do not reset it.
        if (isFirst) { //手指第一次接触屏幕，记录下当前点的位置
            mLastX = event.rawX.toInt()
            mLastY = event.rawY.toInt()
            isFirst = false
            LogTool.logD("ACTION_DOWN_isFirst","y -> "+mLastY)
        }
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                mDownY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Delta since the previous event: a down at rawY 300 followed by a move to 340
                // adds 40 to translationY. Storing the new rawY makes the next move measure from
                // 340, so the same distance is not added twice.
                val e = event.rawY - mDownY
                translationY += e
                mDownY = event.rawY
            }
        }

        return true
    }

    /**
     * Moves the view by the distance between the given raw Y and mDownY, then returns the
     * resulting translationY. Before any ACTION_DOWN, mDownY is 0, so the first call shifts the
     * view by the whole rawY.
     */
    fun setRawY(rawY:Int):Float{
        var e = rawY - mDownY
        translationY = translationY + e
        mDownY = rawY.toFloat()
        return translationY
    }

    /**
     * 检查距 mStartTime 是否已超过100毫秒
     *
     * @return Boolean
     */
    private fun checkAudioTimeLength(): Boolean {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the difference.
        val mEndTime = SystemClock.elapsedRealtime()
        return mEndTime - mStartTime > 100
    }
}
