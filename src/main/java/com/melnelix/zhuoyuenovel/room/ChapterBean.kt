package com.melnelix.zhuoyuenovel.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Description: Room数据库实体类--章节
 */
@Entity
class ChapterBean {
    /**
     * Set id per chapter. chapter_level is text, so SQL ordering puts "10" before "9".
     */
    @PrimaryKey
    var id :Int = 0
    //小说id
    var book_id = ""
    //章节id
    var chapter_id = ""
    //章节名字
    var chapter_name = ""
    //章节序号
    var chapter_level = ""
    //字数
    var words_count = ""
    //是否免费
    var free = ""
    var uptime = ""
    //章节文件存储名字(md5加密)
    var md5Str = ""
}
