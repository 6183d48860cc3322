package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 阅读模式变更
 */
class ScrollModeEvent(var isShow: Boolean)
