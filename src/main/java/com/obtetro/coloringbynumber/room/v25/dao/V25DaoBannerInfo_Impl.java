/*
 * Stores and reads banner records of V25BannerInfoBean in a Room table of the same name. The
 * constructor builds one insertion adapter; its INSERT OR REPLACE text and its bind step map 33
 * bean properties to numbered placeholders in one fixed column order. insertBannerInfoList runs
 * that adapter over a whole list inside one transaction on a coroutine. Six read methods each bind
 * their arguments into a pooled RoomSQLiteQuery, filter rows by interfaceVersion and usually by
 * status, deletion flag, time window, version text and location code, then copy every column back
 * into fresh beans. One read blocks its caller; the other five resume a continuation, and each
 * read closes its cursor and releases its statement in a finally block.
 */
package com.obtetro.coloringbynumber.room.v25.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only two final references, the database and the insertion adapter. No call leaves state
 * behind for the next one, because each read acquires, binds and releases its own query object.
 */
public final class V25DaoBannerInfo_Impl implements V25DaoBannerInfo {
  /**
   * Every insert and query goes through this database. The adapter is built on the same instance,
   * so its writes fall inside the transaction that insertBannerInfoList opens here.
   */
  private final RoomDatabase __db;

  /**
   * Pairs the INSERT OR REPLACE text with the bind step. EntityInsertionAdapter acquires one
   * prepared statement per insert call and rebinds it for each entity, instead of compiling the
   * SQL once per bean.
   */
  private final EntityInsertionAdapter<V25BannerInfoBean> __insertionAdapterOfV25BannerInfoBean;

  /**
   * Needs the RoomDatabase these reads and writes target. Construction only creates the adapter;
   * no SQL runs here.
   */
  public V25DaoBannerInfo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfV25BannerInfoBean = new EntityInsertionAdapter<V25BannerInfoBean>(__db) {
      @Override
      protected String createQuery() {
        // Lists 33 column names and 33 placeholders in matching order, and bind fills placeholder
        // n with the property stored in column n. Adding a column therefore takes a new name here,
        // a new ? and a new bind index, all in the same position. OR REPLACE means a new row that
        // collides with an existing one on the primary key or a unique constraint deletes that row
        // and takes its place, rather than failing the insert.
        return "INSERT OR REPLACE INTO `V25BannerInfoBean` (`id`,`showVersion`,`deleted`,`projectId`,`location`,`extensionImg`,`jumpLink`,`relationType`,`resourceId`,`includeCountry`,`excludeCountry`,`platform`,`sequence`,`onlineStatus`,`resource`,`resourceCode`,`locationCode`,`locationName`,`jumpsource`,`background`,`startDate`,`endDate`,`startTime`,`endTime`,`detail`,`name`,`colorcode`,`baseResource`,`bannerImgAddress`,`bannerDetailAddress`,`backgroundImg`,`extensionIpadImg`,`interfaceVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity with the shared statement, and it writes all 33 indexes every
      // time, so no value from the previous entity stays bound. Nullable text properties pass
      // through a null test and bindNull. The rest go straight to bindString or bindLong.
      @Override
      protected void bind(SupportSQLiteStatement stmt, V25BannerInfoBean value) {
        // Index 1 is id, bound with no null test. The same holds for projectId, extensionImg,
        // jumpLink, relationType, resourceId, includeCountry, excludeCountry, platform,
        // locationCode, locationName and baseResource further down, so these twelve text
        // properties are treated as always present.
        stmt.bindString(1, value.getId());
        // A missing showVersion is stored as SQL NULL, not as text. The "showVersion is null"
        // branches in queryBannerEventList and queryHomeBannerList match exactly this case, while
        // queryBannerInfoByTimeVersion drops such rows.
        if (value.getShowVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowVersion());
        }
        // deleted is stored as an integer. Every read except queryAllBannerList keeps only rows
        // where it equals 0.
        stmt.bindLong(3, value.getDeleted());
        stmt.bindString(4, value.getProjectId());
        // location is nullable and is only stored and read back. The location filters in the reads
        // compare against locationCode at index 17, not against this column.
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        // extensionImg, jumpLink, relationType, resourceId and the two country columns that follow
        // are bound as text unconditionally. Their values are not used by any WHERE clause in this
        // class.
        stmt.bindString(6, value.getExtensionImg());
        stmt.bindString(7, value.getJumpLink());
        stmt.bindString(8, value.getRelationType());
        stmt.bindString(9, value.getResourceId());
        stmt.bindString(10, value.getIncludeCountry());
        stmt.bindString(11, value.getExcludeCountry());
        stmt.bindString(12, value.getPlatform());
        // sequence and onlineStatus are integers. queryBannerEventList sorts by sequence from
        // highest to lowest, and every read except queryAllBannerList requires onlineStatus to
        // equal 1.
        stmt.bindLong(13, value.getSequence());
        stmt.bindLong(14, value.getOnlineStatus());
        // resource and resourceCode are nullable text. Each gets its own null test, so one may be
        // NULL while the other holds a value.
        if (value.getResource() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getResource());
        }
        if (value.getResourceCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResourceCode());
        }
        // locationCode is the column that the location argument of queryBannerInfoByTimeVersion,
        // queryBannerEventList and queryHomeBannerList is matched against, by plain equality.
        // locationName beside it is stored alongside it but never filtered on.
        stmt.bindString(17, value.getLocationCode());
        stmt.bindString(18, value.getLocationName());
        if (value.getJumpsource() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJumpsource());
        }
        // background, like jumpsource above, is optional text, and a null value becomes SQL NULL.
        if (value.getBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackground());
        }
        // The text dates at indexes 21 and 22 are stored exactly as given and take no part in any
        // filter here. The time window in the reads uses the numeric startTime and endTime bound
        // next.
        if (value.getStartDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEndDate());
        }
        // startTime and endTime are bound as longs and compared numerically against the curTime
        // argument. queryBannerInfoByTime, queryBannerInfoByTimeVersion and queryHomeBannerList
        // treat an endTime of 0 as having no end.
        stmt.bindLong(23, value.getStartTime());
        stmt.bindLong(24, value.getEndTime());
        if (value.getDetail() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDetail());
        }
        // name and colorcode, next, are optional text and are stored as NULL when absent.
        if (value.getName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getName());
        }
        if (value.getColorcode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getColorcode());
        }
        // baseResource is the last text property bound without a null test.
        stmt.bindString(28, value.getBaseResource());
        // The three address and image properties from here to index 31 are all optional text.
        if (value.getBannerImgAddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBannerImgAddress());
        }
        if (value.getBannerDetailAddress() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBannerDetailAddress());
        }
        if (value.getBackgroundImg() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBackgroundImg());
        }
        if (value.getExtensionIpadImg() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getExtensionIpadImg());
        }
        // interfaceVersion is the one column that all six reads filter on. A bean stored with
        // interfaceVersion 2 is therefore invisible to any call passing 3.
        stmt.bindLong(33, value.getInterfaceVersion());
      }
    };
  }

  /**
   * Suspending insert of a whole list. With inTransaction set to true, CoroutinesRoom.execute runs
   * the callable on Room's transaction dispatcher and resumes the continuation with Unit when it
   * returns. The explicit begin and end around the adapter make the list all-or-nothing: if any
   * bind or insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every
   * row already written in this call. An empty list commits a transaction that writes nothing.
   */
  @Override
  public Object insertBannerInfoList(final List<V25BannerInfoBean> mV25BannerInfoBeans,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening the transaction before the insert makes each executed statement join it, instead
        // of each row committing on its own.
        __db.beginTransaction();
        try {
          // Binds and executes the shared statement once per list element, in list order. If two
          // elements in the list collide on a key, OR REPLACE lets the later one overwrite the
          // earlier, so the last occurrence is what remains stored.
          __insertionAdapterOfV25BannerInfoBean.insert(mV25BannerInfoBeans);
          // Reached only after every element was inserted. It marks the transaction for commit;
          // the commit itself happens in endTransaction.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs after success and after failure alike. Without the success mark it rolls back. In
          // both cases it ends the transaction, so later database work is not left waiting behind
          // it.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read that returns its list directly on the calling thread, unlike the other five
   * reads. It keeps rows that are online, not deleted and of the given interfaceVersion, and whose
   * window includes curTime at both ends. Results come back ordered by startTime, earliest first.
   */
  @Override
  public List<V25BannerInfoBean> queryBannerInfoList(long curTime, int interfaceVersion) {
    // endTime is compared with no zero test, so a row stored with endTime 0 can pass only when
    // curTime is 0 or below. With startTime 100 and endTime 200, curTime 200 is kept here because
    // 200 <= 200, while queryBannerInfoByTime drops the same row because 200 < 200 fails.
    final String _sql = "SELECT * FROM V25BannerInfoBean where onlineStatus == 1 and deleted = 0 and ? >= startTime and ? <= endTime and interfaceVersion = ? ORDER BY startTime ASC";
    // Takes a pooled query object sized for three arguments. The finally block at the end hands it
    // back to the pool through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are numbered in the order they appear in the SQL. Numbers 1 and 2 both receive
    // curTime, for the start test and the end test, and number 3 receives interfaceVersion.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, interfaceVersion);
    // Throws when this thread carries the context of a suspending transaction it is not part of. A
    // blocking query there would run on a different connection from that transaction. The check
    // happens before any cursor opens.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for a plain cursor rather than an in-memory copy. With a null
    // cancellation signal, the query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. If
      // any entity column is missing from the result, getColumnIndexOrThrow throws here, before a
      // single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
      final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
      final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
      final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
      final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfJumpsource = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpsource");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColorcode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorcode");
      final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
      final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
      final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
      final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
      final int _cursorIndexOfExtensionIpadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionIpadImg");
      final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
      // The list is presized to the row count. When no row matches, the loop never runs and the
      // caller gets an empty list rather than null.
      final List<V25BannerInfoBean> _result = new ArrayList<V25BannerInfoBean>(_cursor.getCount());
      // Each pass builds a fresh bean, so the returned items share no state with one another.
      while(_cursor.moveToNext()) {
        final V25BannerInfoBean _item;
        _item = new V25BannerInfoBean();
        final String _tmpId;
        // id is read with getString and no null test, mirroring the insert, which binds it
        // unconditionally.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpShowVersion;
        // Nullable text columns are checked with isNull first, so a NULL stored by bindNull comes
        // back as a Java null.
        if (_cursor.isNull(_cursorIndexOfShowVersion)) {
          _tmpShowVersion = null;
        } else {
          _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
        }
        _item.setShowVersion(_tmpShowVersion);
        final int _tmpDeleted;
        // deleted is 0 for every row this query returns, because the SQL requires it; the value is
        // still copied into the bean.
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _item.setProjectId(_tmpProjectId);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpExtensionImg;
        _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
        _item.setExtensionImg(_tmpExtensionImg);
        final String _tmpJumpLink;
        _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
        _item.setJumpLink(_tmpJumpLink);
        final String _tmpRelationType;
        _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
        _item.setRelationType(_tmpRelationType);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        _item.setResourceId(_tmpResourceId);
        final String _tmpIncludeCountry;
        _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
        _item.setIncludeCountry(_tmpIncludeCountry);
        final String _tmpExcludeCountry;
        _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
        _item.setExcludeCountry(_tmpExcludeCountry);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final int _tmpSequence;
        // sequence is copied as an int; this query neither filters nor sorts by it.
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpOnlineStatus;
        // onlineStatus is always 1 in this result, as the WHERE clause demands.
        _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        _item.setOnlineStatus(_tmpOnlineStatus);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _item.setResource(_tmpResource);
        final String _tmpResourceCode;
        if (_cursor.isNull(_cursorIndexOfResourceCode)) {
          _tmpResourceCode = null;
        } else {
          _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
        }
        _item.setResourceCode(_tmpResourceCode);
        final String _tmpLocationCode;
        _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
        _item.setLocationCode(_tmpLocationCode);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        _item.setLocationName(_tmpLocationName);
        final String _tmpJumpsource;
        if (_cursor.isNull(_cursorIndexOfJumpsource)) {
          _tmpJumpsource = null;
        } else {
          _tmpJumpsource = _cursor.getString(_cursorIndexOfJumpsource);
        }
        _item.setJumpsource(_tmpJumpsource);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        _item.setBackground(_tmpBackground);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final long _tmpStartTime;
        // startTime and endTime are read with getLong, so values outside the int range survive the
        // round trip. For rows of this query, startTime <= curTime <= endTime holds.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(_tmpDetail);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpColorcode;
        if (_cursor.isNull(_cursorIndexOfColorcode)) {
          _tmpColorcode = null;
        } else {
          _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
        }
        _item.setColorcode(_tmpColorcode);
        final String _tmpBaseResource;
        _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
        _item.setBaseResource(_tmpBaseResource);
        final String _tmpBannerImgAddress;
        if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
          _tmpBannerImgAddress = null;
        } else {
          _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
        }
        _item.setBannerImgAddress(_tmpBannerImgAddress);
        final String _tmpBannerDetailAddress;
        if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
          _tmpBannerDetailAddress = null;
        } else {
          _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
        }
        _item.setBannerDetailAddress(_tmpBannerDetailAddress);
        final String _tmpBackgroundImg;
        if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
          _tmpBackgroundImg = null;
        } else {
          _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
        }
        _item.setBackgroundImg(_tmpBackgroundImg);
        final String _tmpExtensionIpadImg;
        if (_cursor.isNull(_cursorIndexOfExtensionIpadImg)) {
          _tmpExtensionIpadImg = null;
        } else {
          _tmpExtensionIpadImg = _cursor.getString(_cursorIndexOfExtensionIpadImg);
        }
        _item.setExtensionIpadImg(_tmpExtensionIpadImg);
        final int _tmpInterfaceVersion;
        // interfaceVersion equals the argument for each row returned here.
        _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
        _item.setInterfaceVersion(_tmpInterfaceVersion);
        _result.add(_item);
      }
      // The list is returned only after the loop ends, and the finally block still runs first to
      // close the cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so nothing is still
      // reading through it when another call takes the statement and rebinds it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of online, not-deleted rows of the given interfaceVersion whose window
   * contains curTime. The start is inclusive, the end is exclusive, and an endTime of 0 means no
   * end. Results are ordered by startTime ascending. The statement is built and bound on the
   * caller's thread; the cursor work happens inside the callable.
   */
  @Override
  public Object queryBannerInfoByTime(long curTime, int interfaceVersion,
      Continuation<? super List<V25BannerInfoBean>> continuation) {
    // Worked case with curTime 150. A row with startTime 100 and endTime 0 passes through the
    // endTime = 0 branch. A row with startTime 100 and endTime 150 fails, because 150 < 150 is
    // false. A row with startTime 160 fails the start test whatever its end.
    final String _sql = "SELECT * FROM V25BannerInfoBean where onlineStatus == 1 and deleted = 0 and ? >= startTime and (endTime = 0 OR ? < endTime) and interfaceVersion = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // curTime fills placeholders 1 and 2, since it appears twice in the SQL, and interfaceVersion
    // fills placeholder 3.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, interfaceVersion);
    // A fresh signal is created for each call and handed to CoroutinesRoom.execute along with the
    // callable, which ties the read to this coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With inTransaction set to false, no transaction is opened around the read. The list the
    // callable returns resumes the caller's continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BannerInfoBean>>() {
      @Override
      public List<V25BannerInfoBean> call() throws Exception {
        // The cursor opens inside call(), on whatever thread runs the callable, after all three
        // arguments were bound outside it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The names must match the table's column names exactly. If one is missing,
          // getColumnIndexOrThrow throws inside the callable, and the exception reaches the
          // suspended caller instead of a list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
          final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
          final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfJumpsource = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpsource");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorcode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorcode");
          final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
          final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
          final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
          final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
          final int _cursorIndexOfExtensionIpadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionIpadImg");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // An empty result still yields an empty list. Each matching row adds exactly one bean.
          final List<V25BannerInfoBean> _result = new ArrayList<V25BannerInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BannerInfoBean _item;
            _item = new V25BannerInfoBean();
            final String _tmpId;
            // Columns are copied in the same order as the INSERT column list. The same fifteen
            // nullable text columns that bind tests for null go through isNull here.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpShowVersion;
            // showVersion plays no part in this query's filter, so it may come back as null, empty
            // or any text.
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpExtensionImg;
            _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
            _item.setExtensionImg(_tmpExtensionImg);
            final String _tmpJumpLink;
            _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
            _item.setJumpLink(_tmpJumpLink);
            final String _tmpRelationType;
            _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
            _item.setRelationType(_tmpRelationType);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            _item.setResourceId(_tmpResourceId);
            final String _tmpIncludeCountry;
            _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final int _tmpSequence;
            // sequence is copied but does not affect the order; rows are sorted by startTime.
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final int _tmpOnlineStatus;
            _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            _item.setOnlineStatus(_tmpOnlineStatus);
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource);
            final String _tmpResourceCode;
            if (_cursor.isNull(_cursorIndexOfResourceCode)) {
              _tmpResourceCode = null;
            } else {
              _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
            }
            _item.setResourceCode(_tmpResourceCode);
            final String _tmpLocationCode;
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            _item.setLocationCode(_tmpLocationCode);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpJumpsource;
            if (_cursor.isNull(_cursorIndexOfJumpsource)) {
              _tmpJumpsource = null;
            } else {
              _tmpJumpsource = _cursor.getString(_cursorIndexOfJumpsource);
            }
            _item.setJumpsource(_tmpJumpsource);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _item.setBackground(_tmpBackground);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final long _tmpStartTime;
            // For each row here startTime is at most curTime, since the SQL's first time test
            // requires it.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpEndTime;
            // endTime may come back as 0 here; that is the open-ended case the WHERE clause lets
            // through.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item.setDetail(_tmpDetail);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpColorcode;
            if (_cursor.isNull(_cursorIndexOfColorcode)) {
              _tmpColorcode = null;
            } else {
              _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
            }
            _item.setColorcode(_tmpColorcode);
            final String _tmpBaseResource;
            _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
            _item.setBaseResource(_tmpBaseResource);
            final String _tmpBannerImgAddress;
            if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
              _tmpBannerImgAddress = null;
            } else {
              _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
            }
            _item.setBannerImgAddress(_tmpBannerImgAddress);
            final String _tmpBannerDetailAddress;
            if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
              _tmpBannerDetailAddress = null;
            } else {
              _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
            }
            _item.setBannerDetailAddress(_tmpBannerDetailAddress);
            final String _tmpBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
              _tmpBackgroundImg = null;
            } else {
              _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
            }
            _item.setBackgroundImg(_tmpBackgroundImg);
            final String _tmpExtensionIpadImg;
            if (_cursor.isNull(_cursorIndexOfExtensionIpadImg)) {
              _tmpExtensionIpadImg = null;
            } else {
              _tmpExtensionIpadImg = _cursor.getString(_cursorIndexOfExtensionIpadImg);
            }
            _item.setExtensionIpadImg(_tmpExtensionIpadImg);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            _result.add(_item);
          }
          // The list is returned through the callable, and CoroutinesRoom.execute delivers it to
          // the continuation.
          return _result;
        } finally {
          // Closing and releasing inside the callable keeps the pooled statement bound until the
          // background read ends. It returns to the pool whether mapping finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read with the same time window as queryBannerInfoByTime plus two more conditions.
   * The row's showVersion must be non-empty and not greater, as text, than the showVersion
   * argument, and locationCode must equal location. Results are ordered by startTime ascending.
   */
  @Override
  public Object queryBannerInfoByTimeVersion(String showVersion, long curTime, int interfaceVersion,
      String location, Continuation<? super List<V25BannerInfoBean>> continuation) {
    // Rows with a NULL showVersion drop out as well: showVersion != '' gives NULL for them, and
    // WHERE treats that as false. Worked case with the argument '2.3': a row showing '2.1' passes
    // because '2.3' >= '2.1', while '2.5' and '' both fail. The version test compares text, not
    // numbers.
    final String _sql = "SELECT * FROM V25BannerInfoBean where onlineStatus = 1 and deleted = 0 and ? >= startTime and (endTime = 0 OR ? < endTime) and  showVersion != '' and ? >= showVersion and interfaceVersion = ? and locationCode = ? ORDER BY startTime ASC";
    // The query takes five placeholders, filled in SQL order with curTime, curTime, showVersion,
    // interfaceVersion and location.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3;
    // showVersion and location go in with bindString, so both are compared as text against the
    // stored columns.
    _statement.bindString(_argIndex, showVersion);
    _argIndex = 4;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex = 5;
    _statement.bindString(_argIndex, location);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read path matches queryBannerInfoByTime; only the SQL and the bindings differ.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BannerInfoBean>>() {
      @Override
      public List<V25BannerInfoBean> call() throws Exception {
        // The cursor opens only when the callable runs, by which point all five arguments are
        // bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
          final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
          final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfJumpsource = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpsource");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorcode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorcode");
          final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
          final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
          final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
          final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
          final int _cursorIndexOfExtensionIpadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionIpadImg");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // An empty list means no row met all the conditions: status, deletion flag, time window,
          // version, interfaceVersion and location.
          final List<V25BannerInfoBean> _result = new ArrayList<V25BannerInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BannerInfoBean _item;
            _item = new V25BannerInfoBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpShowVersion;
            // The isNull branch is never taken for rows of this query, because the SQL already
            // excludes NULL and empty showVersion values.
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpExtensionImg;
            _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
            _item.setExtensionImg(_tmpExtensionImg);
            final String _tmpJumpLink;
            _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
            _item.setJumpLink(_tmpJumpLink);
            final String _tmpRelationType;
            _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
            _item.setRelationType(_tmpRelationType);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            _item.setResourceId(_tmpResourceId);
            final String _tmpIncludeCountry;
            _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final int _tmpOnlineStatus;
            _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            _item.setOnlineStatus(_tmpOnlineStatus);
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource);
            final String _tmpResourceCode;
            if (_cursor.isNull(_cursorIndexOfResourceCode)) {
              _tmpResourceCode = null;
            } else {
              _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
            }
            _item.setResourceCode(_tmpResourceCode);
            final String _tmpLocationCode;
            // locationCode equals the location argument for each row returned.
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            _item.setLocationCode(_tmpLocationCode);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpJumpsource;
            if (_cursor.isNull(_cursorIndexOfJumpsource)) {
              _tmpJumpsource = null;
            } else {
              _tmpJumpsource = _cursor.getString(_cursorIndexOfJumpsource);
            }
            _item.setJumpsource(_tmpJumpsource);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _item.setBackground(_tmpBackground);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpEndTime;
            // endTime is either 0 or greater than curTime for each row here.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item.setDetail(_tmpDetail);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpColorcode;
            if (_cursor.isNull(_cursorIndexOfColorcode)) {
              _tmpColorcode = null;
            } else {
              _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
            }
            _item.setColorcode(_tmpColorcode);
            final String _tmpBaseResource;
            _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
            _item.setBaseResource(_tmpBaseResource);
            final String _tmpBannerImgAddress;
            if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
              _tmpBannerImgAddress = null;
            } else {
              _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
            }
            _item.setBannerImgAddress(_tmpBannerImgAddress);
            final String _tmpBannerDetailAddress;
            if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
              _tmpBannerDetailAddress = null;
            } else {
              _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
            }
            _item.setBannerDetailAddress(_tmpBannerDetailAddress);
            final String _tmpBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
              _tmpBackgroundImg = null;
            } else {
              _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
            }
            _item.setBackgroundImg(_tmpBackgroundImg);
            final String _tmpExtensionIpadImg;
            if (_cursor.isNull(_cursorIndexOfExtensionIpadImg)) {
              _tmpExtensionIpadImg = null;
            } else {
              _tmpExtensionIpadImg = _cursor.getString(_cursorIndexOfExtensionIpadImg);
            }
            _item.setExtensionIpadImg(_tmpExtensionIpadImg);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            _result.add(_item);
          }
          // The list keeps the SQL's startTime order.
          return _result;
        } finally {
          // The finally block closes the cursor first, then releases the statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of every row with the given interfaceVersion. It ignores online status,
   * deletion flag, time and location, and has no ORDER BY, so the query does not fix the order of
   * the rows.
   */
  @Override
  public Object queryAllBannerList(int interfaceVersion,
      Continuation<? super List<V25BannerInfoBean>> continuation) {
    // Deleted and offline rows are included; this is what sets this read apart from the other
    // five.
    final String _sql = "SELECT * FROM V25BannerInfoBean WHERE interfaceVersion = ?";
    // There is one placeholder, for interfaceVersion.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, interfaceVersion);
    // The signal is created per call and passed to CoroutinesRoom.execute with the callable, as in
    // the other suspending reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BannerInfoBean>>() {
      @Override
      public List<V25BannerInfoBean> call() throws Exception {
        // No transaction wraps this read, because execute was given false.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
          final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
          final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfJumpsource = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpsource");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorcode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorcode");
          final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
          final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
          final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
          final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
          final int _cursorIndexOfExtensionIpadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionIpadImg");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // The row count here can include rows that every other read would filter out.
          final List<V25BannerInfoBean> _result = new ArrayList<V25BannerInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BannerInfoBean _item;
            _item = new V25BannerInfoBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final int _tmpDeleted;
            // deleted may be nonzero here, unlike in the filtered reads.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpExtensionImg;
            _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
            _item.setExtensionImg(_tmpExtensionImg);
            final String _tmpJumpLink;
            _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
            _item.setJumpLink(_tmpJumpLink);
            final String _tmpRelationType;
            _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
            _item.setRelationType(_tmpRelationType);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            _item.setResourceId(_tmpResourceId);
            final String _tmpIncludeCountry;
            _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final int _tmpOnlineStatus;
            // onlineStatus can hold any stored value in this result.
            _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            _item.setOnlineStatus(_tmpOnlineStatus);
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource);
            final String _tmpResourceCode;
            if (_cursor.isNull(_cursorIndexOfResourceCode)) {
              _tmpResourceCode = null;
            } else {
              _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
            }
            _item.setResourceCode(_tmpResourceCode);
            final String _tmpLocationCode;
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            _item.setLocationCode(_tmpLocationCode);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpJumpsource;
            if (_cursor.isNull(_cursorIndexOfJumpsource)) {
              _tmpJumpsource = null;
            } else {
              _tmpJumpsource = _cursor.getString(_cursorIndexOfJumpsource);
            }
            _item.setJumpsource(_tmpJumpsource);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _item.setBackground(_tmpBackground);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final long _tmpStartTime;
            // startTime and endTime are copied as stored. This read applies no window to them, so
            // past and future rows both appear.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item.setDetail(_tmpDetail);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpColorcode;
            if (_cursor.isNull(_cursorIndexOfColorcode)) {
              _tmpColorcode = null;
            } else {
              _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
            }
            _item.setColorcode(_tmpColorcode);
            final String _tmpBaseResource;
            _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
            _item.setBaseResource(_tmpBaseResource);
            final String _tmpBannerImgAddress;
            if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
              _tmpBannerImgAddress = null;
            } else {
              _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
            }
            _item.setBannerImgAddress(_tmpBannerImgAddress);
            final String _tmpBannerDetailAddress;
            if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
              _tmpBannerDetailAddress = null;
            } else {
              _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
            }
            _item.setBannerDetailAddress(_tmpBannerDetailAddress);
            final String _tmpBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
              _tmpBackgroundImg = null;
            } else {
              _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
            }
            _item.setBackgroundImg(_tmpBackgroundImg);
            final String _tmpExtensionIpadImg;
            if (_cursor.isNull(_cursorIndexOfExtensionIpadImg)) {
              _tmpExtensionIpadImg = null;
            } else {
              _tmpExtensionIpadImg = _cursor.getString(_cursorIndexOfExtensionIpadImg);
            }
            _item.setExtensionIpadImg(_tmpExtensionIpadImg);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            _result.add(_item);
          }
          // Every stored row of this interfaceVersion is returned, which may be a large list.
          return _result;
        } finally {
          // The cursor is closed and the statement released even if copying a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of online, not-deleted rows of the given interfaceVersion and location whose
   * startTime has been reached. Their showVersion must be unset or not above the argument. There
   * is no end-time test, so a row whose endTime has passed is still returned. Results are ordered
   * by sequence, highest first.
   */
  @Override
  public Object queryBannerEventList(String location, String showVersion, int interfaceVersion,
      long curTime, Continuation<? super List<V25BannerInfoBean>> continuation) {
    // Worked case with the showVersion argument '3.0'. A row whose showVersion is NULL or ''
    // passes, '2.9' passes because '2.9' <= '3.0', and '3.1' fails. Two rows with sequence 5 and 9
    // come back with 9 first; for equal sequence values the query fixes no order.
    final String _sql = "SELECT * FROM V25BannerInfoBean WHERE onlineStatus = 1 and deleted = 0 and ? >= startTime and locationCode = ? and ((showVersion is null or showVersion = '') or showVersion <= ?) and interfaceVersion = ? and locationCode = ? ORDER BY sequence DESC";
    // The SQL order of the five placeholders differs from the order of the method's parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Placeholder 1 is curTime. Placeholders 2 and 5 both receive location, because the SQL
    // compares locationCode at both places. Placeholder 3 is showVersion and placeholder 4 is
    // interfaceVersion.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindString(_argIndex, location);
    _argIndex = 3;
    _statement.bindString(_argIndex, showVersion);
    _argIndex = 4;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex = 5;
    _statement.bindString(_argIndex, location);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BannerInfoBean>>() {
      @Override
      public List<V25BannerInfoBean> call() throws Exception {
        // The cursor is read inside the callable, on the thread that runs it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
          final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
          final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfJumpsource = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpsource");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorcode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorcode");
          final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
          final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
          final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
          final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
          final int _cursorIndexOfExtensionIpadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionIpadImg");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // Each matching row becomes one bean, in sequence order.
          final List<V25BannerInfoBean> _result = new ArrayList<V25BannerInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BannerInfoBean _item;
            _item = new V25BannerInfoBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpShowVersion;
            // showVersion may come back null or empty here, because the SQL lets those rows
            // through.
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpExtensionImg;
            _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
            _item.setExtensionImg(_tmpExtensionImg);
            final String _tmpJumpLink;
            _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
            _item.setJumpLink(_tmpJumpLink);
            final String _tmpRelationType;
            _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
            _item.setRelationType(_tmpRelationType);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            _item.setResourceId(_tmpResourceId);
            final String _tmpIncludeCountry;
            _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final int _tmpSequence;
            // sequence is the column this result is sorted by, from highest to lowest.
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final int _tmpOnlineStatus;
            _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            _item.setOnlineStatus(_tmpOnlineStatus);
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource);
            final String _tmpResourceCode;
            if (_cursor.isNull(_cursorIndexOfResourceCode)) {
              _tmpResourceCode = null;
            } else {
              _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
            }
            _item.setResourceCode(_tmpResourceCode);
            final String _tmpLocationCode;
            // locationCode equals the location argument in every returned bean.
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            _item.setLocationCode(_tmpLocationCode);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpJumpsource;
            if (_cursor.isNull(_cursorIndexOfJumpsource)) {
              _tmpJumpsource = null;
            } else {
              _tmpJumpsource = _cursor.getString(_cursorIndexOfJumpsource);
            }
            _item.setJumpsource(_tmpJumpsource);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _item.setBackground(_tmpBackground);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpEndTime;
            // endTime is copied but played no part in selecting this row.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item.setDetail(_tmpDetail);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpColorcode;
            if (_cursor.isNull(_cursorIndexOfColorcode)) {
              _tmpColorcode = null;
            } else {
              _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
            }
            _item.setColorcode(_tmpColorcode);
            final String _tmpBaseResource;
            _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
            _item.setBaseResource(_tmpBaseResource);
            final String _tmpBannerImgAddress;
            if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
              _tmpBannerImgAddress = null;
            } else {
              _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
            }
            _item.setBannerImgAddress(_tmpBannerImgAddress);
            final String _tmpBannerDetailAddress;
            if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
              _tmpBannerDetailAddress = null;
            } else {
              _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
            }
            _item.setBannerDetailAddress(_tmpBannerDetailAddress);
            final String _tmpBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
              _tmpBackgroundImg = null;
            } else {
              _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
            }
            _item.setBackgroundImg(_tmpBackgroundImg);
            final String _tmpExtensionIpadImg;
            if (_cursor.isNull(_cursorIndexOfExtensionIpadImg)) {
              _tmpExtensionIpadImg = null;
            } else {
              _tmpExtensionIpadImg = _cursor.getString(_cursorIndexOfExtensionIpadImg);
            }
            _item.setExtensionIpadImg(_tmpExtensionIpadImg);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            _result.add(_item);
          }
          // An empty list means no row matched; null is never returned.
          return _result;
        } finally {
          // The close and release happen inside the callable, after the last row is copied.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read that combines two earlier tests. It uses the time window of
   * queryBannerInfoByTime (inclusive start, exclusive end, endTime 0 meaning no end) and the
   * lenient version test of queryBannerEventList. It covers one location and one interfaceVersion,
   * and orders results by startTime ascending.
   */
  @Override
  public Object queryHomeBannerList(String showVersion, long curTime, int interfaceVersion,
      String location, Continuation<? super List<V25BannerInfoBean>> continuation) {
    // The inequality matches queryBannerInfoByTimeVersion, but here a NULL or empty showVersion
    // counts as a match. Worked case with curTime 150 and the argument '2.0': a row with startTime
    // 100, endTime 0 and showVersion NULL passes. The same row with showVersion '2.1' fails, and
    // with endTime 150 it fails as well.
    final String _sql = "SELECT * FROM V25BannerInfoBean where onlineStatus = 1 and deleted = 0 and ? >= startTime and (endTime = 0 OR ? < endTime) and ((showVersion is null or showVersion = '') or showVersion <= ?) and interfaceVersion = ? and locationCode = ? ORDER BY startTime ASC";
    // Placeholders are filled in the same order as in queryBannerInfoByTimeVersion: curTime twice,
    // then showVersion, interfaceVersion and location.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3;
    _statement.bindString(_argIndex, showVersion);
    _argIndex = 4;
    _statement.bindLong(_argIndex, interfaceVersion);
    _argIndex = 5;
    _statement.bindString(_argIndex, location);
    // The signal is created per call and given to CoroutinesRoom.execute, which runs the callable
    // without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BannerInfoBean>>() {
      @Override
      public List<V25BannerInfoBean> call() throws Exception {
        // All five arguments are bound before the callable runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "showVersion");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExtensionImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionImg");
          final int _cursorIndexOfJumpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpLink");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfIncludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "includeCountry");
          final int _cursorIndexOfExcludeCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeCountry");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
          final int _cursorIndexOfLocationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCode");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfJumpsource = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpsource");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorcode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorcode");
          final int _cursorIndexOfBaseResource = CursorUtil.getColumnIndexOrThrow(_cursor, "baseResource");
          final int _cursorIndexOfBannerImgAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImgAddress");
          final int _cursorIndexOfBannerDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDetailAddress");
          final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImg");
          final int _cursorIndexOfExtensionIpadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionIpadImg");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // The list is sized to the matching row count; it is empty when nothing fits the window,
          // version and location.
          final List<V25BannerInfoBean> _result = new ArrayList<V25BannerInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BannerInfoBean _item;
            _item = new V25BannerInfoBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpShowVersion;
            if (_cursor.isNull(_cursorIndexOfShowVersion)) {
              _tmpShowVersion = null;
            } else {
              // This may be null or empty, because the version test accepts both.
              _tmpShowVersion = _cursor.getString(_cursorIndexOfShowVersion);
            }
            _item.setShowVersion(_tmpShowVersion);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            _item.setProjectId(_tmpProjectId);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final String _tmpExtensionImg;
            _tmpExtensionImg = _cursor.getString(_cursorIndexOfExtensionImg);
            _item.setExtensionImg(_tmpExtensionImg);
            final String _tmpJumpLink;
            _tmpJumpLink = _cursor.getString(_cursorIndexOfJumpLink);
            _item.setJumpLink(_tmpJumpLink);
            final String _tmpRelationType;
            _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
            _item.setRelationType(_tmpRelationType);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            _item.setResourceId(_tmpResourceId);
            final String _tmpIncludeCountry;
            _tmpIncludeCountry = _cursor.getString(_cursorIndexOfIncludeCountry);
            _item.setIncludeCountry(_tmpIncludeCountry);
            final String _tmpExcludeCountry;
            _tmpExcludeCountry = _cursor.getString(_cursorIndexOfExcludeCountry);
            _item.setExcludeCountry(_tmpExcludeCountry);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final int _tmpOnlineStatus;
            _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
            _item.setOnlineStatus(_tmpOnlineStatus);
            final String _tmpResource;
            if (_cursor.isNull(_cursorIndexOfResource)) {
              _tmpResource = null;
            } else {
              _tmpResource = _cursor.getString(_cursorIndexOfResource);
            }
            _item.setResource(_tmpResource);
            final String _tmpResourceCode;
            if (_cursor.isNull(_cursorIndexOfResourceCode)) {
              _tmpResourceCode = null;
            } else {
              _tmpResourceCode = _cursor.getString(_cursorIndexOfResourceCode);
            }
            _item.setResourceCode(_tmpResourceCode);
            final String _tmpLocationCode;
            _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode);
            _item.setLocationCode(_tmpLocationCode);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.setLocationName(_tmpLocationName);
            final String _tmpJumpsource;
            if (_cursor.isNull(_cursorIndexOfJumpsource)) {
              _tmpJumpsource = null;
            } else {
              _tmpJumpsource = _cursor.getString(_cursorIndexOfJumpsource);
            }
            _item.setJumpsource(_tmpJumpsource);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _item.setBackground(_tmpBackground);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            // endTime is 0 or greater than curTime for each row returned.
            _item.setEndTime(_tmpEndTime);
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            _item.setDetail(_tmpDetail);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpColorcode;
            if (_cursor.isNull(_cursorIndexOfColorcode)) {
              _tmpColorcode = null;
            } else {
              _tmpColorcode = _cursor.getString(_cursorIndexOfColorcode);
            }
            _item.setColorcode(_tmpColorcode);
            final String _tmpBaseResource;
            _tmpBaseResource = _cursor.getString(_cursorIndexOfBaseResource);
            _item.setBaseResource(_tmpBaseResource);
            final String _tmpBannerImgAddress;
            if (_cursor.isNull(_cursorIndexOfBannerImgAddress)) {
              _tmpBannerImgAddress = null;
            } else {
              _tmpBannerImgAddress = _cursor.getString(_cursorIndexOfBannerImgAddress);
            }
            _item.setBannerImgAddress(_tmpBannerImgAddress);
            final String _tmpBannerDetailAddress;
            if (_cursor.isNull(_cursorIndexOfBannerDetailAddress)) {
              _tmpBannerDetailAddress = null;
            } else {
              _tmpBannerDetailAddress = _cursor.getString(_cursorIndexOfBannerDetailAddress);
            }
            _item.setBannerDetailAddress(_tmpBannerDetailAddress);
            final String _tmpBackgroundImg;
            if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
              _tmpBackgroundImg = null;
            } else {
              _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
            }
            _item.setBackgroundImg(_tmpBackgroundImg);
            final String _tmpExtensionIpadImg;
            if (_cursor.isNull(_cursorIndexOfExtensionIpadImg)) {
              _tmpExtensionIpadImg = null;
            } else {
              _tmpExtensionIpadImg = _cursor.getString(_cursorIndexOfExtensionIpadImg);
            }
            _item.setExtensionIpadImg(_tmpExtensionIpadImg);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item.setInterfaceVersion(_tmpInterfaceVersion);
            // Items keep the SQL order, earliest startTime first.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list, so no TypeConverter classes are declared for these queries. Every
   * column maps directly to a String, int or long property.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
