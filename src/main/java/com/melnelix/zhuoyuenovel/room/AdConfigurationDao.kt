package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AdConfigurationDao {
    @Query("SELECT * FROM AdConfigurationBean")
    fun getAllAdConfiguration(): List<AdConfigurationBean>

    /**
     * The callers insert every rule with id 0, which gets a new row id; a nonzero id replaces the
     * row that has it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAdConfiguration(bean: AdConfigurationBean)

    @Delete
    fun deleteAdConfiguration(vararg bean: AdConfigurationBean)

    @Query("DELETE FROM AdConfigurationBean")
    fun deleteAllAdConfiguration()
}
