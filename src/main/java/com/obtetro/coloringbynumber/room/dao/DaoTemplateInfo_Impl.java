package com.obtetro.coloringbynumber.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user's template rows (table BeanTemplateInfoDBM, key userId +
 * packageResourceId), written in the style of the generated DAOs. The interface SQL names older
 * columns; here resource_id and package_resource_id are packageResourceId, is_paint is isPainted,
 * like_state is `like`, lastTimeStamp is updateTime, package_name is packageId and
 * paint_intensity is paintProgress * 100.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoTemplateInfo_Impl implements DaoTemplateInfo {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeanTemplateInfoDBM> __insertionAdapterOfBeanTemplateInfoDBM;

  private final EntityDeletionOrUpdateAdapter<BeanTemplateInfoDBM> __updateAdapterOfBeanTemplateInfoDBM;

  private final EntityDeletionOrUpdateAdapter<BeanTemplateInfoDBM> __deletionAdapterOfBeanTemplateInfoDBM;

  public DaoTemplateInfo_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: saving a template again overwrites the stored row of the same key.
    this.__insertionAdapterOfBeanTemplateInfoDBM = new EntityInsertionAdapter<BeanTemplateInfoDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BeanTemplateInfoDBM` (`userId`,`packageResourceId`,`packageId`,`resourceCode`,`isPainted`,`isOffline`,`isSvgDone`,`paintProgress`,`paintPathJson`,`isRewardStatus`,`updateTime`,`blockAboutCustomColor`,`blockAboutCustomOriginalColor`,`colorListAboutCustomColor`,`colorListAboutOriginalColor`,`blockAboutMaterialNameList`,`colorListAboutMaterialNameList`,`isApplyToAllMaterial`,`applyToAllMaterialName`,`applyToAllMaterialMode`,`blockUndonePainted`,`blockUndonePaint`,`swipePointRecordFilePath`,`finishTimes`,`isUsedCustomColor`,`coverPath`,`removeWaterMark`,`resourceMd5`,`animationMd5`,`blockTemplate`,`thumbnailUrl`,`pdfLineFilePath`,`pngLineFilePath`,`solidFilePath`,`clipPngFilePath`,`blockJsonFilePath`,`paintProgressJsonFilePath`,`paintProgressBitmapFilePath`,`paintProgressAreaFilePath`,`paintedFinishFilePath`,`allBlockSize`,`allColorSize`,`imgWidth`,`imgHeight`,`interfaceVersion`,`showClaimPropGift`,`changeUpdateTag`,`like`,`likeStateTime`,`slogan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BeanTemplateInfoDBM entity) {
        __bindBeanTemplateInfoDBM(stmt, entity);
      }
    };
    this.__updateAdapterOfBeanTemplateInfoDBM = new EntityDeletionOrUpdateAdapter<BeanTemplateInfoDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `BeanTemplateInfoDBM` SET `userId` = ?,`packageResourceId` = ?,`packageId` = ?,`resourceCode` = ?,`isPainted` = ?,`isOffline` = ?,`isSvgDone` = ?,`paintProgress` = ?,`paintPathJson` = ?,`isRewardStatus` = ?,`updateTime` = ?,`blockAboutCustomColor` = ?,`blockAboutCustomOriginalColor` = ?,`colorListAboutCustomColor` = ?,`colorListAboutOriginalColor` = ?,`blockAboutMaterialNameList` = ?,`colorListAboutMaterialNameList` = ?,`isApplyToAllMaterial` = ?,`applyToAllMaterialName` = ?,`applyToAllMaterialMode` = ?,`blockUndonePainted` = ?,`blockUndonePaint` = ?,`swipePointRecordFilePath` = ?,`finishTimes` = ?,`isUsedCustomColor` = ?,`coverPath` = ?,`removeWaterMark` = ?,`resourceMd5` = ?,`animationMd5` = ?,`blockTemplate` = ?,`thumbnailUrl` = ?,`pdfLineFilePath` = ?,`pngLineFilePath` = ?,`solidFilePath` = ?,`clipPngFilePath` = ?,`blockJsonFilePath` = ?,`paintProgressJsonFilePath` = ?,`paintProgressBitmapFilePath` = ?,`paintProgressAreaFilePath` = ?,`paintedFinishFilePath` = ?,`allBlockSize` = ?,`allColorSize` = ?,`imgWidth` = ?,`imgHeight` = ?,`interfaceVersion` = ?,`showClaimPropGift` = ?,`changeUpdateTag` = ?,`like` = ?,`likeStateTime` = ?,`slogan` = ? WHERE `userId` = ? AND `packageResourceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BeanTemplateInfoDBM entity) {
        __bindBeanTemplateInfoDBM(stmt, entity);
        stmt.bindString(51, entity.getUserId());
        stmt.bindString(52, entity.getPackageResourceId());
      }
    };
    this.__deletionAdapterOfBeanTemplateInfoDBM = new EntityDeletionOrUpdateAdapter<BeanTemplateInfoDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BeanTemplateInfoDBM` WHERE `userId` = ? AND `packageResourceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BeanTemplateInfoDBM entity) {
        stmt.bindString(1, entity.getUserId());
        stmt.bindString(2, entity.getPackageResourceId());
      }
    };
  }

  private static void __bindBeanTemplateInfoDBM(@NonNull final SupportSQLiteStatement stmt, @NonNull final BeanTemplateInfoDBM entity) {
    stmt.bindString(1, entity.getUserId());
    stmt.bindString(2, entity.getPackageResourceId());
    stmt.bindString(3, entity.getPackageId());
    stmt.bindString(4, entity.getResourceCode());
    stmt.bindLong(5, entity.isPainted());
    stmt.bindLong(6, entity.isOffline());
    stmt.bindLong(7, entity.isSvgDone());
    stmt.bindDouble(8, entity.getPaintProgress());
    if (entity.getPaintPathJson() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, entity.getPaintPathJson());
    }
    stmt.bindLong(10, entity.isRewardStatus());
    stmt.bindLong(11, entity.getUpdateTime());
    if (entity.getBlockAboutCustomColor() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, entity.getBlockAboutCustomColor());
    }
    if (entity.getBlockAboutCustomOriginalColor() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, entity.getBlockAboutCustomOriginalColor());
    }
    if (entity.getColorListAboutCustomColor() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, entity.getColorListAboutCustomColor());
    }
    if (entity.getColorListAboutOriginalColor() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, entity.getColorListAboutOriginalColor());
    }
    if (entity.getBlockAboutMaterialNameList() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, entity.getBlockAboutMaterialNameList());
    }
    if (entity.getColorListAboutMaterialNameList() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, entity.getColorListAboutMaterialNameList());
    }
    final int _tmpIsApplyToAllMaterial;
    _tmpIsApplyToAllMaterial = entity.isApplyToAllMaterial() ? 1 : 0;
    stmt.bindLong(18, _tmpIsApplyToAllMaterial);
    if (entity.getApplyToAllMaterialName() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, entity.getApplyToAllMaterialName());
    }
    stmt.bindLong(20, entity.getApplyToAllMaterialMode());
    if (entity.getBlockUndonePainted() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, entity.getBlockUndonePainted());
    }
    if (entity.getBlockUndonePaint() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, entity.getBlockUndonePaint());
    }
    if (entity.getSwipePointRecordFilePath() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, entity.getSwipePointRecordFilePath());
    }
    stmt.bindLong(24, entity.getFinishTimes());
    final int _tmpIsUsedCustomColor;
    _tmpIsUsedCustomColor = entity.isUsedCustomColor() ? 1 : 0;
    stmt.bindLong(25, _tmpIsUsedCustomColor);
    if (entity.getCoverPath() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, entity.getCoverPath());
    }
    final int _tmpRemoveWaterMark;
    _tmpRemoveWaterMark = entity.getRemoveWaterMark() ? 1 : 0;
    stmt.bindLong(27, _tmpRemoveWaterMark);
    if (entity.getResourceMd5() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, entity.getResourceMd5());
    }
    if (entity.getAnimationMd5() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, entity.getAnimationMd5());
    }
    final int _tmpBlockTemplate;
    _tmpBlockTemplate = entity.getBlockTemplate() ? 1 : 0;
    stmt.bindLong(30, _tmpBlockTemplate);
    if (entity.getThumbnailUrl() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, entity.getThumbnailUrl());
    }
    if (entity.getPdfLineFilePath() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, entity.getPdfLineFilePath());
    }
    if (entity.getPngLineFilePath() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, entity.getPngLineFilePath());
    }
    if (entity.getSolidFilePath() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, entity.getSolidFilePath());
    }
    if (entity.getClipPngFilePath() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, entity.getClipPngFilePath());
    }
    if (entity.getBlockJsonFilePath() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, entity.getBlockJsonFilePath());
    }
    if (entity.getPaintProgressJsonFilePath() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, entity.getPaintProgressJsonFilePath());
    }
    if (entity.getPaintProgressBitmapFilePath() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, entity.getPaintProgressBitmapFilePath());
    }
    if (entity.getPaintProgressAreaFilePath() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, entity.getPaintProgressAreaFilePath());
    }
    if (entity.getPaintedFinishFilePath() == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindString(40, entity.getPaintedFinishFilePath());
    }
    stmt.bindLong(41, entity.getAllBlockSize());
    stmt.bindLong(42, entity.getAllColorSize());
    stmt.bindLong(43, entity.getImgWidth());
    stmt.bindLong(44, entity.getImgHeight());
    stmt.bindLong(45, entity.getInterfaceVersion());
    final int _tmpShowClaimPropGift;
    _tmpShowClaimPropGift = entity.getShowClaimPropGift() ? 1 : 0;
    stmt.bindLong(46, _tmpShowClaimPropGift);
    stmt.bindLong(47, entity.getChangeUpdateTag());
    stmt.bindLong(48, entity.getLike());
    stmt.bindLong(49, entity.getLikeStateTime());
    if (entity.getSlogan() == null) {
      stmt.bindNull(50);
    } else {
      stmt.bindString(50, entity.getSlogan());
    }
  }

  @Override
  public Object insertSingleTemplateInfo(final BeanTemplateInfoDBM templateInfoDBM, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBeanTemplateInfoDBM.insert(templateInfoDBM);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertJavaSingleTemplateInfo(final BeanTemplateInfoDBM templateInfoDBM) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeanTemplateInfoDBM.insert(templateInfoDBM);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertTemplateInfoList(final List<BeanTemplateInfoDBM> listInfo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBeanTemplateInfoDBM.insert(listInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void synInsertTemplateInfo(final BeanTemplateInfoDBM templateInfoDBM) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeanTemplateInfoDBM.insert(templateInfoDBM);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTemplateInfo(final BeanTemplateInfoDBM templateInfoDBM) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBeanTemplateInfoDBM.handle(templateInfoDBM);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateTemplateInfoList(final List<BeanTemplateInfoDBM> listInfo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBeanTemplateInfoDBM.handleMultiple(listInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSingleTemplateInfo(final BeanTemplateInfoDBM templateInfoDBM, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBeanTemplateInfoDBM.handle(templateInfoDBM);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteSingleTemplate(final BeanTemplateInfoDBM templateInfoDBM) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBeanTemplateInfoDBM.handle(templateInfoDBM);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingle(final BeanTemplateInfoDBM templateInfoDBM) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBeanTemplateInfoDBM.handle(templateInfoDBM);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteTemplateList(final List<BeanTemplateInfoDBM> templateInfoList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBeanTemplateInfoDBM.handleMultiple(templateInfoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryTemplateListByUserId(final String userId, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    return __queryListSuspend(_statement, $completion);
  }

  @Override
  public LiveData<List<BeanTemplateInfoDBM>> queryTemplateInfoListByIsPainted(final int isPainted, final String userId) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND isPainted = ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, isPainted);
    _argIndex++;
    return __queryListLive(_statement);
  }

  @Override
  public Object queryTemplateIsPainted(final String userId, final List<String> resourceCodes, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isPainted = 2 AND resourceCode IN (");
    final int _inputSizeResourceCodes = resourceCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeResourceCodes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizeResourceCodes;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : resourceCodes) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryListSuspend(_statement, $completion);
  }

  @Override
  public Object queryTemplateInfoByPackageResourceIds(final String userId, final List<String> listResId, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizeListResId = listResId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeListResId);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizeListResId;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : listResId) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryListSuspend(_statement, $completion);
  }

  @Override
  public BeanTemplateInfoDBM queryTemplateAboutCurUnFinishInfo(final String userId, final long lastTimeStamp) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND isPainted = 0 AND updateTime > ? ORDER BY updateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, lastTimeStamp);
    _argIndex++;
    return __queryFirst(_statement);
  }

  @Override
  public List<BeanTemplateInfoDBM> synQueryTemplateListByPackageIdsNotLiveData(final String userId, final List<String> packageIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizePackageIdList = packageIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePackageIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizePackageIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : packageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  public List<BeanTemplateInfoDBM> synQueryTemplateListByPackageIdsNotLiveData(final List<String> packageIdList, final String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizePackageIdList = packageIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePackageIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizePackageIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : packageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  public Object queryTemplateListByPackageIdsNotLiveData(final String userId, final List<String> packageIdList, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizePackageIdList = packageIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePackageIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizePackageIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : packageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryListSuspend(_statement, $completion);
  }

  @Override
  public List<BeanTemplateInfoDBM> querySynTemplateListByPackageIdsNotLiveData(final String userId, final List<String> packageIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizePackageIdList = packageIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePackageIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizePackageIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : packageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  public List<BeanTemplateInfoDBM> querySynTemplateListByResourceIdNotLiveData(final String userId, final List<String> resourceIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizeResourceIdList = resourceIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeResourceIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizeResourceIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : resourceIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  public Object queryTemplateByLikeCount(final String userId, final int like, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(packageResourceId) FROM BeanTemplateInfoDBM WHERE userId = ? AND `like` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, like);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<BeanTemplateInfoDBM>> queryTemplateByLike(final String userId, final int like) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND `like` = ? ORDER BY likeStateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, like);
    _argIndex++;
    return __queryListLive(_statement);
  }

  @Override
  public Object queryTemplateByCuratedAlbumNumber(final String userId, final List<String> idList, final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(packageResourceId) FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageId IN (");
    final int _inputSizeIdList = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizeIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : idList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<BeanTemplateInfoDBM> queryTemplateListByPackageIds(final List<String> packageIdList, final String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizePackageIdList = packageIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePackageIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizePackageIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : packageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  public Object queryTemplateByPaintProgress(final String userId, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND (isPainted = 0 OR (isPainted = 1 AND paintProgress * 100 < 99)) ORDER BY paintProgress DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    return __queryListSuspend(_statement, $completion);
  }

  @Override
  public Object queryTemplateInfoAboutPaintFinish(final String userId, final int isPaint, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND isPainted = ? AND paintProgress * 100 >= 100 LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, isPaint);
    _argIndex++;
    return __queryListSuspend(_statement, $completion);
  }

  @Override
  public LiveData<List<BeanTemplateInfoDBM>> queryTemplateListBySetPackageIds(final String userId, final Set<String> packageIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BeanTemplateInfoDBM WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageResourceId IN (");
    final int _inputSizePackageIdList = packageIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePackageIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizePackageIdList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    for (String _item : packageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return __queryListLive(_statement);
  }

  @Override
  public LiveData<List<BeanTemplateInfoDBM>> queryTemplateList(final String userId) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    return __queryListLive(_statement);
  }

  @Override
  public LiveData<List<BeanTemplateInfoDBM>> querySingleTemplateInfo(final String id) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE packageResourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex++;
    return __queryListLive(_statement);
  }

  @Override
  public LiveData<List<BeanTemplateInfoDBM>> queryTemplateInfoByUserIdAndPackageId(final String userId, final String packageId) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND packageResourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindString(_argIndex, packageId);
    _argIndex++;
    return __queryListLive(_statement);
  }

  @Override
  public LiveData<BeanTemplateInfoDBM> queryTemplateInfoByUserIdAndResourceId(final String userId, final String resourceId) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND packageResourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindString(_argIndex, resourceId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"BeanTemplateInfoDBM"}, false, new Callable<BeanTemplateInfoDBM>() {
      @Override
      public BeanTemplateInfoDBM call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_BeanTemplateInfoDBM(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      // Re-run on every change of the table, so the statement is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BeanTemplateInfoDBM queryTemplateDetail(final String userId, final String resourceId) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND packageResourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindString(_argIndex, resourceId);
    _argIndex++;
    return __queryFirst(_statement);
  }

  @Override
  public BeanTemplateInfoDBM synQueryTemplateInfoByUserIdAndResourceId(final String userId, final String resourceId) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND packageResourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindString(_argIndex, resourceId);
    _argIndex++;
    return __queryFirst(_statement);
  }

  @Override
  public BeanTemplateInfoDBM querySingleTemplateInfoByPackageId(final String userId, final String id) {
    final String _sql = "SELECT * FROM BeanTemplateInfoDBM WHERE userId = ? AND packageResourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex++;
    _statement.bindString(_argIndex, id);
    _argIndex++;
    return __queryFirst(_statement);
  }

  @Override
  public Object deleteTemplateListByResourceId(final List<String> idList, final Continuation<? super Unit> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BeanTemplateInfoDBM WHERE packageResourceId IN (");
    final int _inputSizeIdList = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIdList;
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idList) {
          _statement.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _statement.close();
        }
      }
    }, $completion);
  }

  private LiveData<List<BeanTemplateInfoDBM>> __queryListLive(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"BeanTemplateInfoDBM"}, false, new Callable<List<BeanTemplateInfoDBM>>() {
      @Override
      public List<BeanTemplateInfoDBM> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BeanTemplateInfoDBM> _result = new ArrayList<BeanTemplateInfoDBM>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_BeanTemplateInfoDBM(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Re-run on every change of the table, so the statement is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private Object __queryListSuspend(final RoomSQLiteQuery _statement, final Continuation<? super List<BeanTemplateInfoDBM>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BeanTemplateInfoDBM>>() {
      @Override
      public List<BeanTemplateInfoDBM> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BeanTemplateInfoDBM> _result = new ArrayList<BeanTemplateInfoDBM>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_BeanTemplateInfoDBM(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<BeanTemplateInfoDBM> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BeanTemplateInfoDBM> _result = new ArrayList<BeanTemplateInfoDBM>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_BeanTemplateInfoDBM(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private BeanTemplateInfoDBM __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_BeanTemplateInfoDBM(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private BeanTemplateInfoDBM __entityCursorConverter_BeanTemplateInfoDBM(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
    final int _cursorIndexOfPackageResourceId = CursorUtil.getColumnIndex(_cursor, "packageResourceId");
    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndex(_cursor, "packageId");
    final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndex(_cursor, "resourceCode");
    final int _cursorIndexOfIsPainted = CursorUtil.getColumnIndex(_cursor, "isPainted");
    final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndex(_cursor, "isOffline");
    final int _cursorIndexOfIsSvgDone = CursorUtil.getColumnIndex(_cursor, "isSvgDone");
    final int _cursorIndexOfPaintProgress = CursorUtil.getColumnIndex(_cursor, "paintProgress");
    final int _cursorIndexOfPaintPathJson = CursorUtil.getColumnIndex(_cursor, "paintPathJson");
    final int _cursorIndexOfIsRewardStatus = CursorUtil.getColumnIndex(_cursor, "isRewardStatus");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
    final int _cursorIndexOfBlockAboutCustomColor = CursorUtil.getColumnIndex(_cursor, "blockAboutCustomColor");
    final int _cursorIndexOfBlockAboutCustomOriginalColor = CursorUtil.getColumnIndex(_cursor, "blockAboutCustomOriginalColor");
    final int _cursorIndexOfColorListAboutCustomColor = CursorUtil.getColumnIndex(_cursor, "colorListAboutCustomColor");
    final int _cursorIndexOfColorListAboutOriginalColor = CursorUtil.getColumnIndex(_cursor, "colorListAboutOriginalColor");
    final int _cursorIndexOfBlockAboutMaterialNameList = CursorUtil.getColumnIndex(_cursor, "blockAboutMaterialNameList");
    final int _cursorIndexOfColorListAboutMaterialNameList = CursorUtil.getColumnIndex(_cursor, "colorListAboutMaterialNameList");
    final int _cursorIndexOfIsApplyToAllMaterial = CursorUtil.getColumnIndex(_cursor, "isApplyToAllMaterial");
    final int _cursorIndexOfApplyToAllMaterialName = CursorUtil.getColumnIndex(_cursor, "applyToAllMaterialName");
    final int _cursorIndexOfApplyToAllMaterialMode = CursorUtil.getColumnIndex(_cursor, "applyToAllMaterialMode");
    final int _cursorIndexOfBlockUndonePainted = CursorUtil.getColumnIndex(_cursor, "blockUndonePainted");
    final int _cursorIndexOfBlockUndonePaint = CursorUtil.getColumnIndex(_cursor, "blockUndonePaint");
    final int _cursorIndexOfSwipePointRecordFilePath = CursorUtil.getColumnIndex(_cursor, "swipePointRecordFilePath");
    final int _cursorIndexOfFinishTimes = CursorUtil.getColumnIndex(_cursor, "finishTimes");
    final int _cursorIndexOfIsUsedCustomColor = CursorUtil.getColumnIndex(_cursor, "isUsedCustomColor");
    final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndex(_cursor, "coverPath");
    final int _cursorIndexOfRemoveWaterMark = CursorUtil.getColumnIndex(_cursor, "removeWaterMark");
    final int _cursorIndexOfResourceMd5 = CursorUtil.getColumnIndex(_cursor, "resourceMd5");
    final int _cursorIndexOfAnimationMd5 = CursorUtil.getColumnIndex(_cursor, "animationMd5");
    final int _cursorIndexOfBlockTemplate = CursorUtil.getColumnIndex(_cursor, "blockTemplate");
    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnailUrl");
    final int _cursorIndexOfPdfLineFilePath = CursorUtil.getColumnIndex(_cursor, "pdfLineFilePath");
    final int _cursorIndexOfPngLineFilePath = CursorUtil.getColumnIndex(_cursor, "pngLineFilePath");
    final int _cursorIndexOfSolidFilePath = CursorUtil.getColumnIndex(_cursor, "solidFilePath");
    final int _cursorIndexOfClipPngFilePath = CursorUtil.getColumnIndex(_cursor, "clipPngFilePath");
    final int _cursorIndexOfBlockJsonFilePath = CursorUtil.getColumnIndex(_cursor, "blockJsonFilePath");
    final int _cursorIndexOfPaintProgressJsonFilePath = CursorUtil.getColumnIndex(_cursor, "paintProgressJsonFilePath");
    final int _cursorIndexOfPaintProgressBitmapFilePath = CursorUtil.getColumnIndex(_cursor, "paintProgressBitmapFilePath");
    final int _cursorIndexOfPaintProgressAreaFilePath = CursorUtil.getColumnIndex(_cursor, "paintProgressAreaFilePath");
    final int _cursorIndexOfPaintedFinishFilePath = CursorUtil.getColumnIndex(_cursor, "paintedFinishFilePath");
    final int _cursorIndexOfAllBlockSize = CursorUtil.getColumnIndex(_cursor, "allBlockSize");
    final int _cursorIndexOfAllColorSize = CursorUtil.getColumnIndex(_cursor, "allColorSize");
    final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndex(_cursor, "imgWidth");
    final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndex(_cursor, "imgHeight");
    final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndex(_cursor, "interfaceVersion");
    final int _cursorIndexOfShowClaimPropGift = CursorUtil.getColumnIndex(_cursor, "showClaimPropGift");
    final int _cursorIndexOfChangeUpdateTag = CursorUtil.getColumnIndex(_cursor, "changeUpdateTag");
    final int _cursorIndexOfLike = CursorUtil.getColumnIndex(_cursor, "like");
    final int _cursorIndexOfLikeStateTime = CursorUtil.getColumnIndex(_cursor, "likeStateTime");
    final int _cursorIndexOfSlogan = CursorUtil.getColumnIndex(_cursor, "slogan");
    final BeanTemplateInfoDBM _entity = new BeanTemplateInfoDBM();
    if (_cursorIndexOfUserId != -1) {
      _entity.setUserId(_cursor.getString(_cursorIndexOfUserId));
    }
    if (_cursorIndexOfPackageResourceId != -1) {
      _entity.setPackageResourceId(_cursor.getString(_cursorIndexOfPackageResourceId));
    }
    if (_cursorIndexOfPackageId != -1) {
      _entity.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
    }
    if (_cursorIndexOfResourceCode != -1) {
      _entity.setResourceCode(_cursor.getString(_cursorIndexOfResourceCode));
    }
    if (_cursorIndexOfIsPainted != -1) {
      _entity.setPainted(_cursor.getInt(_cursorIndexOfIsPainted));
    }
    if (_cursorIndexOfIsOffline != -1) {
      _entity.setOffline(_cursor.getInt(_cursorIndexOfIsOffline));
    }
    if (_cursorIndexOfIsSvgDone != -1) {
      _entity.setSvgDone(_cursor.getInt(_cursorIndexOfIsSvgDone));
    }
    if (_cursorIndexOfPaintProgress != -1) {
      _entity.setPaintProgress(_cursor.getFloat(_cursorIndexOfPaintProgress));
    }
    if (_cursorIndexOfPaintPathJson != -1) {
      _entity.setPaintPathJson(_cursor.isNull(_cursorIndexOfPaintPathJson) ? null : _cursor.getString(_cursorIndexOfPaintPathJson));
    }
    if (_cursorIndexOfIsRewardStatus != -1) {
      _entity.setRewardStatus(_cursor.getInt(_cursorIndexOfIsRewardStatus));
    }
    if (_cursorIndexOfUpdateTime != -1) {
      _entity.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
    }
    if (_cursorIndexOfBlockAboutCustomColor != -1) {
      _entity.setBlockAboutCustomColor(_cursor.isNull(_cursorIndexOfBlockAboutCustomColor) ? null : _cursor.getString(_cursorIndexOfBlockAboutCustomColor));
    }
    if (_cursorIndexOfBlockAboutCustomOriginalColor != -1) {
      _entity.setBlockAboutCustomOriginalColor(_cursor.isNull(_cursorIndexOfBlockAboutCustomOriginalColor) ? null : _cursor.getString(_cursorIndexOfBlockAboutCustomOriginalColor));
    }
    if (_cursorIndexOfColorListAboutCustomColor != -1) {
      _entity.setColorListAboutCustomColor(_cursor.isNull(_cursorIndexOfColorListAboutCustomColor) ? null : _cursor.getString(_cursorIndexOfColorListAboutCustomColor));
    }
    if (_cursorIndexOfColorListAboutOriginalColor != -1) {
      _entity.setColorListAboutOriginalColor(_cursor.isNull(_cursorIndexOfColorListAboutOriginalColor) ? null : _cursor.getString(_cursorIndexOfColorListAboutOriginalColor));
    }
    if (_cursorIndexOfBlockAboutMaterialNameList != -1) {
      _entity.setBlockAboutMaterialNameList(_cursor.isNull(_cursorIndexOfBlockAboutMaterialNameList) ? null : _cursor.getString(_cursorIndexOfBlockAboutMaterialNameList));
    }
    if (_cursorIndexOfColorListAboutMaterialNameList != -1) {
      _entity.setColorListAboutMaterialNameList(_cursor.isNull(_cursorIndexOfColorListAboutMaterialNameList) ? null : _cursor.getString(_cursorIndexOfColorListAboutMaterialNameList));
    }
    if (_cursorIndexOfIsApplyToAllMaterial != -1) {
      _entity.setApplyToAllMaterial(_cursor.getInt(_cursorIndexOfIsApplyToAllMaterial) != 0);
    }
    if (_cursorIndexOfApplyToAllMaterialName != -1) {
      _entity.setApplyToAllMaterialName(_cursor.isNull(_cursorIndexOfApplyToAllMaterialName) ? null : _cursor.getString(_cursorIndexOfApplyToAllMaterialName));
    }
    if (_cursorIndexOfApplyToAllMaterialMode != -1) {
      _entity.setApplyToAllMaterialMode(_cursor.getInt(_cursorIndexOfApplyToAllMaterialMode));
    }
    if (_cursorIndexOfBlockUndonePainted != -1) {
      _entity.setBlockUndonePainted(_cursor.isNull(_cursorIndexOfBlockUndonePainted) ? null : _cursor.getString(_cursorIndexOfBlockUndonePainted));
    }
    if (_cursorIndexOfBlockUndonePaint != -1) {
      _entity.setBlockUndonePaint(_cursor.isNull(_cursorIndexOfBlockUndonePaint) ? null : _cursor.getString(_cursorIndexOfBlockUndonePaint));
    }
    if (_cursorIndexOfSwipePointRecordFilePath != -1) {
      _entity.setSwipePointRecordFilePath(_cursor.isNull(_cursorIndexOfSwipePointRecordFilePath) ? null : _cursor.getString(_cursorIndexOfSwipePointRecordFilePath));
    }
    if (_cursorIndexOfFinishTimes != -1) {
      _entity.setFinishTimes(_cursor.getInt(_cursorIndexOfFinishTimes));
    }
    if (_cursorIndexOfIsUsedCustomColor != -1) {
      _entity.setUsedCustomColor(_cursor.getInt(_cursorIndexOfIsUsedCustomColor) != 0);
    }
    if (_cursorIndexOfCoverPath != -1) {
      _entity.setCoverPath(_cursor.isNull(_cursorIndexOfCoverPath) ? null : _cursor.getString(_cursorIndexOfCoverPath));
    }
    if (_cursorIndexOfRemoveWaterMark != -1) {
      _entity.setRemoveWaterMark(_cursor.getInt(_cursorIndexOfRemoveWaterMark) != 0);
    }
    if (_cursorIndexOfResourceMd5 != -1) {
      _entity.setResourceMd5(_cursor.isNull(_cursorIndexOfResourceMd5) ? null : _cursor.getString(_cursorIndexOfResourceMd5));
    }
    if (_cursorIndexOfAnimationMd5 != -1) {
      _entity.setAnimationMd5(_cursor.isNull(_cursorIndexOfAnimationMd5) ? null : _cursor.getString(_cursorIndexOfAnimationMd5));
    }
    if (_cursorIndexOfBlockTemplate != -1) {
      _entity.setBlockTemplate(_cursor.getInt(_cursorIndexOfBlockTemplate) != 0);
    }
    if (_cursorIndexOfThumbnailUrl != -1) {
      _entity.setThumbnailUrl(_cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl));
    }
    if (_cursorIndexOfPdfLineFilePath != -1) {
      _entity.setPdfLineFilePath(_cursor.isNull(_cursorIndexOfPdfLineFilePath) ? null : _cursor.getString(_cursorIndexOfPdfLineFilePath));
    }
    if (_cursorIndexOfPngLineFilePath != -1) {
      _entity.setPngLineFilePath(_cursor.isNull(_cursorIndexOfPngLineFilePath) ? null : _cursor.getString(_cursorIndexOfPngLineFilePath));
    }
    if (_cursorIndexOfSolidFilePath != -1) {
      _entity.setSolidFilePath(_cursor.isNull(_cursorIndexOfSolidFilePath) ? null : _cursor.getString(_cursorIndexOfSolidFilePath));
    }
    if (_cursorIndexOfClipPngFilePath != -1) {
      _entity.setClipPngFilePath(_cursor.isNull(_cursorIndexOfClipPngFilePath) ? null : _cursor.getString(_cursorIndexOfClipPngFilePath));
    }
    if (_cursorIndexOfBlockJsonFilePath != -1) {
      _entity.setBlockJsonFilePath(_cursor.isNull(_cursorIndexOfBlockJsonFilePath) ? null : _cursor.getString(_cursorIndexOfBlockJsonFilePath));
    }
    if (_cursorIndexOfPaintProgressJsonFilePath != -1) {
      _entity.setPaintProgressJsonFilePath(_cursor.isNull(_cursorIndexOfPaintProgressJsonFilePath) ? null : _cursor.getString(_cursorIndexOfPaintProgressJsonFilePath));
    }
    if (_cursorIndexOfPaintProgressBitmapFilePath != -1) {
      _entity.setPaintProgressBitmapFilePath(_cursor.isNull(_cursorIndexOfPaintProgressBitmapFilePath) ? null : _cursor.getString(_cursorIndexOfPaintProgressBitmapFilePath));
    }
    if (_cursorIndexOfPaintProgressAreaFilePath != -1) {
      _entity.setPaintProgressAreaFilePath(_cursor.isNull(_cursorIndexOfPaintProgressAreaFilePath) ? null : _cursor.getString(_cursorIndexOfPaintProgressAreaFilePath));
    }
    if (_cursorIndexOfPaintedFinishFilePath != -1) {
      _entity.setPaintedFinishFilePath(_cursor.isNull(_cursorIndexOfPaintedFinishFilePath) ? null : _cursor.getString(_cursorIndexOfPaintedFinishFilePath));
    }
    if (_cursorIndexOfAllBlockSize != -1) {
      _entity.setAllBlockSize(_cursor.getInt(_cursorIndexOfAllBlockSize));
    }
    if (_cursorIndexOfAllColorSize != -1) {
      _entity.setAllColorSize(_cursor.getInt(_cursorIndexOfAllColorSize));
    }
    if (_cursorIndexOfImgWidth != -1) {
      _entity.setImgWidth(_cursor.getInt(_cursorIndexOfImgWidth));
    }
    if (_cursorIndexOfImgHeight != -1) {
      _entity.setImgHeight(_cursor.getInt(_cursorIndexOfImgHeight));
    }
    if (_cursorIndexOfInterfaceVersion != -1) {
      _entity.setInterfaceVersion(_cursor.getInt(_cursorIndexOfInterfaceVersion));
    }
    if (_cursorIndexOfShowClaimPropGift != -1) {
      _entity.setShowClaimPropGift(_cursor.getInt(_cursorIndexOfShowClaimPropGift) != 0);
    }
    if (_cursorIndexOfChangeUpdateTag != -1) {
      _entity.setChangeUpdateTag(_cursor.getLong(_cursorIndexOfChangeUpdateTag));
    }
    if (_cursorIndexOfLike != -1) {
      _entity.setLike(_cursor.getInt(_cursorIndexOfLike));
    }
    if (_cursorIndexOfLikeStateTime != -1) {
      _entity.setLikeStateTime(_cursor.getLong(_cursorIndexOfLikeStateTime));
    }
    if (_cursorIndexOfSlogan != -1) {
      _entity.setSlogan(_cursor.isNull(_cursorIndexOfSlogan) ? null : _cursor.getString(_cursorIndexOfSlogan));
    }
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
