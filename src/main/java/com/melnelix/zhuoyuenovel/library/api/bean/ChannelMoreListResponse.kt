/*
 * Holds a nullable list of book entries whose string fields match the other book lists in this
 * package; every field starts as an empty string.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

/**
 * data stays null until assigned, so a reader needs a null check before iterating.
 */
class ChannelMoreListResponse : BaseResponse() {
    /**
     * data
     */
    var data: List<DataDTO>? = null

    /**
     * A value that is never set stays as an empty string, so a check for missing data compares
     * against the empty string, not null.
     */
    class DataDTO {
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
