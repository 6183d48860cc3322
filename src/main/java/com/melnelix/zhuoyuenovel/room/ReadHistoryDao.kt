/*
 * Room DAO for ReadHistoryBean rows; insert uses the default abort strategy, so adding a book_id
 * that is already present throws rather than refreshing the row.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ReadHistoryDao {
    @Query("SELECT * FROM ReadHistoryBean")
    fun getAllReadHistoryEntity(): List<ReadHistoryBean>
    @Insert
    fun insertReadHistory(bean: ReadHistoryBean)
    @Delete
    fun deleteReadHistory(vararg bean: ReadHistoryBean)
    @Query("DELETE FROM ReadHistoryBean")
    fun deleteAllReadHistoryEntity()
}
