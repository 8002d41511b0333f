/*
 * Stores business package rows, each with an optional snapshot flattened into snapshot_ prefixed
 * columns, and reads them back either alone or joined in memory with their resource content rows.
 * All writes go through one insertion adapter whose INSERT OR REPLACE statement binds 52
 * parameters: the first 35 come from the package, and the last 17 come from its snapshot, or are
 * NULL when there is none. Every read filters on interfaceVersion, maps each cursor row back into
 * a package object, and rebuilds the snapshot only when at least one snapshot column is non-null.
 * The four relation-aware reads first collect package ids into a map from id to list, fill those
 * lists with a second query through the private fetch helper, then walk the rows again and attach
 * each package's list. Suspending methods hand a Callable to CoroutinesRoom, while
 * queryBusinessPackageByIds and synQueryBusinessPackageContainResourcesByIdNewUser run directly on
 * the calling thread.
 */
package com.obtetro.coloringbynumber.room.v25.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM;
import com.obtetro.coloringbynumber.bean.v25.V25BeanPackageSnapshotDBM;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import androidx.collection.ArrayMap;
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM;
import com.obtetro.coloringbynumber.bean.v25.relation.V25BeanBusinessPackageRelationResource;
import androidx.room.util.RelationUtil;
import com.obtetro.coloringbynumber.bean.v25.V25BeanContentSnapshotDBM;
import java.util.Collections;
import java.util.Set;

/**
 * Room DAO implementation for business packages, storing each package together with its
 * embedded snapshot columns.
 */
public final class V25DaoBusinessPackage_Impl implements V25DaoBusinessPackage {
  /**
   * Database handle shared by the insertion adapter, every query and the relation helper. The
   * suspending reads reach it through CoroutinesRoom. The two blocking reads use it directly on
   * whatever thread calls them, so callers of those must keep them off threads that cannot block.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper built once in the constructor and reused by every insert call. It owns both the
   * statement text and the per-entity bind routine, so the column list in createQuery and the
   * numeric indices in bind must always change together, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<V25BeanBusinessPackageDBM> __insertionAdapterOfV25BeanBusinessPackageDBM;

  /**
   * Only stores the database and builds the adapter; no statement is prepared and no table is
   * touched here, so constructing the DAO has no cost against the database and can happen before
   * any table is used.
   */
  public V25DaoBusinessPackage_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies two pieces: the SQL text, and how one entity's fields map
    // onto its parameters. The base adapter prepares the statement and calls bind once per entity
    // before executing it, for both single and list inserts.
    this.__insertionAdapterOfV25BeanBusinessPackageDBM = new EntityInsertionAdapter<V25BeanBusinessPackageDBM>(__db) {
      @Override
      protected String createQuery() {
        // Names 52 columns and provides 52 placeholders in matching order: 35 package columns from
        // id to interfaceVersion, then 17 snapshot_ columns from snapshot_id to
        // snapshot_coverPicture. The OR REPLACE conflict clause means an incoming row that
        // collides with an existing row on a unique key replaces it instead of aborting the
        // insert.
        return "INSERT OR REPLACE INTO `V25BeanBusinessPackageDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`packageId`,`defaultText`,`payType`,`activeDate`,`platform`,`sequence`,`status`,`showVersion`,`categoryIds`,`categoryNames`,`statusDesc`,`payTypeName`,`payTypeCode`,`includeCountry`,`excludeCountry`,`artist`,`artistDesc`,`location`,`locationDesc`,`contentType`,`timeMode`,`bizType`,`code`,`resource`,`thumbnail`,`otherResource`,`versionFlag`,`interfaceVersion`,`snapshot_id`,`snapshot_creator`,`snapshot_createTime`,`snapshot_updateTime`,`snapshot_deleted`,`snapshot_projectId`,`snapshot_type`,`snapshot_code`,`snapshot_resource`,`snapshot_thumbnail`,`snapshot_otherResource`,`snapshot_version`,`snapshot_typeDesc`,`snapshot_lable`,`snapshot_detail`,`snapshot_backgroundimage`,`snapshot_coverPicture`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the prepared statement by 1-based position. Each index must equal
      // the position of its column in the list above: position 1 is id, position 35 is
      // interfaceVersion, position 36 is snapshot_id and position 52 is snapshot_coverPicture.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final V25BeanBusinessPackageDBM entity) {
        // The id is bound without a null branch, unlike every other package column, so each entity
        // handed to the insert is expected to carry an id; every reader in this class likewise
        // reads it back without a null test.
        statement.bindString(1, entity.getId());
        // Each nullable field follows one pattern: a Java null becomes SQL NULL through bindNull,
        // and any other value is bound with its own type. This keeps an absent value distinct from
        // an empty string when rows are read back through the isNull checks.
        if (entity.getCreator() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreator());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreateTime());
        }
        if (entity.getUpdater() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdater());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUpdateTime());
        }
        // deleted is a nullable Integer bound as a long. Several queries keep only rows with
        // deleted = 0, and in SQL a NULL never equals 0, so a package saved with a null deleted
        // value is left out of every filtered read while still being returned by the unfiltered
        // ones.
        if (entity.getDeleted() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDeleted());
        }
        // Positions 7 to 11 carry projectId, packageId, defaultText, payType and activeDate in
        // that order. activeDate is stored as text, and the wallpaper query later sorts on that
        // text, so its format decides the order there.
        if (entity.getProjectId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProjectId());
        }
        if (entity.getPackageId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPackageId());
        }
        if (entity.getDefaultText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDefaultText());
        }
        if (entity.getPayType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPayType());
        }
        if (entity.getActiveDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getActiveDate());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPlatform());
        }
        // sequence is a nullable Integer stored as a long at position 13. The condition query
        // orders by it descending; SQLite ranks NULL below every number, so a package saved
        // without a sequence comes after all numbered ones in that result.
        if (entity.getSequence() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSequence());
        }
        // status at position 14 is bound as text. The filtered queries keep only rows whose stored
        // status compares equal to 1, so the exact stored value decides whether a package appears
        // in them.
        if (entity.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStatus());
        }
        if (entity.getShowVersion() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getShowVersion());
        }
        if (entity.getCategoryIds() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCategoryIds());
        }
        if (entity.getCategoryNames() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCategoryNames());
        }
        if (entity.getStatusDesc() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStatusDesc());
        }
        if (entity.getPayTypeName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPayTypeName());
        }
        if (entity.getPayTypeCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPayTypeCode());
        }
        // includeCountry and excludeCountry at positions 21 and 22 are stored as whatever strings
        // the entity holds; nothing here splits, trims or validates them, so any list format is
        // preserved exactly for later readers.
        if (entity.getIncludeCountry() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getIncludeCountry());
        }
        if (entity.getExcludeCountry() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExcludeCountry());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getArtist());
        }
        if (entity.getArtistDesc() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getArtistDesc());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLocation());
        }
        if (entity.getLocationDesc() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLocationDesc());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getContentType());
        }
        if (entity.getTimeMode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getTimeMode());
        }
        // Positions 29 to 34 bind bizType, code, resource, thumbnail, otherResource and
        // versionFlag. Each may be NULL independently of the others, and readers restore each with
        // its own null test.
        if (entity.getBizType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getBizType());
        }
        if (entity.getCode() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCode());
        }
        if (entity.getResource() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getResource());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getThumbnail());
        }
        if (entity.getOtherResource() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getOtherResource());
        }
        if (entity.getVersionFlag() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getVersionFlag());
        }
        // interfaceVersion is a primitive int, so it is always bound and can never be stored as
        // NULL. Every read in this class filters on it, so a row saved under one interface version
        // is invisible to a query made with another; saving the same id under two versions depends
        // on the table's key.
        statement.bindLong(35, entity.getInterfaceVersion());
        // The snapshot is read once into a local so that the null test and all 17 snapshot
        // bindings see the same object, even if the getter were to return something different on a
        // second call.
        final V25BeanPackageSnapshotDBM _tmpPackageSnapshot = entity.getPackageSnapshot();
        // A present snapshot fills positions 36 to 52 from its own fields. An absent one leaves
        // all 17 as NULL, which is exactly the state every reader treats as meaning the package
        // has no snapshot.
        if (_tmpPackageSnapshot != null) {
          // Like the package id, the snapshot id is bound with no null branch, so any snapshot
          // object attached to a saved package is expected to have an id; the other 16 snapshot
          // fields may each be null.
          statement.bindString(36, _tmpPackageSnapshot.getId());
          if (_tmpPackageSnapshot.getCreator() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpPackageSnapshot.getCreator());
          }
          if (_tmpPackageSnapshot.getCreateTime() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpPackageSnapshot.getCreateTime());
          }
          if (_tmpPackageSnapshot.getUpdateTime() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpPackageSnapshot.getUpdateTime());
          }
          // The snapshot's own deleted flag is a nullable Integer bound as a long at position 40.
          // It is a separate column from the package's deleted at position 6, and none of the
          // queries in this class filter on it.
          if (_tmpPackageSnapshot.getDeleted() == null) {
            statement.bindNull(40);
          } else {
            statement.bindLong(40, _tmpPackageSnapshot.getDeleted());
          }
          if (_tmpPackageSnapshot.getProjectId() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpPackageSnapshot.getProjectId());
          }
          if (_tmpPackageSnapshot.getType() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpPackageSnapshot.getType());
          }
          if (_tmpPackageSnapshot.getCode() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpPackageSnapshot.getCode());
          }
          if (_tmpPackageSnapshot.getResource() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpPackageSnapshot.getResource());
          }
          if (_tmpPackageSnapshot.getThumbnail() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpPackageSnapshot.getThumbnail());
          }
          if (_tmpPackageSnapshot.getOtherResource() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpPackageSnapshot.getOtherResource());
          }
          if (_tmpPackageSnapshot.getVersion() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpPackageSnapshot.getVersion());
          }
          // Position 48 is snapshot_typeDesc, the column the type-description query matches on. A
          // snapshot saved with a null typeDesc, or a package saved with no snapshot, can never be
          // found by that query because NULL never compares equal.
          if (_tmpPackageSnapshot.getTypeDesc() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpPackageSnapshot.getTypeDesc());
          }
          if (_tmpPackageSnapshot.getLable() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpPackageSnapshot.getLable());
          }
          if (_tmpPackageSnapshot.getDetail() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpPackageSnapshot.getDetail());
          }
          if (_tmpPackageSnapshot.getBackgroundimage() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpPackageSnapshot.getBackgroundimage());
          }
          if (_tmpPackageSnapshot.getCoverPicture() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, _tmpPackageSnapshot.getCoverPicture());
          }
        } else {
          // Every snapshot_ position is bound to NULL explicitly, so all 52 positions hold a
          // defined value for this entity even when one prepared statement is bound and executed
          // for several entities in a row.
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
        }
      }
    };
  }

  /**
   * Saves a batch of packages and signals completion through the continuation. The whole list is
   * written in one transaction, so either every entity is stored or, if any insert throws, none of
   * them is.
   */
  @Override
  public Object insertBusinessPackageList(final List<V25BeanBusinessPackageDBM> businessPackageList,
      final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the Callable in a transaction context away from the
    // caller's thread; the Callable then opens its own transaction, which nests inside that
    // context without changing the outcome.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening the transaction before the inserts makes the batch atomic. Without it each row
        // would commit on its own, and a failure halfway through a list of ten would leave the
        // first few stored and the rest missing.
        __db.beginTransaction();
        try {
          // Binds and executes the adapter statement once per entity in list order. An empty list
          // runs nothing and the transaction commits with no change. If two entities in the list
          // share a key, the later one overwrites the earlier under OR REPLACE.
          __insertionAdapterOfV25BeanBusinessPackageDBM.insert(businessPackageList);
          // Marking success must follow the last insert: if any insert throws, this line is
          // skipped, the exception propagates to the caller, and endTransaction rolls every row of
          // the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path and commits only when the transaction was marked successful above,
          // so an exception during insert leaves the table exactly as it was before the call.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the stored packages whose id is in the given list and whose interfaceVersion equals
   * the given value, without resource contents. Ids with no stored row are simply absent, deleted
   * and status are not filtered, and the order is whatever SQLite produces since no ORDER BY is
   * given.
   */
  @Override
  public Object queryBusinessPackageListById(final List<String> businessPackageIdList,
      final int interfaceVersion,
      final Continuation<? super List<V25BeanBusinessPackageDBM>> $completion) {
    // The query text is built per call because the number of placeholders inside IN (...) depends
    // on how many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanBusinessPackageDBM where id in (");
    final int _inputSize = businessPackageIdList.size();
    // Appends one comma separated placeholder per id. For ids a, b and c the finished text is
    // `SELECT * FROM V25BeanBusinessPackageDBM where id in (?,?,?) and interfaceVersion = ?`. An
    // empty list gives `in ()`, which SQLite accepts and which matches no row, so the result is
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and interfaceVersion = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per id plus one for interfaceVersion: three ids make four arguments, and the
    // acquired query is sized to hold exactly that many.
    final int _argCount = 1 + _inputSize;
    // Takes a query object from Room's pool sized for the arguments. It goes back to the pool
    // through release in the finally block, after the cursor has been fully read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound to positions 1 through n in list order. A duplicated id only repeats a
    // placeholder value; since each stored row is matched once, it does not duplicate rows in the
    // result.
    for (String _item : businessPackageIdList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The version always follows the ids, so its position is n + 1: with three ids it is bound at
    // position 4, with no ids at position 1.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, interfaceVersion);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the caller's coroutine
    // is cancelled while the read is in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the Callable as a plain read, not in a transaction. This read touches
    // one table and walks the cursor once, so all values come from that single query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanBusinessPackageDBM>>() {
      @Override
      public List<V25BeanBusinessPackageDBM> call() throws Exception {
        // The copy flag is false because the rows are read in a single forward pass; no
        // cancellation signal is passed to the query call itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop so that per-row work uses
          // plain integers. getColumnIndexOrThrow throws when a column is missing, turning a
          // schema mismatch into an immediate error instead of silently misplaced values.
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
          // Snapshot index variables get a _1 suffix where their field name clashes with a package
          // field, such as id or creator; the names passed are always the snapshot_ prefixed
          // columns.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
          final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
          final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
          final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
          final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
          final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
          final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
          final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
          final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
          final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
          final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
          final int _cursorIndexOfBackgroundimage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
          final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
          // Sized by the cursor's row count so the list never has to grow while rows are appended.
          final List<V25BeanBusinessPackageDBM> _result = new ArrayList<V25BeanBusinessPackageDBM>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
            // A snapshot is rebuilt only when at least one of its 17 columns is non-null. A row
            // whose package was saved with no snapshot has all 17 NULL and yields a package whose
            // snapshot is null instead of an object full of nulls.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundimage) && _cursor.isNull(_cursorIndexOfCoverPicture))) {
              // Once the snapshot is known to have some data, snapshot_id is read without a null
              // test, while each of the remaining 16 snapshot columns keeps its own isNull check.
              final String _id = _cursor.getString(_cursorIndexOfId_1);
              final String _creator = _cursor.isNull(_cursorIndexOfCreator_1) ? null : _cursor.getString(_cursorIndexOfCreator_1);
              final String _createTime = _cursor.isNull(_cursorIndexOfCreateTime_1) ? null : _cursor.getString(_cursorIndexOfCreateTime_1);
              final String _updateTime = _cursor.isNull(_cursorIndexOfUpdateTime_1) ? null : _cursor.getString(_cursorIndexOfUpdateTime_1);
              // The snapshot's deleted value stays a nullable Integer, so a NULL column becomes
              // Java null rather than being read as 0.
              final Integer _deleted;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _deleted = null;
              } else {
                _deleted = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              final String _projectId = _cursor.isNull(_cursorIndexOfProjectId_1) ? null : _cursor.getString(_cursorIndexOfProjectId_1);
              final String _type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
              final String _code = _cursor.isNull(_cursorIndexOfCode_1) ? null : _cursor.getString(_cursorIndexOfCode_1);
              final String _resource = _cursor.isNull(_cursorIndexOfResource_1) ? null : _cursor.getString(_cursorIndexOfResource_1);
              final String _thumbnail = _cursor.isNull(_cursorIndexOfThumbnail_1) ? null : _cursor.getString(_cursorIndexOfThumbnail_1);
              final String _otherResource = _cursor.isNull(_cursorIndexOfOtherResource_1) ? null : _cursor.getString(_cursorIndexOfOtherResource_1);
              final String _version = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion);
              final String _typeDesc = _cursor.isNull(_cursorIndexOfTypeDesc) ? null : _cursor.getString(_cursorIndexOfTypeDesc);
              final String _lable = _cursor.isNull(_cursorIndexOfLable) ? null : _cursor.getString(_cursorIndexOfLable);
              final String _detail = _cursor.isNull(_cursorIndexOfDetail) ? null : _cursor.getString(_cursorIndexOfDetail);
              final String _backgroundimage = _cursor.isNull(_cursorIndexOfBackgroundimage) ? null : _cursor.getString(_cursorIndexOfBackgroundimage);
              final String _coverPicture = _cursor.isNull(_cursorIndexOfCoverPicture) ? null : _cursor.getString(_cursorIndexOfCoverPicture);
              // The constructor takes its 17 values positionally, in the same order as the
              // snapshot_ columns of the insert, from id through coverPicture; swapping two
              // arguments of the same type would compile and silently misplace values.
              _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_id,_creator,_createTime,_updateTime,_deleted,_projectId,_type,_code,_resource,_thumbnail,_otherResource,_version,_typeDesc,_lable,_detail,_backgroundimage,_coverPicture);
            } else {
              _tmpPackageSnapshot = null;
            }
            final V25BeanBusinessPackageDBM _item;
            // The package is created empty and filled through setters, unlike the snapshot, which
            // receives all its values through the constructor.
            _item = new V25BeanBusinessPackageDBM();
            final String _tmpId;
            // The package id is read without a null test, matching the insert side, which always
            // binds it.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            _item.setCreator(_tmpCreator);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdater;
            if (_cursor.isNull(_cursorIndexOfUpdater)) {
              _tmpUpdater = null;
            } else {
              _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
            }
            _item.setUpdater(_tmpUpdater);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            // deleted is copied as a nullable Integer. This query has no deleted filter, so rows
            // with any deleted value, including non-zero, are returned as well.
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _item.setDeleted(null);
            } else {
              _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            _item.setPackageId(_tmpPackageId);
            final String _tmpDefaultText;
            if (_cursor.isNull(_cursorIndexOfDefaultText)) {
              _tmpDefaultText = null;
            } else {
              _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
            }
            _item.setDefaultText(_tmpDefaultText);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
            final String _tmpActiveDate;
            if (_cursor.isNull(_cursorIndexOfActiveDate)) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
            }
            _item.setActiveDate(_tmpActiveDate);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item.setPlatform(_tmpPlatform);
            // sequence follows the same nullable Integer rule: a NULL column gives null, otherwise
            // getInt supplies the number.
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _item.setSequence(null);
            } else {
              _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final String _tmpCategoryIds;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmpCategoryIds = null;
            } else {
              _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            _item.setCategoryIds(_tmpCategoryIds);
            final String _tmpCategoryNames;
            if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
              _tmpCategoryNames = null;
            } else {
              _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
            }
            _item.setCategoryNames(_tmpCategoryNames);
            final String _tmpStatusDesc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatusDesc = null;
            } else {
              _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatusDesc(_tmpStatusDesc);
            final String _tmpPayTypeName;
            if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
              _tmpPayTypeName = null;
            } else {
              _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
            }
            _item.setPayTypeName(_tmpPayTypeName);
            final String _tmpPayTypeCode;
            if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
              _tmpPayTypeCode = null;
            } else {
              _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
            }
            _item.setPayTypeCode(_tmpPayTypeCode);
            final String _tmpIncludeCountry;
            if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
              _tmpIncludeCountry = null;
            } else {
              _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            }
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
              _tmpExcludeCountry = null;
            } else {
              _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            }
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpArtistDesc;
            if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
              _tmpArtistDesc = null;
            } else {
              _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
            }
            _item.setArtistDesc(_tmpArtistDesc);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpLocationDesc;
            if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
              _tmpLocationDesc = null;
            } else {
              _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
            }
            _item.setLocationDesc(_tmpLocationDesc);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item.setContentType(_tmpContentType);
            final String _tmpTimeMode;
            if (_cursor.isNull(_cursorIndexOfTimeMode)) {
              _tmpTimeMode = null;
            } else {
              _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
            }
            _item.setTimeMode(_tmpTimeMode);
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            _item.setBizType(_tmpBizType);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpOtherResource;
            if (_cursor.isNull(_cursorIndexOfOtherResource)) {
              _tmpOtherResource = null;
            } else {
              _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource);
            }
            _item.setOtherResource(_tmpOtherResource);
            final String _tmpVersionFlag;
            if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
              _tmpVersionFlag = null;
            } else {
              _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
            }
            _item.setVersionFlag(_tmpVersionFlag);
            final int _tmpInterfaceVersion;
            // interfaceVersion is a primitive int read without a null test; every row here matched
            // `interfaceVersion = ?`, so its value equals the requested version.
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            // The snapshot decided before the package was created is attached last; it may be null
            // when all snapshot columns were NULL.
            _item.setPackageSnapshot(_tmpPackageSnapshot);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when a column lookup or
          // mapping step throws, so neither is left open by a failed read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads the single package with the given id and interfaceVersion together with every resource
   * content row whose businessPackageId equals that id. The continuation receives null when no
   * such package is stored.
   */
  @Override
  public Object queryBusinessPackageListContainResourcesById(final String id, final int interfaceVersion,
      final Continuation<? super V25BeanBusinessPackageRelationResource> $completion) {
    // Equality on both id and interfaceVersion, so at most the rows for one id come back; the
    // trailing space in the text has no effect on the query.
    final String _sql = "SELECT * FROM V25BeanBusinessPackageDBM where id = ? and interfaceVersion = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    // The id is at position 1 and the version at position 2, matching the order of the two
    // placeholders in the text.
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the Callable in a transaction context, and the body opens its own
    // transaction, so the package row and its resource rows are read from one consistent state of
    // the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<V25BeanBusinessPackageRelationResource>() {
      @Override
      public V25BeanBusinessPackageRelationResource call() throws Exception {
        // The transaction spans both the package query and the resource query issued by the fetch
        // helper, so a write cannot slip in between them and pair a package with a different set
        // of contents.
        __db.beginTransaction();
        try {
          // The copy flag is true because this cursor is read twice: once to collect the id and
          // again, after rewinding, to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name from the SELECT * result, so they follow
            // whatever order the table's columns have rather than the insert's column list.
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
            // The snapshot index variables here carry a Snapshot prefix instead of a _1 suffix;
            // they still point at the snapshot_ prefixed columns.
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
            // Maps each package id to the list that will receive its resource rows. Every id gets
            // an empty list up front, so a package with no resource rows ends up with an empty
            // list rather than null.
            final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _collectionResource = new ArrayMap<>();
            // The first pass only gathers keys; containsKey keeps a single list per id even if the
            // same id appeared on several rows.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionResource.containsKey(_tmpKey)) {
                _collectionResource.put(_tmpKey, new ArrayList<V25BeanResourceContentsDBM>());
              }
            }
            // Puts the cursor back before the first row after the key-gathering pass, so the next
            // positioning call starts from a known place.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map through one query on the resource contents table. It runs
            // before the result is built, so the list attached below already holds every resource
            // row for the id.
            __fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(_collectionResource);
            final V25BeanBusinessPackageRelationResource _result;
            // Only the first row is mapped. If several rows matched, the rest are ignored; an
            // empty cursor leaves the result null, which is what the caller receives.
            if (_cursor.moveToFirst()) {
              final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
              final boolean _tmp;
              // True when all 17 snapshot columns are NULL, the state the insert leaves when the
              // package had no snapshot; in that case no snapshot object is created at all.
              _tmp = _cursor.isNull(_cursorIndexOfSnapshotId) && _cursor.isNull(_cursorIndexOfSnapshotCreator) && _cursor.isNull(_cursorIndexOfSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfSnapshotDeleted) && _cursor.isNull(_cursorIndexOfSnapshotProjectId) && _cursor.isNull(_cursorIndexOfSnapshotType) && _cursor.isNull(_cursorIndexOfSnapshotCode) && _cursor.isNull(_cursorIndexOfSnapshotResource) && _cursor.isNull(_cursorIndexOfSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfSnapshotVersion) && _cursor.isNull(_cursorIndexOfSnapshotTypeDesc) && _cursor.isNull(_cursorIndexOfSnapshotLable) && _cursor.isNull(_cursorIndexOfSnapshotDetail) && _cursor.isNull(_cursorIndexOfSnapshotBackgroundimage) && _cursor.isNull(_cursorIndexOfSnapshotCoverPicture);
              if (_tmp) {
                _tmpPackageSnapshot = null;
              } else {
                final String _tmpId;
                // Once some snapshot column is known to hold data, snapshot_id is read with no
                // null test.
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
                // Arguments follow the snapshot_ column order from id through coverPicture, the
                // order the constructor expects.
                _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
              }
              final V25BeanBusinessPackageDBM _tmpV25BeanBusinessPackageDBM;
              _tmpV25BeanBusinessPackageDBM = new V25BeanBusinessPackageDBM();
              final String _tmpId_1;
              // The package id is read with no null test because the insert always binds one.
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
                // The package's deleted value is mapped as a nullable Integer; this query does not
                // filter on it, so any stored value comes back unchanged.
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
              // interfaceVersion is a primitive, and for any row this query returns it equals the
              // requested version.
              _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
              _tmpV25BeanBusinessPackageDBM.setInterfaceVersion(_tmpInterfaceVersion);
              _tmpV25BeanBusinessPackageDBM.setPackageSnapshot(_tmpPackageSnapshot);
              final ArrayList<V25BeanResourceContentsDBM> _tmpResourceCollection;
              final String _tmpKey_1;
              // Reads the id again to find this package's list in the map. The list was created
              // for this same id during the first pass, so the lookup always finds one.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpResourceCollection = _collectionResource.get(_tmpKey_1);
              // Pairs the package with its resource list; the list is the same object the fetch
              // helper appended to, not a copy.
              _result = new V25BeanBusinessPackageRelationResource(_tmpV25BeanBusinessPackageDBM,_tmpResourceCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built. An exception anywhere above
            // skips this line, and endTransaction then rolls back, which for this read just
            // releases the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor and returns the pooled query before the outer
            // finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs last on every path and ends the transaction opened at the start of the Callable.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads the business packages matching the given ids and interface version, together with
  // their snapshots and related resource contents.
  @Override
  public Object queryBusinessPackageContainResourcesByIdCondition(final List<String> id,
      final int interfaceVersion,
      final Continuation<? super List<V25BeanBusinessPackageRelationResource>> $completion) {
    // Built per call because the IN list length depends on how many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanBusinessPackageDBM where id in (");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Besides the id list, only rows with deleted = 0 and status = 1 are kept. A row whose deleted
    // is NULL fails deleted = 0, so it is left out just like a row marked with a non-zero value.
    _stringBuilder.append(") and deleted = 0 and status = 1 and interfaceVersion = ");
    _stringBuilder.append("?");
    // Sorts from highest to lowest sequence. SQLite ranks NULL below every number, so packages
    // with no sequence come last, and rows with equal sequence have no defined order among
    // themselves.
    _stringBuilder.append(" ORDER BY sequence DESC");
    final String _sql = _stringBuilder.toString();
    // n ids plus one version argument: with ids x and y the statement has three arguments and the
    // version is bound at position 3.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id to positions 1 through n in list order; the order of ids here has no effect on
    // the result order, which comes from ORDER BY.
    for (String _item : id) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // The version is bound at position n + 1, after every id.
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction context; with the explicit transaction below, the package query and
    // the resource query see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<V25BeanBusinessPackageRelationResource>>() {
      @Override
      public List<V25BeanBusinessPackageRelationResource> call() throws Exception {
        // Opened before the package query so that the later resource query runs inside the same
        // transaction.
        __db.beginTransaction();
        try {
          // The copy flag is true because the rows are traversed twice, first to gather keys and
          // then to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions come from SELECT * and are resolved by name, so the mapping does
            // not rely on the table's column order.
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
            // The snapshot indices use the _1 suffix for names shared with the package, plus
            // BackgroundImage spelled in mixed case here; the column names themselves are
            // unchanged.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
            final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
            final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
            final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
            final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
            final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
            final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
            final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
            final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
            final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
            final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
            final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
            final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
            // Every matching package id starts with an empty list, so packages that own no
            // resource rows come back with an empty list rather than null.
            final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _collectionResource = new ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionResource.containsKey(_tmpKey)) {
                _collectionResource.put(_tmpKey, new ArrayList<V25BeanResourceContentsDBM>());
              }
            }
            // Returns the cursor to before the first row so the mapping loop below sees every row,
            // in the sequence-descending order of the query.
            _cursor.moveToPosition(-1);
            // Issues one IN query for all gathered ids and appends each resource row to the list
            // of its businessPackageId. The resource rows get no deleted, status or version
            // filter, even though the packages do.
            __fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(_collectionResource);
            // Sized by the row count, one relation object per package row.
            final List<V25BeanBusinessPackageRelationResource> _result = new ArrayList<V25BeanBusinessPackageRelationResource>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final V25BeanPackageSnapshotDBM _tmpSnapshot;
              // A snapshot object is built only when some snapshot column is non-null; otherwise
              // the package keeps a null snapshot.
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundImage) && _cursor.isNull(_cursorIndexOfCoverPicture))) {
                final String _tmpId;
                // Read without a null test, since at least one snapshot column is known to hold
                // data.
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
                final String _tmpCreator;
                if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                  _tmpCreator = null;
                } else {
                  _tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                  _tmpCreateTime = null;
                } else {
                  _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                  _tmpUpdateTime = null;
                } else {
                  _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
                }
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                  _tmpDeleted = null;
                } else {
                  _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                  _tmpProjectId = null;
                } else {
                  _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode_1)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode_1);
                }
                final String _tmpResource;
                if (_cursor.isNull(_cursorIndexOfResource_1)) {
                  _tmpResource = null;
                } else {
                  _tmpResource = _cursor.getString(_cursorIndexOfResource_1);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
                }
                final String _tmpOtherResource;
                if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                  _tmpOtherResource = null;
                } else {
                  _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final String _tmpTypeDesc;
                if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
                  _tmpTypeDesc = null;
                } else {
                  _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
                }
                final String _tmpLable;
                if (_cursor.isNull(_cursorIndexOfLable)) {
                  _tmpLable = null;
                } else {
                  _tmpLable = _cursor.getString(_cursorIndexOfLable);
                }
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                  _tmpDetail = null;
                } else {
                  _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                final String _tmpBackgroundImage;
                if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                  _tmpBackgroundImage = null;
                } else {
                  _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
                }
                final String _tmpCoverPicture;
                if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
                  _tmpCoverPicture = null;
                } else {
                  _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
                }
                // Positional arguments in snapshot_ column order, from id through coverPicture.
                _tmpSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundImage,_tmpCoverPicture);
              } else {
                _tmpSnapshot = null;
              }
              final V25BeanBusinessPackageDBM _tmpBusinessPackage;
              _tmpBusinessPackage = new V25BeanBusinessPackageDBM();
              final String _tmpId_1;
              // The package id is read without a null test, as the insert always binds it.
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              _tmpBusinessPackage.setId(_tmpId_1);
              final String _tmpCreator_1;
              if (_cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator_1 = null;
              } else {
                _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
              }
              _tmpBusinessPackage.setCreator(_tmpCreator_1);
              final String _tmpCreateTime_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime_1 = null;
              } else {
                _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
              }
              _tmpBusinessPackage.setCreateTime(_tmpCreateTime_1);
              final String _tmpUpdater;
              if (_cursor.isNull(_cursorIndexOfUpdater)) {
                _tmpUpdater = null;
              } else {
                _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
              }
              _tmpBusinessPackage.setUpdater(_tmpUpdater);
              final String _tmpUpdateTime_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime_1 = null;
              } else {
                _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpBusinessPackage.setUpdateTime(_tmpUpdateTime_1);
              final Integer _tmpDeleted_1;
              // deleted is 0 for every row here because of the WHERE clause, yet it is still
              // mapped through the nullable path.
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              _tmpBusinessPackage.setDeleted(_tmpDeleted_1);
              final String _tmpProjectId_1;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId_1 = null;
              } else {
                _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
              }
              _tmpBusinessPackage.setProjectId(_tmpProjectId_1);
              final String _tmpPackageId;
              if (_cursor.isNull(_cursorIndexOfPackageId)) {
                _tmpPackageId = null;
              } else {
                _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
              }
              _tmpBusinessPackage.setPackageId(_tmpPackageId);
              final String _tmpDefaultText;
              if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                _tmpDefaultText = null;
              } else {
                _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
              }
              _tmpBusinessPackage.setDefaultText(_tmpDefaultText);
              final String _tmpPayType;
              if (_cursor.isNull(_cursorIndexOfPayType)) {
                _tmpPayType = null;
              } else {
                _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
              }
              _tmpBusinessPackage.setPayType(_tmpPayType);
              final String _tmpActiveDate;
              if (_cursor.isNull(_cursorIndexOfActiveDate)) {
                _tmpActiveDate = null;
              } else {
                _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
              }
              _tmpBusinessPackage.setActiveDate(_tmpActiveDate);
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              _tmpBusinessPackage.setPlatform(_tmpPlatform);
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              _tmpBusinessPackage.setSequence(_tmpSequence);
              // Every returned row satisfied status = 1, yet status is still copied as the stored
              // string.
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              _tmpBusinessPackage.setStatus(_tmpStatus);
              final String _tmpShowVersion;
              if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                _tmpShowVersion = null;
              } else {
                _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
              }
              _tmpBusinessPackage.setShowVersion(_tmpShowVersion);
              final String _tmpCategoryIds;
              if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmpCategoryIds = null;
              } else {
                _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
              }
              _tmpBusinessPackage.setCategoryIds(_tmpCategoryIds);
              final String _tmpCategoryNames;
              if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                _tmpCategoryNames = null;
              } else {
                _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
              }
              _tmpBusinessPackage.setCategoryNames(_tmpCategoryNames);
              final String _tmpStatusDesc;
              if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
                _tmpStatusDesc = null;
              } else {
                _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
              }
              _tmpBusinessPackage.setStatusDesc(_tmpStatusDesc);
              final String _tmpPayTypeName;
              if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
                _tmpPayTypeName = null;
              } else {
                _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
              }
              _tmpBusinessPackage.setPayTypeName(_tmpPayTypeName);
              final String _tmpPayTypeCode;
              if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                _tmpPayTypeCode = null;
              } else {
                _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
              }
              _tmpBusinessPackage.setPayTypeCode(_tmpPayTypeCode);
              final String _tmpIncludeCountry;
              if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
                _tmpIncludeCountry = null;
              } else {
                _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
              }
              _tmpBusinessPackage.setIncludeCountry(_tmpIncludeCountry);
              final String _tmpExcludeCountry;
              if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
                _tmpExcludeCountry = null;
              } else {
                _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
              }
              _tmpBusinessPackage.setExcludeCountry(_tmpExcludeCountry);
              final String _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfArtist)) {
                _tmpArtist = null;
              } else {
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
              }
              _tmpBusinessPackage.setArtist(_tmpArtist);
              final String _tmpArtistDesc;
              if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
                _tmpArtistDesc = null;
              } else {
                _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
              }
              _tmpBusinessPackage.setArtistDesc(_tmpArtistDesc);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _tmpBusinessPackage.setLocation(_tmpLocation);
              final String _tmpLocationDesc;
              if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
                _tmpLocationDesc = null;
              } else {
                _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
              }
              _tmpBusinessPackage.setLocationDesc(_tmpLocationDesc);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _tmpBusinessPackage.setContentType(_tmpContentType);
              final String _tmpTimeMode;
              if (_cursor.isNull(_cursorIndexOfTimeMode)) {
                _tmpTimeMode = null;
              } else {
                _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
              }
              _tmpBusinessPackage.setTimeMode(_tmpTimeMode);
              final String _tmpBizType;
              if (_cursor.isNull(_cursorIndexOfBizType)) {
                _tmpBizType = null;
              } else {
                _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
              }
              _tmpBusinessPackage.setBizType(_tmpBizType);
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpBusinessPackage.setCode(_tmpCode_1);
              final String _tmpResource_1;
              if (_cursor.isNull(_cursorIndexOfResource)) {
                _tmpResource_1 = null;
              } else {
                _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
              }
              _tmpBusinessPackage.setResource(_tmpResource_1);
              final String _tmpThumbnail_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail_1 = null;
              } else {
                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _tmpBusinessPackage.setThumbnail(_tmpThumbnail_1);
              final String _tmpOtherResource_1;
              if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                _tmpOtherResource_1 = null;
              } else {
                _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
              }
              _tmpBusinessPackage.setOtherResource(_tmpOtherResource_1);
              final String _tmpVersionFlag;
              if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
                _tmpVersionFlag = null;
              } else {
                _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
              }
              _tmpBusinessPackage.setVersionFlag(_tmpVersionFlag);
              final int _tmpInterfaceVersion;
              // Always equals the requested interfaceVersion because of the WHERE clause.
              _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
              _tmpBusinessPackage.setInterfaceVersion(_tmpInterfaceVersion);
              _tmpBusinessPackage.setPackageSnapshot(_tmpSnapshot);
              final ArrayList<V25BeanResourceContentsDBM> _tmpResourceCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Looks up the list gathered for this id. Every id seen in the first pass has an
              // entry, so the lookup finds a list, possibly empty.
              _tmpResourceCollection = _collectionResource.get(_tmpKey_1);
              // Results keep the sequence-descending order of the cursor, because rows are
              // appended in the order the loop reads them.
              _result.add(new V25BeanBusinessPackageRelationResource(_tmpBusinessPackage,_tmpResourceCollection));
            }
            // Marked successful only once every row is mapped; an exception leaves it unmarked and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction, after the cursor is closed and the query returned to the
          // pool.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

	/**
	 * Blocking counterpart of the condition query without its ordering: returns packages in the id
	 * list with deleted = 0, status = 1 and the given interfaceVersion, each with its resource
	 * rows, and holds the calling thread until done. No ORDER BY is used, so order is left to
	 * SQLite.
	 */
	@Override
	public List<V25BeanBusinessPackageRelationResource> synQueryBusinessPackageContainResourcesByIdNewUser(
			List<String> ids, int interfaceVersion) {
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		// SELECT and the rest are appended separately but form one statement: `SELECT * FROM
		// V25BeanBusinessPackageDBM where id in (...) and deleted = 0 and status = 1 and
		// interfaceVersion = ?`.
		_stringBuilder.append("SELECT ");
		_stringBuilder.append(
				"* FROM V25BeanBusinessPackageDBM where id in (");
		final int _inputSize = ids.size();
		// One placeholder per id; an empty list yields `in ()` and therefore an empty result list.
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(
				") and deleted = 0 and status = 1 and interfaceVersion = ");
		_stringBuilder.append("?");
		final String _sql = _stringBuilder.toString();
		// n id arguments plus the version; the version is bound at position n + 1, so with five
		// ids it lands at position 6.
		final int _argCount = _inputSize + 1;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (String _item : ids) {
			_statement.bindString(_argIndex, _item);
			_argIndex ++;
		}
		_argIndex = 1 + _inputSize;
		_statement.bindLong(_argIndex, interfaceVersion);
		// Throws when the calling thread is inside a suspending Room transaction, keeping this
		// blocking read out of coroutine-based transactions; it is meant for plain threads.
		__db.assertNotSuspendingTransaction();
		// A plain transaction on the calling thread groups the package query with the resource
		// query made by the helper, so both read the same state.
		__db.beginTransaction();
		try {
			// The copy flag is true since the rows are read in two passes.
			final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
			try {
				// Column positions are resolved by name from SELECT *, one lookup per column
				// before any row is read.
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
				final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
				final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
				final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
				final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
				final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
				final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
				final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
				final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
				final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
				final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
				final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
				final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
				final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
				final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
				final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
				final int _cursorIndexOfBackgroundimage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
				final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
				// The same id-to-list map as in the suspending variants: one empty list per
				// package id, filled by the helper.
				final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _collectionResourceContentsResource = new ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>>();
				while (_cursor.moveToNext()) {
					final String _tmpKey = _cursor.getString(_cursorIndexOfId);
					if (!_collectionResourceContentsResource.containsKey(_tmpKey)) {
						_collectionResourceContentsResource.put(_tmpKey, new ArrayList<V25BeanResourceContentsDBM>());
					}
				}
				// Rewinds so the mapping loop starts again at the first row.
				_cursor.moveToPosition(-1);
				// Populates the lists before any result is built; it runs on this thread inside
				// the open transaction.
				__fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(_collectionResourceContentsResource);
				final List<V25BeanBusinessPackageRelationResource> _result = new ArrayList<V25BeanBusinessPackageRelationResource>(_cursor.getCount());
				while(_cursor.moveToNext()) {
					final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
					// Written without negation here: all snapshot columns NULL gives a null
					// snapshot, anything else builds one.
					if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundimage) && _cursor.isNull(_cursorIndexOfCoverPicture)) {
						_tmpPackageSnapshot = null;
					} else {
						final String _tmpId;
						// snapshot_id is read without a null test in the non-empty branch.
						_tmpId = _cursor.getString(_cursorIndexOfId_1);
						final String _tmpCreator;
						if (_cursor.isNull(_cursorIndexOfCreator_1)) {
							_tmpCreator = null;
						} else {
							_tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
						}
						final String _tmpCreateTime;
						if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
							_tmpCreateTime = null;
						} else {
							_tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
						}
						final String _tmpUpdateTime;
						if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
							_tmpUpdateTime = null;
						} else {
							_tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
						}
						final Integer _tmpDeleted;
						if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
							_tmpDeleted = null;
						} else {
							_tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
						}
						final String _tmpProjectId;
						if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
							_tmpProjectId = null;
						} else {
							_tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
						}
						final String _tmpType;
						if (_cursor.isNull(_cursorIndexOfType)) {
							_tmpType = null;
						} else {
							_tmpType = _cursor.getString(_cursorIndexOfType);
						}
						final String _tmpCode;
						if (_cursor.isNull(_cursorIndexOfCode_1)) {
							_tmpCode = null;
						} else {
							_tmpCode = _cursor.getString(_cursorIndexOfCode_1);
						}
						final String _tmpResource;
						if (_cursor.isNull(_cursorIndexOfResource_1)) {
							_tmpResource = null;
						} else {
							_tmpResource = _cursor.getString(_cursorIndexOfResource_1);
						}
						final String _tmpThumbnail;
						if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
							_tmpThumbnail = null;
						} else {
							_tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
						}
						final String _tmpOtherResource;
						if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
							_tmpOtherResource = null;
						} else {
							_tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
						}
						final String _tmpVersion;
						if (_cursor.isNull(_cursorIndexOfVersion)) {
							_tmpVersion = null;
						} else {
							_tmpVersion = _cursor.getString(_cursorIndexOfVersion);
						}
						final String _tmpTypeDesc;
						if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
							_tmpTypeDesc = null;
						} else {
							_tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
						}
						final String _tmpLable;
						if (_cursor.isNull(_cursorIndexOfLable)) {
							_tmpLable = null;
						} else {
							_tmpLable = _cursor.getString(_cursorIndexOfLable);
						}
						final String _tmpDetail;
						if (_cursor.isNull(_cursorIndexOfDetail)) {
							_tmpDetail = null;
						} else {
							_tmpDetail = _cursor.getString(_cursorIndexOfDetail);
						}
						final String _tmpBackgroundimage;
						if (_cursor.isNull(_cursorIndexOfBackgroundimage)) {
							_tmpBackgroundimage = null;
						} else {
							_tmpBackgroundimage = _cursor.getString(_cursorIndexOfBackgroundimage);
						}
						final String _tmpCoverPicture;
						if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
							_tmpCoverPicture = null;
						} else {
							_tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
						}
						// Positional snapshot arguments from id through coverPicture.
						_tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
					}
					final V25BeanBusinessPackageDBM _item_1;
					_item_1 = new V25BeanBusinessPackageDBM();
					final String _tmpId_1;
					// The package id is read directly; the insert never stores it as NULL.
					_tmpId_1 = _cursor.getString(_cursorIndexOfId);
					_item_1.setId(_tmpId_1);
					final String _tmpCreator_1;
					if (_cursor.isNull(_cursorIndexOfCreator)) {
						_tmpCreator_1 = null;
					} else {
						_tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
					}
					_item_1.setCreator(_tmpCreator_1);
					final String _tmpCreateTime_1;
					if (_cursor.isNull(_cursorIndexOfCreateTime)) {
						_tmpCreateTime_1 = null;
					} else {
						_tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
					}
					_item_1.setCreateTime(_tmpCreateTime_1);
					final String _tmpUpdater;
					if (_cursor.isNull(_cursorIndexOfUpdater)) {
						_tmpUpdater = null;
					} else {
						_tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
					}
					_item_1.setUpdater(_tmpUpdater);
					final String _tmpUpdateTime_1;
					if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
						_tmpUpdateTime_1 = null;
					} else {
						_tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
					}
					_item_1.setUpdateTime(_tmpUpdateTime_1);
					final Integer _tmpDeleted_1;
					// deleted must be 0 to pass the WHERE clause, but it still goes through the
					// nullable mapping.
					if (_cursor.isNull(_cursorIndexOfDeleted)) {
						_tmpDeleted_1 = null;
					} else {
						_tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
					}
					_item_1.setDeleted(_tmpDeleted_1);
					final String _tmpProjectId_1;
					if (_cursor.isNull(_cursorIndexOfProjectId)) {
						_tmpProjectId_1 = null;
					} else {
						_tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
					}
					_item_1.setProjectId(_tmpProjectId_1);
					final String _tmpPackageId;
					if (_cursor.isNull(_cursorIndexOfPackageId)) {
						_tmpPackageId = null;
					} else {
						_tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
					}
					_item_1.setPackageId(_tmpPackageId);
					final String _tmpDefaultText;
					if (_cursor.isNull(_cursorIndexOfDefaultText)) {
						_tmpDefaultText = null;
					} else {
						_tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
					}
					_item_1.setDefaultText(_tmpDefaultText);
					final String _tmpPayType;
					if (_cursor.isNull(_cursorIndexOfPayType)) {
						_tmpPayType = null;
					} else {
						_tmpPayType = _cursor.getString(_cursorIndexOfPayType);
					}
					_item_1.setPayType(_tmpPayType);
					final String _tmpActiveDate;
					if (_cursor.isNull(_cursorIndexOfActiveDate)) {
						_tmpActiveDate = null;
					} else {
						_tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
					}
					_item_1.setActiveDate(_tmpActiveDate);
					final String _tmpPlatform;
					if (_cursor.isNull(_cursorIndexOfPlatform)) {
						_tmpPlatform = null;
					} else {
						_tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
					}
					_item_1.setPlatform(_tmpPlatform);
					final Integer _tmpSequence;
					if (_cursor.isNull(_cursorIndexOfSequence)) {
						_tmpSequence = null;
					} else {
						_tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
					}
					_item_1.setSequence(_tmpSequence);
					final String _tmpStatus;
					if (_cursor.isNull(_cursorIndexOfStatus)) {
						_tmpStatus = null;
					} else {
						_tmpStatus = _cursor.getString(_cursorIndexOfStatus);
					}
					_item_1.setStatus(_tmpStatus);
					final String _tmpShowVersion;
					if (_cursor.isNull(_cursorIndexOfShowVersion)) {
						_tmpShowVersion = null;
					} else {
						_tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
					}
					_item_1.setShowVersion(_tmpShowVersion);
					final String _tmpCategoryIds;
					if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
						_tmpCategoryIds = null;
					} else {
						_tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
					}
					_item_1.setCategoryIds(_tmpCategoryIds);
					final String _tmpCategoryNames;
					if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
						_tmpCategoryNames = null;
					} else {
						_tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
					}
					_item_1.setCategoryNames(_tmpCategoryNames);
					final String _tmpStatusDesc;
					if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
						_tmpStatusDesc = null;
					} else {
						_tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
					}
					_item_1.setStatusDesc(_tmpStatusDesc);
					final String _tmpPayTypeName;
					if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
						_tmpPayTypeName = null;
					} else {
						_tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
					}
					_item_1.setPayTypeName(_tmpPayTypeName);
					final String _tmpPayTypeCode;
					if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
						_tmpPayTypeCode = null;
					} else {
						_tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
					}
					_item_1.setPayTypeCode(_tmpPayTypeCode);
					final String _tmpIncludeCountry;
					if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
						_tmpIncludeCountry = null;
					} else {
						_tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
					}
					_item_1.setIncludeCountry(_tmpIncludeCountry);
					final String _tmpExcludeCountry;
					if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
						_tmpExcludeCountry = null;
					} else {
						_tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
					}
					_item_1.setExcludeCountry(_tmpExcludeCountry);
					final String _tmpArtist;
					if (_cursor.isNull(_cursorIndexOfArtist)) {
						_tmpArtist = null;
					} else {
						_tmpArtist = _cursor.getString(_cursorIndexOfArtist);
					}
					_item_1.setArtist(_tmpArtist);
					final String _tmpArtistDesc;
					if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
						_tmpArtistDesc = null;
					} else {
						_tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
					}
					_item_1.setArtistDesc(_tmpArtistDesc);
					final String _tmpLocation;
					if (_cursor.isNull(_cursorIndexOfLocation)) {
						_tmpLocation = null;
					} else {
						_tmpLocation = _cursor.getString(_cursorIndexOfLocation);
					}
					_item_1.setLocation(_tmpLocation);
					final String _tmpLocationDesc;
					if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
						_tmpLocationDesc = null;
					} else {
						_tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
					}
					_item_1.setLocationDesc(_tmpLocationDesc);
					final String _tmpContentType;
					if (_cursor.isNull(_cursorIndexOfContentType)) {
						_tmpContentType = null;
					} else {
						_tmpContentType = _cursor.getString(_cursorIndexOfContentType);
					}
					_item_1.setContentType(_tmpContentType);
					final String _tmpTimeMode;
					if (_cursor.isNull(_cursorIndexOfTimeMode)) {
						_tmpTimeMode = null;
					} else {
						_tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
					}
					_item_1.setTimeMode(_tmpTimeMode);
					final String _tmpBizType;
					if (_cursor.isNull(_cursorIndexOfBizType)) {
						_tmpBizType = null;
					} else {
						_tmpBizType = _cursor.getString(_cursorIndexOfBizType);
					}
					_item_1.setBizType(_tmpBizType);
					final String _tmpCode_1;
					if (_cursor.isNull(_cursorIndexOfCode)) {
						_tmpCode_1 = null;
					} else {
						_tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
					}
					_item_1.setCode(_tmpCode_1);
					final String _tmpResource_1;
					if (_cursor.isNull(_cursorIndexOfResource)) {
						_tmpResource_1 = null;
					} else {
						_tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
					}
					_item_1.setResource(_tmpResource_1);
					final String _tmpThumbnail_1;
					if (_cursor.isNull(_cursorIndexOfThumbnail)) {
						_tmpThumbnail_1 = null;
					} else {
						_tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
					}
					_item_1.setThumbnail(_tmpThumbnail_1);
					final String _tmpOtherResource_1;
					if (_cursor.isNull(_cursorIndexOfOtherResource)) {
						_tmpOtherResource_1 = null;
					} else {
						_tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
					}
					_item_1.setOtherResource(_tmpOtherResource_1);
					final String _tmpVersionFlag;
					if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
						_tmpVersionFlag = null;
					} else {
						_tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
					}
					_item_1.setVersionFlag(_tmpVersionFlag);
					final int _tmpInterfaceVersion;
					// Equals the requested interfaceVersion for every returned row.
					_tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
					_item_1.setInterfaceVersion(_tmpInterfaceVersion);
					_item_1.setPackageSnapshot(_tmpPackageSnapshot);
					final ArrayList<V25BeanResourceContentsDBM> _tmpResourceContentsResourceCollection;
					final String _tmpKey_1;
					_tmpKey_1 = _cursor.getString(_cursorIndexOfId);
					// Every package id was put in the map during the first pass, so this returns
					// its list, possibly empty.
					_tmpResourceContentsResourceCollection = _collectionResourceContentsResource.get(_tmpKey_1);
					final V25BeanBusinessPackageRelationResource _item;
					// Wraps the package and its resource list in the relation object that the
					// method returns.
					_item = new V25BeanBusinessPackageRelationResource(_item_1,_tmpResourceContentsResourceCollection);
					_result.add(_item);
				}
				// Set only after all rows map without error; a throw skips it and the transaction
				// ends without being marked.
				__db.setTransactionSuccessful();
				return _result;
			} finally {
				_cursor.close();
				// Returns the pooled query; the statement must not be used after this point.
				_statement.release();
			}
		} finally {
			// Ends the transaction on every path, committing only if it was marked successful.
			__db.endTransaction();
		}
	}

  /**
   * Finds packages whose stored snapshot typeDesc equals the given text, with deleted = 0, status
   * = 1 and the given interfaceVersion, each with its resource rows. No ORDER BY is given, so
   * order is whatever SQLite produces.
   */
  @Override
  public Object queryBusinessPackageContainResourceByTypeDesc(final String material,
      final int interfaceVersion,
      final Continuation<? super List<V25BeanBusinessPackageRelationResource>> continuation) {
    // A fixed query with two parameters. Rows saved with no snapshot have snapshot_typeDesc NULL
    // and never satisfy the equality, so they are never returned.
    final String _sql = "SELECT * FROM V25BeanBusinessPackageDBM where snapshot_typeDesc = ? and deleted = 0 and status = 1 and interfaceVersion = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The text is bound at position 1 and the version at position 2.
    _statement.bindString(_argIndex, material);
    _argIndex = 2;
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction context, with an explicit transaction opened inside the Callable.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<V25BeanBusinessPackageRelationResource>>() {
      @Override
      public List<V25BeanBusinessPackageRelationResource> call() throws Exception {
        // Keeps the package read and the resource read in one transaction so the two agree.
        __db.beginTransaction();
        try {
          // The copy flag is true for the two-pass traversal of this cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name, once, before the first pass.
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
            final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
            final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
            final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
            final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
            final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
            final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
            final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
            final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
            final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
            final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
            final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
            final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
            // Keyed by package id; each id gets an empty list before the helper fills it.
            final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _collectionResource = new ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionResource.containsKey(_tmpKey)) {
                _collectionResource.put(_tmpKey, new ArrayList<V25BeanResourceContentsDBM>());
              }
            }
            // Back to before the first row for the mapping pass.
            _cursor.moveToPosition(-1);
            // One query loads resource rows for every matched package at once.
            __fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(_collectionResource);
            final List<V25BeanBusinessPackageRelationResource> _result = new ArrayList<V25BeanBusinessPackageRelationResource>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
              // For rows this query returns, snapshot_typeDesc equals the bound text and so is not
              // NULL; this all-null branch is therefore not taken, and every package here carries
              // a snapshot.
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundImage) && _cursor.isNull(_cursorIndexOfCoverPicture)) {
                _tmpPackageSnapshot = null;
              } else {
                final String _tmpId;
                // snapshot_id is read without a null test in the branch that builds the snapshot.
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
                final String _tmpCreator;
                if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                  _tmpCreator = null;
                } else {
                  _tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                  _tmpCreateTime = null;
                } else {
                  _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                  _tmpUpdateTime = null;
                } else {
                  _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
                }
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                  _tmpDeleted = null;
                } else {
                  _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                  _tmpProjectId = null;
                } else {
                  _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode_1)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode_1);
                }
                final String _tmpResource;
                if (_cursor.isNull(_cursorIndexOfResource_1)) {
                  _tmpResource = null;
                } else {
                  _tmpResource = _cursor.getString(_cursorIndexOfResource_1);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
                }
                final String _tmpOtherResource;
                if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                  _tmpOtherResource = null;
                } else {
                  _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final String _tmpTypeDesc;
                if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
                  _tmpTypeDesc = null;
                } else {
                  // The typeDesc read back here equals the requested text for every matched row.
                  _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
                }
                final String _tmpLable;
                if (_cursor.isNull(_cursorIndexOfLable)) {
                  _tmpLable = null;
                } else {
                  _tmpLable = _cursor.getString(_cursorIndexOfLable);
                }
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                  _tmpDetail = null;
                } else {
                  _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                final String _tmpBackgroundImage;
                if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                  _tmpBackgroundImage = null;
                } else {
                  _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
                }
                final String _tmpCoverPicture;
                if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
                  _tmpCoverPicture = null;
                } else {
                  _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
                }
                // Positional arguments in snapshot_ column order.
                _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundImage,_tmpCoverPicture);
              }
              final V25BeanBusinessPackageDBM _item;
              _item = new V25BeanBusinessPackageDBM();
              final String _tmpId_1;
              // The package id is read directly, without a null test.
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId_1);
              final String _tmpCreator_1;
              if (_cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator_1 = null;
              } else {
                _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
              }
              _item.setCreator(_tmpCreator_1);
              final String _tmpCreateTime_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime_1 = null;
              } else {
                _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
              }
              _item.setCreateTime(_tmpCreateTime_1);
              final String _tmpUpdater;
              if (_cursor.isNull(_cursorIndexOfUpdater)) {
                _tmpUpdater = null;
              } else {
                _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
              }
              _item.setUpdater(_tmpUpdater);
              final String _tmpUpdateTime_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime_1 = null;
              } else {
                _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _item.setUpdateTime(_tmpUpdateTime_1);
              final Integer _tmpDeleted_1;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              _item.setDeleted(_tmpDeleted_1);
              final String _tmpProjectId_1;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId_1 = null;
              } else {
                _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId_1);
              final String _tmpPackageId;
              if (_cursor.isNull(_cursorIndexOfPackageId)) {
                _tmpPackageId = null;
              } else {
                _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
              }
              _item.setPackageId(_tmpPackageId);
              final String _tmpDefaultText;
              if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                _tmpDefaultText = null;
              } else {
                _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
              }
              _item.setDefaultText(_tmpDefaultText);
              final String _tmpPayType;
              if (_cursor.isNull(_cursorIndexOfPayType)) {
                _tmpPayType = null;
              } else {
                _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
              }
              _item.setPayType(_tmpPayType);
              final String _tmpActiveDate;
              if (_cursor.isNull(_cursorIndexOfActiveDate)) {
                _tmpActiveDate = null;
              } else {
                _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
              }
              _item.setActiveDate(_tmpActiveDate);
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              _item.setPlatform(_tmpPlatform);
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              _item.setSequence(_tmpSequence);
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpShowVersion;
              if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                _tmpShowVersion = null;
              } else {
                _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
              }
              _item.setShowVersion(_tmpShowVersion);
              final String _tmpCategoryIds;
              if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmpCategoryIds = null;
              } else {
                _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
              }
              _item.setCategoryIds(_tmpCategoryIds);
              final String _tmpCategoryNames;
              if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                _tmpCategoryNames = null;
              } else {
                _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
              }
              _item.setCategoryNames(_tmpCategoryNames);
              final String _tmpStatusDesc;
              if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
                _tmpStatusDesc = null;
              } else {
                _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
              }
              _item.setStatusDesc(_tmpStatusDesc);
              final String _tmpPayTypeName;
              if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
                _tmpPayTypeName = null;
              } else {
                _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
              }
              _item.setPayTypeName(_tmpPayTypeName);
              final String _tmpPayTypeCode;
              if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                _tmpPayTypeCode = null;
              } else {
                _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
              }
              _item.setPayTypeCode(_tmpPayTypeCode);
              final String _tmpIncludeCountry;
              if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
                _tmpIncludeCountry = null;
              } else {
                _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
              }
              _item.setIncludeCountry(_tmpIncludeCountry);
              final String _tmpExcludeCountry;
              if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
                _tmpExcludeCountry = null;
              } else {
                _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
              }
              _item.setExcludeCountry(_tmpExcludeCountry);
              final String _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfArtist)) {
                _tmpArtist = null;
              } else {
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
              }
              _item.setArtist(_tmpArtist);
              final String _tmpArtistDesc;
              if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
                _tmpArtistDesc = null;
              } else {
                _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
              }
              _item.setArtistDesc(_tmpArtistDesc);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _item.setLocation(_tmpLocation);
              final String _tmpLocationDesc;
              if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
                _tmpLocationDesc = null;
              } else {
                _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
              }
              _item.setLocationDesc(_tmpLocationDesc);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _item.setContentType(_tmpContentType);
              final String _tmpTimeMode;
              if (_cursor.isNull(_cursorIndexOfTimeMode)) {
                _tmpTimeMode = null;
              } else {
                _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
              }
              _item.setTimeMode(_tmpTimeMode);
              final String _tmpBizType;
              if (_cursor.isNull(_cursorIndexOfBizType)) {
                _tmpBizType = null;
              } else {
                _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
              }
              _item.setBizType(_tmpBizType);
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
              }
              _item.setCode(_tmpCode_1);
              final String _tmpResource_1;
              if (_cursor.isNull(_cursorIndexOfResource)) {
                _tmpResource_1 = null;
              } else {
                _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
              }
              _item.setResource(_tmpResource_1);
              final String _tmpThumbnail_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail_1 = null;
              } else {
                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _item.setThumbnail(_tmpThumbnail_1);
              final String _tmpOtherResource_1;
              if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                _tmpOtherResource_1 = null;
              } else {
                _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
              }
              _item.setOtherResource(_tmpOtherResource_1);
              final String _tmpVersionFlag;
              if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
                _tmpVersionFlag = null;
              } else {
                _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
              }
              _item.setVersionFlag(_tmpVersionFlag);
              final int _tmpInterfaceVersion;
              // Equals the requested interfaceVersion.
              _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
              _item.setInterfaceVersion(_tmpInterfaceVersion);
              _item.setPackageSnapshot(_tmpPackageSnapshot);
              // Looks up this package's resource list in one expression; every id was registered
              // during the first pass, so a list is always found.
              final ArrayList<V25BeanResourceContentsDBM> _tmpResourceCollection = _collectionResource.get(_cursor.getString(_cursorIndexOfId));
              final V25BeanBusinessPackageRelationResource _item_1;
              // Pairs the package with its list.
              _item_1 = new V25BeanBusinessPackageRelationResource(_item,_tmpResourceCollection);
              _result.add(_item_1);
            }
            // Committed only when every row has been mapped without error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the cursor is closed and the query released.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of the packages whose id is in the list and whose interfaceVersion equals
   * version, without resource rows. Unlike the suspending id queries it opens no transaction,
   * takes no cancellation signal, and does not filter on deleted or status.
   */
  @Override
  public List<V25BeanBusinessPackageDBM> queryBusinessPackageByIds(List<String> ids,
      int version) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanBusinessPackageDBM where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Completes the text as `... where id in (?,...) and interfaceVersion = ? `; the trailing
    // space has no effect.
    final String _sql = _stringBuilder.append(") and interfaceVersion = ").append("?").append(" ").toString();
    // No fixed arguments before the list, then n ids, then one version: with two ids the count is
    // 3.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // version takes the last position, n + 1.
    _statement.bindLong(_argIndex, version);
    // Throws when called inside a suspending Room transaction on this thread; this method is for
    // blocking callers.
    __db.assertNotSuspendingTransaction();
    // The copy flag is false: one forward pass, with no relation lookup.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name; the snapshot ones use the Snapshot prefix in their
      // variable names.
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
      // Capacity matches the row count.
      final List<V25BeanBusinessPackageDBM> _result = new ArrayList<V25BeanBusinessPackageDBM>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final V25BeanBusinessPackageDBM _item_1;
        _item_1 = new V25BeanBusinessPackageDBM();
        // The id is read without a null test; the remaining package fields are then set directly
        // on the object in column order.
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
        // Primitive interfaceVersion, equal to the requested version for each returned row.
        _item_1.setInterfaceVersion(_cursor.getInt(_cursorIndexOfInterfaceVersion));
        // The embedded snapshot is only built when at least one of its columns is set
        final V25BeanPackageSnapshotDBM _tmpSnapshot;
        if (! (_cursor.isNull(_cursorIndexOfSnapshotId) && _cursor.isNull(_cursorIndexOfSnapshotCreator) && _cursor.isNull(_cursorIndexOfSnapshotCreateTime) && _cursor.isNull(_cursorIndexOfSnapshotUpdateTime) && _cursor.isNull(_cursorIndexOfSnapshotDeleted) && _cursor.isNull(_cursorIndexOfSnapshotProjectId) && _cursor.isNull(_cursorIndexOfSnapshotType) && _cursor.isNull(_cursorIndexOfSnapshotCode) && _cursor.isNull(_cursorIndexOfSnapshotResource) && _cursor.isNull(_cursorIndexOfSnapshotThumbnail) && _cursor.isNull(_cursorIndexOfSnapshotOtherResource) && _cursor.isNull(_cursorIndexOfSnapshotVersion) && _cursor.isNull(_cursorIndexOfSnapshotTypeDesc) && _cursor.isNull(_cursorIndexOfSnapshotLable) && _cursor.isNull(_cursorIndexOfSnapshotDetail) && _cursor.isNull(_cursorIndexOfSnapshotBackgroundimage) && _cursor.isNull(_cursorIndexOfSnapshotCoverPicture))) {
          final String _tmpId;
          // snapshot_id is read without a null test once the snapshot is known to hold data.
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
          // Arguments in the same snapshot_ column order as the insert.
          _tmpSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
        } else {
          _tmpSnapshot = null;
        }
        // Here the snapshot is attached after the package fields are set, unlike the suspending
        // readers, which decide it first; the finished object is the same.
        _item_1.setPackageSnapshot(_tmpSnapshot);
        _result.add(_item_1);
      }
      // Returned directly on the calling thread; an empty id list or no match gives an empty list,
      // never null.
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of packages in the id list with deleted = 0, status = 1 and the given version,
   * ordered by activeDate, without resource rows; the continuation receives the list.
   */
  @Override
  public Object synQueryBusinessPackageListByIdForWallpaper(final List<String> ids,
      final int version, final Continuation<? super List<V25BeanBusinessPackageDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanBusinessPackageDBM where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deleted = 0 and status = 1 and interfaceVersion = ");
    _stringBuilder.append("?");
    // activeDate is stored as text, so ascending order is plain string order. NULL activeDate rows
    // come first, and dates sort chronologically only if their text format sorts that way.
    _stringBuilder.append(" ORDER BY activeDate");
    final String _sql = _stringBuilder.toString();
    // n ids plus the version: with four ids there are five arguments, and the version goes to
    // position 5.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // version is bound last, at position n + 1.
    _statement.bindLong(_argIndex, version);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs this single-table read in a transaction context, and the Callable also
    // opens a transaction around it.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<V25BeanBusinessPackageDBM>>() {
      @Override
      public List<V25BeanBusinessPackageDBM> call() throws Exception {
        // An explicit transaction around one query; it is marked successful after the list is
        // built.
        __db.beginTransaction();
        try {
          // The copy flag is false since the rows are read once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name before the loop.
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
            final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
            final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
            final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
            final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
            final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
            final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
            final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
            final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
            final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
            final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
            final int _cursorIndexOfBackgroundimage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
            final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
            // One list slot reserved per row.
            final List<V25BeanBusinessPackageDBM> _result = new ArrayList<V25BeanBusinessPackageDBM>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
              // The embedded snapshot stays null when all of its columns are null
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundimage) && _cursor.isNull(_cursorIndexOfCoverPicture))) {
                final String _tmpId;
                // snapshot_id is read without a null test.
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
                final String _tmpCreator;
                if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                  _tmpCreator = null;
                } else {
                  _tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                  _tmpCreateTime = null;
                } else {
                  _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                  _tmpUpdateTime = null;
                } else {
                  _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
                }
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                  _tmpDeleted = null;
                } else {
                  _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                  _tmpProjectId = null;
                } else {
                  _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode_1)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode_1);
                }
                final String _tmpResource;
                if (_cursor.isNull(_cursorIndexOfResource_1)) {
                  _tmpResource = null;
                } else {
                  _tmpResource = _cursor.getString(_cursorIndexOfResource_1);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
                }
                final String _tmpOtherResource;
                if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                  _tmpOtherResource = null;
                } else {
                  _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final String _tmpTypeDesc;
                if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
                  _tmpTypeDesc = null;
                } else {
                  _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
                }
                final String _tmpLable;
                if (_cursor.isNull(_cursorIndexOfLable)) {
                  _tmpLable = null;
                } else {
                  _tmpLable = _cursor.getString(_cursorIndexOfLable);
                }
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                  _tmpDetail = null;
                } else {
                  _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                final String _tmpBackgroundimage;
                if (_cursor.isNull(_cursorIndexOfBackgroundimage)) {
                  _tmpBackgroundimage = null;
                } else {
                  _tmpBackgroundimage = _cursor.getString(_cursorIndexOfBackgroundimage);
                }
                final String _tmpCoverPicture;
                if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
                  _tmpCoverPicture = null;
                } else {
                  _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
                }
                // Positional arguments in snapshot_ column order.
                _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
              }  else  {
                _tmpPackageSnapshot = null;
              }
              // The package object is created and filled field by field from the package columns.
              final V25BeanBusinessPackageDBM _item_1 = new V25BeanBusinessPackageDBM();
              final String _tmpId_1;
              // The id is read directly; the insert never leaves it NULL.
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              _item_1.setId(_tmpId_1);
              final String _tmpCreator_1;
              if (_cursor.isNull(_cursorIndexOfCreator)) {
                _tmpCreator_1 = null;
              } else {
                _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
              }
              _item_1.setCreator(_tmpCreator_1);
              final String _tmpCreateTime_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime_1 = null;
              } else {
                _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
              }
              _item_1.setCreateTime(_tmpCreateTime_1);
              final String _tmpUpdater;
              if (_cursor.isNull(_cursorIndexOfUpdater)) {
                _tmpUpdater = null;
              } else {
                _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
              }
              _item_1.setUpdater(_tmpUpdater);
              final String _tmpUpdateTime_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmpUpdateTime_1 = null;
              } else {
                _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
              _item_1.setUpdateTime(_tmpUpdateTime_1);
              final Integer _tmpDeleted_1;
              // deleted is 0 here by the WHERE clause but still goes through the nullable path.
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              _item_1.setDeleted(_tmpDeleted_1);
              final String _tmpProjectId_1;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId_1 = null;
              } else {
                _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
              }
              _item_1.setProjectId(_tmpProjectId_1);
              final String _tmpPackageId;
              if (_cursor.isNull(_cursorIndexOfPackageId)) {
                _tmpPackageId = null;
              } else {
                _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
              }
              _item_1.setPackageId(_tmpPackageId);
              final String _tmpDefaultText;
              if (_cursor.isNull(_cursorIndexOfDefaultText)) {
                _tmpDefaultText = null;
              } else {
                _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
              }
              _item_1.setDefaultText(_tmpDefaultText);
              final String _tmpPayType;
              if (_cursor.isNull(_cursorIndexOfPayType)) {
                _tmpPayType = null;
              } else {
                _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
              }
              _item_1.setPayType(_tmpPayType);
              final String _tmpActiveDate;
              // activeDate is this query's sort key; rows keep the cursor's order as they are
              // appended.
              if (_cursor.isNull(_cursorIndexOfActiveDate)) {
                _tmpActiveDate = null;
              } else {
                _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
              }
              _item_1.setActiveDate(_tmpActiveDate);
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              _item_1.setPlatform(_tmpPlatform);
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              _item_1.setSequence(_tmpSequence);
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              _item_1.setStatus(_tmpStatus);
              final String _tmpShowVersion;
              if (_cursor.isNull(_cursorIndexOfShowVersion)) {
                _tmpShowVersion = null;
              } else {
                _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
              }
              _item_1.setShowVersion(_tmpShowVersion);
              final String _tmpCategoryIds;
              if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmpCategoryIds = null;
              } else {
                _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
              }
              _item_1.setCategoryIds(_tmpCategoryIds);
              final String _tmpCategoryNames;
              if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                _tmpCategoryNames = null;
              } else {
                _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
              }
              _item_1.setCategoryNames(_tmpCategoryNames);
              final String _tmpStatusDesc;
              if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
                _tmpStatusDesc = null;
              } else {
                _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
              }
              _item_1.setStatusDesc(_tmpStatusDesc);
              final String _tmpPayTypeName;
              if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
                _tmpPayTypeName = null;
              } else {
                _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
              }
              _item_1.setPayTypeName(_tmpPayTypeName);
              final String _tmpPayTypeCode;
              if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
                _tmpPayTypeCode = null;
              } else {
                _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
              }
              _item_1.setPayTypeCode(_tmpPayTypeCode);
              final String _tmpIncludeCountry;
              if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
                _tmpIncludeCountry = null;
              } else {
                _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
              }
              _item_1.setIncludeCountry(_tmpIncludeCountry);
              final String _tmpExcludeCountry;
              if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
                _tmpExcludeCountry = null;
              } else {
                _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
              }
              _item_1.setExcludeCountry(_tmpExcludeCountry);
              final String _tmpArtist;
              if (_cursor.isNull(_cursorIndexOfArtist)) {
                _tmpArtist = null;
              } else {
                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
              }
              _item_1.setArtist(_tmpArtist);
              final String _tmpArtistDesc;
              if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
                _tmpArtistDesc = null;
              } else {
                _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
              }
              _item_1.setArtistDesc(_tmpArtistDesc);
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              _item_1.setLocation(_tmpLocation);
              final String _tmpLocationDesc;
              if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
                _tmpLocationDesc = null;
              } else {
                _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
              }
              _item_1.setLocationDesc(_tmpLocationDesc);
              final String _tmpContentType;
              if (_cursor.isNull(_cursorIndexOfContentType)) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              _item_1.setContentType(_tmpContentType);
              final String _tmpTimeMode;
              if (_cursor.isNull(_cursorIndexOfTimeMode)) {
                _tmpTimeMode = null;
              } else {
                _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
              }
              _item_1.setTimeMode(_tmpTimeMode);
              final String _tmpBizType;
              if (_cursor.isNull(_cursorIndexOfBizType)) {
                _tmpBizType = null;
              } else {
                _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
              }
              _item_1.setBizType(_tmpBizType);
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
              }
              _item_1.setCode(_tmpCode_1);
              final String _tmpResource_1;
              if (_cursor.isNull(_cursorIndexOfResource)) {
                _tmpResource_1 = null;
              } else {
                _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
              }
              _item_1.setResource(_tmpResource_1);
              final String _tmpThumbnail_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail_1 = null;
              } else {
                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _item_1.setThumbnail(_tmpThumbnail_1);
              final String _tmpOtherResource_1;
              if (_cursor.isNull(_cursorIndexOfOtherResource)) {
                _tmpOtherResource_1 = null;
              } else {
                _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
              }
              _item_1.setOtherResource(_tmpOtherResource_1);
              final String _tmpVersionFlag;
              if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
                _tmpVersionFlag = null;
              } else {
                _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
              }
              _item_1.setVersionFlag(_tmpVersionFlag);
              final int _tmpInterfaceVersion;
              // Equals the requested version for each returned row.
              _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
              _item_1.setInterfaceVersion(_tmpInterfaceVersion);
              _item_1.setPackageSnapshot(_tmpPackageSnapshot);
              _result.add(_item_1);
            }
            // Marked successful once every row is mapped; a failure leaves it unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction on every path, after the cursor is closed.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of packages whose id is in the list, with deleted = 0, status = 1 and the
   * given interfaceVersion, without resource rows. It runs outside any transaction and leaves
   * order to SQLite.
   */
  @Override
  public Object queryBusinessPackageByIdList(final List<String> ids, final int interfaceVersion,
      final Continuation<? super List<V25BeanBusinessPackageDBM>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The deleted and status filters come before the IN list as literals, not parameters, so the
    // ids still bind from position 1.
    _stringBuilder.append("SELECT * FROM V25BeanBusinessPackageDBM where deleted = 0 and status = 1 and id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and interfaceVersion = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // n ids plus one version.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // version goes at position n + 1.
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs a single read, not in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanBusinessPackageDBM>>() {
      @Override
      public List<V25BeanBusinessPackageDBM> call() throws Exception {
        // The copy flag is false; one forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once.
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
          final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
          final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
          final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
          final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
          final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
          final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
          final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
          final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
          final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
          final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
          final int _cursorIndexOfBackgroundimage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
          final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
          final List<V25BeanBusinessPackageDBM> _result = new ArrayList<V25BeanBusinessPackageDBM>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
            // A snapshot is built only when some snapshot column is non-null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundimage) && _cursor.isNull(_cursorIndexOfCoverPicture))) {
              final String _tmpId;
              // Here snapshot_id goes through its own null test, so a NULL id reaches the
              // constructor as Java null.
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpCreator;
              if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                _tmpCreator = null;
              } else {
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
              }
              final String _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
              }
              final String _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
              }
              final Integer _tmpDeleted;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              final String _tmpProjectId;
              if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode_1)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode_1);
              }
              final String _tmpResource;
              if (_cursor.isNull(_cursorIndexOfResource_1)) {
                _tmpResource = null;
              } else {
                _tmpResource = _cursor.getString(_cursorIndexOfResource_1);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
              }
              final String _tmpOtherResource;
              if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                _tmpOtherResource = null;
              } else {
                _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final String _tmpTypeDesc;
              if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
                _tmpTypeDesc = null;
              } else {
                _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
              }
              final String _tmpLable;
              if (_cursor.isNull(_cursorIndexOfLable)) {
                _tmpLable = null;
              } else {
                _tmpLable = _cursor.getString(_cursorIndexOfLable);
              }
              final String _tmpDetail;
              if (_cursor.isNull(_cursorIndexOfDetail)) {
                _tmpDetail = null;
              } else {
                _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
              }
              final String _tmpBackgroundimage;
              if (_cursor.isNull(_cursorIndexOfBackgroundimage)) {
                _tmpBackgroundimage = null;
              } else {
                _tmpBackgroundimage = _cursor.getString(_cursorIndexOfBackgroundimage);
              }
              final String _tmpCoverPicture;
              if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
                _tmpCoverPicture = null;
              } else {
                _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
              }
              // Positional arguments in snapshot_ column order.
              _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
            } else {
              _tmpPackageSnapshot = null;
            }
            final V25BeanBusinessPackageDBM _item;
            _item = new V25BeanBusinessPackageDBM();
            final String _tmpId_1;
            // The package id is read directly.
            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId_1);
            final String _tmpCreator_1;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator_1 = null;
            } else {
              _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
            }
            _item.setCreator(_tmpCreator_1);
            final String _tmpCreateTime_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime_1 = null;
            } else {
              _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime_1);
            final String _tmpUpdater;
            if (_cursor.isNull(_cursorIndexOfUpdater)) {
              _tmpUpdater = null;
            } else {
              _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
            }
            _item.setUpdater(_tmpUpdater);
            final String _tmpUpdateTime_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime_1 = null;
            } else {
              _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime_1);
            final Integer _tmpDeleted_1;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted_1 = null;
            } else {
              _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted_1);
            final String _tmpProjectId_1;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId_1 = null;
            } else {
              _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId_1);
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            _item.setPackageId(_tmpPackageId);
            final String _tmpDefaultText;
            if (_cursor.isNull(_cursorIndexOfDefaultText)) {
              _tmpDefaultText = null;
            } else {
              _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
            }
            _item.setDefaultText(_tmpDefaultText);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
            final String _tmpActiveDate;
            if (_cursor.isNull(_cursorIndexOfActiveDate)) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
            }
            _item.setActiveDate(_tmpActiveDate);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item.setPlatform(_tmpPlatform);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            _item.setSequence(_tmpSequence);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final String _tmpCategoryIds;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmpCategoryIds = null;
            } else {
              _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            _item.setCategoryIds(_tmpCategoryIds);
            final String _tmpCategoryNames;
            if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
              _tmpCategoryNames = null;
            } else {
              _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
            }
            _item.setCategoryNames(_tmpCategoryNames);
            final String _tmpStatusDesc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatusDesc = null;
            } else {
              _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatusDesc(_tmpStatusDesc);
            final String _tmpPayTypeName;
            if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
              _tmpPayTypeName = null;
            } else {
              _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
            }
            _item.setPayTypeName(_tmpPayTypeName);
            final String _tmpPayTypeCode;
            if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
              _tmpPayTypeCode = null;
            } else {
              _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
            }
            _item.setPayTypeCode(_tmpPayTypeCode);
            final String _tmpIncludeCountry;
            if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
              _tmpIncludeCountry = null;
            } else {
              _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            }
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
              _tmpExcludeCountry = null;
            } else {
              _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            }
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpArtistDesc;
            if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
              _tmpArtistDesc = null;
            } else {
              _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
            }
            _item.setArtistDesc(_tmpArtistDesc);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpLocationDesc;
            if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
              _tmpLocationDesc = null;
            } else {
              _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
            }
            _item.setLocationDesc(_tmpLocationDesc);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item.setContentType(_tmpContentType);
            final String _tmpTimeMode;
            if (_cursor.isNull(_cursorIndexOfTimeMode)) {
              _tmpTimeMode = null;
            } else {
              _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
            }
            _item.setTimeMode(_tmpTimeMode);
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            _item.setBizType(_tmpBizType);
            final String _tmpCode_1;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode_1);
            final String _tmpResource_1;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource_1 = null;
            } else {
              _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource_1);
            final String _tmpThumbnail_1;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail_1 = null;
            } else {
              _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail_1);
            final String _tmpOtherResource_1;
            if (_cursor.isNull(_cursorIndexOfOtherResource)) {
              _tmpOtherResource_1 = null;
            } else {
              _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
            }
            _item.setOtherResource(_tmpOtherResource_1);
            final String _tmpVersionFlag;
            if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
              _tmpVersionFlag = null;
            } else {
              _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
            }
            _item.setVersionFlag(_tmpVersionFlag);
            final int _tmpInterfaceVersion;
            // Equals the requested version.
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            _item.setPackageSnapshot(_tmpPackageSnapshot);
            _result.add(_item);
          }
          // An empty or unmatched id list gives an empty list.
          return _result;
        } finally {
          // Both are released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of every stored package with the given interfaceVersion, regardless of deleted
   * or status, without resource rows and in SQLite's order.
   */
  @Override
  public Object queryAllBusinessPackageList(final int interfaceVersion,
      final Continuation<? super List<V25BeanBusinessPackageDBM>> $completion) {
    // Only one parameter, so the text is a constant instead of being built per call.
    final String _sql = "SELECT * FROM V25BeanBusinessPackageDBM WHERE interfaceVersion = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The version is the single argument, at position 1.
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read, not in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanBusinessPackageDBM>>() {
      @Override
      public List<V25BeanBusinessPackageDBM> call() throws Exception {
        // The copy flag is false; one pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name before the loop.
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
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_id");
          final int _cursorIndexOfCreator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_creator");
          final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_createTime");
          final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_updateTime");
          final int _cursorIndexOfDeleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_deleted");
          final int _cursorIndexOfProjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_projectId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_type");
          final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_code");
          final int _cursorIndexOfResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_resource");
          final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_thumbnail");
          final int _cursorIndexOfOtherResource_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_otherResource");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_version");
          final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_typeDesc");
          final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_lable");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_detail");
          final int _cursorIndexOfBackgroundimage = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_backgroundimage");
          final int _cursorIndexOfCoverPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot_coverPicture");
          // Sized to every stored row for this version, which may be many since nothing else
          // narrows the query.
          final List<V25BeanBusinessPackageDBM> _result = new ArrayList<V25BeanBusinessPackageDBM>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final V25BeanPackageSnapshotDBM _tmpPackageSnapshot;
            // All 17 snapshot columns NULL means the package was saved without a snapshot.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfTypeDesc) && _cursor.isNull(_cursorIndexOfLable) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfBackgroundimage) && _cursor.isNull(_cursorIndexOfCoverPicture))) {
              final String _tmpId;
              // snapshot_id is read without a null test in this branch.
              _tmpId = _cursor.getString(_cursorIndexOfId_1);
              final String _tmpCreator;
              if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                _tmpCreator = null;
              } else {
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator_1);
              }
              final String _tmpCreateTime;
              if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime_1);
              }
              final String _tmpUpdateTime;
              if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                _tmpUpdateTime = null;
              } else {
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime_1);
              }
              final Integer _tmpDeleted;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              final String _tmpProjectId;
              if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId_1);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode_1)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode_1);
              }
              final String _tmpResource;
              if (_cursor.isNull(_cursorIndexOfResource_1)) {
                _tmpResource = null;
              } else {
                _tmpResource = _cursor.getString(_cursorIndexOfResource_1);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
              }
              final String _tmpOtherResource;
              if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                _tmpOtherResource = null;
              } else {
                _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource_1);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final String _tmpTypeDesc;
              if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
                _tmpTypeDesc = null;
              } else {
                _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
              }
              final String _tmpLable;
              if (_cursor.isNull(_cursorIndexOfLable)) {
                _tmpLable = null;
              } else {
                _tmpLable = _cursor.getString(_cursorIndexOfLable);
              }
              final String _tmpDetail;
              if (_cursor.isNull(_cursorIndexOfDetail)) {
                _tmpDetail = null;
              } else {
                _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
              }
              final String _tmpBackgroundimage;
              if (_cursor.isNull(_cursorIndexOfBackgroundimage)) {
                _tmpBackgroundimage = null;
              } else {
                _tmpBackgroundimage = _cursor.getString(_cursorIndexOfBackgroundimage);
              }
              final String _tmpCoverPicture;
              if (_cursor.isNull(_cursorIndexOfCoverPicture)) {
                _tmpCoverPicture = null;
              } else {
                _tmpCoverPicture = _cursor.getString(_cursorIndexOfCoverPicture);
              }
              // Snapshot arguments in column order.
              _tmpPackageSnapshot = new V25BeanPackageSnapshotDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdateTime,_tmpDeleted,_tmpProjectId,_tmpType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpVersion,_tmpTypeDesc,_tmpLable,_tmpDetail,_tmpBackgroundimage,_tmpCoverPicture);
            }  else  {
              _tmpPackageSnapshot = null;
            }
            final V25BeanBusinessPackageDBM _item;
            _item = new V25BeanBusinessPackageDBM();
            // The id is read and set in one step.
            _item.setId(_cursor.getString(_cursorIndexOfId));
            final String _tmpCreator_1;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator_1 = null;
            } else {
              _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator);
            }
            _item.setCreator(_tmpCreator_1);
            final String _tmpCreateTime_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime_1 = null;
            } else {
              _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime_1);
            final String _tmpUpdater;
            if (_cursor.isNull(_cursorIndexOfUpdater)) {
              _tmpUpdater = null;
            } else {
              _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
            }
            _item.setUpdater(_tmpUpdater);
            final String _tmpUpdateTime_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime_1 = null;
            } else {
              _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime_1);
            final Integer _tmpDeleted_1;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted_1 = null;
            } else {
              _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted_1);
            final String _tmpProjectId_1;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId_1 = null;
            } else {
              _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId_1);
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            _item.setPackageId(_tmpPackageId);
            final String _tmpDefaultText;
            if (_cursor.isNull(_cursorIndexOfDefaultText)) {
              _tmpDefaultText = null;
            } else {
              _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
            }
            _item.setDefaultText(_tmpDefaultText);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
            final String _tmpActiveDate;
            if (_cursor.isNull(_cursorIndexOfActiveDate)) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
            }
            _item.setActiveDate(_tmpActiveDate);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item.setPlatform(_tmpPlatform);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            _item.setSequence(_tmpSequence);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final String _tmpCategoryIds;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmpCategoryIds = null;
            } else {
              _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            _item.setCategoryIds(_tmpCategoryIds);
            final String _tmpCategoryNames;
            if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
              _tmpCategoryNames = null;
            } else {
              _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
            }
            _item.setCategoryNames(_tmpCategoryNames);
            final String _tmpStatusDesc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatusDesc = null;
            } else {
              _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            _item.setStatusDesc(_tmpStatusDesc);
            final String _tmpPayTypeName;
            if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
              _tmpPayTypeName = null;
            } else {
              _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
            }
            _item.setPayTypeName(_tmpPayTypeName);
            final String _tmpPayTypeCode;
            if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
              _tmpPayTypeCode = null;
            } else {
              _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
            }
            _item.setPayTypeCode(_tmpPayTypeCode);
            final String _tmpIncludeCountry;
            if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
              _tmpIncludeCountry = null;
            } else {
              _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            }
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
              _tmpExcludeCountry = null;
            } else {
              _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            }
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            _item.setArtist(_tmpArtist);
            final String _tmpArtistDesc;
            if (_cursor.isNull(_cursorIndexOfArtistDesc)) {
              _tmpArtistDesc = null;
            } else {
              _tmpArtistDesc = _cursor.getString(_cursorIndexOfArtistDesc);
            }
            _item.setArtistDesc(_tmpArtistDesc);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpLocationDesc;
            if (_cursor.isNull(_cursorIndexOfLocationDesc)) {
              _tmpLocationDesc = null;
            } else {
              _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
            }
            _item.setLocationDesc(_tmpLocationDesc);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item.setContentType(_tmpContentType);
            final String _tmpTimeMode;
            if (_cursor.isNull(_cursorIndexOfTimeMode)) {
              _tmpTimeMode = null;
            } else {
              _tmpTimeMode = _cursor.getString(_cursorIndexOfTimeMode);
            }
            _item.setTimeMode(_tmpTimeMode);
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            _item.setBizType(_tmpBizType);
            final String _tmpCode_1;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode_1);
            final String _tmpResource_1;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource_1 = null;
            } else {
              _tmpResource_1 = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource_1);
            final String _tmpThumbnail_1;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail_1 = null;
            } else {
              _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail_1);
            final String _tmpOtherResource_1;
            if (_cursor.isNull(_cursorIndexOfOtherResource)) {
              _tmpOtherResource_1 = null;
            } else {
              _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource);
            }
            _item.setOtherResource(_tmpOtherResource_1);
            final String _tmpVersionFlag;
            if (_cursor.isNull(_cursorIndexOfVersionFlag)) {
              _tmpVersionFlag = null;
            } else {
              _tmpVersionFlag = _cursor.getString(_cursorIndexOfVersionFlag);
            }
            _item.setVersionFlag(_tmpVersionFlag);
            // Primitive, equal to the requested version.
            _item.setInterfaceVersion(_cursor.getInt(_cursorIndexOfInterfaceVersion));
            _item.setPackageSnapshot(_tmpPackageSnapshot);
            _result.add(_item);
          }
          // Empty when no package is stored for this version.
          return _result;
        } finally {
          // Cleanup on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the type converter classes this DAO needs; it needs none, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads the resource content rows for every business package id in the map's key set
   * and appends them to the list mapped to that id.
   */
  private void __fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(
      final ArrayMap<String, ArrayList<V25BeanResourceContentsDBM>> _map) {
    // The key set is a live view of the map's keys; the query binds these keys, and the loop looks
    // rows back up in the same map.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to load, so no query is issued; this happens when the parent
    // query matched no package.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, and this is Room's limit, 999; a map with more
    // keys than that is split.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the map into chunks no larger than the limit and calls this method
      // again for each one; 2,100 keys give three calls of 999, 999 and 102. The true flag marks
      // the values as lists, so the chunk maps share the caller's lists and appends reach them.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipV25BeanResourceContentsDBMAscomGpowerColoringbynumberBeanV25V25BeanResourceContentsDBM(map);
        return Unit.INSTANCE;
      });
      // Each chunk has been fetched by the recursive calls, so this call stops here.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 68 resource content columns by name in a fixed order; the numeric indices below
    // depend on this order, so adding or moving a column here means shifting them too.
    _stringBuilder.append("SELECT `id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`businessPackageId`,`snapshotId`,`packageId`,`contentId`,`payType`,`appId`,`includeCountry`,`excludeCountry`,`showVersion`,`categoryIds`,`categoryNames`,`statusDesc`,`payTypeName`,`sequence`,`projectId`,`payTypeCode`,`activeDate`,`defaultText`,`extInfo`,`bizType`,`code`,`resource`,`thumbnail`,`otherResource`,`deleteFlag`,`status`,`collectionType`,`isRare`,`isNew`,`detail`,`isGuess`,`isSpecial`,`subType`,`newuser`,`sc`,`showAndroidVersion`,`Challenge`,`interfaceVersion`,`isCalendar`,`contentSnapshot_id`,`contentSnapshot_creator`,`contentSnapshot_createTime`,`contentSnapshot_updater`,`contentSnapshot_updateTime`,`contentSnapshot_deleted`,`contentSnapshot_projectId`,`contentSnapshot_code`,`contentSnapshot_resource`,`contentSnapshot_thumbnail`,`contentSnapshot_otherResource`,`contentSnapshot_version`,`contentSnapshot_type`,`contentSnapshot_innerTag`,`contentSnapshot_copyright`,`contentSnapshot_typeCode`,`contentSnapshot_aiPath`,`contentSnapshot_psdPath`,`contentSnapshot_resourceWidth`,`contentSnapshot_resourceHeight`,`contentSnapshot_animation`,`contentSnapshot_colorNums`,`contentSnapshot_colorBlockNums`");
    // Matches resource rows by businessPackageId against the gathered package ids; no deleted,
    // status or interfaceVersion filter applies to them.
    _stringBuilder.append(" FROM `V25BeanResourceContentsDBM` WHERE `businessPackageId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key; with keys p1 and p2 the clause reads `IN (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The zero counts fixed parameters before the list; only the keys are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order to positions 1 through n.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs on the caller's thread; every caller invokes this with its own transaction open, so
    // this read sees the same data as the package query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses the lookup that returns -1 instead of throwing when the column is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "businessPackageId");
      // Without a businessPackageId column no row can be matched to a package, so the lists stay
      // empty and the method returns.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are constants because the query names its columns; index 0 is id and index 67 is
      // contentSnapshot_colorBlockNums, in SELECT order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCreator = 1;
      final int _cursorIndexOfCreateTime = 2;
      final int _cursorIndexOfUpdater = 3;
      final int _cursorIndexOfUpdateTime = 4;
      final int _cursorIndexOfDeleted = 5;
      // Index 6 is businessPackageId, the same column found as _itemKeyIndex.
      final int _cursorIndexOfBusinessPackageId = 6;
      final int _cursorIndexOfSnapshotId = 7;
      final int _cursorIndexOfPackageId = 8;
      final int _cursorIndexOfContentId = 9;
      final int _cursorIndexOfPayType = 10;
      final int _cursorIndexOfAppId = 11;
      final int _cursorIndexOfIncludeCountry = 12;
      final int _cursorIndexOfExcludeCountry = 13;
      final int _cursorIndexOfShowVersion = 14;
      final int _cursorIndexOfCategoryIds = 15;
      final int _cursorIndexOfCategoryNames = 16;
      final int _cursorIndexOfStatusDesc = 17;
      final int _cursorIndexOfPayTypeName = 18;
      final int _cursorIndexOfSequence = 19;
      final int _cursorIndexOfProjectId = 20;
      final int _cursorIndexOfPayTypeCode = 21;
      final int _cursorIndexOfActiveDate = 22;
      final int _cursorIndexOfDefaultText = 23;
      final int _cursorIndexOfExtInfo = 24;
      final int _cursorIndexOfBizType = 25;
      final int _cursorIndexOfCode = 26;
      final int _cursorIndexOfResource = 27;
      final int _cursorIndexOfThumbnail = 28;
      final int _cursorIndexOfOtherResource = 29;
      final int _cursorIndexOfDeleteFlag = 30;
      final int _cursorIndexOfStatus = 31;
      final int _cursorIndexOfCollectionType = 32;
      final int _cursorIndexOfIsRare = 33;
      final int _cursorIndexOfIsNew = 34;
      final int _cursorIndexOfDetail = 35;
      final int _cursorIndexOfIsGuess = 36;
      final int _cursorIndexOfIsSpecial = 37;
      final int _cursorIndexOfSubType = 38;
      final int _cursorIndexOfNewuser = 39;
      final int _cursorIndexOfSc = 40;
      final int _cursorIndexOfShowAndroidVersion = 41;
      final int _cursorIndexOfChallenge = 42;
      final int _cursorIndexOfInterfaceVersion = 43;
      final int _cursorIndexOfIsCalendar = 44;
      // Indices 45 to 67 are the 23 contentSnapshot_ columns of the embedded content snapshot.
      final int _cursorIndexOfId_1 = 45;
      final int _cursorIndexOfCreator_1 = 46;
      final int _cursorIndexOfCreateTime_1 = 47;
      final int _cursorIndexOfUpdater_1 = 48;
      final int _cursorIndexOfUpdateTime_1 = 49;
      final int _cursorIndexOfDeleted_1 = 50;
      final int _cursorIndexOfProjectId_1 = 51;
      final int _cursorIndexOfCode_1 = 52;
      final int _cursorIndexOfResource_1 = 53;
      final int _cursorIndexOfThumbnail_1 = 54;
      final int _cursorIndexOfOtherResource_1 = 55;
      final int _cursorIndexOfVersion = 56;
      final int _cursorIndexOfType = 57;
      final int _cursorIndexOfInnerTag = 58;
      final int _cursorIndexOfCopyright = 59;
      final int _cursorIndexOfTypeCode = 60;
      final int _cursorIndexOfAiPath = 61;
      final int _cursorIndexOfPsdPath = 62;
      final int _cursorIndexOfResourceWidth = 63;
      final int _cursorIndexOfResourceHeight = 64;
      final int _cursorIndexOfAnimation = 65;
      final int _cursorIndexOfColorNums = 66;
      final int _cursorIndexOfColorBlockNums = 67;
      // Each resource row is examined once and appended in cursor order, since the query has no
      // ORDER BY.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A NULL businessPackageId gives a null key, and such rows are skipped below.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Finds the list for this row's package; the null check skips rows whose key maps to no
          // list.
          final ArrayList<V25BeanResourceContentsDBM> _relation = _map.get(_tmpKey);
          if (_relation != null) {
            final String _tmpId;
            // The resource id is read without a null test, like the package ids.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpUpdater;
            if (_cursor.isNull(_cursorIndexOfUpdater)) {
              _tmpUpdater = null;
            } else {
              _tmpUpdater = _cursor.getString(_cursorIndexOfUpdater);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            // businessPackageId is also copied into the object, so each item records the package
            // it was appended under.
            final String _tmpBusinessPackageId;
            if (_cursor.isNull(_cursorIndexOfBusinessPackageId)) {
              _tmpBusinessPackageId = null;
            } else {
              _tmpBusinessPackageId = _cursor.getString(_cursorIndexOfBusinessPackageId);
            }
            final String _tmpSnapshotId;
            if (_cursor.isNull(_cursorIndexOfSnapshotId)) {
              _tmpSnapshotId = null;
            } else {
              _tmpSnapshotId = _cursor.getString(_cursorIndexOfSnapshotId);
            }
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpIncludeCountry;
            if (_cursor.isNull(_cursorIndexOfIncludeCountry)) {
              _tmpIncludeCountry = null;
            } else {
              _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            }
            final String _tmpExcludeCountry;
            if (_cursor.isNull(_cursorIndexOfExcludeCountry)) {
              _tmpExcludeCountry = null;
            } else {
              _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            }
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            final String _tmpCategoryIds;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmpCategoryIds = null;
            } else {
              _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            final String _tmpCategoryNames;
            if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
              _tmpCategoryNames = null;
            } else {
              _tmpCategoryNames = _cursor.getString(_cursorIndexOfCategoryNames);
            }
            final String _tmpStatusDesc;
            if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
              _tmpStatusDesc = null;
            } else {
              _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
            }
            final String _tmpPayTypeName;
            if (_cursor.isNull(_cursorIndexOfPayTypeName)) {
              _tmpPayTypeName = null;
            } else {
              _tmpPayTypeName = _cursor.getString(_cursorIndexOfPayTypeName);
            }
            // This sequence belongs to the resource row, a nullable Integer independent of the
            // package's sequence.
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpPayTypeCode;
            if (_cursor.isNull(_cursorIndexOfPayTypeCode)) {
              _tmpPayTypeCode = null;
            } else {
              _tmpPayTypeCode = _cursor.getString(_cursorIndexOfPayTypeCode);
            }
            final String _tmpActiveDate;
            if (_cursor.isNull(_cursorIndexOfActiveDate)) {
              _tmpActiveDate = null;
            } else {
              _tmpActiveDate = _cursor.getString(_cursorIndexOfActiveDate);
            }
            final String _tmpDefaultText;
            if (_cursor.isNull(_cursorIndexOfDefaultText)) {
              _tmpDefaultText = null;
            } else {
              _tmpDefaultText = _cursor.getString(_cursorIndexOfDefaultText);
            }
            final String _tmpExtInfo;
            if (_cursor.isNull(_cursorIndexOfExtInfo)) {
              _tmpExtInfo = null;
            } else {
              _tmpExtInfo = _cursor.getString(_cursorIndexOfExtInfo);
            }
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpOtherResource;
            if (_cursor.isNull(_cursorIndexOfOtherResource)) {
              _tmpOtherResource = null;
            } else {
              _tmpOtherResource = _cursor.getString(_cursorIndexOfOtherResource);
            }
            // deleteFlag is read as text, a separate column from the Integer deleted above.
            final String _tmpDeleteFlag;
            if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
              _tmpDeleteFlag = null;
            } else {
              _tmpDeleteFlag = _cursor.getString(_cursorIndexOfDeleteFlag);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCollectionType;
            if (_cursor.isNull(_cursorIndexOfCollectionType)) {
              _tmpCollectionType = null;
            } else {
              _tmpCollectionType = _cursor.getString(_cursorIndexOfCollectionType);
            }
            // isRare and isNew are nullable Integers, while isGuess and isSpecial below are
            // primitive ints.
            final Integer _tmpIsRare;
            if (_cursor.isNull(_cursorIndexOfIsRare)) {
              _tmpIsRare = null;
            } else {
              _tmpIsRare = _cursor.getInt(_cursorIndexOfIsRare);
            }
            final Integer _tmpIsNew;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            }
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            // isGuess is a primitive int read without checking for NULL.
            final int _tmpIsGuess;
            _tmpIsGuess = _cursor.getInt(_cursorIndexOfIsGuess);
            final int _tmpIsSpecial;
            _tmpIsSpecial = _cursor.getInt(_cursorIndexOfIsSpecial);
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            // newuser is also a primitive int read without a null test.
            final int _tmpNewuser;
            _tmpNewuser = _cursor.getInt(_cursorIndexOfNewuser);
            final Integer _tmpSc;
            if (_cursor.isNull(_cursorIndexOfSc)) {
              _tmpSc = null;
            } else {
              _tmpSc = _cursor.getInt(_cursorIndexOfSc);
            }
            final String _tmpShowAndroidVersion;
            if (_cursor.isNull(_cursorIndexOfShowAndroidVersion)) {
              _tmpShowAndroidVersion = null;
            } else {
              _tmpShowAndroidVersion = _cursor.getString(_cursorIndexOfShowAndroidVersion);
            }
            final Integer _tmpChallenge;
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _tmpChallenge = null;
            } else {
              _tmpChallenge = _cursor.getInt(_cursorIndexOfChallenge);
            }
            // The resource row's own interfaceVersion; the query does not filter on it, so it may
            // differ from the package's version.
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            // isCalendar stays a nullable Integer.
            final Integer _tmpIsCalendar;
            if (_cursor.isNull(_cursorIndexOfIsCalendar)) {
              _tmpIsCalendar = null;
            } else {
              _tmpIsCalendar = _cursor.getInt(_cursorIndexOfIsCalendar);
            }
            final V25BeanContentSnapshotDBM _tmpContentSnapshot;
            final boolean _tmp;
            // True when all 23 contentSnapshot_ columns are NULL; then the content snapshot is
            // null, otherwise one is built from whichever columns are set.
            _tmp = _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreator_1) && _cursor.isNull(_cursorIndexOfCreateTime_1) && _cursor.isNull(_cursorIndexOfUpdater_1) && _cursor.isNull(_cursorIndexOfUpdateTime_1) && _cursor.isNull(_cursorIndexOfDeleted_1) && _cursor.isNull(_cursorIndexOfProjectId_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfResource_1) && _cursor.isNull(_cursorIndexOfThumbnail_1) && _cursor.isNull(_cursorIndexOfOtherResource_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfInnerTag) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfTypeCode) && _cursor.isNull(_cursorIndexOfAiPath) && _cursor.isNull(_cursorIndexOfPsdPath) && _cursor.isNull(_cursorIndexOfResourceWidth) && _cursor.isNull(_cursorIndexOfResourceHeight) && _cursor.isNull(_cursorIndexOfAnimation) && _cursor.isNull(_cursorIndexOfColorNums) && _cursor.isNull(_cursorIndexOfColorBlockNums);
            if (_tmp) {
              _tmpContentSnapshot = null;
            } else {
              final String _tmpId_1;
              // Here even the snapshot id has a null test, so a partly filled content snapshot can
              // have a null id.
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpCreator_1;
              if (_cursor.isNull(_cursorIndexOfCreator_1)) {
                _tmpCreator_1 = null;
              } else {
                _tmpCreator_1 = _cursor.getString(_cursorIndexOfCreator_1);
              }
              final String _tmpCreateTime_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime_1)) {
                _tmpCreateTime_1 = null;
              } else {
                _tmpCreateTime_1 = _cursor.getString(_cursorIndexOfCreateTime_1);
              }
              final String _tmpUpdater_1;
              if (_cursor.isNull(_cursorIndexOfUpdater_1)) {
                _tmpUpdater_1 = null;
              } else {
                _tmpUpdater_1 = _cursor.getString(_cursorIndexOfUpdater_1);
              }
              final String _tmpUpdateTime_1;
              if (_cursor.isNull(_cursorIndexOfUpdateTime_1)) {
                _tmpUpdateTime_1 = null;
              } else {
                _tmpUpdateTime_1 = _cursor.getString(_cursorIndexOfUpdateTime_1);
              }
              final Integer _tmpDeleted_1;
              if (_cursor.isNull(_cursorIndexOfDeleted_1)) {
                _tmpDeleted_1 = null;
              } else {
                _tmpDeleted_1 = _cursor.getInt(_cursorIndexOfDeleted_1);
              }
              final String _tmpProjectId_1;
              if (_cursor.isNull(_cursorIndexOfProjectId_1)) {
                _tmpProjectId_1 = null;
              } else {
                _tmpProjectId_1 = _cursor.getString(_cursorIndexOfProjectId_1);
              }
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCode_1)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
              }
              final String _tmpResource_1;
              if (_cursor.isNull(_cursorIndexOfResource_1)) {
                _tmpResource_1 = null;
              } else {
                _tmpResource_1 = _cursor.getString(_cursorIndexOfResource_1);
              }
              final String _tmpThumbnail_1;
              if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                _tmpThumbnail_1 = null;
              } else {
                _tmpThumbnail_1 = _cursor.getString(_cursorIndexOfThumbnail_1);
              }
              final String _tmpOtherResource_1;
              if (_cursor.isNull(_cursorIndexOfOtherResource_1)) {
                _tmpOtherResource_1 = null;
              } else {
                _tmpOtherResource_1 = _cursor.getString(_cursorIndexOfOtherResource_1);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpInnerTag;
              if (_cursor.isNull(_cursorIndexOfInnerTag)) {
                _tmpInnerTag = null;
              } else {
                _tmpInnerTag = _cursor.getString(_cursorIndexOfInnerTag);
              }
              final Integer _tmpCopyright;
              if (_cursor.isNull(_cursorIndexOfCopyright)) {
                _tmpCopyright = null;
              } else {
                _tmpCopyright = _cursor.getInt(_cursorIndexOfCopyright);
              }
              final String _tmpTypeCode;
              if (_cursor.isNull(_cursorIndexOfTypeCode)) {
                _tmpTypeCode = null;
              } else {
                _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
              }
              final String _tmpAiPath;
              if (_cursor.isNull(_cursorIndexOfAiPath)) {
                _tmpAiPath = null;
              } else {
                _tmpAiPath = _cursor.getString(_cursorIndexOfAiPath);
              }
              final String _tmpPsdPath;
              if (_cursor.isNull(_cursorIndexOfPsdPath)) {
                _tmpPsdPath = null;
              } else {
                _tmpPsdPath = _cursor.getString(_cursorIndexOfPsdPath);
              }
              final float _tmpResourceWidth;
              // Width and height are primitive floats read without a null test.
              _tmpResourceWidth = _cursor.getFloat(_cursorIndexOfResourceWidth);
              final float _tmpResourceHeight;
              _tmpResourceHeight = _cursor.getFloat(_cursorIndexOfResourceHeight);
              final String _tmpAnimation;
              if (_cursor.isNull(_cursorIndexOfAnimation)) {
                _tmpAnimation = null;
              } else {
                _tmpAnimation = _cursor.getString(_cursorIndexOfAnimation);
              }
              final String _tmpColorNums;
              if (_cursor.isNull(_cursorIndexOfColorNums)) {
                _tmpColorNums = null;
              } else {
                _tmpColorNums = _cursor.getString(_cursorIndexOfColorNums);
              }
              final String _tmpColorBlockNums;
              if (_cursor.isNull(_cursorIndexOfColorBlockNums)) {
                _tmpColorBlockNums = null;
              } else {
                _tmpColorBlockNums = _cursor.getString(_cursorIndexOfColorBlockNums);
              }
              // The content snapshot constructor takes its 23 values in column order, from id to
              // colorBlockNums.
              _tmpContentSnapshot = new V25BeanContentSnapshotDBM(_tmpId_1,_tmpCreator_1,_tmpCreateTime_1,_tmpUpdater_1,_tmpUpdateTime_1,_tmpDeleted_1,_tmpProjectId_1,_tmpCode_1,_tmpResource_1,_tmpThumbnail_1,_tmpOtherResource_1,_tmpVersion,_tmpType,_tmpInnerTag,_tmpCopyright,_tmpTypeCode,_tmpAiPath,_tmpPsdPath,_tmpResourceWidth,_tmpResourceHeight,_tmpAnimation,_tmpColorNums,_tmpColorBlockNums);
            }
            // Positional constructor with 46 arguments; the content snapshot is 23rd, between
            // payTypeCode and activeDate. That differs from the SELECT order, so arguments follow
            // the constructor's parameter order, not the column order.
            final V25BeanResourceContentsDBM _item_1 = new V25BeanResourceContentsDBM(_tmpId,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpDeleted,_tmpBusinessPackageId,_tmpSnapshotId,_tmpPackageId,_tmpContentId,_tmpPayType,_tmpAppId,_tmpIncludeCountry,_tmpExcludeCountry,_tmpShowVersion,_tmpCategoryIds,_tmpCategoryNames,_tmpStatusDesc,_tmpPayTypeName,_tmpSequence,_tmpProjectId,_tmpPayTypeCode,_tmpContentSnapshot,_tmpActiveDate,_tmpDefaultText,_tmpExtInfo,_tmpBizType,_tmpCode,_tmpResource,_tmpThumbnail,_tmpOtherResource,_tmpDeleteFlag,_tmpStatus,_tmpCollectionType,_tmpIsRare,_tmpIsNew,_tmpDetail,_tmpIsGuess,_tmpIsSpecial,_tmpSubType,_tmpNewuser,_tmpSc,_tmpShowAndroidVersion,_tmpChallenge,_tmpInterfaceVersion,_tmpIsCalendar);
            // Appends to the list shared with the caller's map, so the caller sees the row with no
            // copy back.
            _relation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the resource cursor on every path, including the early return when the key column
      // is missing.
      _cursor.close();
    }
  }
}
