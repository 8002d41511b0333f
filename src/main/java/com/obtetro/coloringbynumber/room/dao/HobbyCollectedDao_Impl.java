package com.obtetro.coloringbynumber.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.HobbyCollectedBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the collected interest categories (table HobbyCollectedBean, key categoryName +
 * userId), written in the style of the generated DAOs. alReadyCollectionPicIdMap is not stored;
 * its JSON form alreadyCollectionPicIdJson is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HobbyCollectedDao_Impl implements HobbyCollectedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HobbyCollectedBean> __insertionAdapterOfHobbyCollectedBean;

  private final EntityDeletionOrUpdateAdapter<HobbyCollectedBean> __updateAdapterOfHobbyCollectedBean;

  public HobbyCollectedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHobbyCollectedBean = new EntityInsertionAdapter<HobbyCollectedBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `HobbyCollectedBean` (`categoryId`,`categoryName`,`userId`,`templateTotalNum`,`coverCornerMappingUrl`,`isReceived`,`receivedTime`,`alreadyCollectionPicIdJson`,`badgeUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HobbyCollectedBean entity) {
        __bindHobbyCollectedBean(stmt, entity);
      }
    };
    this.__updateAdapterOfHobbyCollectedBean = new EntityDeletionOrUpdateAdapter<HobbyCollectedBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `HobbyCollectedBean` SET `categoryId` = ?,`categoryName` = ?,`userId` = ?,`templateTotalNum` = ?,`coverCornerMappingUrl` = ?,`isReceived` = ?,`receivedTime` = ?,`alreadyCollectionPicIdJson` = ?,`badgeUrl` = ? WHERE `categoryName` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HobbyCollectedBean entity) {
        __bindHobbyCollectedBean(stmt, entity);
        stmt.bindString(10, entity.getCategoryName());
        stmt.bindString(11, entity.getUserId());
      }
    };
  }

  private static void __bindHobbyCollectedBean(@NonNull final SupportSQLiteStatement stmt, @NonNull final HobbyCollectedBean entity) {
    stmt.bindString(1, entity.getCategoryId());
    stmt.bindString(2, entity.getCategoryName());
    stmt.bindString(3, entity.getUserId());
    stmt.bindLong(4, entity.getTemplateTotalNum());
    stmt.bindString(5, entity.getCoverCornerMappingUrl());
    final int _tmpIsReceived;
    _tmpIsReceived = entity.isReceived() ? 1 : 0;
    stmt.bindLong(6, _tmpIsReceived);
    stmt.bindLong(7, entity.getReceivedTime());
    if (entity.getAlreadyCollectionPicIdJson() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, entity.getAlreadyCollectionPicIdJson());
    }
    if (entity.getBadgeUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, entity.getBadgeUrl());
    }
  }

  @Override
  public void insertHobbyCollection(final HobbyCollectedBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHobbyCollectedBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHobbyCollection(final List<HobbyCollectedBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHobbyCollectedBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateHobbyCollectionList(final List<HobbyCollectedBean> mBeanList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfHobbyCollectedBean.handleMultiple(mBeanList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public HobbyCollectedBean queryHobbyCollected(final String categoryName, final String userId) {
    final String _sql = "SELECT * FROM HobbyCollectedBean WHERE categoryName = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryName);
    _argIndex++;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_HobbyCollectedBean(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryHobbyCollectedByUserId(final String userId, final Continuation<? super List<HobbyCollectedBean>> $completion) {
    final String _sql = "SELECT * FROM HobbyCollectedBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HobbyCollectedBean>>() {
      @Override
      public List<HobbyCollectedBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HobbyCollectedBean> _result = new ArrayList<HobbyCollectedBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HobbyCollectedBean(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<HobbyCollectedBean> queryReceivedHobbyCollected(final boolean isReceived, final String userId) {
    final String _sql = "SELECT * FROM HobbyCollectedBean WHERE isReceived = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isReceived ? 1 : 0);
    _argIndex++;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HobbyCollectedBean> _result = new ArrayList<HobbyCollectedBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_HobbyCollectedBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private HobbyCollectedBean __entityCursorConverter_HobbyCollectedBean(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "categoryName");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
    final int _cursorIndexOfTemplateTotalNum = CursorUtil.getColumnIndex(_cursor, "templateTotalNum");
    final int _cursorIndexOfCoverCornerMappingUrl = CursorUtil.getColumnIndex(_cursor, "coverCornerMappingUrl");
    final int _cursorIndexOfIsReceived = CursorUtil.getColumnIndex(_cursor, "isReceived");
    final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndex(_cursor, "receivedTime");
    final int _cursorIndexOfAlreadyCollectionPicIdJson = CursorUtil.getColumnIndex(_cursor, "alreadyCollectionPicIdJson");
    final int _cursorIndexOfBadgeUrl = CursorUtil.getColumnIndex(_cursor, "badgeUrl");
    final HobbyCollectedBean _entity = new HobbyCollectedBean();
    if (_cursorIndexOfCategoryId != -1) {
      _entity.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
    }
    if (_cursorIndexOfCategoryName != -1) {
      _entity.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
    }
    if (_cursorIndexOfUserId != -1) {
      _entity.setUserId(_cursor.getString(_cursorIndexOfUserId));
    }
    if (_cursorIndexOfTemplateTotalNum != -1) {
      _entity.setTemplateTotalNum(_cursor.getInt(_cursorIndexOfTemplateTotalNum));
    }
    if (_cursorIndexOfCoverCornerMappingUrl != -1) {
      _entity.setCoverCornerMappingUrl(_cursor.getString(_cursorIndexOfCoverCornerMappingUrl));
    }
    if (_cursorIndexOfIsReceived != -1) {
      _entity.setReceived(_cursor.getInt(_cursorIndexOfIsReceived) != 0);
    }
    if (_cursorIndexOfReceivedTime != -1) {
      _entity.setReceivedTime(_cursor.getLong(_cursorIndexOfReceivedTime));
    }
    if (_cursorIndexOfAlreadyCollectionPicIdJson != -1) {
      _entity.setAlreadyCollectionPicIdJson(_cursor.isNull(_cursorIndexOfAlreadyCollectionPicIdJson) ? null : _cursor.getString(_cursorIndexOfAlreadyCollectionPicIdJson));
    }
    if (_cursorIndexOfBadgeUrl != -1) {
      _entity.setBadgeUrl(_cursor.isNull(_cursorIndexOfBadgeUrl) ? null : _cursor.getString(_cursorIndexOfBadgeUrl));
    }
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
