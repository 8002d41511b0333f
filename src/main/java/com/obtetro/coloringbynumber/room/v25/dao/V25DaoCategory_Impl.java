package com.obtetro.coloringbynumber.room.v25.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM;
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM;
import com.obtetro.coloringbynumber.bean.v25.relation.V25CategoryRelationResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for V25BeanCategoryDBM rows, written in the style of the generated DAOs. Rows are read
 * through one cursor converter; the relation queries attach the resources whose subType holds the
 * category id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class V25DaoCategory_Impl implements V25DaoCategory {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<V25BeanCategoryDBM> __insertionAdapterOfV25BeanCategoryDBM;

  private final EntityDeletionOrUpdateAdapter<V25BeanCategoryDBM> __deletionAdapterOfV25BeanCategoryDBM;

  public V25DaoCategory_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfV25BeanCategoryDBM = new EntityInsertionAdapter<V25BeanCategoryDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `V25BeanCategoryDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`defaultText`,`platform`,`type`,`sequence`,`status`,`bizType`,`showVersion`,`projectName`,`platformName`,`typeName`,`icon`,`jianjie`,`coverPicture`,`label`,`laber`,`name`,`header`,`icon_gray`,`pageSize`,`startDate`,`endDate`,`okPicture`,`startDateTimeStamp`,`endDateTimeStamp`,`worksTotal`,`backgroundimage`,`subTypeDesc`,`subType`,`androidProductId`,`androidProProductId`,`briefIntroduction`,`updateFrequency`,`payTypeDesc`,`isBought`,`detail`,`showAndroidVersion`,`changeSequence`,`collect_splash`,`collectpad_splash`,`btn_color`,`pic_ipad`,`interfaceVersion`,`banner`,`colorcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final V25BeanCategoryDBM entity) {
        stmt.bindString(1, entity.getId());
        if (entity.getCreator() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCreator());
        }
        if (entity.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getCreateTime());
        }
        if (entity.getUpdater() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getUpdater());
        }
        if (entity.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getUpdateTime());
        }
        if (entity.getDeleted() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getDeleted());
        }
        if (entity.getProjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getProjectId());
        }
        if (entity.getDefaultText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getDefaultText());
        }
        if (entity.getPlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPlatform());
        }
        if (entity.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getType());
        }
        if (entity.getSequence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.getSequence());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getStatus());
        }
        if (entity.getBizType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getBizType());
        }
        if (entity.getShowVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getShowVersion());
        }
        if (entity.getProjectName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getProjectName());
        }
        if (entity.getPlatformName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getPlatformName());
        }
        if (entity.getTypeName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getTypeName());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getIcon());
        }
        if (entity.getJianjie() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getJianjie());
        }
        if (entity.getCoverPicture() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getCoverPicture());
        }
        if (entity.getLabel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getLabel());
        }
        if (entity.getLaber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getLaber());
        }
        if (entity.getName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getName());
        }
        if (entity.getHeader() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getHeader());
        }
        if (entity.getIcon_gray() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getIcon_gray());
        }
        if (entity.getPageSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getPageSize());
        }
        if (entity.getStartDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getEndDate());
        }
        if (entity.getOkPicture() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getOkPicture());
        }
        stmt.bindLong(30, entity.getStartDateTimeStamp());
        stmt.bindLong(31, entity.getEndDateTimeStamp());
        if (entity.getWorksTotal() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getWorksTotal());
        }
        if (entity.getBackgroundimage() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getBackgroundimage());
        }
        if (entity.getSubTypeDesc() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getSubTypeDesc());
        }
        if (entity.getSubType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getSubType());
        }
        if (entity.getAndroidProductId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getAndroidProductId());
        }
        if (entity.getAndroidProProductId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getAndroidProProductId());
        }
        if (entity.getBriefIntroduction() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getBriefIntroduction());
        }
        if (entity.getUpdateFrequency() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getUpdateFrequency());
        }
        if (entity.getPayTypeDesc() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getPayTypeDesc());
        }
        final int _tmpIsBought;
        _tmpIsBought = entity.isBought() ? 1 : 0;
        stmt.bindLong(41, _tmpIsBought);
        if (entity.getDetail() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getDetail());
        }
        if (entity.getShowAndroidVersion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getShowAndroidVersion());
        }
        if (entity.getChangeSequence() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, entity.getChangeSequence());
        }
        if (entity.getCollect_splash() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getCollect_splash());
        }
        if (entity.getCollectpad_splash() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getCollectpad_splash());
        }
        if (entity.getBtn_color() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, entity.getBtn_color());
        }
        if (entity.getPic_ipad() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, entity.getPic_ipad());
        }
        stmt.bindLong(49, entity.getInterfaceVersion());
        if (entity.getBanner() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, entity.getBanner());
        }
        if (entity.getColorcode() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, entity.getColorcode());
        }
      }
    };
    this.__deletionAdapterOfV25BeanCategoryDBM = new EntityDeletionOrUpdateAdapter<V25BeanCategoryDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `V25BeanCategoryDBM` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final V25BeanCategoryDBM entity) {
        stmt.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertCategoryList(final List<V25BeanCategoryDBM> categoryList,
      final Continuation<? super Unit> $completion) {
    // One transaction for the whole list; a row with an existing id is replaced.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfV25BeanCategoryDBM.insert(categoryList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategoryList(final List<V25BeanCategoryDBM> categoryList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfV25BeanCategoryDBM.handleMultiple(categoryList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryOriginCategoryListByType(final String type, final String type2,
      final Continuation<? super List<V25BeanCategoryDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type in (?, ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, type);
    _statement.bindString(2, type2);
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryCategoryByTypeAndCollectionType(final String typeName, final String collectType,
      final Continuation<? super List<V25BeanCategoryDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type = ? AND subType = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, typeName);
    _statement.bindString(2, collectType);
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryCategoryListByTypeCollect(final String typeName, final String collectType,
      final Continuation<? super List<V25BeanCategoryDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type = ? AND subType = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, typeName);
    _statement.bindString(2, collectType);
    return __executeList(_statement, $completion);
  }

  @Override
  public List<V25BeanCategoryDBM> queryCategoryListBySingleTypeSort(final String typeName) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, typeName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryCuratedAlbumLastCategory(final String typeName, final String name,
      final long curTime, final Continuation<? super V25BeanCategoryDBM> $completion) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type = ? AND name = ? AND startDateTimeStamp <= ? ORDER BY startDateTimeStamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, typeName);
    _statement.bindString(2, name);
    _statement.bindLong(3, curTime);
    return __executeSingle(_statement, $completion);
  }

  @Override
  public Object queryThemeByCategoryId(final String categoryId,
      final Continuation<? super V25BeanCategoryDBM> $completion) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, categoryId);
    return __executeSingle(_statement, $completion);
  }

  @Override
  public V25BeanCategoryDBM querySynCategoryBeanById(final String categoryId) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when no row has this id.
      return _cursor.moveToFirst() ? __entityCursorConverter_V25BeanCategoryDBM(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<V25CategoryRelationResource> queryCategoryListByTypeCollectNotSuspendRelation(
      final String typeName, final String collectType) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type = ? AND subType = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, typeName);
    _statement.bindString(2, collectType);
    return __queryRelation(_statement);
  }

  @Override
  public V25CategoryRelationResource synQueryRelationByCategoryTypeById(final String typeName,
      final String collectType, final String categoryId) {
    final String _sql = "SELECT * FROM V25BeanCategoryDBM WHERE type = ? AND subType = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, typeName);
    _statement.bindString(2, collectType);
    _statement.bindString(3, categoryId);
    final List<V25CategoryRelationResource> _list = __queryRelation(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Runs the category query and the resource query in one transaction (the DAO method is
   * annotated @Transaction), so both read the same state of the database.
   */
  private List<V25CategoryRelationResource> __queryRelation(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final List<V25BeanCategoryDBM> _categories = __readList(_cursor);
        final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _collectionResources = new ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>>();
        for (V25BeanCategoryDBM _category : _categories) {
          if (!_collectionResources.containsKey(_category.getId())) {
            _collectionResources.put(_category.getId(), new ArrayList<V25BeanResourceContentsDBM>());
          }
        }
        __fetchRelationshipV25BeanResourceContentsDBMBySubType(_collectionResources);
        final List<V25CategoryRelationResource> _result = new ArrayList<V25CategoryRelationResource>(_categories.size());
        for (V25BeanCategoryDBM _category : _categories) {
          _result.add(new V25CategoryRelationResource(_category, _collectionResources.get(_category.getId())));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshipV25BeanResourceContentsDBMBySubType(
      @NonNull final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipV25BeanResourceContentsDBMBySubType(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `V25BeanResourceContentsDBM` WHERE `subType` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subType");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<V25BeanResourceContentsDBM> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(V25DaoResource_Impl.__entityCursorConverter_V25BeanResourceContentsDBM(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  private Object __executeList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<V25BeanCategoryDBM>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanCategoryDBM>>() {
      @Override
      @NonNull
      public List<V25BeanCategoryDBM> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object __executeSingle(final RoomSQLiteQuery _statement,
      final Continuation<? super V25BeanCategoryDBM> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<V25BeanCategoryDBM>() {
      @Override
      public V25BeanCategoryDBM call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_V25BeanCategoryDBM(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<V25BeanCategoryDBM> __readList(@NonNull final Cursor _cursor) {
    final List<V25BeanCategoryDBM> _result = new ArrayList<V25BeanCategoryDBM>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_V25BeanCategoryDBM(_cursor));
    }
    return _result;
  }

  private V25BeanCategoryDBM __entityCursorConverter_V25BeanCategoryDBM(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfCreator = CursorUtil.getColumnIndex(_cursor, "creator");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
    final int _cursorIndexOfUpdater = CursorUtil.getColumnIndex(_cursor, "updater");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "projectId");
    final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndex(_cursor, "defaultText");
    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(_cursor, "platform");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
    final int _cursorIndexOfBizType = CursorUtil.getColumnIndex(_cursor, "bizType");
    final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndex(_cursor, "showVersion");
    final int _cursorIndexOfProjectName = CursorUtil.getColumnIndex(_cursor, "projectName");
    final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndex(_cursor, "platformName");
    final int _cursorIndexOfTypeName = CursorUtil.getColumnIndex(_cursor, "typeName");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
    final int _cursorIndexOfJianjie = CursorUtil.getColumnIndex(_cursor, "jianjie");
    final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndex(_cursor, "coverPicture");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
    final int _cursorIndexOfLaber = CursorUtil.getColumnIndex(_cursor, "laber");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfHeader = CursorUtil.getColumnIndex(_cursor, "header");
    final int _cursorIndexOfIcon_gray = CursorUtil.getColumnIndex(_cursor, "icon_gray");
    final int _cursorIndexOfPageSize = CursorUtil.getColumnIndex(_cursor, "pageSize");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
    final int _cursorIndexOfOkPicture = CursorUtil.getColumnIndex(_cursor, "okPicture");
    final int _cursorIndexOfStartDateTimeStamp = CursorUtil.getColumnIndex(_cursor, "startDateTimeStamp");
    final int _cursorIndexOfEndDateTimeStamp = CursorUtil.getColumnIndex(_cursor, "endDateTimeStamp");
    final int _cursorIndexOfWorksTotal = CursorUtil.getColumnIndex(_cursor, "worksTotal");
    final int _cursorIndexOfBackgroundimage = CursorUtil.getColumnIndex(_cursor, "backgroundimage");
    final int _cursorIndexOfSubTypeDesc = CursorUtil.getColumnIndex(_cursor, "subTypeDesc");
    final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "subType");
    final int _cursorIndexOfAndroidProductId = CursorUtil.getColumnIndex(_cursor, "androidProductId");
    final int _cursorIndexOfAndroidProProductId = CursorUtil.getColumnIndex(_cursor, "androidProProductId");
    final int _cursorIndexOfBriefIntroduction = CursorUtil.getColumnIndex(_cursor, "briefIntroduction");
    final int _cursorIndexOfUpdateFrequency = CursorUtil.getColumnIndex(_cursor, "updateFrequency");
    final int _cursorIndexOfPayTypeDesc = CursorUtil.getColumnIndex(_cursor, "payTypeDesc");
    final int _cursorIndexOfIsBought = CursorUtil.getColumnIndex(_cursor, "isBought");
    final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "detail");
    final int _cursorIndexOfShowAndroidVersion = CursorUtil.getColumnIndex(_cursor, "showAndroidVersion");
    final int _cursorIndexOfChangeSequence = CursorUtil.getColumnIndex(_cursor, "changeSequence");
    final int _cursorIndexOfCollect_splash = CursorUtil.getColumnIndex(_cursor, "collect_splash");
    final int _cursorIndexOfCollectpad_splash = CursorUtil.getColumnIndex(_cursor, "collectpad_splash");
    final int _cursorIndexOfBtn_color = CursorUtil.getColumnIndex(_cursor, "btn_color");
    final int _cursorIndexOfPic_ipad = CursorUtil.getColumnIndex(_cursor, "pic_ipad");
    final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndex(_cursor, "interfaceVersion");
    final int _cursorIndexOfBanner = CursorUtil.getColumnIndex(_cursor, "banner");
    final int _cursorIndexOfColorcode = CursorUtil.getColumnIndex(_cursor, "colorcode");
    final V25BeanCategoryDBM _entity = new V25BeanCategoryDBM();
    if (_cursorIndexOfId != -1) {
      _entity.setId(_cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfCreator != -1) {
      _entity.setCreator(_cursor.isNull(_cursorIndexOfCreator) ? null : _cursor.getString(_cursorIndexOfCreator));
    }
    if (_cursorIndexOfCreateTime != -1) {
      _entity.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
    }
    if (_cursorIndexOfUpdater != -1) {
      _entity.setUpdater(_cursor.isNull(_cursorIndexOfUpdater) ? null : _cursor.getString(_cursorIndexOfUpdater));
    }
    if (_cursorIndexOfUpdateTime != -1) {
      _entity.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
    }
    if (_cursorIndexOfDeleted != -1) {
      _entity.setDeleted(_cursor.isNull(_cursorIndexOfDeleted) ? null : _cursor.getInt(_cursorIndexOfDeleted));
    }
    if (_cursorIndexOfProjectId != -1) {
      _entity.setProjectId(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
    }
    if (_cursorIndexOfDefaultText != -1) {
      _entity.setDefaultText(_cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText));
    }
    if (_cursorIndexOfPlatform != -1) {
      _entity.setPlatform(_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform));
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
    }
    if (_cursorIndexOfSequence != -1) {
      _entity.setSequence(_cursor.isNull(_cursorIndexOfSequence) ? null : _cursor.getInt(_cursorIndexOfSequence));
    }
    if (_cursorIndexOfStatus != -1) {
      _entity.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
    }
    if (_cursorIndexOfBizType != -1) {
      _entity.setBizType(_cursor.isNull(_cursorIndexOfBizType) ? null : _cursor.getString(_cursorIndexOfBizType));
    }
    if (_cursorIndexOfShowVersion != -1) {
      _entity.setShowVersion(_cursor.isNull(_cursorIndexOfShowVersion) ? null : _cursor.getString(_cursorIndexOfShowVersion));
    }
    if (_cursorIndexOfProjectName != -1) {
      _entity.setProjectName(_cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName));
    }
    if (_cursorIndexOfPlatformName != -1) {
      _entity.setPlatformName(_cursor.isNull(_cursorIndexOfPlatformName) ? null : _cursor.getString(_cursorIndexOfPlatformName));
    }
    if (_cursorIndexOfTypeName != -1) {
      _entity.setTypeName(_cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName));
    }
    if (_cursorIndexOfIcon != -1) {
      _entity.setIcon(_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon));
    }
    if (_cursorIndexOfJianjie != -1) {
      _entity.setJianjie(_cursor.isNull(_cursorIndexOfJianjie) ? null : _cursor.getString(_cursorIndexOfJianjie));
    }
    if (_cursorIndexOfCoverPicture != -1) {
      _entity.setCoverPicture(_cursor.isNull(_cursorIndexOfCoverPicture) ? null : _cursor.getString(_cursorIndexOfCoverPicture));
    }
    if (_cursorIndexOfLabel != -1) {
      _entity.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
    }
    if (_cursorIndexOfLaber != -1) {
      _entity.setLaber(_cursor.isNull(_cursorIndexOfLaber) ? null : _cursor.getString(_cursorIndexOfLaber));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfHeader != -1) {
      _entity.setHeader(_cursor.isNull(_cursorIndexOfHeader) ? null : _cursor.getString(_cursorIndexOfHeader));
    }
    if (_cursorIndexOfIcon_gray != -1) {
      _entity.setIcon_gray(_cursor.isNull(_cursorIndexOfIcon_gray) ? null : _cursor.getString(_cursorIndexOfIcon_gray));
    }
    if (_cursorIndexOfPageSize != -1) {
      _entity.setPageSize(_cursor.isNull(_cursorIndexOfPageSize) ? null : _cursor.getString(_cursorIndexOfPageSize));
    }
    if (_cursorIndexOfStartDate != -1) {
      _entity.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
    }
    if (_cursorIndexOfEndDate != -1) {
      _entity.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
    }
    if (_cursorIndexOfOkPicture != -1) {
      _entity.setOkPicture(_cursor.isNull(_cursorIndexOfOkPicture) ? null : _cursor.getString(_cursorIndexOfOkPicture));
    }
    if (_cursorIndexOfStartDateTimeStamp != -1) {
      _entity.setStartDateTimeStamp(_cursor.getLong(_cursorIndexOfStartDateTimeStamp));
    }
    if (_cursorIndexOfEndDateTimeStamp != -1) {
      _entity.setEndDateTimeStamp(_cursor.getLong(_cursorIndexOfEndDateTimeStamp));
    }
    if (_cursorIndexOfWorksTotal != -1) {
      _entity.setWorksTotal(_cursor.isNull(_cursorIndexOfWorksTotal) ? null : _cursor.getString(_cursorIndexOfWorksTotal));
    }
    if (_cursorIndexOfBackgroundimage != -1) {
      _entity.setBackgroundimage(_cursor.isNull(_cursorIndexOfBackgroundimage) ? null : _cursor.getString(_cursorIndexOfBackgroundimage));
    }
    if (_cursorIndexOfSubTypeDesc != -1) {
      _entity.setSubTypeDesc(_cursor.isNull(_cursorIndexOfSubTypeDesc) ? null : _cursor.getString(_cursorIndexOfSubTypeDesc));
    }
    if (_cursorIndexOfSubType != -1) {
      _entity.setSubType(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
    }
    if (_cursorIndexOfAndroidProductId != -1) {
      _entity.setAndroidProductId(_cursor.isNull(_cursorIndexOfAndroidProductId) ? null : _cursor.getString(_cursorIndexOfAndroidProductId));
    }
    if (_cursorIndexOfAndroidProProductId != -1) {
      _entity.setAndroidProProductId(_cursor.isNull(_cursorIndexOfAndroidProProductId) ? null : _cursor.getString(_cursorIndexOfAndroidProProductId));
    }
    if (_cursorIndexOfBriefIntroduction != -1) {
      _entity.setBriefIntroduction(_cursor.isNull(_cursorIndexOfBriefIntroduction) ? null : _cursor.getString(_cursorIndexOfBriefIntroduction));
    }
    if (_cursorIndexOfUpdateFrequency != -1) {
      _entity.setUpdateFrequency(_cursor.isNull(_cursorIndexOfUpdateFrequency) ? null : _cursor.getString(_cursorIndexOfUpdateFrequency));
    }
    if (_cursorIndexOfPayTypeDesc != -1) {
      _entity.setPayTypeDesc(_cursor.isNull(_cursorIndexOfPayTypeDesc) ? null : _cursor.getString(_cursorIndexOfPayTypeDesc));
    }
    if (_cursorIndexOfIsBought != -1) {
      _entity.setBought(_cursor.getInt(_cursorIndexOfIsBought) != 0);
    }
    if (_cursorIndexOfDetail != -1) {
      _entity.setDetail(_cursor.isNull(_cursorIndexOfDetail) ? null : _cursor.getString(_cursorIndexOfDetail));
    }
    if (_cursorIndexOfShowAndroidVersion != -1) {
      _entity.setShowAndroidVersion(_cursor.isNull(_cursorIndexOfShowAndroidVersion) ? null : _cursor.getString(_cursorIndexOfShowAndroidVersion));
    }
    if (_cursorIndexOfChangeSequence != -1) {
      _entity.setChangeSequence(_cursor.isNull(_cursorIndexOfChangeSequence) ? null : _cursor.getInt(_cursorIndexOfChangeSequence));
    }
    if (_cursorIndexOfCollect_splash != -1) {
      _entity.setCollect_splash(_cursor.isNull(_cursorIndexOfCollect_splash) ? null : _cursor.getString(_cursorIndexOfCollect_splash));
    }
    if (_cursorIndexOfCollectpad_splash != -1) {
      _entity.setCollectpad_splash(_cursor.isNull(_cursorIndexOfCollectpad_splash) ? null : _cursor.getString(_cursorIndexOfCollectpad_splash));
    }
    if (_cursorIndexOfBtn_color != -1) {
      _entity.setBtn_color(_cursor.isNull(_cursorIndexOfBtn_color) ? null : _cursor.getString(_cursorIndexOfBtn_color));
    }
    if (_cursorIndexOfPic_ipad != -1) {
      _entity.setPic_ipad(_cursor.isNull(_cursorIndexOfPic_ipad) ? null : _cursor.getString(_cursorIndexOfPic_ipad));
    }
    if (_cursorIndexOfInterfaceVersion != -1) {
      _entity.setInterfaceVersion(_cursor.getInt(_cursorIndexOfInterfaceVersion));
    }
    if (_cursorIndexOfBanner != -1) {
      _entity.setBanner(_cursor.isNull(_cursorIndexOfBanner) ? null : _cursor.getString(_cursorIndexOfBanner));
    }
    if (_cursorIndexOfColorcode != -1) {
      _entity.setColorcode(_cursor.isNull(_cursorIndexOfColorcode) ? null : _cursor.getString(_cursorIndexOfColorcode));
    }
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
