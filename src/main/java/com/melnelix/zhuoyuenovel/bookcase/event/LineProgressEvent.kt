package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 行进度
 * @param rawY 手指在屏幕上的位置
 */
class LineProgressEvent(var rawY:Int,var motionEvent: Int)
