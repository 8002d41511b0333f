/*
 * Stores and reads per-user task progress rows in the TaskBean table through Room. Each write runs
 * inside a database transaction that commits only if every statement succeeds. insertTask blocks
 * the calling thread, while updateTaskDataList and queryAllTask are suspend functions handed to
 * CoroutinesRoom. Rows are selected by userId, and a single task additionally by taskId. Both the
 * insert and update adapters bind the nine columns in the same order, and the query readers map
 * them back by column name.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.TaskBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // The one database handle shared by every method, used both for transactions and for running
  // queries.
  private final RoomDatabase __db;

  // Compiles its INSERT statement once and reuses it; bind fills placeholders 1 to 9 in the column
  // order of the query text.
  private final EntityInsertionAdapter<TaskBean> __insertionAdapterOfTaskBean;

  // Writes a whole bean back over the row matched by its taskId and userId.
  private final EntityDeletionOrUpdateAdapter<TaskBean> __updateAdapterOfTaskBean;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskBean = new EntityInsertionAdapter<TaskBean>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new
        // one is written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `TaskBean` (`taskId`,`userId`,`finishTimestamp`,`blockFinishNum`,`blockGrandFinishNum`,`alreadyReceivePicIdJson`,`waitReceivePicIdJson`,`isReceived`,`worksFinishNum`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // taskId and userId are bound with no null check, so both must be non-null before insert.
        stmt.bindString(1, value.getTaskId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.getFinishTimestamp());
        stmt.bindLong(4, value.getBlockFinishNum());
        stmt.bindLong(5, value.getBlockGrandFinishNum());
        // The two JSON text columns may be absent; they are stored as SQL NULL, and the readers
        // turn NULL back into a null String.
        if (value.getAlreadyReceivePicIdJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlreadyReceivePicIdJson());
        }
        if (value.getWaitReceivePicIdJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaitReceivePicIdJson());
        }
        final int _tmp;
        // SQLite has no boolean type, so isReceived is stored as 1 for true and 0 for false.
        _tmp = value.isReceived() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getWorksFinishNum());
      }
    };
    this.__updateAdapterOfTaskBean = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 10 and 11 in the WHERE clause pick the row; 1 to 9 carry the new values.
        return "UPDATE OR REPLACE `TaskBean` SET `taskId` = ?,`userId` = ?,`finishTimestamp` = ?,`blockFinishNum` = ?,`blockGrandFinishNum` = ?,`alreadyReceivePicIdJson` = ?,`waitReceivePicIdJson` = ?,`isReceived` = ?,`worksFinishNum` = ? WHERE `taskId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskBean value) {
        stmt.bindString(1, value.getTaskId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.getFinishTimestamp());
        stmt.bindLong(4, value.getBlockFinishNum());
        stmt.bindLong(5, value.getBlockGrandFinishNum());
        if (value.getAlreadyReceivePicIdJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlreadyReceivePicIdJson());
        }
        if (value.getWaitReceivePicIdJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaitReceivePicIdJson());
        }
        final int _tmp;
        _tmp = value.isReceived() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getWorksFinishNum());
        // The WHERE values come from the same bean as the SET values. The key columns are
        // therefore rewritten with the values they already hold, and a bean whose key matches no
        // row changes nothing.
        stmt.bindString(10, value.getTaskId());
        stmt.bindString(11, value.getUserId());
      }
    };
  }

  @Override
  public void insertTask(TaskBean data) {
    // Refuses this blocking call when the thread is already inside a coroutine-driven Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block rolls back unless setTransactionSuccessful was reached,
    // so an exception during insert leaves the table untouched.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateTaskDataList(List<TaskBean> mBeanList,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable inside Room's transaction context and suspends the caller
    // until it finishes. The Unit result only signals completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once for each bean in the one transaction, so the batch commits all
          // together or not at all. The affected-row count is discarded, and an empty list commits
          // with no change.
          __updateAdapterOfTaskBean.handleMultiple(mBeanList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public TaskBean queryTask(String taskId, String mUserId) {
    final String _sql = "SELECT * FROM TaskBean WHERE taskId = ? AND userId = ?";
    // Borrows a pooled statement with room for two arguments; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, taskId);
    _statement.bindString(2, mUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name rather than assumed. A column missing from the
      // result throws at once instead of reading the wrong field.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimestamp");
      final int _cursorIndexOfBlockFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "blockFinishNum");
      final int _cursorIndexOfBlockGrandFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "blockGrandFinishNum");
      final int _cursorIndexOfAlreadyReceivePicIdJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyReceivePicIdJson");
      final int _cursorIndexOfWaitReceivePicIdJson = CursorUtil.getColumnIndexOrThrow(_cursor, "waitReceivePicIdJson");
      final int _cursorIndexOfIsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceived");
      final int _cursorIndexOfWorksFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "worksFinishNum");
      final TaskBean _result;
      // Only the first matching row is read and any others are ignored. When no row matches the
      // method returns null, which callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new TaskBean();
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final long _tmpFinishTimestamp;
        _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
        _result.setFinishTimestamp(_tmpFinishTimestamp);
        final int _tmpBlockFinishNum;
        _tmpBlockFinishNum = _cursor.getInt(_cursorIndexOfBlockFinishNum);
        _result.setBlockFinishNum(_tmpBlockFinishNum);
        final long _tmpBlockGrandFinishNum;
        _tmpBlockGrandFinishNum = _cursor.getLong(_cursorIndexOfBlockGrandFinishNum);
        _result.setBlockGrandFinishNum(_tmpBlockGrandFinishNum);
        final String _tmpAlreadyReceivePicIdJson;
        if (_cursor.isNull(_cursorIndexOfAlreadyReceivePicIdJson)) {
          _tmpAlreadyReceivePicIdJson = null;
        } else {
          _tmpAlreadyReceivePicIdJson = _cursor.getString(_cursorIndexOfAlreadyReceivePicIdJson);
        }
        _result.setAlreadyReceivePicIdJson(_tmpAlreadyReceivePicIdJson);
        final String _tmpWaitReceivePicIdJson;
        if (_cursor.isNull(_cursorIndexOfWaitReceivePicIdJson)) {
          _tmpWaitReceivePicIdJson = null;
        } else {
          _tmpWaitReceivePicIdJson = _cursor.getString(_cursorIndexOfWaitReceivePicIdJson);
        }
        _result.setWaitReceivePicIdJson(_tmpWaitReceivePicIdJson);
        final boolean _tmpIsReceived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReceived);
        // Any non-zero value reads as true, so a stored 1 gives true and a stored 0 gives false.
        _tmpIsReceived = _tmp != 0;
        _result.setReceived(_tmpIsReceived);
        final int _tmpWorksFinishNum;
        _tmpWorksFinishNum = _cursor.getInt(_cursorIndexOfWorksFinishNum);
        _result.setWorksFinishNum(_tmpWorksFinishNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to the pool happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryAllTask(String mUserId, Continuation<? super List<TaskBean>> $completion) {
    final String _sql = "SELECT * FROM TaskBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, mUserId);
    // The signal lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskBean>>() {
      @Override
      public List<TaskBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimestamp");
          final int _cursorIndexOfBlockFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "blockFinishNum");
          final int _cursorIndexOfBlockGrandFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "blockGrandFinishNum");
          final int _cursorIndexOfAlreadyReceivePicIdJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyReceivePicIdJson");
          final int _cursorIndexOfWaitReceivePicIdJson = CursorUtil.getColumnIndexOrThrow(_cursor, "waitReceivePicIdJson");
          final int _cursorIndexOfIsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceived");
          final int _cursorIndexOfWorksFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "worksFinishNum");
          // The list is sized to the row count, so it never has to grow; with no matching rows the
          // result is an empty list, never null.
          final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final TaskBean _item;
            _item = new TaskBean();
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpFinishTimestamp;
            _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
            _item.setFinishTimestamp(_tmpFinishTimestamp);
            final int _tmpBlockFinishNum;
            _tmpBlockFinishNum = _cursor.getInt(_cursorIndexOfBlockFinishNum);
            _item.setBlockFinishNum(_tmpBlockFinishNum);
            final long _tmpBlockGrandFinishNum;
            _tmpBlockGrandFinishNum = _cursor.getLong(_cursorIndexOfBlockGrandFinishNum);
            _item.setBlockGrandFinishNum(_tmpBlockGrandFinishNum);
            final String _tmpAlreadyReceivePicIdJson;
            if (_cursor.isNull(_cursorIndexOfAlreadyReceivePicIdJson)) {
              _tmpAlreadyReceivePicIdJson = null;
            } else {
              _tmpAlreadyReceivePicIdJson = _cursor.getString(_cursorIndexOfAlreadyReceivePicIdJson);
            }
            _item.setAlreadyReceivePicIdJson(_tmpAlreadyReceivePicIdJson);
            final String _tmpWaitReceivePicIdJson;
            if (_cursor.isNull(_cursorIndexOfWaitReceivePicIdJson)) {
              _tmpWaitReceivePicIdJson = null;
            } else {
              _tmpWaitReceivePicIdJson = _cursor.getString(_cursorIndexOfWaitReceivePicIdJson);
            }
            _item.setWaitReceivePicIdJson(_tmpWaitReceivePicIdJson);
            final boolean _tmpIsReceived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReceived);
            _tmpIsReceived = _tmp != 0;
            _item.setReceived(_tmpIsReceived);
            final int _tmpWorksFinishNum;
            _tmpWorksFinishNum = _cursor.getInt(_cursorIndexOfWorksFinishNum);
            _item.setWorksFinishNum(_tmpWorksFinishNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every TaskBean column maps directly to a SQLite type and no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
