package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 语音播放控制
 */
class SpeechControlEvent(var status:Int,var isNext:Boolean,var speechList: ArrayList<String>?)
