package com.melnelix.zhuoyuenovel.bookcase.event

/**
 * 章节切换
 * @param free 章节是否打开
 * @param chapterId 章节id
 * @param title 章节名称
 */
class ChapterSwitchEvent(var free: Boolean,var chapterId:String,var title:String)
