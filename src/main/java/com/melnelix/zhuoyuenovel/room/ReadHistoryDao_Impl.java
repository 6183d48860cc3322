/*
 * Stores and reads reading-history rows in the ReadHistoryBean table through the shared
 * RoomDatabase, implementing ReadHistoryDao. The constructor builds three reusable statements: an
 * INSERT OR REPLACE of all thirteen columns, a delete matched on book_id, and a delete of every
 * row. Each write method first asserts it is not inside a suspending transaction, then runs its
 * statement between beginTransaction and endTransaction, so a thrown error rolls the write back.
 * The read method maps every row of SELECT * back into a new bean through its setters, turning SQL
 * NULL into null and the integer isCollected into a boolean.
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

public final class ReadHistoryDao_Impl implements ReadHistoryDao {
  /**
   * Single database handle shared by all three statements and by every method's transaction.
   */
  private final RoomDatabase __db;

  /**
   * Binds thirteen parameters whose 1-based positions must stay in step with the column list in
   * createQuery; adding or reordering a column means changing both places and the reader in
   * getAllReadHistoryEntity.
   */
  private final EntityInsertionAdapter<ReadHistoryBean> __insertionAdapterOfReadHistoryBean;

  private final EntityDeletionOrUpdateAdapter<ReadHistoryBean> __deletionAdapterOfReadHistoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadHistoryEntity;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadHistoryBean = new EntityInsertionAdapter<ReadHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a uniqueness constraint of the table, OR REPLACE removes the old row and
        // writes the new one, so inserting the same key again overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `ReadHistoryBean` (`book_id`,`chapter_id`,`update_time`,`book_name`,`author_name`,`book_brief`,`book_cover`,`chapter_name`,`chapter_count`,`chapter_new_name`,`read_chapter_name`,`pay_type`,`isCollected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistoryBean value) {
        // Each String getter is bound as SQL NULL when null, because bindString does not take
        // null; the same check repeats for parameters 1 to 12.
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
        if (value.getPay_type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPay_type());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reader turns any
        // nonzero value back into true.
        final int _tmp = value.isCollected() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__deletionAdapterOfReadHistoryBean = new EntityDeletionOrUpdateAdapter<ReadHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Only book_id is bound, so every row with that book_id is removed whatever its other
        // fields hold; a bean with a null book_id binds NULL, and = NULL matches no row, so
        // nothing is deleted.
        return "DELETE FROM `ReadHistoryBean` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistoryBean value) {
        if (value.getBook_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBook_id());
        }
      }
    };
    // Statement with no parameters, acquired and released around each deleteAllReadHistoryEntity
    // call so its compiled form can be reused.
    this.__preparedStmtOfDeleteAllReadHistoryEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadHistoryBean";
        return _query;
      }
    };
  }

  @Override
  public void insertReadHistory(final ReadHistoryBean info) {
    // Fails fast when the caller is inside a suspending transaction, which this blocking call must
    // not run within.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; if
    // insert throws, the transaction is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadHistoryBean.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReadHistory(final ReadHistoryBean... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean inside one transaction, so either all listed
      // books are removed or none; an empty array deletes nothing.
      __deletionAdapterOfReadHistoryBean.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReadHistoryEntity() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadHistoryEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReadHistoryEntity.release(_stmt);
    }
  }

  @Override
  public List<ReadHistoryBean> getAllReadHistoryEntity() {
    // No WHERE or ORDER BY clause, so every row is returned in whatever order SQLite produces.
    final String _sql = "SELECT * FROM ReadHistoryBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException instead of reading a wrong field.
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
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<ReadHistoryBean> _result = new ArrayList<ReadHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadHistoryBean _item;
        _item = new ReadHistoryBean();
        final String _tmpBook_id;
        // isNull is checked before getString so a SQL NULL becomes a null field; the same pattern
        // repeats for each of the twelve text columns.
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBook_id = null;
        } else {
          _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBook_id(_tmpBook_id);
        final String _tmpChapter_id;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapter_id = null;
        } else {
          _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapter_id(_tmpChapter_id);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        final String _tmpBook_name;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBook_name(_tmpBook_name);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.setAuthor_name(_tmpAuthor_name);
        final String _tmpBook_brief;
        if (_cursor.isNull(_cursorIndexOfBookBrief)) {
          _tmpBook_brief = null;
        } else {
          _tmpBook_brief = _cursor.getString(_cursorIndexOfBookBrief);
        }
        _item.setBook_brief(_tmpBook_brief);
        final String _tmpBook_cover;
        if (_cursor.isNull(_cursorIndexOfBookCover)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(_cursorIndexOfBookCover);
        }
        _item.setBook_cover(_tmpBook_cover);
        final String _tmpChapter_name;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapter_name = null;
        } else {
          _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_count;
        if (_cursor.isNull(_cursorIndexOfChapterCount)) {
          _tmpChapter_count = null;
        } else {
          _tmpChapter_count = _cursor.getString(_cursorIndexOfChapterCount);
        }
        _item.setChapter_count(_tmpChapter_count);
        final String _tmpChapter_new_name;
        if (_cursor.isNull(_cursorIndexOfChapterNewName)) {
          _tmpChapter_new_name = null;
        } else {
          _tmpChapter_new_name = _cursor.getString(_cursorIndexOfChapterNewName);
        }
        _item.setChapter_new_name(_tmpChapter_new_name);
        final String _tmpRead_chapter_name;
        if (_cursor.isNull(_cursorIndexOfReadChapterName)) {
          _tmpRead_chapter_name = null;
        } else {
          _tmpRead_chapter_name = _cursor.getString(_cursorIndexOfReadChapterName);
        }
        _item.setRead_chapter_name(_tmpRead_chapter_name);
        final String _tmpPay_type;
        if (_cursor.isNull(_cursorIndexOfPayType)) {
          _tmpPay_type = null;
        } else {
          _tmpPay_type = _cursor.getString(_cursorIndexOfPayType);
        }
        _item.setPay_type(_tmpPay_type);
        final boolean _tmpIsCollected;
        final int _tmp;
        // isCollected is read without a null check, and any nonzero integer becomes true; a row
        // written with 1 reads back as collected, one written with 0 as not.
        _tmp = _cursor.getInt(_cursorIndexOfIsCollected);
        _tmpIsCollected = _tmp != 0;
        _item.setCollected(_tmpIsCollected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed and the query object released in finally, so both are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
