package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 添加小说到书架时发送
 */
class AddBookEvent
