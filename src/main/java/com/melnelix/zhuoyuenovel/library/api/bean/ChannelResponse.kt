/*
 * Holds a nullable list of book entries; apart from type names it matches ChannelMoreListResponse
 * field for field.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

/**
 * Starts null, so a caller must handle both null and an empty list before showing books.
 */
class ChannelResponse : BaseResponse() {
    /**
     * data
     */
    var data: List<ChannelDTO>? = null

    /**
     * chapter_new_id, book_is_action and the count fields are all strings, so any flag test or
     * arithmetic on them works on text unless it is parsed first.
     */
    class ChannelDTO {
        /**
         * book_id
         */
        var book_id = ""

        /**
         * book_read_num
         */
        var book_read_num = ""

        /**
         * book_word_num
         */
        var book_word_num = ""

        /**
         * book_logo
         */
        var book_logo = ""

        /**
         * book_tags
         */
        var book_tags = ""

        /**
         * book_name
         */
        var book_name = ""

        /**
         * book_brief
         */
        var book_brief = ""

        /**
         * author_name
         */
        var author_name = ""

        /**
         * book_cover
         */
        var book_cover = ""

        /**
         * chapter_new_name
         */
        var chapter_new_name = ""

        /**
         * chapter_new_id
         */
        var chapter_new_id = ""

        /**
         * book_is_action
         */
        var book_is_action = ""

        /**
         * category_id
         */
        var category_id = ""

        /**
         * category_name
         */
        var category_name = ""

    }
}
