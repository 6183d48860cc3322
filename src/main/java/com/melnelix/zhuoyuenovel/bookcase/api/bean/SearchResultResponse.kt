/*
 * Models a search response whose optional payload holds two book lists, matched books and
 * recommendations, which share one book type. Every book field is a string that defaults to empty,
 * so an absent value reads as empty text rather than null.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class SearchResultResponse:BaseResponse() {
    /**
     * Nullable, unlike the lists inside it, so callers must check it before reading either list.
     */
    var data: SearchResultDTO? = null
    class SearchResultDTO{
        var book: MutableList<BookDTO> =mutableListOf()
        /**
         * Shares the BookDTO type with book, so both lists carry the same fields.
         */
        var recommend: MutableList<BookDTO> = mutableListOf()
        class BookDTO{
            var file_type: String = ""
            var pay_type: String = ""
            var chapter_new_id: String = ""
            var book_typeid: String = ""
            var book_name: String = ""
            var book_level: String = ""
            var word_price: String= ""
            var read_num: String= ""
            var category_name : String= ""
            var chapter_count : String= ""
            var total_price : String= ""
            var book_word_num : String= ""
            var chapter_new_name : String= ""
            var book_is_action : String= ""
            var book_brief : String= ""
            var add_time : String= ""
            var book_cover : String= ""
            var category_id : String= ""
            var free_chapter_count : String= ""
            var author_name : String= ""
            var classify : String= ""
            var update_time : String= ""
            var end_time : String= ""
            var chan_id : String= ""
            var category_category : String= ""
            var tag_id : String= ""//标签
            var book_id: String=""
        }
    }
}
