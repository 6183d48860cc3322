/*
 * Room database with seven entity tables and one DAO accessor per table. Callers reach it through
 * getBookDatabase, which builds the database on first use and returns the same instance on later
 * calls.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melnelix.zhuoyuenovel.base.MyApp

/**
 * Room checks the entity schema against this version, and the builder below adds no migrations, so
 * a column change needs both a version change and a migration.
 */
@Database(
    entities = [BookcaseBean::class, ReadHistoryBean::class, BookRecordBean::class,
                NovelCacheBean::class, ChapterBean::class, AdConfigurationBean::class,
                AdWatchBean::class],
    version = 1,
    exportSchema = false
)
abstract class BookDatabase : RoomDatabase() {
    companion object {
        private var INSTANCE: BookDatabase? = null

        fun getBookDatabase(): BookDatabase {
            if (INSTANCE == null) {
                // MyApp.sMyApplication must be set before the first call. allowMainThreadQueries
                // lets every DAO call run on the UI thread.
                INSTANCE = Room.databaseBuilder(
                    MyApp.sMyApplication!!,
                    BookDatabase::class.java, "BookDatabaseName"
                ).allowMainThreadQueries().build()
            }
            // Non-null here, because the branch above fills INSTANCE whenever it was null.
            return INSTANCE!!
        }
    }
    abstract fun bookcaseDao(): BookcaseDao
    abstract fun readHistoryDao(): ReadHistoryDao
    abstract fun bookDao(): BookDao
    abstract fun novelCacheDao(): NovelCacheDao
    abstract fun chapterDao(): ChapterDao
    abstract fun adConfigurationDao(): AdConfigurationDao
    abstract fun adWatchDao(): AdWatchDao
}
