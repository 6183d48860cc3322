/*
 * Stores and reads chapter rows in the ChapterBean table through Room. The constructor builds
 * three reusable write helpers over the shared RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter and a delete-everything statement. Each write method runs one of these
 * helpers in its own transaction. The two read methods run a SELECT, copy every cursor row into a
 * new ChapterBean by column name, and always close the cursor and release the pooled query
 * afterwards. Every method first calls assertNotSuspendingTransaction, so these blocking calls
 * fail if made from inside a suspending transaction's context.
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
public final class ChapterDao_Impl implements ChapterDao {
  // Shared database handle; every statement, transaction and query in this class runs on it.
  private final RoomDatabase __db;

  // Compiled once per database and reused by insertChapter; its parameter order is fixed by the
  // query text below.
  private final EntityInsertionAdapter<ChapterBean> __insertionAdapterOfChapterBean;

  private final EntityDeletionOrUpdateAdapter<ChapterBean> __deletionAdapterOfChapterBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChapterEntity;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterBean = new EntityInsertionAdapter<ChapterBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the stored one instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, so a new chapter whose id was never
        // set gets a key chosen by the database rather than 0. For example, id 0 inserts a new
        // row, while id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ChapterBean` (`id`,`book_id`,`chapter_id`,`chapter_name`,`chapter_level`,`words_count`,`free`,`uptime`,`md5Str`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterBean value) {
        // Parameter indexes 1 to 9 follow the column list in the query, so reordering either side
        // without the other writes fields into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nulls are bound explicitly because bindString does not accept a null value; each
        // nullable String field below repeats this check.
        if (value.getBook_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBook_id());
        }
        if (value.getChapter_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_id());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapter_name());
        }
        if (value.getChapter_level() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapter_level());
        }
        if (value.getWords_count() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWords_count());
        }
        if (value.getFree() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFree());
        }
        if (value.getUptime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUptime());
        }
        if (value.getMd5Str() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMd5Str());
        }
      }
    };
    this.__deletionAdapterOfChapterBean = new EntityDeletionOrUpdateAdapter<ChapterBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id locates the row, so a bean with other fields changed still deletes the
        // stored row with its id, and an id matching no row deletes nothing.
        return "DELETE FROM `ChapterBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllChapterEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every chapter of every book, not only one book's.
        final String _query = "DELETE FROM ChapterBean";
        return _query;
      }
    };
  }

  @Override
  public void insertChapter(ChapterBean chapter) {
    // setTransactionSuccessful is reached only if the insert does not throw; otherwise
    // endTransaction in finally rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterBean.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChapter(ChapterBean... chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each bean in turn inside this one transaction, so on an exception
      // none of the listed rows are removed. An empty array commits without deleting anything.
      __deletionAdapterOfChapterBean.handleMultiple(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChapterEntity() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the shared compiled statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChapterEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChapterEntity.release(_stmt);
    }
  }

  @Override
  public List<ChapterBean> getAllChapterEntity() {
    final String _sql = "SELECT * FROM ChapterBean";
    // Pooled query with zero bind arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_level");
      final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfMd5Str = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Str");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<ChapterBean> _result = new ArrayList<ChapterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterBean _item;
        _item = new ChapterBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBook_id;
        // getString returns null for a NULL column, so fields that were stored as NULL stay null
        // in the bean.
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _item.setBook_id(_tmpBook_id);
        final String _tmpChapter_id;
        _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_level;
        _tmpChapter_level = _cursor.getString(_cursorIndexOfChapterLevel);
        _item.setChapter_level(_tmpChapter_level);
        final String _tmpWords_count;
        _tmpWords_count = _cursor.getString(_cursorIndexOfWordsCount);
        _item.setWords_count(_tmpWords_count);
        final String _tmpFree;
        _tmpFree = _cursor.getString(_cursorIndexOfFree);
        _item.setFree(_tmpFree);
        final String _tmpUptime;
        _tmpUptime = _cursor.getString(_cursorIndexOfUptime);
        _item.setUptime(_tmpUptime);
        final String _tmpMd5Str;
        _tmpMd5Str = _cursor.getString(_cursorIndexOfMd5Str);
        _item.setMd5Str(_tmpMd5Str);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChapterBean> getBookChapterEntity(String bookId) {
    // With a single parameter, IN (?) behaves as equality on book_id: for example, bookId "12"
    // returns only rows whose book_id is "12".
    final String _sql = "SELECT * FROM ChapterBean WHERE book_id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookId binds NULL, and book_id IN (NULL) is never true in SQL, so the result is an
    // empty list.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column-to-field mapping as getAllChapterEntity, so a change to the bean's columns
      // must be made in both loops.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_level");
      final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfMd5Str = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Str");
      final List<ChapterBean> _result = new ArrayList<ChapterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterBean _item;
        _item = new ChapterBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBook_id;
        _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        _item.setBook_id(_tmpBook_id);
        final String _tmpChapter_id;
        _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_level;
        _tmpChapter_level = _cursor.getString(_cursorIndexOfChapterLevel);
        _item.setChapter_level(_tmpChapter_level);
        final String _tmpWords_count;
        _tmpWords_count = _cursor.getString(_cursorIndexOfWordsCount);
        _item.setWords_count(_tmpWords_count);
        final String _tmpFree;
        _tmpFree = _cursor.getString(_cursorIndexOfFree);
        _item.setFree(_tmpFree);
        final String _tmpUptime;
        _tmpUptime = _cursor.getString(_cursorIndexOfUptime);
        _item.setUptime(_tmpUptime);
        final String _tmpMd5Str;
        _tmpMd5Str = _cursor.getString(_cursorIndexOfMd5Str);
        _item.setMd5Str(_tmpMd5Str);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
