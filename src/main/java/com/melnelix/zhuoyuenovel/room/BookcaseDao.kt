/*
 * Room DAO for BookcaseBean rows with read-all, insert, delete and clear-all, but no update call.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BookcaseDao {
    @Query("SELECT * FROM BookcaseBean")
    fun getAllBookcaseEntity(): List<BookcaseBean>
    /**
     * No conflict strategy is set, so inserting a book_id that is already stored throws.
     */
    @Insert
    fun insertBookcase(bookcaseBean: BookcaseBean)
    @Delete
    fun deleteBookcase(vararg bookcaseBean: BookcaseBean)
    @Query("DELETE FROM BookcaseBean")
    fun deleteAllBookcaseEntity()
}
