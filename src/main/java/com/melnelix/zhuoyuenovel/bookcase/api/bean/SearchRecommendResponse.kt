/*
 * Carries the same string fields as the recommended-book record except isJoin, update_time and
 * chapter_count; book_is_action and category_name use the names the search adapter reads for
 * status and category tag.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class SearchRecommendResponse : BaseResponse(){
    var book_id : String = ""
    var book_read_num : String = ""
    var book_word_num : String = ""
    var book_logo : String = ""
    var book_tags : String = ""
    var book_name : String = ""
    var book_brief : String = ""
    var author_name : String = ""
    var book_cover : String = ""
    var chapter_new_name : String = ""
    var chapter_new_id : String = ""
    var book_is_action : String = ""
    var category_id : String = ""
    var category_name : String = ""
}
