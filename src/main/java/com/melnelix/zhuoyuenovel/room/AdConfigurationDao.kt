package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AdConfigurationDao {
    @Query("SELECT * FROM AdConfigurationBean")
    fun getAllAdConfiguration(): List<AdConfigurationBean>

    /**
     * Uses the default abort strategy, so an existing id throws instead of replacing the row.
     */
    @Insert
    fun insertAdConfiguration(bean: AdConfigurationBean)

    @Delete
    fun deleteAdConfiguration(vararg bean: AdConfigurationBean)

    @Query("DELETE FROM AdConfigurationBean")
    fun deleteAllAdConfiguration()
}
