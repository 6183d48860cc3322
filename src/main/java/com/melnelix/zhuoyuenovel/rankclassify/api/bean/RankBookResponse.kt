/*
 * One book entry of a ranking or category list, with every field a string that defaults to empty,
 * plus whatever BaseResponse carries.
 */
package com.melnelix.zhuoyuenovel.rankclassify.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class RankBookResponse : BaseResponse(){

    var book_id = ""
    var book_read_num = ""
    var book_word_num = ""
    var book_logo = ""
    var book_tags = ""
    var book_name = ""
    var book_brief = ""
    var author_name = ""
    var book_cover = ""
    var chapter_new_name  = ""
    var chapter_new_id  = ""
    var book_is_action  = ""
    var category_id  = ""
    var category_name ="" //分类标签名称
}
