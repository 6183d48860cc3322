/*
 * Flat recommended-book record whose server fields, from ids and counts to cover and category, are
 * all strings defaulting to empty, so callers must parse any numbers themselves; isJoin is the
 * only Boolean and starts as false.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class RecommendBookResponse : BaseResponse(){
    var isJoin: Boolean = false

    var book_id : String = ""
    var book_read_num : String = ""
    var book_word_num : String = ""
    var book_logo : String = ""
    var book_tags : String = ""
    var book_name : String = ""
    var book_brief : String = ""
    var author_name : String = ""
    var book_cover : String = ""
    var update_time : String = ""
    var chapter_count : String = ""
    var chapter_new_name : String = ""
    var chapter_new_id : String = ""
    var book_is_action : String = ""
    var category_id : String = ""
    var category_name : String = ""
}
