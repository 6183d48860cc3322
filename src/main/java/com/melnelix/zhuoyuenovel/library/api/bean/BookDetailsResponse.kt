/*
 * Holds the parsed reply of the book-detail request: a nullable result with the book's fields and
 * an optional chapter list. Each scalar field is a String that starts empty, so ids, counts,
 * prices and flags must be parsed by callers.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class BookDetailsResponse: BaseResponse(){
    /**
     * Null until set, so callers must check it before reading any book field.
     */
    var result: BookDetailsDTO? = null

    class BookDetailsDTO {
        var book_id: String = ""
        var author_name: String = ""
        var book_brief: String = ""
        var book_cover: String = ""
        var book_is_action: String = ""
        var book_level: String = ""
        var book_logo: String = ""
        var book_name: String = ""
        var book_actors: String = ""
        var book_path: String = ""
        var content: String = ""
        var subhead: String = ""
        var book_read_num: String = ""
        var book_word_num: String = ""
        var category_id: String = ""
        var chapter_count: String = ""
        var word_coin: String = ""
        var chapter_new_name: String = ""
        var gender: String = ""
        var is_delete: String = ""
        var pay_start_cid: String = ""
        var pay_type: String = ""
        var source_id: String = ""
        var update_time: String = ""
        var category_name: String = ""
        var chapter_new_id: String = ""
        /**
         * Stays null rather than empty when no chapter list is assigned.
         */
        var chapters: List<ChaptersDTO>? = null

        /**
         * One chapter entry, where is_free and words_count stay text like the outer fields.
         */
        class ChaptersDTO {
            var _id: String = ""
            var chapter_name: String = ""
            var chapter_level: String = ""
            var words_count: String = ""
            var is_free: String = ""
        }
    }
}
