package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 尝试关闭广告
 */
class AdTakeOutEvent
