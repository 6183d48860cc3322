/*
 * Chapter list response; result stays null when absent, and each ChapterDTO stores its id, name,
 * word count, free flag and update time as strings.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class ChapterResponse : BaseResponse(){
    var result: MutableList<ChapterDTO>? = null
    var message: String = ""


    class ChapterDTO {
        var chapter_level: String? = null
        var _id: String = ""
        var chapter_name: String = ""
        var words_count: String = ""
        var is_free: String = ""
        var uptime: String = ""
    }
}
