/*
 * Persists cached book records in the NovelCacheBean table through Room, each row made of eleven
 * string columns keyed by book_id. The constructor prepares an insert-or-replace adapter, a delete
 * adapter that matches on book_id and a delete-everything statement. insertNovelCache,
 * deleteNovelCache and deleteAllNovelCacheEntity each run one of these in their own transaction.
 * getAllNovelCacheEntity reads the whole table back into new beans by column name. Every method
 * calls assertNotSuspendingTransaction first, so these blocking calls fail when made inside a
 * suspending transaction's context.
 */
package com.melnelix.zhuoyuenovel.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelCacheDao_Impl implements NovelCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NovelCacheBean> __insertionAdapterOfNovelCacheBean;

  private final EntityDeletionOrUpdateAdapter<NovelCacheBean> __deletionAdapterOfNovelCacheBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNovelCacheEntity;

  public NovelCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNovelCacheBean = new EntityInsertionAdapter<NovelCacheBean>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif and no generated key here: book_id, the column the delete matches on,
        // is supplied by the caller. OR REPLACE then makes a second insert for a stored book
        // overwrite its row; for example, saving a new read_chapter_name for book "5" replaces the
        // old record for "5".
        return "INSERT OR REPLACE INTO `NovelCacheBean` (`book_id`,`chapter_id`,`update_time`,`book_name`,`author_name`,`book_brief`,`book_cover`,`chapter_name`,`chapter_count`,`chapter_new_name`,`read_chapter_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelCacheBean value) {
        // Indexes 1 to 11 follow the column order in the query. Every field is a String, so each
        // is bound with bindString, or with bindNull when null, since bindString does not take
        // null.
        if (value.getBook_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBook_id());
        }
        if (value.getChapter_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapter_id());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdate_time());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBook_name());
        }
        if (value.getAuthor_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor_name());
        }
        if (value.getBook_brief() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBook_brief());
        }
        if (value.getBook_cover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBook_cover());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapter_name());
        }
        if (value.getChapter_count() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapter_count());
        }
        if (value.getChapter_new_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChapter_new_name());
        }
        if (value.getRead_chapter_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRead_chapter_name());
        }
      }
    };
    this.__deletionAdapterOfNovelCacheBean = new EntityDeletionOrUpdateAdapter<NovelCacheBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on book_id alone; the other fields of the passed bean are ignored.
        return "DELETE FROM `NovelCacheBean` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelCacheBean value) {
        // A null book_id binds NULL, and book_id = NULL is never true in SQL, so such a bean
        // deletes nothing.
        if (value.getBook_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBook_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllNovelCacheEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the cached records of all books at once.
        final String _query = "DELETE FROM NovelCacheBean";
        return _query;
      }
    };
  }

  @Override
  public void insertNovelCache(NovelCacheBean novelCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the change back.
      __insertionAdapterOfNovelCacheBean.insert(novelCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNovelCache(NovelCacheBean... novelCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are deleted in this single transaction; an empty array still commits, with no
      // rows removed.
      __deletionAdapterOfNovelCacheBean.handleMultiple(novelCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNovelCacheEntity() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it, so the reused compiled
    // statement is handed back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNovelCacheEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNovelCacheEntity.release(_stmt);
    }
  }

  @Override
  public List<NovelCacheBean> getAllNovelCacheEntity() {
    final String _sql = "SELECT * FROM NovelCacheBean";
    // Pooled query with no arguments; it is returned to the pool in finally, together with closing
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once; a missing column throws instead of mapping data to the
      // wrong field.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfBookBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "book_brief");
      final int _cursorIndexOfBookCover = CursorUtil.getColumnIndexOrThrow(_cursor, "book_cover");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfChapterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_new_name");
      final int _cursorIndexOfReadChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "read_chapter_name");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<NovelCacheBean> _result = new ArrayList<NovelCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NovelCacheBean _item;
        _item = new NovelCacheBean();
        final String _tmpBook_id;
        // getString yields null for NULL columns, so fields stored as NULL come back as null.
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _item.setBook_id(_tmpBook_id);
        final String _tmpChapter_id;
        _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpBook_name;
        _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
        _item.setBook_name(_tmpBook_name);
        final String _tmpAuthor_name;
        _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthor_name(_tmpAuthor_name);
        final String _tmpBook_brief;
        _tmpBook_brief = _cursor.getString(_cursorIndexOfBookBrief);
        _item.setBook_brief(_tmpBook_brief);
        final String _tmpBook_cover;
        _tmpBook_cover = _cursor.getString(_cursorIndexOfBookCover);
        _item.setBook_cover(_tmpBook_cover);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_count;
        _tmpChapter_count = _cursor.getString(_cursorIndexOfChapterCount);
        _item.setChapter_count(_tmpChapter_count);
        final String _tmpChapter_new_name;
        _tmpChapter_new_name = _cursor.getString(_cursorIndexOfChapterNewName);
        _item.setChapter_new_name(_tmpChapter_new_name);
        final String _tmpRead_chapter_name;
        _tmpRead_chapter_name = _cursor.getString(_cursorIndexOfReadChapterName);
        _item.setRead_chapter_name(_tmpRead_chapter_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
