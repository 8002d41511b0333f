package com.obtetro.coloringbynumber.room.v25.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM;
import com.obtetro.coloringbynumber.bean.v25.V25BeanPackageSnapshotDBM;
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM;
import com.obtetro.coloringbynumber.bean.v25.relation.V25BeanBusinessPackageRelationResource;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation that reads one business package row, its embedded snapshot columns and
 * its related resource contents, and returns them as a single relation object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class V25DaoBusinessPackage_Impl implements V25DaoBusinessPackage {
  private final RoomDatabase __db;

  // Looks up the package whose id and interfaceVersion both match and suspends until the read
  // finishes. Returns null when no row matches. If several rows match, only the first one the
  // cursor returns is used, although resource lists are fetched for every matching id.
  @Override
  public Object queryBusinessPackageListContainResourcesById(final String id, final int interfaceVersion,
      final Continuation<? super V25BeanBusinessPackageRelationResource> $completion) {
    final String _sql = "SELECT * FROM V25BeanBusinessPackageDBM where id = ? and interfaceVersion = ? ";
    // The statement is sized for exactly two arguments. SQLite binding indexes start at 1, so the
    // arguments go in slots 1 and 2, in the order the placeholders appear in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    // The int version is widened to a long for binding. SQLite compares it as an integer against
    // the interfaceVersion column.
    _statement.bindLong(_argIndex, interfaceVersion);
    // The signal lets a cancelled coroutine interrupt the running query, so it does not have to
    // run to completion.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument asks for this work to run inside a transaction, which the relation fetch
    // relies on. The callable runs off the caller's thread, and its result resumes $completion.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<V25BeanBusinessPackageRelationResource>() {
      @Override
      public V25BeanBusinessPackageRelationResource call() throws Exception {
        // The parent query and the child fetch below must see the same database state. Without the
        // transaction, a write landing between them could leave a package paired with resources
        // that no longer belong to it.
        __db.beginTransaction();
        try {
          // The cursor may be copied into memory, so the later rewind and re-read work on a stable
          // result set.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each index lookup throws if the named column is absent. A schema or query change
            // that drops any of these columns fails here, before any row is read.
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
            // Columns with the snapshot_ prefix hold the embedded package snapshot. They are kept
            // apart from the parent columns of the same base name, such as id, creator and code.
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
            // This maps each package id to the list that will receive its resource contents. Keys
            // are only inserted once, so duplicate ids across rows share one list.
            final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _collectionResource = new ArrayMap<>();
            // The first pass only collects keys. Rows are turned into objects in the second pass,
            // after the children have been loaded.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionResource.containsKey(_tmpKey)) {
                _collectionResource.put(_tmpKey, new ArrayList<V25BeanResourceContentsDBM>());
              }
            }
            // This rewinds to before the first row, because the key pass has left the cursor past
            // the end.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with the matching resource rows in a single batch. This
            // must happen before the result is built, or the result would carry empty lists.
            __fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(_collectionResource);
            final V25BeanBusinessPackageRelationResource _result;
            // moveToFirst fails on an empty result, which produces the null result below. Rows
            // after the first are never mapped.
            if (_cursor.moveToFirst()) {
              final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
              final boolean _tmp;
              // The snapshot counts as absent only when every snapshot column is null. If even one
              // column holds a value, a snapshot object is built, and any other null columns
              // become null fields.
              _tmp = _cursor.isNull(_cursorIndexOfSnapshotId) && _cursor.isNull(_cursorIndexOfSnapshotCreator) && _cursor.isNull(_cursorIndexOfSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfSnapshotDeleted) && _cursor.isNull(_cursorIndexOfSnapshotProjectId) && _cursor.isNull(_cursorIndexOfSnapshotType) && _cursor.isNull(_cursorIndexOfSnapshotCode) && _cursor.isNull(_cursorIndexOfSnapshotResource) && _cursor.isNull(_cursorIndexOfSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfSnapshotVersion) && _cursor.isNull(_cursorIndexOfSnapshotTypeDesc) && _cursor.isNull(_cursorIndexOfSnapshotLable) && _cursor.isNull(_cursorIndexOfSnapshotDetail) && _cursor.isNull(_cursorIndexOfSnapshotBackgroundimage) && _cursor.isNull(_cursorIndexOfSnapshotCoverPicture);
              if (_tmp) {
                _tmpPackageSnapshot = null;
              } else {
                final String _tmpId;
                // The snapshot id is read without a null check. When the id is null but another
                // snapshot column is set, this reads null into the id.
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
                // deleted is a boxed Integer, so a null column stays null here rather than turning
                // into 0.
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
                // The constructor arguments follow the column order read above. Reordering them
                // here would silently swap field values of the same type.
                _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
              }
              final V25BeanBusinessPackageDBM _tmpV25BeanBusinessPackageDBM;
              _tmpV25BeanBusinessPackageDBM = new V25BeanBusinessPackageDBM();
              final String _tmpId_1;
              // The package id is read without a null check, unlike the optional fields that
              // follow. A null id is passed through as it is read.
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              _tmpV25BeanBusinessPackageDBM.setId(_tmpId_1);
              final String _tmpCreator_1;
              if (_cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator_1 = null;
              } else {
                _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
              }
              _tmpV25BeanBusinessPackageDBM.setCreator(_tmpCreator_1);
              final String _tmpCreateTime_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime_1 = null;
              } else {
                _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
              }
              _tmpV25BeanBusinessPackageDBM.setCreateTime(_tmpCreateTime_1);
              final String _tmpUpdater;
              if (_cursor.isNull(_cursorIndexOfUpdater)) {
                _tmpUpdater = null;
              } else {
                _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
              }
              _tmpV25BeanBusinessPackageDBM.setUpdater(_tmpUpdater);
              final String _tmpUpdateTime_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime_1 = null;
              } else {
                _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpV25BeanBusinessPackageDBM.setUpdateTime(_tmpUpdateTime_1);
              final Integer _tmpDeleted_1;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpDeleted_1 = null;
              } else {
                // getInt is used only after the null check, so the setter receives null for a
                // missing value rather than 0.
                _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              _tmpV25BeanBusinessPackageDBM.setDeleted(_tmpDeleted_1);
              final String _tmpProjectId_1;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId_1 = null;
              } else {
                _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
              }
              _tmpV25BeanBusinessPackageDBM.setProjectId(_tmpProjectId_1);
              final String _tmpPackageId;
              if (_cursor.isNull(_cursorIndexOfPackageId)) {
                _tmpPackageId = null;
              } else {
                _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
              }
              _tmpV25BeanBusinessPackageDBM.setPackageId(_tmpPackageId);
              final String _tmpDefaultText;
              if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                _tmpDefaultText = null;
              } else {
                _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
              }
              _tmpV25BeanBusinessPackageDBM.setDefaultText(_tmpDefaultText);
              final String _tmpPayType;
              if (_cursor.isNull(_cursorIndexOfPayType)) {
                _tmpPayType = null;
              } else {
                _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
              }
              _tmpV25BeanBusinessPackageDBM.setPayType(_tmpPayType);
              final String _tmpActiveDate;
              if (_cursor.isNull(_cursorIndexOfActiveDate)) {
                _tmpActiveDate = null;
              } else {
                _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
              }
              _tmpV25BeanBusinessPackageDBM.setActiveDate(_tmpActiveDate);
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              _tmpV25BeanBusinessPackageDBM.setPlatform(_tmpPlatform);
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                // sequence follows the same nullable Integer rule as deleted. A null column stays
                // null.
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              _tmpV25BeanBusinessPackageDBM.setSequence(_tmpSequence);
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              _tmpV25BeanBusinessPackageDBM.setStatus(_tmpStatus);
              final String _tmpShowVersion;
              if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                _tmpShowVersion = null;
              } else {
                _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
              }
              _tmpV25BeanBusinessPackageDBM.setShowVersion(_tmpShowVersion);
              final String _tmpCategoryIds;
              if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmpCategoryIds = null;
              } else {
                _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpV25BeanBusinessPackageDBM.setCategoryIds(_tmpCategoryIds);
              final String _tmpCategoryNames;
              if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                _tmpCategoryNames = null;
              } else {
                _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
              }
              _tmpV25BeanBusinessPackageDBM.setCategoryNames(_tmpCategoryNames);
              final String _tmpStatusDesc;
              if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
                _tmpStatusDesc = null;
              } else {
                _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
              }
              _tmpV25BeanBusinessPackageDBM.setStatusDesc(_tmpStatusDesc);
              final String _tmpPayTypeName;
              if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
                _tmpPayTypeName = null;
              } else {
                _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
              }
              _tmpV25BeanBusinessPackageDBM.setPayTypeName(_tmpPayTypeName);
              final String _tmpPayTypeCode;
              if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                _tmpPayTypeCode = null;
              } else {
                _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
              }
              _tmpV25BeanBusinessPackageDBM.setPayTypeCode(_tmpPayTypeCode);
              final String _tmpIncludeCountry;
              if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
                _tmpIncludeCountry = null;
              } else {
                _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
              }
              _tmpV25BeanBusinessPackageDBM.setIncludeCountry(_tmpIncludeCountry);
              final String _tmpExcludeCountry;
              if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
                _tmpExcludeCountry = null;
              } else {
                _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
              }
              _tmpV25BeanBusinessPackageDBM.setExcludeCountry(_tmpExcludeCountry);
              final String _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfArtist)) {
                _tmpArtist = null;
              } else {
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
              }
              _tmpV25BeanBusinessPackageDBM.setArtist(_tmpArtist);
              final String _tmpArtistDesc;
              if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
                _tmpArtistDesc = null;
              } else {
                _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
              }
              _tmpV25BeanBusinessPackageDBM.setArtistDesc(_tmpArtistDesc);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _tmpV25BeanBusinessPackageDBM.setLocation(_tmpLocation);
              final String _tmpLocationDesc;
              if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
                _tmpLocationDesc = null;
              } else {
                _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
              }
              _tmpV25BeanBusinessPackageDBM.setLocationDesc(_tmpLocationDesc);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _tmpV25BeanBusinessPackageDBM.setContentType(_tmpContentType);
              final String _tmpTimeMode;
              if (_cursor.isNull(_cursorIndexOfTimeMode)) {
                _tmpTimeMode = null;
              } else {
                _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
              }
              _tmpV25BeanBusinessPackageDBM.setTimeMode(_tmpTimeMode);
              final String _tmpBizType;
              if (_cursor.isNull(_cursorIndexOfBizType)) {
                _tmpBizType = null;
              } else {
                _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
              }
              _tmpV25BeanBusinessPackageDBM.setBizType(_tmpBizType);
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpV25BeanBusinessPackageDBM.setCode(_tmpCode_1);
              final String _tmpResource_1;
              if (_cursor.isNull(_cursorIndexOfResource)) {
                _tmpResource_1 = null;
              } else {
                _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
              }
              _tmpV25BeanBusinessPackageDBM.setResource(_tmpResource_1);
              final String _tmpThumbnail_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail_1 = null;
              } else {
                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _tmpV25BeanBusinessPackageDBM.setThumbnail(_tmpThumbnail_1);
              final String _tmpOtherResource_1;
              if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                _tmpOtherResource_1 = null;
              } else {
                _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
              }
              _tmpV25BeanBusinessPackageDBM.setOtherResource(_tmpOtherResource_1);
              final String _tmpVersionFlag;
              if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
                _tmpVersionFlag = null;
              } else {
                _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
              }
              _tmpV25BeanBusinessPackageDBM.setVersionFlag(_tmpVersionFlag);
              final int _tmpInterfaceVersion;
              // interfaceVersion is a primitive int with no null check. A null column reads as 0,
              // although the query has already filtered on a bound value.
              _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
              _tmpV25BeanBusinessPackageDBM.setInterfaceVersion(_tmpInterfaceVersion);
              // This stores null when all snapshot columns were null, which callers must handle.
              _tmpV25BeanBusinessPackageDBM.setPackageSnapshot(_tmpPackageSnapshot);
              final ArrayList<V25BeanResourceContentsDBM> _tmpResourceCollection;
              final String _tmpKey_1;
              // The same id column as in the key pass is read again, so this lookup finds the list
              // that was created and filled above.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // When the package has no resource rows, this yields an empty list rather than null.
              _tmpResourceCollection = _collectionResource.get(_tmpKey_1);
              // The relation pairs the parent with its child list. The list is the same object
              // that the relation fetch populated.
              _result = new V25BeanBusinessPackageRelationResource(_tmpV25BeanBusinessPackageDBM,_tmpResourceCollection);
            } else {
              _result = null;
            }
            // The transaction is marked successful before returning. Without this, endTransaction
            // would treat the block as failed even though it only reads.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed on every path, including when an exception is thrown while
            // mapping.
            _cursor.close();
            // Releasing the statement hands it back to Room's pool, so it must not be used after
            // this point.
            _statement.release();
          }
        } finally {
          // The transaction ends even if the query or the mapping throws. If
          // setTransactionSuccessful was not reached, it ends as failed.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
