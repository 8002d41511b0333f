package com.obtetro.coloringbynumber.room.v25.dao;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.v25.V25BeanContentSnapshotDBM;
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for V25BeanResourceContentsDBM rows, written in the style of the generated DAOs. The
 * queries run on the table's own columns: the release date is activeDate ("yyyy-MM-dd HH:mm:ss"
 * text, compared with the end of the current day), the version filter is showAndroidVersion, a
 * picture's categories are the comma separated categoryIds and its collection is subType. Paged
 * lists read limit rows from the item offset page.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class V25DaoResource_Impl implements V25DaoResource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<V25BeanResourceContentsDBM> __insertionAdapterOfV25BeanResourceContentsDBM;

  private final EntityDeletionOrUpdateAdapter<V25BeanResourceContentsDBM> __deletionAdapterOfV25BeanResourceContentsDBM;

  public V25DaoResource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: the sync sends stored rows again, and a row with the same id is overwritten.
    this.__insertionAdapterOfV25BeanResourceContentsDBM = new EntityInsertionAdapter<V25BeanResourceContentsDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `V25BeanResourceContentsDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`businessPackageId`,`snapshotId`,`packageId`,`contentId`,`payType`,`appId`,`includeCountry`,`excludeCountry`,`showVersion`,`categoryIds`,`categoryNames`,`statusDesc`,`payTypeName`,`sequence`,`projectId`,`payTypeCode`,`activeDate`,`defaultText`,`extInfo`,`bizType`,`code`,`resource`,`thumbnail`,`otherResource`,`deleteFlag`,`status`,`collectionType`,`isRare`,`isNew`,`detail`,`isGuess`,`isSpecial`,`subType`,`newuser`,`sc`,`showAndroidVersion`,`Challenge`,`interfaceVersion`,`isCalendar`,`contentSnapshot_id`,`contentSnapshot_creator`,`contentSnapshot_createTime`,`contentSnapshot_updater`,`contentSnapshot_updateTime`,`contentSnapshot_deleted`,`contentSnapshot_projectId`,`contentSnapshot_code`,`contentSnapshot_resource`,`contentSnapshot_thumbnail`,`contentSnapshot_otherResource`,`contentSnapshot_version`,`contentSnapshot_type`,`contentSnapshot_innerTag`,`contentSnapshot_copyright`,`contentSnapshot_typeCode`,`contentSnapshot_aiPath`,`contentSnapshot_psdPath`,`contentSnapshot_resourceWidth`,`contentSnapshot_resourceHeight`,`contentSnapshot_animation`,`contentSnapshot_colorNums`,`contentSnapshot_colorBlockNums`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final V25BeanResourceContentsDBM entity) {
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
        if (entity.getBusinessPackageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getBusinessPackageId());
        }
        if (entity.getSnapshotId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSnapshotId());
        }
        if (entity.getPackageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPackageId());
        }
        if (entity.getContentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getContentId());
        }
        if (entity.getPayType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getPayType());
        }
        if (entity.getAppId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getAppId());
        }
        if (entity.getIncludeCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getIncludeCountry());
        }
        if (entity.getExcludeCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getExcludeCountry());
        }
        if (entity.getShowVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getShowVersion());
        }
        if (entity.getCategoryIds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getCategoryIds());
        }
        if (entity.getCategoryNames() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCategoryNames());
        }
        if (entity.getStatusDesc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getStatusDesc());
        }
        if (entity.getPayTypeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getPayTypeName());
        }
        if (entity.getSequence() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.getSequence());
        }
        if (entity.getProjectId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getProjectId());
        }
        if (entity.getPayTypeCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getPayTypeCode());
        }
        if (entity.getActiveDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getActiveDate());
        }
        if (entity.getDefaultText() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getDefaultText());
        }
        if (entity.getExtInfo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getExtInfo());
        }
        if (entity.getBizType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getBizType());
        }
        if (entity.getCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getCode());
        }
        if (entity.getResource() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getResource());
        }
        if (entity.getThumbnail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getThumbnail());
        }
        if (entity.getOtherResource() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getOtherResource());
        }
        if (entity.getDeleteFlag() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getDeleteFlag());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getStatus());
        }
        if (entity.getCollectionType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getCollectionType());
        }
        if (entity.isRare() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, entity.isRare());
        }
        if (entity.isNew() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, entity.isNew());
        }
        if (entity.getDetail() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getDetail());
        }
        stmt.bindLong(37, entity.isGuess());
        stmt.bindLong(38, entity.isSpecial());
        if (entity.getSubType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getSubType());
        }
        stmt.bindLong(40, entity.getNewuser());
        if (entity.getSc() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, entity.getSc());
        }
        if (entity.getShowAndroidVersion() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getShowAndroidVersion());
        }
        if (entity.getChallenge() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, entity.getChallenge());
        }
        stmt.bindLong(44, entity.getInterfaceVersion());
        if (entity.isCalendar() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, entity.isCalendar());
        }
        final V25BeanContentSnapshotDBM _tmpContentSnapshot = entity.getContentSnapshot();
        if (_tmpContentSnapshot != null) {
          if (_tmpContentSnapshot.getId() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpContentSnapshot.getId());
          }
          if (_tmpContentSnapshot.getCreator() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpContentSnapshot.getCreator());
          }
          if (_tmpContentSnapshot.getCreateTime() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpContentSnapshot.getCreateTime());
          }
          if (_tmpContentSnapshot.getUpdater() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpContentSnapshot.getUpdater());
          }
          if (_tmpContentSnapshot.getUpdateTime() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpContentSnapshot.getUpdateTime());
          }
          if (_tmpContentSnapshot.getDeleted() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindLong(51, _tmpContentSnapshot.getDeleted());
          }
          if (_tmpContentSnapshot.getProjectId() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpContentSnapshot.getProjectId());
          }
          if (_tmpContentSnapshot.getCode() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpContentSnapshot.getCode());
          }
          if (_tmpContentSnapshot.getResource() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpContentSnapshot.getResource());
          }
          if (_tmpContentSnapshot.getThumbnail() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpContentSnapshot.getThumbnail());
          }
          if (_tmpContentSnapshot.getOtherResource() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpContentSnapshot.getOtherResource());
          }
          if (_tmpContentSnapshot.getVersion() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpContentSnapshot.getVersion());
          }
          if (_tmpContentSnapshot.getType() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpContentSnapshot.getType());
          }
          if (_tmpContentSnapshot.getInnerTag() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpContentSnapshot.getInnerTag());
          }
          if (_tmpContentSnapshot.getCopyright() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmpContentSnapshot.getCopyright());
          }
          if (_tmpContentSnapshot.getTypeCode() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpContentSnapshot.getTypeCode());
          }
          if (_tmpContentSnapshot.getAiPath() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpContentSnapshot.getAiPath());
          }
          if (_tmpContentSnapshot.getPsdPath() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpContentSnapshot.getPsdPath());
          }
          stmt.bindDouble(64, _tmpContentSnapshot.getResourceWidth());
          stmt.bindDouble(65, _tmpContentSnapshot.getResourceHeight());
          if (_tmpContentSnapshot.getAnimation() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpContentSnapshot.getAnimation());
          }
          if (_tmpContentSnapshot.getColorNums() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmpContentSnapshot.getColorNums());
          }
          if (_tmpContentSnapshot.getColorBlockNums() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpContentSnapshot.getColorBlockNums());
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
        }
      }
    };
    this.__deletionAdapterOfV25BeanResourceContentsDBM = new EntityDeletionOrUpdateAdapter<V25BeanResourceContentsDBM>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `V25BeanResourceContentsDBM` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final V25BeanResourceContentsDBM entity) {
        stmt.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertResourceContentsList(final List<V25BeanResourceContentsDBM> resourceContentsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfV25BeanResourceContentsDBM.insert(resourceContentsList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteResourceContentList(final List<V25BeanResourceContentsDBM> resourceContentsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfV25BeanResourceContentsDBM.handleMultiple(resourceContentsList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryResourceContentsList(final List<String> codes, final String versionName, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanResourceContentsDBM WHERE contentSnapshot_code IN (");
    final int _inputSizeCodes = codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCodes);
    _stringBuilder.append(") AND (showAndroidVersion IS NULL OR showAndroidVersion <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (interfaceVersion BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" + 1)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSizeCodes;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codes) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryAllResourceContentList(final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __executeList(_statement, $completion);
  }

  @Override
  public List<V25BeanResourceContentsDBM> queryResourceContentAllCalendar2(final int isCalendar, final String endTime, final String versionName) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE isCalendar = ? AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND activeDate <= ? AND status = '1' ORDER BY activeDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCalendar);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, endTime);
    _argIndex++;
    return __queryList(_statement);
  }

  @Override
  public List<V25BeanResourceContentsDBM> queryResourceContentAllCalendar(final int isCalendar, final String date, final String versionName) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE isCalendar = ? AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND activeDate <= ? AND status = '1' ORDER BY activeDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCalendar);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, date);
    _argIndex++;
    return __queryList(_statement);
  }

  @Override
  public Object queryResourceContentByCalendar(final int isCalendar, final String date, final String versionName, final Continuation<? super V25BeanResourceContentsDBM> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE isCalendar = ? AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND substr(activeDate, 1, 10) = substr(?, 1, 10) AND status = '1' ORDER BY activeDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCalendar);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, date);
    _argIndex++;
    return __executeSingle(_statement, $completion);
  }

  @Override
  public Object queryResourceContentByCategoryIds(final List<String> categoryIds, final String curDay, final String versionName, final int limit, final int page, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanResourceContentsDBM WHERE subType IN (");
    final int _inputSizeCategoryIds = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCategoryIds);
    _stringBuilder.append(") AND (showAndroidVersion IS NULL OR showAndroidVersion <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (activeDate IS NULL OR activeDate <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND status = '1' AND (interfaceVersion BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" + 1) ORDER BY activeDate DESC, id ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 6 + _inputSizeCategoryIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categoryIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, curDay);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, page);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryResourceContentsByCollectCategoryIds(final List<String> categoryId, final String curDay, final String versionName, final int interfaceVersion, final Continuation<? super V25BeanResourceContentsDBM> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanResourceContentsDBM WHERE subType IN (");
    final int _inputSizeCategoryId = categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCategoryId);
    _stringBuilder.append(") AND (showAndroidVersion IS NULL OR showAndroidVersion <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (activeDate IS NULL OR activeDate <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND status = '1' AND (interfaceVersion BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" + 1) ORDER BY sequence ASC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSizeCategoryId;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categoryId) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, curDay);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    return __executeSingle(_statement, $completion);
  }

  @Override
  public V25BeanResourceContentsDBM synQueryV25ResourceContentsBeanById(final String id, final String versionName) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE id = ? AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_V25BeanResourceContentsDBM(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryV25ResourceContentById(final String code, final String versionName, final Continuation<? super V25BeanResourceContentsDBM> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE id = ? AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    return __executeSingle(_statement, $completion);
  }

  @Override
  public Object queryResourceContentByResourceIdsOnline(final List<String> ids, final String versionName, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanResourceContentsDBM WHERE id IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(") AND (showAndroidVersion IS NULL OR showAndroidVersion <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryResourceContentsByCategoryIds(final String categoryIds, final String versionName, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE ((',' || categoryIds || ',') LIKE ('%,' || ? || ',%') OR subType = ?) AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND status = '1' AND (interfaceVersion BETWEEN ? AND ? + 1) ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryIds);
    _argIndex++;
    _statement.bindString(_argIndex, categoryIds);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryBusinessPackageAllCategoryList(final int isNew, final String curDay, final List<String> excludeIds, final String versionName, final int limit, final int page, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanResourceContentsDBM WHERE isNew = ? AND id NOT IN (");
    final int _inputSizeExcludeIds = excludeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeExcludeIds);
    _stringBuilder.append(") AND (showAndroidVersion IS NULL OR showAndroidVersion <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (activeDate IS NULL OR activeDate <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND status = '1' AND (interfaceVersion BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" + 1) ORDER BY activeDate DESC, id ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 7 + _inputSizeExcludeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isNew);
    _argIndex++;
    for (String _item : excludeIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, curDay);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, page);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryBusinessContentNewUserInfoList(final List<String> codeList, final String versionName, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanResourceContentsDBM WHERE newuser = 1 AND contentSnapshot_code IN (");
    final int _inputSizeCodeList = codeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCodeList);
    _stringBuilder.append(") AND (showAndroidVersion IS NULL OR showAndroidVersion <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (interfaceVersion BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" + 1) ORDER BY sequence ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSizeCodeList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codeList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryContentDBMByCategoryId(final String categoryId, final String curDay, final String versionName, final int limit, final int page, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE (',' || categoryIds || ',') LIKE ('%,' || ? || ',%') AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND (activeDate IS NULL OR activeDate <= ?) AND status = '1' AND (interfaceVersion BETWEEN ? AND ? + 1) ORDER BY activeDate DESC, id ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    _argIndex++;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, curDay);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, page);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryResourceContentsListByIsGuess(final String curDay, final String versionName, final int limit, final int page, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE isGuess = 1 AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND (activeDate IS NULL OR activeDate <= ?) AND status = '1' AND (interfaceVersion BETWEEN ? AND ? + 1) ORDER BY activeDate DESC, id ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, curDay);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, page);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  @Override
  public Object queryResourceContentsListByScale(final String curDay, final String versionName, final int limit, final int page, final int interfaceVersion, final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanResourceContentsDBM WHERE contentSnapshot_resourceHeight > contentSnapshot_resourceWidth AND isGuess = 0 AND (showAndroidVersion IS NULL OR showAndroidVersion <= ?) AND (activeDate IS NULL OR activeDate <= ?) AND status = '1' AND (interfaceVersion BETWEEN ? AND ? + 1) ORDER BY activeDate DESC, id ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindString(_argIndex, versionName);
    _argIndex++;
    _statement.bindString(_argIndex, curDay);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, page);
    _argIndex++;
    return __executeList(_statement, $completion);
  }

  private Object __executeList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<V25BeanResourceContentsDBM>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanResourceContentsDBM>>() {
      @Override
      public List<V25BeanResourceContentsDBM> call() throws Exception {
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
      final Continuation<? super V25BeanResourceContentsDBM> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<V25BeanResourceContentsDBM>() {
      @Override
      public V25BeanResourceContentsDBM call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_V25BeanResourceContentsDBM(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<V25BeanResourceContentsDBM> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<V25BeanResourceContentsDBM> __readList(@NonNull final Cursor _cursor) {
    final List<V25BeanResourceContentsDBM> _result = new ArrayList<V25BeanResourceContentsDBM>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_V25BeanResourceContentsDBM(_cursor));
    }
    return _result;
  }

  // Also reads the resource rows of V25DaoCategory_Impl's category relation.
  static V25BeanResourceContentsDBM __entityCursorConverter_V25BeanResourceContentsDBM(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfCreator = CursorUtil.getColumnIndex(_cursor, "creator");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
    final int _cursorIndexOfUpdater = CursorUtil.getColumnIndex(_cursor, "updater");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "updateTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
    final int _cursorIndexOfBusinessPackageId = CursorUtil.getColumnIndex(_cursor, "businessPackageId");
    final int _cursorIndexOfSnapshotId = CursorUtil.getColumnIndex(_cursor, "snapshotId");
    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndex(_cursor, "packageId");
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(_cursor, "contentId");
    final int _cursorIndexOfPayType = CursorUtil.getColumnIndex(_cursor, "payType");
    final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
    final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndex(_cursor, "includeCountry");
    final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndex(_cursor, "excludeCountry");
    final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndex(_cursor, "showVersion");
    final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
    final int _cursorIndexOfCategoryNames = CursorUtil.getColumnIndex(_cursor, "categoryNames");
    final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndex(_cursor, "statusDesc");
    final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndex(_cursor, "payTypeName");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "projectId");
    final int _cursorIndexOfPayTypeCode = CursorUtil.getColumnIndex(_cursor, "payTypeCode");
    final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(_cursor, "activeDate");
    final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndex(_cursor, "defaultText");
    final int _cursorIndexOfExtInfo = CursorUtil.getColumnIndex(_cursor, "extInfo");
    final int _cursorIndexOfBizType = CursorUtil.getColumnIndex(_cursor, "bizType");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "code");
    final int _cursorIndexOfResource = CursorUtil.getColumnIndex(_cursor, "resource");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(_cursor, "thumbnail");
    final int _cursorIndexOfOtherResource = CursorUtil.getColumnIndex(_cursor, "otherResource");
    final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndex(_cursor, "deleteFlag");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
    final int _cursorIndexOfCollectionType = CursorUtil.getColumnIndex(_cursor, "collectionType");
    final int _cursorIndexOfIsRare = CursorUtil.getColumnIndex(_cursor, "isRare");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "isNew");
    final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "detail");
    final int _cursorIndexOfIsGuess = CursorUtil.getColumnIndex(_cursor, "isGuess");
    final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndex(_cursor, "isSpecial");
    final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "subType");
    final int _cursorIndexOfNewuser = CursorUtil.getColumnIndex(_cursor, "newuser");
    final int _cursorIndexOfSc = CursorUtil.getColumnIndex(_cursor, "sc");
    final int _cursorIndexOfShowAndroidVersion = CursorUtil.getColumnIndex(_cursor, "showAndroidVersion");
    final int _cursorIndexOfChallenge = CursorUtil.getColumnIndex(_cursor, "Challenge");
    final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndex(_cursor, "interfaceVersion");
    final int _cursorIndexOfIsCalendar = CursorUtil.getColumnIndex(_cursor, "isCalendar");
    final int _cursorIndexOfContentSnapshot_Id = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_id");
    final int _cursorIndexOfContentSnapshot_Creator = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_creator");
    final int _cursorIndexOfContentSnapshot_CreateTime = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_createTime");
    final int _cursorIndexOfContentSnapshot_Updater = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_updater");
    final int _cursorIndexOfContentSnapshot_UpdateTime = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_updateTime");
    final int _cursorIndexOfContentSnapshot_Deleted = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_deleted");
    final int _cursorIndexOfContentSnapshot_ProjectId = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_projectId");
    final int _cursorIndexOfContentSnapshot_Code = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_code");
    final int _cursorIndexOfContentSnapshot_Resource = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_resource");
    final int _cursorIndexOfContentSnapshot_Thumbnail = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_thumbnail");
    final int _cursorIndexOfContentSnapshot_OtherResource = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_otherResource");
    final int _cursorIndexOfContentSnapshot_Version = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_version");
    final int _cursorIndexOfContentSnapshot_Type = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_type");
    final int _cursorIndexOfContentSnapshot_InnerTag = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_innerTag");
    final int _cursorIndexOfContentSnapshot_Copyright = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_copyright");
    final int _cursorIndexOfContentSnapshot_TypeCode = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_typeCode");
    final int _cursorIndexOfContentSnapshot_AiPath = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_aiPath");
    final int _cursorIndexOfContentSnapshot_PsdPath = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_psdPath");
    final int _cursorIndexOfContentSnapshot_ResourceWidth = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_resourceWidth");
    final int _cursorIndexOfContentSnapshot_ResourceHeight = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_resourceHeight");
    final int _cursorIndexOfContentSnapshot_Animation = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_animation");
    final int _cursorIndexOfContentSnapshot_ColorNums = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_colorNums");
    final int _cursorIndexOfContentSnapshot_ColorBlockNums = CursorUtil.getColumnIndex(_cursor, "contentSnapshot_colorBlockNums");
    final V25BeanResourceContentsDBM _entity = new V25BeanResourceContentsDBM();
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
    if (_cursorIndexOfBusinessPackageId != -1) {
      _entity.setBusinessPackageId(_cursor.isNull(_cursorIndexOfBusinessPackageId) ? null : _cursor.getString(_cursorIndexOfBusinessPackageId));
    }
    if (_cursorIndexOfSnapshotId != -1) {
      _entity.setSnapshotId(_cursor.isNull(_cursorIndexOfSnapshotId) ? null : _cursor.getString(_cursorIndexOfSnapshotId));
    }
    if (_cursorIndexOfPackageId != -1) {
      _entity.setPackageId(_cursor.isNull(_cursorIndexOfPackageId) ? null : _cursor.getString(_cursorIndexOfPackageId));
    }
    if (_cursorIndexOfContentId != -1) {
      _entity.setContentId(_cursor.isNull(_cursorIndexOfContentId) ? null : _cursor.getString(_cursorIndexOfContentId));
    }
    if (_cursorIndexOfPayType != -1) {
      _entity.setPayType(_cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType));
    }
    if (_cursorIndexOfAppId != -1) {
      _entity.setAppId(_cursor.isNull(_cursorIndexOfAppId) ? null : _cursor.getString(_cursorIndexOfAppId));
    }
    if (_cursorIndexOfIncludeCountry != -1) {
      _entity.setIncludeCountry(_cursor.isNull(_cursorIndexOfIncludeCountry) ? null : _cursor.getString(_cursorIndexOfIncludeCountry));
    }
    if (_cursorIndexOfExcludeCountry != -1) {
      _entity.setExcludeCountry(_cursor.isNull(_cursorIndexOfExcludeCountry) ? null : _cursor.getString(_cursorIndexOfExcludeCountry));
    }
    if (_cursorIndexOfShowVersion != -1) {
      _entity.setShowVersion(_cursor.isNull(_cursorIndexOfShowVersion) ? null : _cursor.getString(_cursorIndexOfShowVersion));
    }
    if (_cursorIndexOfCategoryIds != -1) {
      _entity.setCategoryIds(_cursor.isNull(_cursorIndexOfCategoryIds) ? null : _cursor.getString(_cursorIndexOfCategoryIds));
    }
    if (_cursorIndexOfCategoryNames != -1) {
      _entity.setCategoryNames(_cursor.isNull(_cursorIndexOfCategoryNames) ? null : _cursor.getString(_cursorIndexOfCategoryNames));
    }
    if (_cursorIndexOfStatusDesc != -1) {
      _entity.setStatusDesc(_cursor.isNull(_cursorIndexOfStatusDesc) ? null : _cursor.getString(_cursorIndexOfStatusDesc));
    }
    if (_cursorIndexOfPayTypeName != -1) {
      _entity.setPayTypeName(_cursor.isNull(_cursorIndexOfPayTypeName) ? null : _cursor.getString(_cursorIndexOfPayTypeName));
    }
    if (_cursorIndexOfSequence != -1) {
      _entity.setSequence(_cursor.isNull(_cursorIndexOfSequence) ? null : _cursor.getInt(_cursorIndexOfSequence));
    }
    if (_cursorIndexOfProjectId != -1) {
      _entity.setProjectId(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
    }
    if (_cursorIndexOfPayTypeCode != -1) {
      _entity.setPayTypeCode(_cursor.isNull(_cursorIndexOfPayTypeCode) ? null : _cursor.getString(_cursorIndexOfPayTypeCode));
    }
    if (_cursorIndexOfActiveDate != -1) {
      _entity.setActiveDate(_cursor.isNull(_cursorIndexOfActiveDate) ? null : _cursor.getString(_cursorIndexOfActiveDate));
    }
    if (_cursorIndexOfDefaultText != -1) {
      _entity.setDefaultText(_cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText));
    }
    if (_cursorIndexOfExtInfo != -1) {
      _entity.setExtInfo(_cursor.isNull(_cursorIndexOfExtInfo) ? null : _cursor.getString(_cursorIndexOfExtInfo));
    }
    if (_cursorIndexOfBizType != -1) {
      _entity.setBizType(_cursor.isNull(_cursorIndexOfBizType) ? null : _cursor.getString(_cursorIndexOfBizType));
    }
    if (_cursorIndexOfCode != -1) {
      _entity.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
    }
    if (_cursorIndexOfResource != -1) {
      _entity.setResource(_cursor.isNull(_cursorIndexOfResource) ? null : _cursor.getString(_cursorIndexOfResource));
    }
    if (_cursorIndexOfThumbnail != -1) {
      _entity.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
    }
    if (_cursorIndexOfOtherResource != -1) {
      _entity.setOtherResource(_cursor.isNull(_cursorIndexOfOtherResource) ? null : _cursor.getString(_cursorIndexOfOtherResource));
    }
    if (_cursorIndexOfDeleteFlag != -1) {
      _entity.setDeleteFlag(_cursor.isNull(_cursorIndexOfDeleteFlag) ? null : _cursor.getString(_cursorIndexOfDeleteFlag));
    }
    if (_cursorIndexOfStatus != -1) {
      _entity.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
    }
    if (_cursorIndexOfCollectionType != -1) {
      _entity.setCollectionType(_cursor.isNull(_cursorIndexOfCollectionType) ? null : _cursor.getString(_cursorIndexOfCollectionType));
    }
    if (_cursorIndexOfIsRare != -1) {
      _entity.setRare(_cursor.isNull(_cursorIndexOfIsRare) ? null : _cursor.getInt(_cursorIndexOfIsRare));
    }
    if (_cursorIndexOfIsNew != -1) {
      _entity.setNew(_cursor.isNull(_cursorIndexOfIsNew) ? null : _cursor.getInt(_cursorIndexOfIsNew));
    }
    if (_cursorIndexOfDetail != -1) {
      _entity.setDetail(_cursor.isNull(_cursorIndexOfDetail) ? null : _cursor.getString(_cursorIndexOfDetail));
    }
    if (_cursorIndexOfIsGuess != -1) {
      _entity.setGuess(_cursor.getInt(_cursorIndexOfIsGuess));
    }
    if (_cursorIndexOfIsSpecial != -1) {
      _entity.setSpecial(_cursor.getInt(_cursorIndexOfIsSpecial));
    }
    if (_cursorIndexOfSubType != -1) {
      _entity.setSubType(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
    }
    if (_cursorIndexOfNewuser != -1) {
      _entity.setNewuser(_cursor.getInt(_cursorIndexOfNewuser));
    }
    if (_cursorIndexOfSc != -1) {
      _entity.setSc(_cursor.isNull(_cursorIndexOfSc) ? null : _cursor.getInt(_cursorIndexOfSc));
    }
    if (_cursorIndexOfShowAndroidVersion != -1) {
      _entity.setShowAndroidVersion(_cursor.isNull(_cursorIndexOfShowAndroidVersion) ? null : _cursor.getString(_cursorIndexOfShowAndroidVersion));
    }
    if (_cursorIndexOfChallenge != -1) {
      _entity.setChallenge(_cursor.isNull(_cursorIndexOfChallenge) ? null : _cursor.getInt(_cursorIndexOfChallenge));
    }
    if (_cursorIndexOfInterfaceVersion != -1) {
      _entity.setInterfaceVersion(_cursor.getInt(_cursorIndexOfInterfaceVersion));
    }
    if (_cursorIndexOfIsCalendar != -1) {
      _entity.setCalendar(_cursor.isNull(_cursorIndexOfIsCalendar) ? null : _cursor.getInt(_cursorIndexOfIsCalendar));
    }
    // The embedded contentSnapshot stays null when all of its columns are null, as Room does.
    if (!((_cursorIndexOfContentSnapshot_Id == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Id)) && (_cursorIndexOfContentSnapshot_Creator == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Creator)) && (_cursorIndexOfContentSnapshot_CreateTime == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_CreateTime)) && (_cursorIndexOfContentSnapshot_Updater == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Updater)) && (_cursorIndexOfContentSnapshot_UpdateTime == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_UpdateTime)) && (_cursorIndexOfContentSnapshot_Deleted == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Deleted)) && (_cursorIndexOfContentSnapshot_ProjectId == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_ProjectId)) && (_cursorIndexOfContentSnapshot_Code == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Code)) && (_cursorIndexOfContentSnapshot_Resource == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Resource)) && (_cursorIndexOfContentSnapshot_Thumbnail == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Thumbnail)) && (_cursorIndexOfContentSnapshot_OtherResource == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_OtherResource)) && (_cursorIndexOfContentSnapshot_Version == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Version)) && (_cursorIndexOfContentSnapshot_Type == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Type)) && (_cursorIndexOfContentSnapshot_InnerTag == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_InnerTag)) && (_cursorIndexOfContentSnapshot_Copyright == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Copyright)) && (_cursorIndexOfContentSnapshot_TypeCode == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_TypeCode)) && (_cursorIndexOfContentSnapshot_AiPath == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_AiPath)) && (_cursorIndexOfContentSnapshot_PsdPath == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_PsdPath)) && (_cursorIndexOfContentSnapshot_ResourceWidth == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_ResourceWidth)) && (_cursorIndexOfContentSnapshot_ResourceHeight == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_ResourceHeight)) && (_cursorIndexOfContentSnapshot_Animation == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_Animation)) && (_cursorIndexOfContentSnapshot_ColorNums == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_ColorNums)) && (_cursorIndexOfContentSnapshot_ColorBlockNums == -1 || _cursor.isNull(_cursorIndexOfContentSnapshot_ColorBlockNums)))) {
      final V25BeanContentSnapshotDBM _tmpContentSnapshot = new V25BeanContentSnapshotDBM();
      if (_cursorIndexOfContentSnapshot_Id != -1) {
        _tmpContentSnapshot.setId(_cursor.isNull(_cursorIndexOfContentSnapshot_Id) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Id));
      }
      if (_cursorIndexOfContentSnapshot_Creator != -1) {
        _tmpContentSnapshot.setCreator(_cursor.isNull(_cursorIndexOfContentSnapshot_Creator) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Creator));
      }
      if (_cursorIndexOfContentSnapshot_CreateTime != -1) {
        _tmpContentSnapshot.setCreateTime(_cursor.isNull(_cursorIndexOfContentSnapshot_CreateTime) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_CreateTime));
      }
      if (_cursorIndexOfContentSnapshot_Updater != -1) {
        _tmpContentSnapshot.setUpdater(_cursor.isNull(_cursorIndexOfContentSnapshot_Updater) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Updater));
      }
      if (_cursorIndexOfContentSnapshot_UpdateTime != -1) {
        _tmpContentSnapshot.setUpdateTime(_cursor.isNull(_cursorIndexOfContentSnapshot_UpdateTime) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_UpdateTime));
      }
      if (_cursorIndexOfContentSnapshot_Deleted != -1) {
        _tmpContentSnapshot.setDeleted(_cursor.isNull(_cursorIndexOfContentSnapshot_Deleted) ? null : _cursor.getInt(_cursorIndexOfContentSnapshot_Deleted));
      }
      if (_cursorIndexOfContentSnapshot_ProjectId != -1) {
        _tmpContentSnapshot.setProjectId(_cursor.isNull(_cursorIndexOfContentSnapshot_ProjectId) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_ProjectId));
      }
      if (_cursorIndexOfContentSnapshot_Code != -1) {
        _tmpContentSnapshot.setCode(_cursor.isNull(_cursorIndexOfContentSnapshot_Code) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Code));
      }
      if (_cursorIndexOfContentSnapshot_Resource != -1) {
        _tmpContentSnapshot.setResource(_cursor.isNull(_cursorIndexOfContentSnapshot_Resource) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Resource));
      }
      if (_cursorIndexOfContentSnapshot_Thumbnail != -1) {
        _tmpContentSnapshot.setThumbnail(_cursor.isNull(_cursorIndexOfContentSnapshot_Thumbnail) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Thumbnail));
      }
      if (_cursorIndexOfContentSnapshot_OtherResource != -1) {
        _tmpContentSnapshot.setOtherResource(_cursor.isNull(_cursorIndexOfContentSnapshot_OtherResource) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_OtherResource));
      }
      if (_cursorIndexOfContentSnapshot_Version != -1) {
        _tmpContentSnapshot.setVersion(_cursor.isNull(_cursorIndexOfContentSnapshot_Version) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Version));
      }
      if (_cursorIndexOfContentSnapshot_Type != -1) {
        _tmpContentSnapshot.setType(_cursor.isNull(_cursorIndexOfContentSnapshot_Type) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Type));
      }
      if (_cursorIndexOfContentSnapshot_InnerTag != -1) {
        _tmpContentSnapshot.setInnerTag(_cursor.isNull(_cursorIndexOfContentSnapshot_InnerTag) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_InnerTag));
      }
      if (_cursorIndexOfContentSnapshot_Copyright != -1) {
        _tmpContentSnapshot.setCopyright(_cursor.isNull(_cursorIndexOfContentSnapshot_Copyright) ? null : _cursor.getInt(_cursorIndexOfContentSnapshot_Copyright));
      }
      if (_cursorIndexOfContentSnapshot_TypeCode != -1) {
        _tmpContentSnapshot.setTypeCode(_cursor.isNull(_cursorIndexOfContentSnapshot_TypeCode) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_TypeCode));
      }
      if (_cursorIndexOfContentSnapshot_AiPath != -1) {
        _tmpContentSnapshot.setAiPath(_cursor.isNull(_cursorIndexOfContentSnapshot_AiPath) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_AiPath));
      }
      if (_cursorIndexOfContentSnapshot_PsdPath != -1) {
        _tmpContentSnapshot.setPsdPath(_cursor.isNull(_cursorIndexOfContentSnapshot_PsdPath) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_PsdPath));
      }
      if (_cursorIndexOfContentSnapshot_ResourceWidth != -1) {
        _tmpContentSnapshot.setResourceWidth(_cursor.getFloat(_cursorIndexOfContentSnapshot_ResourceWidth));
      }
      if (_cursorIndexOfContentSnapshot_ResourceHeight != -1) {
        _tmpContentSnapshot.setResourceHeight(_cursor.getFloat(_cursorIndexOfContentSnapshot_ResourceHeight));
      }
      if (_cursorIndexOfContentSnapshot_Animation != -1) {
        _tmpContentSnapshot.setAnimation(_cursor.isNull(_cursorIndexOfContentSnapshot_Animation) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_Animation));
      }
      if (_cursorIndexOfContentSnapshot_ColorNums != -1) {
        _tmpContentSnapshot.setColorNums(_cursor.isNull(_cursorIndexOfContentSnapshot_ColorNums) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_ColorNums));
      }
      if (_cursorIndexOfContentSnapshot_ColorBlockNums != -1) {
        _tmpContentSnapshot.setColorBlockNums(_cursor.isNull(_cursorIndexOfContentSnapshot_ColorBlockNums) ? null : _cursor.getString(_cursorIndexOfContentSnapshot_ColorBlockNums));
      }
      _entity.setContentSnapshot(_tmpContentSnapshot);
    }
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
