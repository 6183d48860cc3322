package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 语音合成界面状态
 */
class SpeechViewEvent(var status:Int,var utteranceId:String)
