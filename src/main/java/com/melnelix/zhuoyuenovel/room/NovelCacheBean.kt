/*
 * Room entity caching book details with one row per book_id, which NovelCacheDao's replacing
 * insert relies on.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class NovelCacheBean {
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
}
