package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 是否显示广告事件
 */
class IsShowAdEvent
