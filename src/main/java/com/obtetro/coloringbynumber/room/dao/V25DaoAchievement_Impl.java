/*
 * Saves and loads achievement progress rows in the BeanAchievement table, using Room with
 * coroutine-based calls. The two insert methods share one INSERT OR REPLACE adapter, and each runs
 * in its own transaction. The query method reads every row, with no filter, and maps the four
 * columns back onto new beans.
 */
package com.obtetro.coloringbynumber.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.BeanAchievement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class V25DaoAchievement_Impl implements V25DaoAchievement {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeanAchievement> __insertionAdapterOfBeanAchievement;

  public V25DaoAchievement_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeanAchievement = new EntityInsertionAdapter<BeanAchievement>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored one,
        // so saving progress for an existing achievement replaces it.
        return "INSERT OR REPLACE INTO `BeanAchievement` (`achievementId`,`curAchievementProgress`,`curAchievementLevel`,`finishAchievementTimeStamp`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BeanAchievement value) {
        stmt.bindLong(1, value.getAchievementId());
        stmt.bindLong(2, value.getCurAchievementProgress());
        stmt.bindLong(3, value.getCurAchievementLevel());
        stmt.bindLong(4, value.getFinishAchievementTimeStamp());
      }
    };
  }

  @Override
  public Object insertAchievementList(List<BeanAchievement> mList,
      Continuation<? super Unit> $completion) {
    // The whole list is written in one transaction. If any row throws, nothing is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one prepared statement for every element; an empty list inserts
          // nothing and still commits.
          __insertionAdapterOfBeanAchievement.insert(mList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAchievement(BeanAchievement mBean, Continuation<? super Unit> $completion) {
    // A single bean goes through the same adapter and the same transaction pattern as the list
    // insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBeanAchievement.insert(mBean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAchievementList(Continuation<? super List<BeanAchievement>> $completion) {
    final String _sql = "SELECT * FROM BeanAchievement";
    // Zero bind arguments, because the query has no WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction, and the signal lets cancelling the coroutine stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BeanAchievement>>() {
      @Override
      public List<BeanAchievement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
          final int _cursorIndexOfCurAchievementProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "curAchievementProgress");
          final int _cursorIndexOfCurAchievementLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "curAchievementLevel");
          final int _cursorIndexOfFinishAchievementTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAchievementTimeStamp");
          // Sized to the row count; an empty table yields an empty list rather than null.
          final List<BeanAchievement> _result = new ArrayList<BeanAchievement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BeanAchievement _item;
            _item = new BeanAchievement();
            final int _tmpAchievementId;
            // achievementId is bound with bindLong but read back with getInt, so only values
            // within int range round-trip unchanged.
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            _item.setAchievementId(_tmpAchievementId);
            final int _tmpCurAchievementProgress;
            _tmpCurAchievementProgress = _cursor.getInt(_cursorIndexOfCurAchievementProgress);
            _item.setCurAchievementProgress(_tmpCurAchievementProgress);
            final int _tmpCurAchievementLevel;
            _tmpCurAchievementLevel = _cursor.getInt(_cursorIndexOfCurAchievementLevel);
            _item.setCurAchievementLevel(_tmpCurAchievementLevel);
            final long _tmpFinishAchievementTimeStamp;
            _tmpFinishAchievementTimeStamp = _cursor.getLong(_cursorIndexOfFinishAchievementTimeStamp);
            _item.setFinishAchievementTimeStamp(_tmpFinishAchievementTimeStamp);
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

  // Returns an empty list because all four columns are plain integers and no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
