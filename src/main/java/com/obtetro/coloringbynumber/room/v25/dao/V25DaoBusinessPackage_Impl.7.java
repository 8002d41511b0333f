package com.obtetro.coloringbynumber.room.v25.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM;
import com.obtetro.coloringbynumber.bean.v25.V25BeanPackageSnapshotDBM;

import java.util.ArrayList;
import java.util.List;

public final class V25DaoBusinessPackage_Impl implements V25DaoBusinessPackage {
  private final RoomDatabase __db;

  @Override
  public List<V25BeanBusinessPackageDBM> queryBusinessPackageByIds(List<String> ids,
      int version) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanBusinessPackageDBM where id in (");
    final int _inputSize = ids.size();
    // The IN list gets one "?" per id, so ids must not be null. An empty list yields "in ()",
    // which SQLite accepts and matches no row, so the result is then an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The version is bound as a parameter rather than concatenated, keeping the SQL text the same
    // for a given id count.
    final String _sql = _stringBuilder.append(") and interfaceVersion = ").append("?").append(" ").toString();
    // One placeholder per id plus one for the version; three ids give a count of 4. The statement
    // must be acquired with exactly this many slots or binding past the end fails.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions are one-based, so the first id goes to position 1.
    int _argIndex = 1;
    // Ids are bound in list order; duplicates each take their own placeholder and do not produce
    // duplicate rows, since IN matches a row once.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The version parameter follows every id placeholder, so its one-based index is one past the
    // last id; with three ids it binds at position 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, version);
    // Room rejects this blocking call while a suspending transaction is active on the calling
    // thread, so this check runs before the query is issued.
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped for cancellation and is read in full below; no signal is passed,
    // so the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Every column index is resolved once before the loop; a missing column throws here rather
    // than returning a partly filled row.
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDate");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfCategoryNames = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNames");
      final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDesc");
      final int _cursorIndexOfPayTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeName");
      final int _cursorIndexOfPayTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payTypeCode");
      final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
      final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfArtistDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "artistDesc");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDesc");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfTimeMode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMode");
      final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "otherResource");
      final int _cursorIndexOfVersionFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "versionFlag");
      final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
      // Columns of the embedded snapshot carry the "snapshot_" prefix, so they are looked up
      // separately from the package columns of the same base name, such as id and creator.
      final int _cursorIndexOfSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
      final int _cursorIndexOfSnapshotCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
      final int _cursorIndexOfSnapshotCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
      final int _cursorIndexOfSnapshotUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
      final int _cursorIndexOfSnapshotDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
      final int _cursorIndexOfSnapshotProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
      final int _cursorIndexOfSnapshotType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
      final int _cursorIndexOfSnapshotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
      final int _cursorIndexOfSnapshotResource = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
      final int _cursorIndexOfSnapshotThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
      final int _cursorIndexOfSnapshotOtherResource = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
      final int _cursorIndexOfSnapshotVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
      final int _cursorIndexOfSnapshotTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
      final int _cursorIndexOfSnapshotLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
      final int _cursorIndexOfSnapshotDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
      final int _cursorIndexOfSnapshotBackgroundimage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
      final int _cursorIndexOfSnapshotCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
      // The list is presized to the row count; rows are added in cursor order, which SQL does not
      // fix without ORDER BY.
      final List<V25BeanBusinessPackageDBM> _result = new ArrayList<V25BeanBusinessPackageDBM>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final V25BeanBusinessPackageDBM _item_1;
        _item_1 = new V25BeanBusinessPackageDBM();
        // Id is read without a null check, unlike most fields, so the entity treats it as always
        // present.
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _item_1.setCreator(null);
        } else {
          _item_1.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item_1.setCreateTime(null);
        } else {
          _item_1.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfUpdater)) {
          _item_1.setUpdater(null);
        } else {
          _item_1.setUpdater(_cursor.getString(_cursorIndexOfUpdater));
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item_1.setUpdateTime(null);
        } else {
          _item_1.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        }
        // Nullable integer columns are checked before getInt, because getInt returns 0 for SQL
        // NULL and would make an absent value look like zero.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item_1.setDeleted(null);
        } else {
          _item_1.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _item_1.setProjectId(null);
        } else {
          _item_1.setProjectId(_cursor.getString(_cursorIndexOfProjectId));
        }
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _item_1.setPackageId(null);
        } else {
          _item_1.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
        }
        if (_cursor.isNull(_cursorIndexOfDefaultText)) {
          _item_1.setDefaultText(null);
        } else {
          _item_1.setDefaultText(_cursor.getString(_cursorIndexOfDefaultText));
        }
        if (_cursor.isNull(_cursorIndexOfPayType)) {
          _item_1.setPayType(null);
        } else {
          _item_1.setPayType(_cursor.getString(_cursorIndexOfPayType));
        }
        if (_cursor.isNull(_cursorIndexOfActiveDate)) {
          _item_1.setActiveDate(null);
        } else {
          _item_1.setActiveDate(_cursor.getString(_cursorIndexOfActiveDate));
        }
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _item_1.setPlatform(null);
        } else {
          _item_1.setPlatform(_cursor.getString(_cursorIndexOfPlatform));
        }
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _item_1.setSequence(null);
        } else {
          _item_1.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfShowVersion)) {
          _item_1.setShowVersion(null);
        } else {
          _item_1.setShowVersion(_cursor.getString(_cursorIndexOfShowVersion));
        }
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _item_1.setCategoryIds(null);
        } else {
          _item_1.setCategoryIds(_cursor.getString(_cursorIndexOfCategoryIds));
        }
        if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
          _item_1.setCategoryNames(null);
        } else {
          _item_1.setCategoryNames(_cursor.getString(_cursorIndexOfCategoryNames));
        }
        if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
          _item_1.setStatusDesc(null);
        } else {
          _item_1.setStatusDesc(_cursor.getString(_cursorIndexOfStatusDesc));
        }
        if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
          _item_1.setPayTypeName(null);
        } else {
          _item_1.setPayTypeName(_cursor.getString(_cursorIndexOfPayTypeName));
        }
        if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
          _item_1.setPayTypeCode(null);
        } else {
          _item_1.setPayTypeCode(_cursor.getString(_cursorIndexOfPayTypeCode));
        }
        if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
          _item_1.setIncludeCountry(null);
        } else {
          _item_1.setIncludeCountry(_cursor.getString(_cursorIndexOfIncludeCountry));
        }
        if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
          _item_1.setExcludeCountry(null);
        } else {
          _item_1.setExcludeCountry(_cursor.getString(_cursorIndexOfExcludeCountry));
        }
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _item_1.setArtist(null);
        } else {
          _item_1.setArtist(_cursor.getString(_cursorIndexOfArtist));
        }
        if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
          _item_1.setArtistDesc(null);
        } else {
          _item_1.setArtistDesc(_cursor.getString(_cursorIndexOfArtistDesc));
        }
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item_1.setLocation(null);
        } else {
          _item_1.setLocation(_cursor.getString(_cursorIndexOfLocation));
        }
        if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
          _item_1.setLocationDesc(null);
        } else {
          _item_1.setLocationDesc(_cursor.getString(_cursorIndexOfLocationDesc));
        }
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item_1.setContentType(null);
        } else {
          _item_1.setContentType(_cursor.getString(_cursorIndexOfContentType));
        }
        if (_cursor.isNull(_cursorIndexOfTimeMode)) {
          _item_1.setTimeMode(null);
        } else {
          _item_1.setTimeMode(_cursor.getString(_cursorIndexOfTimeMode));
        }
        if (_cursor.isNull(_cursorIndexOfBizType)) {
          _item_1.setBizType(null);
        } else {
          _item_1.setBizType(_cursor.getString(_cursorIndexOfBizType));
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item_1.setCode(null);
        } else {
          _item_1.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _item_1.setResource(null);
        } else {
          _item_1.setResource(_cursor.getString(_cursorIndexOfResource));
        }
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _item_1.setThumbnail(null);
        } else {
          _item_1.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        }
        if (_cursor.isNull(_cursorIndexOfOtherResource)) {
          _item_1.setOtherResource(null);
        } else {
          _item_1.setOtherResource(_cursor.getString(_cursorIndexOfOtherResource));
        }
        if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
          _item_1.setVersionFlag(null);
        } else {
          _item_1.setVersionFlag(_cursor.getString(_cursorIndexOfVersionFlag));
        }
        // InterfaceVersion is read straight with getInt; since the WHERE clause matched it against
        // the bound version, every returned row has that value.
        _item_1.setInterfaceVersion(_cursor.getInt(_cursorIndexOfInterfaceVersion));
        // The embedded snapshot is only built when at least one of its columns is set
        final V25BeanPackageSnapshotDBM _tmpSnapshot;
        // The snapshot object is created only if at least one of its seventeen columns is
        // non-null; a row with all of them NULL gets a null snapshot instead of an empty object.
        if (! (_cursor.isNull(_cursorIndexOfSnapshotId) && _cursor.isNull(_cursorIndexOfSnapshotCreator) && _cursor.isNull(_cursorIndexOfSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfSnapshotDeleted) && _cursor.isNull(_cursorIndexOfSnapshotProjectId) && _cursor.isNull(_cursorIndexOfSnapshotType) && _cursor.isNull(_cursorIndexOfSnapshotCode) && _cursor.isNull(_cursorIndexOfSnapshotResource) && _cursor.isNull(_cursorIndexOfSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfSnapshotVersion) && _cursor.isNull(_cursorIndexOfSnapshotTypeDesc) && _cursor.isNull(_cursorIndexOfSnapshotLable) && _cursor.isNull(_cursorIndexOfSnapshotDetail) && _cursor.isNull(_cursorIndexOfSnapshotBackgroundimage) && _cursor.isNull(_cursorIndexOfSnapshotCoverPicture))) {
          final String _tmpId;
          // The snapshot id is read without a null check, so when other snapshot columns are set
          // but the id is NULL this still passes whatever getString yields for NULL.
          _tmpId = _cursor.getString(_cursorIndexOfSnapshotId);
          final String _tmpCreator;
          if (_cursor.isNull(_cursorIndexOfSnapshotCreator)) {
            _tmpCreator = null;
          } else {
            _tmpCreator = _cursor.getString(_cursorIndexOfSnapshotCreator);
          }
          final String _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfSnapshotCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getString(_cursorIndexOfSnapshotCreateTime);
          }
          final String _tmpUpdateTime;
          if (_cursor.isNull(_cursorIndexOfSnapshotUpdateTime)) {
            _tmpUpdateTime = null;
          } else {
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfSnapshotUpdateTime);
          }
          final Integer _tmpDeleted;
          if (_cursor.isNull(_cursorIndexOfSnapshotDeleted)) {
            _tmpDeleted = null;
          } else {
            _tmpDeleted = _cursor.getInt(_cursorIndexOfSnapshotDeleted);
          }
          final String _tmpProjectId;
          if (_cursor.isNull(_cursorIndexOfSnapshotProjectId)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _cursor.getString(_cursorIndexOfSnapshotProjectId);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfSnapshotType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfSnapshotType);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfSnapshotCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfSnapshotCode);
          }
          final String _tmpResource;
          if (_cursor.isNull(_cursorIndexOfSnapshotResource)) {
            _tmpResource = null;
          } else {
            _tmpResource = _cursor.getString(_cursorIndexOfSnapshotResource);
          }
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfSnapshotThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfSnapshotThumbnail);
          }
          final String _tmpOtherResource;
          if (_cursor.isNull(_cursorIndexOfSnapshotOtherResource)) {
            _tmpOtherResource = null;
          } else {
            _tmpOtherResource = _cursor.getString(_cursorIndexOfSnapshotOtherResource);
          }
          final String _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfSnapshotVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfSnapshotVersion);
          }
          final String _tmpTypeDesc;
          if (_cursor.isNull(_cursorIndexOfSnapshotTypeDesc)) {
            _tmpTypeDesc = null;
          } else {
            _tmpTypeDesc = _cursor.getString(_cursorIndexOfSnapshotTypeDesc);
          }
          final String _tmpLable;
          if (_cursor.isNull(_cursorIndexOfSnapshotLable)) {
            _tmpLable = null;
          } else {
            _tmpLable = _cursor.getString(_cursorIndexOfSnapshotLable);
          }
          final String _tmpDetail;
          if (_cursor.isNull(_cursorIndexOfSnapshotDetail)) {
            _tmpDetail = null;
          } else {
            _tmpDetail = _cursor.getString(_cursorIndexOfSnapshotDetail);
          }
          final String _tmpBackgroundimage;
          if (_cursor.isNull(_cursorIndexOfSnapshotBackgroundimage)) {
            _tmpBackgroundimage = null;
          } else {
            _tmpBackgroundimage = _cursor.getString(_cursorIndexOfSnapshotBackgroundimage);
          }
          final String _tmpCoverPicture;
          if (_cursor.isNull(_cursorIndexOfSnapshotCoverPicture)) {
            _tmpCoverPicture = null;
          } else {
            _tmpCoverPicture = _cursor.getString(_cursorIndexOfSnapshotCoverPicture);
          }
          // Constructor arguments are positional and must stay in this order to match the snapshot
          // class's constructor parameters.
          _tmpSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
        } else {
          _tmpSnapshot = null;
        }
        // The snapshot is set even when null, so callers must handle a package with no snapshot.
        _item_1.setPackageSnapshot(_tmpSnapshot);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the statement back to Room's shared pool; it must not be used after this
      // point.
      _statement.release();
    }
  }
}
