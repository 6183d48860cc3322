/*
 * Saves, lists and looks up BookRecordBean rows, each holding a book id, chapter, page position
 * and chapter name, in the given RoomDatabase. insert and deleteAllRecordEntity each run inside a
 * transaction that commits only when no exception is thrown. insert replaces any row it conflicts
 * with. getAllRecordEntity returns every row. getBookRecord returns the first row matching one
 * bookId, or null. Both reads close their cursor and release their query in a finally block.
 */
package com.melnelix.zhuoyuenovel.room;

import android.database.Cursor;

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
public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookRecordBean> __insertionAdapterOfBookRecordBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecordEntity;

  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookRecordBean = new EntityInsertionAdapter<BookRecordBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indices: bookId 1, chapter 2, pagePos 3, chapterName 4.
        // With OR REPLACE, a record that conflicts with an existing row on a unique or primary key
        // constraint overwrites that row instead of raising an error.
        return "INSERT OR REPLACE INTO `BookRecordBean` (`bookId`,`chapter`,`pagePos`,`chapterName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
        // bindString is never handed null, so a null bookId or chapterName is bound with bindNull
        // and stored as SQL NULL.
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
        // chapter and pagePos are ints, so they are bound with bindLong without a null check.
        stmt.bindLong(2, value.getChapter());
        stmt.bindLong(3, value.getPagePos());
        if (value.getChapterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRecordEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookRecordBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(BookRecordBean book) {
    __db.assertNotSuspendingTransaction();
    // The commit happens only if insert returns. An exception skips setTransactionSuccessful, and
    // endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookRecordBean.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecordEntity() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends in
    // finally, so it can be reused by later calls even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecordEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecordEntity.release(_stmt);
    }
  }

  @Override
  public List<BookRecordBean> getAllRecordEntity() {
    final String _sql = "SELECT * FROM BookRecordBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, and a missing column makes getColumnIndexOrThrow throw
      // before any row is read.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      // The list is presized to the row count. With no rows the method returns an empty list
      // rather than null.
      final List<BookRecordBean> _result = new ArrayList<BookRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookRecordBean _item;
        _item = new BookRecordBean();
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _item.setPagePos(_tmpPagePos);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapterName(_tmpChapterName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookRecordBean getBookRecord(String bookId) {
    // IN (?) with one argument behaves as bookId = ?. A null bookId is bound as NULL, and bookId
    // IN (NULL) matches no row, so the method then returns null.
    final String _sql = "SELECT * FROM BookRecordBean WHERE bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final BookRecordBean _result;
      // Only the first row is read. If several rows share the bookId the rest are ignored, and no
      // matching row gives null.
      if(_cursor.moveToFirst()) {
        _result = new BookRecordBean();
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapterName(_tmpChapterName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
