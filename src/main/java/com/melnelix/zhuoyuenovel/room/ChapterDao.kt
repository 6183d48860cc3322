/*
 * Room DAO for ChapterBean rows that reads all chapters or only those whose book_id matches, and
 * inserts and deletes them.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * Description: 小说对应的章节
 */
@Dao
interface ChapterDao {
    @Query("SELECT * FROM ChapterBean")
    fun getAllChapterEntity(): List<ChapterBean>

    @Query("SELECT * FROM ChapterBean WHERE book_id = :book_id")
    fun getBookChapterEntity(book_id:String): List<ChapterBean>

    @Insert
    fun insertChapter(bean: ChapterBean)

    @Delete
    fun deleteChapter(vararg bean: ChapterBean)

    @Query("DELETE FROM ChapterBean")
    fun deleteAllChapterEntity()
}
