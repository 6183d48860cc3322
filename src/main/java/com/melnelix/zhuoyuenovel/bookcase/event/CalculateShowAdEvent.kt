package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 准备计算显示广告
 */
class CalculateShowAdEvent
