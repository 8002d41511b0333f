/*
 * Stores GoodsBoughtBean records in the GoodsBoughtBean table through Room, mapping the four
 * columns goodsId, goodsNum, userId and goodsLinkInfo to and from the bean. Writes go through two
 * adapters built once in the constructor, and each write runs inside a transaction. Each read
 * acquires a pooled RoomSQLiteQuery, binds its arguments by 1-based index, walks the cursor, and
 * closes the cursor and releases the statement in a finally block. The blocking methods assert
 * that they are not inside a suspending transaction. insertGoodsBoughtList and queryAllBoughtGoods
 * suspend instead and run their work through CoroutinesRoom.execute.
 */
package com.obtetro.coloringbynumber.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.GoodsBoughtBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class GoodsBoughtDao_Impl implements GoodsBoughtDao {
  /**
   * The database that every query and transaction runs against; both adapters are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Because of INSERT OR REPLACE, a row that collides with an existing one on a primary key or
   * unique constraint replaces it instead of failing. goodsNum is overwritten, not added to.
   */
  private final EntityInsertionAdapter<GoodsBoughtBean> __insertionAdapterOfGoodsBoughtBean;

  /**
   * A delete matches on goodsId, userId and goodsLinkInfo together. goodsNum plays no part, so a
   * bean with any count removes the row that has the same three strings.
   */
  private final EntityDeletionOrUpdateAdapter<GoodsBoughtBean> __deletionAdapterOfGoodsBoughtBean;

  public GoodsBoughtDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsBoughtBean = new EntityInsertionAdapter<GoodsBoughtBean>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GoodsBoughtBean` (`goodsId`,`goodsNum`,`userId`,`goodsLinkInfo`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GoodsBoughtBean value) {
        // Bind positions 1 to 4 follow the column order in the INSERT text above. Reordering one
        // without the other stores values in the wrong columns.
        stmt.bindString(1, value.getGoodsId());
        stmt.bindLong(2, value.getGoodsNum());
        stmt.bindString(3, value.getUserId());
        stmt.bindString(4, value.getGoodsLinkInfo());
      }
    };
    this.__deletionAdapterOfGoodsBoughtBean = new EntityDeletionOrUpdateAdapter<GoodsBoughtBean>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `GoodsBoughtBean` WHERE `goodsId` = ? AND `userId` = ? AND `goodsLinkInfo` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GoodsBoughtBean value) {
        // These positions follow the WHERE clause order (goodsId, userId, goodsLinkInfo), which
        // differs from the column order of the insert.
        stmt.bindString(1, value.getGoodsId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getGoodsLinkInfo());
      }
    };
  }

  @Override
  public void insertGoodsBought(final GoodsBoughtBean goodsBoughtBean) {
    // Blocking insert on the calling thread inside its own transaction. If insert throws,
    // setTransactionSuccessful is never reached, so endTransaction in finally rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoodsBoughtBean.insert(goodsBoughtBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertGoodsBoughtList(final List<GoodsBoughtBean> goodsBoughtBeans,
      Continuation<? super Unit> arg1) {
    // The true flag marks the work as transactional for CoroutinesRoom. The block also opens its
    // own transaction, so either the whole list is written or none of it is. The caller's
    // coroutine resumes with Unit once the block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGoodsBoughtBean.insert(goodsBoughtBeans);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteGoodsBoughtPackage(final List<GoodsBoughtBean> goodsBoughtBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean, all within this one transaction. Its count
      // of deleted rows is not used, and a bean with no matching row deletes nothing.
      __deletionAdapterOfGoodsBoughtBean.handleMultiple(goodsBoughtBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GoodsBoughtBean queryGoodsBought(String goodsId, String goodsLinkInfo, String userId) {
    // The bind order is goodsId, goodsLinkInfo, userId. It matches the placeholder order in this
    // SQL, not the order used by the delete statement.
    final String _sql = "SELECT * FROM GoodsBoughtBean WHERE goodsId = ? AND goodsLinkInfo = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, goodsId);
    _argIndex = 2;
    _statement.bindString(_argIndex, goodsLinkInfo);
    _argIndex = 3;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion on the calling thread once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of producing wrong values later.
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGoodsLinkInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLinkInfo");
      final GoodsBoughtBean _result;
      // Only the first matching row is read. Any further matches are ignored, and no match returns
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpGoodsId;
        // A string column holding SQL NULL becomes a null field. goodsNum has no such check and is
        // read directly with getInt.
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final int _tmpGoodsNum;
        _tmpGoodsNum = _cursor.getInt(_cursorIndexOfGoodsNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpGoodsLinkInfo;
        if (_cursor.isNull(_cursorIndexOfGoodsLinkInfo)) {
          _tmpGoodsLinkInfo = null;
        } else {
          _tmpGoodsLinkInfo = _cursor.getString(_cursorIndexOfGoodsLinkInfo);
        }
        _result = new GoodsBoughtBean(_tmpGoodsId,_tmpGoodsNum,_tmpUserId,_tmpGoodsLinkInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is not
      // handed out again while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryAllBoughtGoods(Continuation<? super List<GoodsBoughtBean>> arg0) {
    final String _sql = "SELECT * FROM GoodsBoughtBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read runs without a transaction. The statement is released inside
    // call(), not here, because the query only runs when the block executes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoodsBoughtBean>>() {
      @Override
      public List<GoodsBoughtBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGoodsLinkInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLinkInfo");
          // getCount() sizes the list up front. An empty table gives an empty list, never null.
          final List<GoodsBoughtBean> _result = new ArrayList<GoodsBoughtBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsBoughtBean _item;
            final String _tmpGoodsId;
            if (_cursor.isNull(_cursorIndexOfGoodsId)) {
              _tmpGoodsId = null;
            } else {
              _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
            }
            final int _tmpGoodsNum;
            _tmpGoodsNum = _cursor.getInt(_cursorIndexOfGoodsNum);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpGoodsLinkInfo;
            if (_cursor.isNull(_cursorIndexOfGoodsLinkInfo)) {
              _tmpGoodsLinkInfo = null;
            } else {
              _tmpGoodsLinkInfo = _cursor.getString(_cursorIndexOfGoodsLinkInfo);
            }
            _item = new GoodsBoughtBean(_tmpGoodsId,_tmpGoodsNum,_tmpUserId,_tmpGoodsLinkInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public List<GoodsBoughtBean> queryGoodsBoughtPackage(String goodsIdCoins,
      String goodsIdStyles, String goodsIdPackage) {
    // Returns every row whose goodsId equals none of the three arguments. Rows with a NULL goodsId
    // are excluded too, because a != comparison with NULL is never true in SQL.
    final String _sql = "SELECT * FROM GoodsBoughtBean WHERE goodsId != ? AND goodsId != ? AND goodsId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, goodsIdCoins);
    _argIndex = 2;
    _statement.bindString(_argIndex, goodsIdStyles);
    _argIndex = 3;
    _statement.bindString(_argIndex, goodsIdPackage);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGoodsLinkInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLinkInfo");
      // Rows come back in whatever order the database returns them; no ORDER BY is applied.
      final List<GoodsBoughtBean> _result = new ArrayList<GoodsBoughtBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsBoughtBean _item;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final int _tmpGoodsNum;
        _tmpGoodsNum = _cursor.getInt(_cursorIndexOfGoodsNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpGoodsLinkInfo;
        if (_cursor.isNull(_cursorIndexOfGoodsLinkInfo)) {
          _tmpGoodsLinkInfo = null;
        } else {
          _tmpGoodsLinkInfo = _cursor.getString(_cursorIndexOfGoodsLinkInfo);
        }
        _item = new GoodsBoughtBean(_tmpGoodsId,_tmpGoodsNum,_tmpUserId,_tmpGoodsLinkInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoodsBoughtBean> queryGoodsBoughtByGoodsLinkInfoIds(List<String> goodsLinkInfoIds,
      String userId) {
    // The SQL is built at call time because the length of the IN list depends on the input. For
    // ["a","b"] it becomes "... IN (?,?) AND userId = ?" with three arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM GoodsBoughtBean WHERE goodsLinkInfo IN (");
    final int _inputSize = goodsLinkInfoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per id plus one for userId. With an empty list no placeholders are appended,
    // so _argCount is 1 and userId takes index 1.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids fill indexes 1 to n in list order. userId is then bound last, at n + 1, as set
    // explicitly below.
    for (String _item : goodsLinkInfoIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGoodsLinkInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsLinkInfo");
      // Each returned row belongs to userId and carries one of the given goodsLinkInfo values.
      // Duplicate ids in the input do not produce duplicate rows.
      final List<GoodsBoughtBean> _result = new ArrayList<GoodsBoughtBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsBoughtBean _item_1;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final int _tmpGoodsNum;
        _tmpGoodsNum = _cursor.getInt(_cursorIndexOfGoodsNum);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpGoodsLinkInfo;
        if (_cursor.isNull(_cursorIndexOfGoodsLinkInfo)) {
          _tmpGoodsLinkInfo = null;
        } else {
          _tmpGoodsLinkInfo = _cursor.getString(_cursorIndexOfGoodsLinkInfo);
        }
        _item_1 = new GoodsBoughtBean(_tmpGoodsId,_tmpGoodsNum,_tmpUserId,_tmpGoodsLinkInfo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps straight to a String or a number, so the DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
