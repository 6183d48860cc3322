package com.melnelix.zhuoyuenovel.bookcase.event

import com.melnelix.zhuoyuenovel.room.BookcaseBean

/**
 * 阅读器中发送添加到书架事件
 */
class ReadJoinBookEvent(var bookcaseBean: BookcaseBean)
