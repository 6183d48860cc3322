package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 更新阅读记录
 *  @param bookId 书籍id
 *  @param chapterId 章节id
 *  @param title 章节名称
 */
class ReadRecordEvent(var bookId:String,var chapterId:String,var title:String)
