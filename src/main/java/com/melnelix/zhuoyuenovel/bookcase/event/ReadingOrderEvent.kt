package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 阅读订单事件
 * @param book_id 书籍id
 */
class ReadingOrderEvent(var book_id: String)
