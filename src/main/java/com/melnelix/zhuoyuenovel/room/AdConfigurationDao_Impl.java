/*
 * Stores, deletes and reads AdConfigurationBean rows in a Room database. The constructor prepares
 * three statements once: an INSERT OR REPLACE covering all eighteen columns, a delete by id, and a
 * reusable delete of every row. Each write method refuses to run inside a suspending transaction,
 * then does its work in its own transaction that is committed only if no exception occurs.
 * getAllAdConfiguration maps every row of a SELECT back into new beans by column name.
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

public final class AdConfigurationDao_Impl implements AdConfigurationDao {
  /**
   * All statements below run against this database, and every public method opens its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdConfigurationBean> __insertionAdapterOfAdConfigurationBean;

  private final EntityDeletionOrUpdateAdapter<AdConfigurationBean> __deletionAdapterOfAdConfigurationBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdConfiguration;

  public AdConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdConfigurationBean = new EntityInsertionAdapter<AdConfigurationBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL while any other id is written as given; OR REPLACE
        // swaps out an existing row that clashes with the new one instead of failing.
        return "INSERT OR REPLACE INTO `AdConfigurationBean` (`id`,`ad_id`,`ad_type`,`weight`,`display_num`,`new_user_ignore`,`read_time_ignore`,`start_time`,`end_time`,`ad_version`,`position_ad_version`,`start_effect_time`,`end_effect_time`,`adver_code`,`ad_app_id`,`rit`,`position`,`ad_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdConfigurationBean value) {
        // Positions 1 to 18 follow the column order of the INSERT above; moving a column in one
        // place but not the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAd_id());
        // Each string field is bound with bindNull when it is null, since bindString does not
        // accept null; the int fields are always bound with bindLong.
        if (value.getAd_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAd_type());
        }
        stmt.bindLong(4, value.getWeight());
        stmt.bindLong(5, value.getDisplay_num());
        stmt.bindLong(6, value.getNew_user_ignore());
        stmt.bindLong(7, value.getRead_time_ignore());
        if (value.getStart_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnd_time());
        }
        if (value.getAd_version() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAd_version());
        }
        if (value.getPosition_ad_version() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosition_ad_version());
        }
        if (value.getStart_effect_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStart_effect_time());
        }
        if (value.getEnd_effect_time() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnd_effect_time());
        }
        if (value.getAdver_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAdver_code());
        }
        if (value.getAd_app_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAd_app_id());
        }
        if (value.getRit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRit());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPosition());
        }
        if (value.getAd_key() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAd_key());
        }
      }
    };
    this.__deletionAdapterOfAdConfigurationBean = new EntityDeletionOrUpdateAdapter<AdConfigurationBean>(__db) {
      @Override
      public String createQuery() {
        // The match is on id alone, so every other field of the bean passed in is ignored when
        // deleting.
        return "DELETE FROM `AdConfigurationBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdConfigurationBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Compiled once and reused across calls to deleteAllAdConfiguration; every acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteAllAdConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdConfigurationBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAdConfiguration(final AdConfigurationBean adConfigurationBean) {
    // Throws before any work starts if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    try {
      __insertionAdapterOfAdConfigurationBean.insert(adConfigurationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdConfiguration(final AdConfigurationBean... adConfigurationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per bean inside this one transaction, so a failure part way keeps
      // none of the deletions; an empty array deletes nothing, and a bean whose id has no row
      // affects zero rows.
      __deletionAdapterOfAdConfigurationBean.handleMultiple(adConfigurationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAdConfiguration() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdConfiguration.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row is removed; on an empty table this simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement goes back for reuse even when
      // the delete throws.
      __preparedStmtOfDeleteAllAdConfiguration.release(_stmt);
    }
  }

  @Override
  public List<AdConfigurationBean> getAllAdConfiguration() {
    final String _sql = "SELECT * FROM AdConfigurationBean";
    // Zero bind arguments, since the SELECT has no placeholders; the query object is taken from a
    // pool and returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so the order SELECT * returns does not matter; a
      // column absent from the table makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDisplayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "display_num");
      final int _cursorIndexOfNewUserIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "new_user_ignore");
      final int _cursorIndexOfReadTimeIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time_ignore");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfAdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_version");
      final int _cursorIndexOfPositionAdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "position_ad_version");
      final int _cursorIndexOfStartEffectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_effect_time");
      final int _cursorIndexOfEndEffectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_effect_time");
      final int _cursorIndexOfAdverCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adver_code");
      final int _cursorIndexOfAdAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_app_id");
      final int _cursorIndexOfRit = CursorUtil.getColumnIndexOrThrow(_cursor, "rit");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfAdKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_key");
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<AdConfigurationBean> _result = new ArrayList<AdConfigurationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdConfigurationBean _item;
        _item = new AdConfigurationBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAd_id;
        _tmpAd_id = _cursor.getInt(_cursorIndexOfAdId);
        _item.setAd_id(_tmpAd_id);
        final String _tmpAd_type;
        // getString returns null for a NULL column, so string fields stored through bindNull come
        // back as null.
        _tmpAd_type = _cursor.getString(_cursorIndexOfAdType);
        _item.setAd_type(_tmpAd_type);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpDisplay_num;
        _tmpDisplay_num = _cursor.getInt(_cursorIndexOfDisplayNum);
        _item.setDisplay_num(_tmpDisplay_num);
        final int _tmpNew_user_ignore;
        _tmpNew_user_ignore = _cursor.getInt(_cursorIndexOfNewUserIgnore);
        _item.setNew_user_ignore(_tmpNew_user_ignore);
        final int _tmpRead_time_ignore;
        _tmpRead_time_ignore = _cursor.getInt(_cursorIndexOfReadTimeIgnore);
        _item.setRead_time_ignore(_tmpRead_time_ignore);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpAd_version;
        _tmpAd_version = _cursor.getString(_cursorIndexOfAdVersion);
        _item.setAd_version(_tmpAd_version);
        final String _tmpPosition_ad_version;
        _tmpPosition_ad_version = _cursor.getString(_cursorIndexOfPositionAdVersion);
        _item.setPosition_ad_version(_tmpPosition_ad_version);
        final String _tmpStart_effect_time;
        _tmpStart_effect_time = _cursor.getString(_cursorIndexOfStartEffectTime);
        _item.setStart_effect_time(_tmpStart_effect_time);
        final String _tmpEnd_effect_time;
        _tmpEnd_effect_time = _cursor.getString(_cursorIndexOfEndEffectTime);
        _item.setEnd_effect_time(_tmpEnd_effect_time);
        final String _tmpAdver_code;
        _tmpAdver_code = _cursor.getString(_cursorIndexOfAdverCode);
        _item.setAdver_code(_tmpAdver_code);
        final String _tmpAd_app_id;
        _tmpAd_app_id = _cursor.getString(_cursorIndexOfAdAppId);
        _item.setAd_app_id(_tmpAd_app_id);
        final String _tmpRit;
        _tmpRit = _cursor.getString(_cursorIndexOfRit);
        _item.setRit(_tmpRit);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpAd_key;
        _tmpAd_key = _cursor.getString(_cursorIndexOfAdKey);
        _item.setAd_key(_tmpAd_key);
        // Each row yields a new bean, so the returned objects share nothing with those passed to
        // insertAdConfiguration.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
