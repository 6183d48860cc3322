/*
 * Holds the parsed reply of the book-list request as a nullable list of book summaries, each field
 * a String that starts empty, including prices, counts and ids.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class BookListResponse : BaseResponse() {

    /**
     * Null until assigned, which is distinct from an empty list, so callers must handle both
     * cases.
     */
    var data: List<BookListBean>? = null

    /**
     * One book row, sharing names such as book_id and book_cover with BookDetailsDTO but carrying
     * no chapters.
     */
    class BookListBean {
        var book_id: String = ""
        var book_name: String = ""
        var author_name: String = ""
        var book_word_num: String = ""
        var category_name: String = ""
        var book_typeid: String = ""
        var category_category: String = ""
        var book_level: String = ""
        var update_time: String = ""
        var category_id: String = ""
        var word_price: String = ""
        var file_type: String = ""
        var pay_type: String = ""
        var chapter_new_id: String = ""
        var chapter_count: String = ""
        var total_price: String = ""
        var chapter_new_name: String = ""
        var book_is_action: String = ""
        var book_brief: String = ""
        var add_time: String = ""
        var book_cover: String = ""
        var free_chapter_count: String = ""
        var classify: String = ""
        var end_time: String = ""

    }
}
