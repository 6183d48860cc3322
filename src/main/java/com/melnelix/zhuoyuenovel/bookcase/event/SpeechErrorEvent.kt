package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 语音合成错误
 */
class SpeechErrorEvent
