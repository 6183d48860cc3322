/*
 * Chapter error report body holding book and chapter ids plus a list of report type codes.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class ChapterFeedbackRequest :BaseRequest(){
    var book_id: Int =0
    var chapter_id : Int = 0
    var report_type : MutableList<Int> = mutableListOf()
}
