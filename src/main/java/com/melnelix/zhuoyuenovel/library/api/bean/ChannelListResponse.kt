/*
 * Holds two independent nullable lists, channel sections and banners. Each section carries its own
 * nullable book list beside tmp_id, chan_name and direction, so a book is reached through chan and
 * then book, two null checks deep. Banner entries stand apart and carry their own id together with
 * chan_id and book_id.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

/**
 * chan starts null, so null and an empty list are distinct states for a caller.
 */
class ChannelListResponse : BaseResponse() {
    /**
     * chan
     */
    var chan: List<ChanDTO>? = null


    /**
     * banner
     */
    var banner: List<BannerDTO>? = null

    /**
     * direction is a plain string with no fixed set of values in this type, so its meaning is
     * decided by the code that reads it.
     */
    class ChanDTO {
        /**
         * book
         */
        var book: List<BookDTO>? = null

        /**
         * tmp_id
         */
        var tmp_id = ""

        /**
         * chan_name
         */
        var chan_name = ""

        /**
         * direction
         */
        var direction = ""

        /**
         * Field for field the same as RecommendDTO, ChannelMoreListResponse.DataDTO and
         * ChannelResponse.ChannelDTO, yet a separate type, so converting between them means
         * copying each field.
         */
        class BookDTO {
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

    /**
     * status and all the ids are strings, not numbers or booleans; a value never set reads as an
     * empty string.
     */
    class BannerDTO {
        /**
         * id
         */
        var id = ""

        /**
         * chan_id
         */
        var chan_id = ""

        /**
         * book_id
         */
        var book_id = ""

        /**
         * book_cover
         */
        var book_cover = ""

        /**
         * title
         */
        var title = ""

        /**
         * url
         */
        var url = ""

        /**
         * img
         */
        var img = ""

        /**
         * status
         */
        var status = ""

    }
}
