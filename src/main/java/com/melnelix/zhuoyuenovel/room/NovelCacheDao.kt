package com.melnelix.zhuoyuenovel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NovelCacheDao {
    @Query("SELECT * FROM NovelCacheBean")
    fun getAllNovelCacheEntity(): List<NovelCacheBean>
    /**
     * A book_id already cached replaces its row: the reader inserts the book each time it opens.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNovelCache(bean: NovelCacheBean)
    @Delete
    fun deleteNovelCache(vararg bean: NovelCacheBean)
    @Query("DELETE FROM NovelCacheBean")
    fun deleteAllNovelCacheEntity()
}
