package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 尝试显示广告
 */
class AdShowEvent
