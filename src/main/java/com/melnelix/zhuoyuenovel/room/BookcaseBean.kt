/*
 * Room entity with one row per book_id; each field, including the isSelect and isAdd flags, is a
 * stored column, since none is marked ignored.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BookcaseBean {
    var isSelect = false
    var isAdd = false
    var user_id = ""
    @PrimaryKey
    var book_id = ""

    var chapter_id = ""
    var update_time = ""
    var book_name = ""
    var book_cover = ""
    var chapter_name = ""
    var chapter_new_name = ""
    var read_chapter_name = ""
    var author_name = ""
    var book_brief = ""
    var chapter_count = ""
    var pay_type = ""
    var book_is_action = ""
}
