/*
 * Implements the Room database behind the app's book shelf, reading history, chapter cache and ad
 * tables, all at schema version 1. The open helper built here creates the seven tables on a fresh
 * file, drops them on a destructive migration and checks each against its expected shape when the
 * database opens. Once the connection opens, it is stored and the invalidation tracker is started
 * on it, which watches the same seven tables. clearAllTables empties them in one transaction. Each
 * DAO accessor builds its implementation once, on first call, and hands it this database. The
 * seven table names must stay identical in the create, drop, validate, tracker and clear lists.
 */
package com.melnelix.zhuoyuenovel.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class whose DAO accessors and schema callbacks fulfil the abstract
 * BookDatabase contract.
 */
public final class BookDatabase_Impl extends BookDatabase {
  /**
   * Each DAO field starts null and is set at most once by its accessor; volatile lets the unlocked
   * first read in the accessor see a fully built instance published by another thread.
   */
  private volatile BookDao _bookDao;

  private volatile BookcaseDao _bookcaseDao;

  private volatile ReadHistoryDao _readHistoryDao;

  private volatile AdConfigurationDao _adConfigurationDao;

  private volatile NovelCacheDao _novelCacheDao;

  private volatile ChapterDao _chapterDao;

  private volatile AdWatchDao _adWatchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; when a stored file has another version,
    // RoomOpenHelper looks for migrations in the configuration and calls dropAllTables then
    // createAllTables only where destructive fallback applies.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // bookId is the only key, so saving a second record for the same book hits the primary key
        // instead of adding a row; chapterName is the single nullable column in the whole schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookRecordBean` (`bookId` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, `chapterName` TEXT, PRIMARY KEY(`bookId`))");
        // The primary key is book_id alone, so user_id takes no part in uniqueness: two rows with
        // the same book_id but different user_id values still collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookcaseBean` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `update_time` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_new_name` TEXT NOT NULL, `read_chapter_name` TEXT NOT NULL, `author_name` TEXT NOT NULL, `book_brief` TEXT NOT NULL, `chapter_count` TEXT NOT NULL, `pay_type` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, `book_is_action` TEXT NOT NULL, PRIMARY KEY(`book_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadHistoryBean` (`book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `update_time` TEXT NOT NULL, `book_name` TEXT NOT NULL, `author_name` TEXT NOT NULL, `book_brief` TEXT NOT NULL, `book_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_count` TEXT NOT NULL, `chapter_new_name` TEXT NOT NULL, `read_chapter_name` TEXT NOT NULL, `pay_type` TEXT NOT NULL, `isCollected` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        // AUTOINCREMENT makes SQLite keep a counter in sqlite_sequence, so ids of deleted rows are
        // not handed out again, even after every row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdConfigurationBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` INTEGER NOT NULL, `ad_type` TEXT NOT NULL, `weight` INTEGER NOT NULL, `display_num` INTEGER NOT NULL, `new_user_ignore` INTEGER NOT NULL, `read_time_ignore` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `ad_version` TEXT NOT NULL, `position_ad_version` TEXT NOT NULL, `start_effect_time` TEXT NOT NULL, `end_effect_time` TEXT NOT NULL, `adver_code` TEXT NOT NULL, `ad_app_id` TEXT NOT NULL, `rit` TEXT NOT NULL, `position` TEXT NOT NULL, `ad_key` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NovelCacheBean` (`book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `update_time` TEXT NOT NULL, `book_name` TEXT NOT NULL, `author_name` TEXT NOT NULL, `book_brief` TEXT NOT NULL, `book_cover` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_count` TEXT NOT NULL, `chapter_new_name` TEXT NOT NULL, `read_chapter_name` TEXT NOT NULL, PRIMARY KEY(`book_id`))");
        // Rows are keyed by a surrogate id, so the schema itself allows any number of rows with
        // the same book_id and chapter_id pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_level` TEXT NOT NULL, `words_count` TEXT NOT NULL, `free` TEXT NOT NULL, `uptime` TEXT NOT NULL, `md5Str` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdWatchBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_display_num` INTEGER NOT NULL, `ad_app_id` TEXT NOT NULL, `ad_key` TEXT NOT NULL, `adver_code` TEXT NOT NULL, `position` TEXT NOT NULL, `display_num` INTEGER NOT NULL)");
        // The master table holds one row, under the fixed id 42, with the identity hash; on later
        // opens RoomOpenHelper reads it back and compares it with the identity hash passed to its
        // constructor below, so both strings must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8b189a7cb8e5c1eaed97e24713eb4dd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so the drop order is free; room_master_table is left
        // alone because createAllTables overwrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `BookRecordBean`");
        _db.execSQL("DROP TABLE IF EXISTS `BookcaseBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadHistoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AdConfigurationBean`");
        _db.execSQL("DROP TABLE IF EXISTS `NovelCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AdWatchBean`");
        // mCallbacks holds the callbacks registered on the database builder and stays null when
        // none were added, hence the null check in each hook.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop visits only the callbacks that
          // existed when the drop finished.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, so registered callbacks can
      // seed rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first lets RoomDatabase reach it; the tracker is then set up on
        // the same connection before user onOpen callbacks run, so writes made by those callbacks
        // can already be tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs; this schema declares no FTS
        // tables, so the call finds nothing of its own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS triggers need rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the seven tables in a fixed order and returns at the first mismatch, so the message
      // names only one table; RoomOpenHelper throws with this message when the result is invalid,
      // stopping the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count; for each Column the arguments are name,
        // declared type, not-null flag, position in the primary key (0 when outside it), default
        // value and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsBookRecordBean = new HashMap<String, TableInfo.Column>(4);
        // For example bookId is TEXT, not null and key position 1, matching "`bookId` TEXT NOT
        // NULL, PRIMARY KEY(`bookId`)" in createAllTables.
        _columnsBookRecordBean.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookRecordBean.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookRecordBean.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag stands for the nullable chapterName column; editing only the CREATE
        // statement or only this line makes every later open fail validation.
        _columnsBookRecordBean.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookRecordBean = new TableInfo("BookRecordBean", _columnsBookRecordBean, _foreignKeysBookRecordBean, _indicesBookRecordBean);
        // Reads the live table definition from the open file; a missing table or one whose columns
        // differ makes the equals check below fail.
        final TableInfo _existingBookRecordBean = TableInfo.read(_db, "BookRecordBean");
        if (!_infoBookRecordBean.equals(_existingBookRecordBean)) {
          // The message puts the expected and found definitions side by side, so the differing
          // column is visible in the thrown error.
          return new RoomOpenHelper.ValidationResult(false, "BookRecordBean(com.melnelix.zhuoyuenovel.room.BookRecordBean).\n"
                  + " Expected:\n" + _infoBookRecordBean + "\n"
                  + " Found:\n" + _existingBookRecordBean);
        }
        // Sixteen columns, and only book_id carries key position 1, matching the single-column
        // primary key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBookcaseBean = new HashMap<String, TableInfo.Column>(16);
        _columnsBookcaseBean.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("book_cover", new TableInfo.Column("book_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("chapter_new_name", new TableInfo.Column("chapter_new_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("read_chapter_name", new TableInfo.Column("read_chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("book_brief", new TableInfo.Column("book_brief", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("chapter_count", new TableInfo.Column("chapter_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("pay_type", new TableInfo.Column("pay_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookcaseBean.put("book_is_action", new TableInfo.Column("book_is_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookcaseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookcaseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookcaseBean = new TableInfo("BookcaseBean", _columnsBookcaseBean, _foreignKeysBookcaseBean, _indicesBookcaseBean);
        final TableInfo _existingBookcaseBean = TableInfo.read(_db, "BookcaseBean");
        if (!_infoBookcaseBean.equals(_existingBookcaseBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BookcaseBean(com.melnelix.zhuoyuenovel.room.BookcaseBean).\n"
                  + " Expected:\n" + _infoBookcaseBean + "\n"
                  + " Found:\n" + _existingBookcaseBean);
        }
        // Thirteen columns, keyed by book_id; isCollected is the one INTEGER column here.
        final HashMap<String, TableInfo.Column> _columnsReadHistoryBean = new HashMap<String, TableInfo.Column>(13);
        _columnsReadHistoryBean.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("book_brief", new TableInfo.Column("book_brief", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("book_cover", new TableInfo.Column("book_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("chapter_count", new TableInfo.Column("chapter_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("chapter_new_name", new TableInfo.Column("chapter_new_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("read_chapter_name", new TableInfo.Column("read_chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("pay_type", new TableInfo.Column("pay_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadHistoryBean.put("isCollected", new TableInfo.Column("isCollected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadHistoryBean = new TableInfo("ReadHistoryBean", _columnsReadHistoryBean, _foreignKeysReadHistoryBean, _indicesReadHistoryBean);
        final TableInfo _existingReadHistoryBean = TableInfo.read(_db, "ReadHistoryBean");
        if (!_infoReadHistoryBean.equals(_existingReadHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadHistoryBean(com.melnelix.zhuoyuenovel.room.ReadHistoryBean).\n"
                  + " Expected:\n" + _infoReadHistoryBean + "\n"
                  + " Found:\n" + _existingReadHistoryBean);
        }
        // Column checks cover name, type, nullability and key position only, so the AUTOINCREMENT
        // keyword on id is not compared here.
        final HashMap<String, TableInfo.Column> _columnsAdConfigurationBean = new HashMap<String, TableInfo.Column>(18);
        _columnsAdConfigurationBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("ad_id", new TableInfo.Column("ad_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("ad_type", new TableInfo.Column("ad_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("display_num", new TableInfo.Column("display_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("new_user_ignore", new TableInfo.Column("new_user_ignore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("read_time_ignore", new TableInfo.Column("read_time_ignore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("ad_version", new TableInfo.Column("ad_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("position_ad_version", new TableInfo.Column("position_ad_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("start_effect_time", new TableInfo.Column("start_effect_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("end_effect_time", new TableInfo.Column("end_effect_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("adver_code", new TableInfo.Column("adver_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("ad_app_id", new TableInfo.Column("ad_app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("rit", new TableInfo.Column("rit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdConfigurationBean.put("ad_key", new TableInfo.Column("ad_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdConfigurationBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdConfigurationBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdConfigurationBean = new TableInfo("AdConfigurationBean", _columnsAdConfigurationBean, _foreignKeysAdConfigurationBean, _indicesAdConfigurationBean);
        final TableInfo _existingAdConfigurationBean = TableInfo.read(_db, "AdConfigurationBean");
        if (!_infoAdConfigurationBean.equals(_existingAdConfigurationBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AdConfigurationBean(com.melnelix.zhuoyuenovel.room.AdConfigurationBean).\n"
                  + " Expected:\n" + _infoAdConfigurationBean + "\n"
                  + " Found:\n" + _existingAdConfigurationBean);
        }
        // Eleven columns, all TEXT and not null, with book_id as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsNovelCacheBean = new HashMap<String, TableInfo.Column>(11);
        _columnsNovelCacheBean.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("book_brief", new TableInfo.Column("book_brief", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("book_cover", new TableInfo.Column("book_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("chapter_count", new TableInfo.Column("chapter_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("chapter_new_name", new TableInfo.Column("chapter_new_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCacheBean.put("read_chapter_name", new TableInfo.Column("read_chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelCacheBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelCacheBean = new TableInfo("NovelCacheBean", _columnsNovelCacheBean, _foreignKeysNovelCacheBean, _indicesNovelCacheBean);
        final TableInfo _existingNovelCacheBean = TableInfo.read(_db, "NovelCacheBean");
        if (!_infoNovelCacheBean.equals(_existingNovelCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "NovelCacheBean(com.melnelix.zhuoyuenovel.room.NovelCacheBean).\n"
                  + " Expected:\n" + _infoNovelCacheBean + "\n"
                  + " Found:\n" + _existingNovelCacheBean);
        }
        // Nine columns; id is the key, and the TEXT book_id and chapter_id columns are ordinary
        // columns.
        final HashMap<String, TableInfo.Column> _columnsChapterBean = new HashMap<String, TableInfo.Column>(9);
        _columnsChapterBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("chapter_level", new TableInfo.Column("chapter_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("words_count", new TableInfo.Column("words_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("free", new TableInfo.Column("free", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("uptime", new TableInfo.Column("uptime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterBean.put("md5Str", new TableInfo.Column("md5Str", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterBean = new TableInfo("ChapterBean", _columnsChapterBean, _foreignKeysChapterBean, _indicesChapterBean);
        final TableInfo _existingChapterBean = TableInfo.read(_db, "ChapterBean");
        if (!_infoChapterBean.equals(_existingChapterBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterBean(com.melnelix.zhuoyuenovel.room.ChapterBean).\n"
                  + " Expected:\n" + _infoChapterBean + "\n"
                  + " Found:\n" + _existingChapterBean);
        }
        // Seven columns; id is the key, with two INTEGER count columns next to four TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsAdWatchBean = new HashMap<String, TableInfo.Column>(7);
        _columnsAdWatchBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdWatchBean.put("ad_display_num", new TableInfo.Column("ad_display_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdWatchBean.put("ad_app_id", new TableInfo.Column("ad_app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdWatchBean.put("ad_key", new TableInfo.Column("ad_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdWatchBean.put("adver_code", new TableInfo.Column("adver_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdWatchBean.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdWatchBean.put("display_num", new TableInfo.Column("display_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdWatchBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdWatchBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdWatchBean = new TableInfo("AdWatchBean", _columnsAdWatchBean, _foreignKeysAdWatchBean, _indicesAdWatchBean);
        final TableInfo _existingAdWatchBean = TableInfo.read(_db, "AdWatchBean");
        if (!_infoAdWatchBean.equals(_existingAdWatchBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AdWatchBean(com.melnelix.zhuoyuenovel.room.AdWatchBean).\n"
                  + " Expected:\n" + _infoAdWatchBean + "\n"
                  + " Found:\n" + _existingAdWatchBean);
        }
        // Only reached when all seven tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b8b189a7cb8e5c1eaed97e24713eb4dd", "4b0b969681d9289c26b99f752dc9ab9f");
    // A null configuration name gives an in-memory database, while a non-null name is used as the
    // database file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so a custom SQLite implementation can be
    // plugged in without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views that would need
    // their base tables tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for names listed here, so a table added to createAllTables but
    // not to this list would change without waking queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookRecordBean","BookcaseBean","ReadHistoryBean","AdConfigurationBean","NovelCacheBean","ChapterBean","AdWatchBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder, since emptying seven tables and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      // With no foreign keys the delete order is free; the AUTOINCREMENT counters in
      // sqlite_sequence are not reset, so new ids continue from the old highest ones.
      _db.execSQL("DELETE FROM `BookRecordBean`");
      _db.execSQL("DELETE FROM `BookcaseBean`");
      _db.execSQL("DELETE FROM `ReadHistoryBean`");
      _db.execSQL("DELETE FROM `AdConfigurationBean`");
      _db.execSQL("DELETE FROM `NovelCacheBean`");
      _db.execSQL("DELETE FROM `ChapterBean`");
      _db.execSQL("DELETE FROM `AdWatchBean`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it on both success and failure before the
      // cleanup statements run.
      super.endTransaction();
      // The checkpoint copies write-ahead log pages back into the main file before VACUUM, and the
      // cursor is closed at once because its result is not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller already held an outer one,
      // endTransaction above leaves it open, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          // The DAO receives this database, so its queries run on the connection and transactions
          // managed here.
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public BookcaseDao bookcaseDao() {
    if (_bookcaseDao != null) {
      return _bookcaseDao;
    } else {
      synchronized(this) {
        if(_bookcaseDao == null) {
          _bookcaseDao = new BookcaseDao_Impl(this);
        }
        return _bookcaseDao;
      }
    }
  }

  @Override
  public ReadHistoryDao readHistoryDao() {
    if (_readHistoryDao != null) {
      return _readHistoryDao;
    } else {
      synchronized(this) {
        if(_readHistoryDao == null) {
          _readHistoryDao = new ReadHistoryDao_Impl(this);
        }
        return _readHistoryDao;
      }
    }
  }

  @Override
  public AdConfigurationDao adConfigurationDao() {
    if (_adConfigurationDao != null) {
      return _adConfigurationDao;
    } else {
      synchronized(this) {
        if(_adConfigurationDao == null) {
          _adConfigurationDao = new AdConfigurationDao_Impl(this);
        }
        return _adConfigurationDao;
      }
    }
  }

  @Override
  public NovelCacheDao novelCacheDao() {
    if (_novelCacheDao != null) {
      return _novelCacheDao;
    } else {
      synchronized(this) {
        if(_novelCacheDao == null) {
          _novelCacheDao = new NovelCacheDao_Impl(this);
        }
        return _novelCacheDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  @Override
  public AdWatchDao adWatchDao() {
    if (_adWatchDao != null) {
      return _adWatchDao;
    } else {
      synchronized(this) {
        if(_adWatchDao == null) {
          _adWatchDao = new AdWatchDao_Impl(this);
        }
        return _adWatchDao;
      }
    }
  }
}
