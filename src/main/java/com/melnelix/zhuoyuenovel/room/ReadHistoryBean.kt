/*
 * Room entity with one row per book_id; isCollected is stored as a column along with the book and
 * chapter text fields.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ReadHistoryBean {
    var isCollected = false
    @PrimaryKey
    var book_id = ""
    var chapter_id = ""
    var update_time = ""
    var book_name = ""
    var author_name = ""
    var book_brief = ""
    var book_cover = ""
    var chapter_name = ""
    var chapter_count = ""
    var chapter_new_name = ""
    var read_chapter_name = ""
    var pay_type = ""
}
