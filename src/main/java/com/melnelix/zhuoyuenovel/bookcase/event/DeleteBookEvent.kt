package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 删除书籍
 */
class DeleteBookEvent
