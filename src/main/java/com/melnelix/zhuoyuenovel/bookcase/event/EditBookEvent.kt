package com.melnelix.zhuoyuenovel.bookcase.event

import com.melnelix.zhuoyuenovel.room.BookcaseBean

/**
 * 编辑书架书籍
 */
class EditBookEvent(var dataList: List<BookcaseBean>)
