package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 退出听书界面
 */
class ExitListenEvent
