/*
 * Stores, lists and removes AdWatchBean rows in the AdWatchBean table of the RoomDatabase passed
 * to the constructor. The constructor builds three reusable statement helpers once. Each write
 * method wraps its helper in a begin, mark-successful, end sequence, so an exception leaves the
 * table as it was. Inserts replace a conflicting row, single deletes match on id, and
 * deleteAllAdWatch empties the table. getAllAdWatch copies every row into new beans through a
 * cursor that is closed, and its query released, whether or not reading succeeds.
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
public final class AdWatchDao_Impl implements AdWatchDao {
  // Every statement helper below is bound to this database, and all four methods run their work
  // through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdWatchBean> __insertionAdapterOfAdWatchBean;

  private final EntityDeletionOrUpdateAdapter<AdWatchBean> __deletionAdapterOfAdWatchBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdWatch;

  public AdWatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdWatchBean = new EntityInsertionAdapter<AdWatchBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indices 1 to 7 used in bind. nullif(?, 0) turns an id of
        // 0 into NULL, so a bean whose id is still 0 stores NULL in that column (id 0 gives NULL,
        // id 12 gives 12). OR REPLACE removes any existing row that conflicts on a unique or
        // primary key constraint before inserting, instead of failing.
        return "INSERT OR REPLACE INTO `AdWatchBean` (`id`,`ad_display_num`,`ad_app_id`,`ad_key`,`adver_code`,`position`,`display_num`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdWatchBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAd_display_num());
        // bindString is never handed null: each nullable String field is checked and bound with
        // bindNull instead. The int fields at indices 1, 2 and 7 need no such check.
        if (value.getAd_app_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAd_app_id());
        }
        if (value.getAd_key() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAd_key());
        }
        if (value.getAdver_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdver_code());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        stmt.bindLong(7, value.getDisplay_num());
      }
    };
    this.__deletionAdapterOfAdWatchBean = new EntityDeletionOrUpdateAdapter<AdWatchBean>(__db) {
      @Override
      public String createQuery() {
        // The row to delete is chosen by id alone, so the other fields of the bean passed in make
        // no difference.
        return "DELETE FROM `AdWatchBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdWatchBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllAdWatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdWatchBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAdWatch(AdWatchBean book) {
    // setTransactionSuccessful runs only if insert returns normally. If insert throws,
    // endTransaction closes the transaction without it, and the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdWatchBean.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdWatch(AdWatchBean... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given beans are deleted inside one transaction, so either every matching row goes or
      // none does. An empty argument list deletes nothing and still commits.
      __deletionAdapterOfAdWatchBean.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAdWatch() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so later calls can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdWatch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAdWatch.release(_stmt);
    }
  }

  @Override
  public List<AdWatchBean> getAllAdWatch() {
    final String _sql = "SELECT * FROM AdWatchBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal. The finally block below must close the cursor
    // and release the acquired query, or both stay held.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so column order in the table does not matter.
      // getColumnIndexOrThrow throws if a column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdDisplayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_display_num");
      final int _cursorIndexOfAdAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_app_id");
      final int _cursorIndexOfAdKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_key");
      final int _cursorIndexOfAdverCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adver_code");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDisplayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "display_num");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<AdWatchBean> _result = new ArrayList<AdWatchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdWatchBean _item;
        _item = new AdWatchBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAd_display_num;
        _tmpAd_display_num = _cursor.getInt(_cursorIndexOfAdDisplayNum);
        _item.setAd_display_num(_tmpAd_display_num);
        final String _tmpAd_app_id;
        _tmpAd_app_id = _cursor.getString(_cursorIndexOfAdAppId);
        _item.setAd_app_id(_tmpAd_app_id);
        final String _tmpAd_key;
        _tmpAd_key = _cursor.getString(_cursorIndexOfAdKey);
        _item.setAd_key(_tmpAd_key);
        final String _tmpAdver_code;
        _tmpAdver_code = _cursor.getString(_cursorIndexOfAdverCode);
        _item.setAdver_code(_tmpAdver_code);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpDisplay_num;
        _tmpDisplay_num = _cursor.getInt(_cursorIndexOfDisplayNum);
        _item.setDisplay_num(_tmpDisplay_num);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
