/*
 * Saves, lists and removes BookcaseBean rows, sixteen columns each, in the given RoomDatabase. The
 * constructor prepares three statement helpers once: an insert-or-replace, a delete matched on
 * book_id, and a delete of every row. Each write method runs its helper in a transaction that
 * commits only if no exception is thrown. getAllBookcaseEntity rebuilds one bean per row, turning
 * the two integer flag columns back into booleans. It closes its cursor and releases its query in
 * finally.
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
public final class BookcaseDao_Impl implements BookcaseDao {
  // All three statement helpers and every method of the class run against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookcaseBean> __insertionAdapterOfBookcaseBean;

  private final EntityDeletionOrUpdateAdapter<BookcaseBean> __deletionAdapterOfBookcaseBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookcaseEntity;

  // The adapters and shared statement are created once here and reused by every later call,
  // instead of being rebuilt per operation.
  public BookcaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookcaseBean = new EntityInsertionAdapter<BookcaseBean>(__db) {
      @Override
      public String createQuery() {
        // The sixteen columns in this list fix bind indices 1 to 16 in bind below, so adding,
        // removing or reordering a column means changing both together. With OR REPLACE, a bean
        // that conflicts with an existing row on a unique or primary key constraint replaces that
        // row rather than failing.
        return "INSERT OR REPLACE INTO `BookcaseBean` (`user_id`,`book_id`,`chapter_id`,`update_time`,`book_name`,`book_cover`,`chapter_name`,`chapter_new_name`,`read_chapter_name`,`author_name`,`book_brief`,`chapter_count`,`pay_type`,`isSelect`,`isAdd`,`book_is_action`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookcaseBean value) {
        // bindString is never handed null, so each nullable String getter is checked and bound
        // with bindNull when null. The same pattern repeats for every text column except the two
        // flags at 14 and 15.
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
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
        if (value.getUpdate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_time());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_name());
        }
        if (value.getBook_cover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBook_cover());
        }
        if (value.getChapter_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_name());
        }
        if (value.getChapter_new_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapter_new_name());
        }
        if (value.getRead_chapter_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRead_chapter_name());
        }
        if (value.getAuthor_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthor_name());
        }
        if (value.getBook_brief() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBook_brief());
        }
        // chapter_count is held as a String and stored as text, not as a number.
        if (value.getChapter_count() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChapter_count());
        }
        if (value.getPay_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPay_type());
        }
        final int _tmp;
        // The boolean flags are stored as integers: true becomes 1 and false becomes 0.
        // getAllBookcaseEntity reverses this when reading.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAdd() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getBook_is_action() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBook_is_action());
        }
      }
    };
    this.__deletionAdapterOfBookcaseBean = new EntityDeletionOrUpdateAdapter<BookcaseBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on book_id only, so user_id and the other fields of the bean passed in
        // do not narrow the delete. Every row with that book_id is removed.
        return "DELETE FROM `BookcaseBean` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookcaseBean value) {
        // A null book_id is bound as NULL, and book_id = NULL matches no row in SQL, so deleting
        // such a bean removes nothing.
        if (value.getBook_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBook_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllBookcaseEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookcaseBean";
        return _query;
      }
    };
  }

  @Override
  public void insertBookcase(BookcaseBean book) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the insert
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookcaseBean.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookcase(BookcaseBean... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given beans are deleted in the one transaction, so a failure part-way rolls back the
      // earlier deletes as well. An empty argument list deletes nothing.
      __deletionAdapterOfBookcaseBean.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookcaseEntity() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in finally after
    // endTransaction, so it can be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookcaseEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBookcaseEntity.release(_stmt);
    }
  }

  @Override
  public List<BookcaseBean> getAllBookcaseEntity() {
    final String _sql = "SELECT * FROM BookcaseBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal. The finally block below must close the cursor
    // and release the acquired query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // any of the sixteen columns is missing from the result.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfBookCover = CursorUtil.getColumnIndexOrThrow(_cursor, "book_cover");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_new_name");
      final int _cursorIndexOfReadChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "read_chapter_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfBookBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "book_brief");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
      final int _cursorIndexOfBookIsAction = CursorUtil.getColumnIndexOrThrow(_cursor, "book_is_action");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<BookcaseBean> _result = new ArrayList<BookcaseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookcaseBean _item;
        _item = new BookcaseBean();
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpBook_id;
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
        final String _tmpBook_cover;
        _tmpBook_cover = _cursor.getString(_cursorIndexOfBookCover);
        _item.setBook_cover(_tmpBook_cover);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final String _tmpChapter_new_name;
        _tmpChapter_new_name = _cursor.getString(_cursorIndexOfChapterNewName);
        _item.setChapter_new_name(_tmpChapter_new_name);
        final String _tmpRead_chapter_name;
        _tmpRead_chapter_name = _cursor.getString(_cursorIndexOfReadChapterName);
        _item.setRead_chapter_name(_tmpRead_chapter_name);
        final String _tmpAuthor_name;
        _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        _item.setAuthor_name(_tmpAuthor_name);
        final String _tmpBook_brief;
        _tmpBook_brief = _cursor.getString(_cursorIndexOfBookBrief);
        _item.setBook_brief(_tmpBook_brief);
        final String _tmpChapter_count;
        _tmpChapter_count = _cursor.getString(_cursorIndexOfChapterCount);
        _item.setChapter_count(_tmpChapter_count);
        final String _tmpPay_type;
        _tmpPay_type = _cursor.getString(_cursorIndexOfPayType);
        _item.setPay_type(_tmpPay_type);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // Any non-zero stored value counts as true: 1 reads as true, 0 as false, and a stored 2
        // would also read as true.
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        final boolean _tmpIsAdd;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdd);
        _tmpIsAdd = _tmp_1 != 0;
        _item.setAdd(_tmpIsAdd);
        final String _tmpBook_is_action;
        _tmpBook_is_action = _cursor.getString(_cursorIndexOfBookIsAction);
        _item.setBook_is_action(_tmpBook_is_action);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every path, so a failure while reading a row still closes the cursor and
      // releases the query.
      _cursor.close();
      _statement.release();
    }
  }
}
