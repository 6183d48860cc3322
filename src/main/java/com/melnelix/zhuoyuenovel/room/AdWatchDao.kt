/*
 * Room DAO for the AdWatchBean table, with read-all, insert, delete and clear-all calls.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AdWatchDao {
    @Query("SELECT * FROM AdWatchBean")
    fun getAllAdWatch(): List<AdWatchBean>

    /**
     * No conflict strategy is set, so Room's default ABORT throws on an existing id instead of
     * replacing the row.
     */
    @Insert
    fun insertAdWatch(bean: AdWatchBean)

    @Delete
    fun deleteAdWatch(vararg bean: AdWatchBean)

    @Query("DELETE FROM AdWatchBean")
    fun deleteAllAdWatch()
}
