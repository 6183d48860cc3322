package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 语音播放播放时调速
 *  @param  speed 语音速度
 */
class ReadSpeedControlEvent(var speed:Int)
