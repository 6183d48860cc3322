/*
 * Room DAO for BookRecordBean rows: read all, insert, clear, and look up one record by book id.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BookDao {
    @Query("SELECT * FROM BookRecordBean")
    fun getAllRecordEntity(): List<BookRecordBean>

    @Insert
    fun insert(bookRecordBean: BookRecordBean)

    @Query("DELETE FROM BookRecordBean")
    fun deleteAllRecordEntity()

    /**
     * Returns null when no row has that bookId.
     */
    @Query("SELECT * from BookRecordBean WHERE bookId = :book_id")
    fun getBookRecord(book_id:String):BookRecordBean?
}
