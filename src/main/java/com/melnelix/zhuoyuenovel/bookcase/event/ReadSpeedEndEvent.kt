package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 语音播放播放时调速结束
 */
class ReadSpeedEndEvent
