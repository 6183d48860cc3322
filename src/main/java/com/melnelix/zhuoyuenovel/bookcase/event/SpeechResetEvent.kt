package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 回到可合成状态
 */
class SpeechResetEvent
