/*
 * Persists and reads rows of the V25BeanLanguageDBM table through a Room RoomDatabase. The
 * constructor builds two statement adapters once: one binds all thirteen bean fields to an INSERT
 * OR REPLACE, and the other binds only the id to a DELETE. The two list writers and three of the
 * readers take a Continuation and pass a Callable to CoroutinesRoom.execute; the writers open
 * their own transaction inside that Callable. Every reader turns cursor rows into beans with the
 * same column-by-column mapping, reading a nullable column as null when the cursor reports it as
 * NULL. One reader returns LiveData that reruns its query when the table changes, and one reader
 * runs on the caller's thread.
 */
package com.obtetro.coloringbynumber.room.v25.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageDBM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class keeps no per-call state. Apart from the database it holds only the two adapters, so
 * any number of calls can share one instance.
 */
@SuppressWarnings("unchecked")
public final class V25DaoLanguage_Impl implements V25DaoLanguage {
  /**
   * This is the database that every query, transaction and invalidation-tracker call in this class
   * goes through. It is assigned once in the constructor and never changes.
   */
  private final RoomDatabase __db;

  /**
   * insertLanguage uses this adapter for every bean in its list. Because the statement is INSERT
   * OR REPLACE, a bean that conflicts with an existing row replaces that row instead of making the
   * insert fail.
   */
  private final EntityInsertionAdapter<V25BeanLanguageDBM> __insertionAdapterOfV25BeanLanguageDBM;

  /**
   * deleteLanguage uses this adapter. It matches rows only by id, so none of the bean's other
   * field values affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<V25BeanLanguageDBM> __deletionAdapterOfV25BeanLanguageDBM;

  /**
   * Both adapters are created against the same database here, before any insert or delete can run.
   * They build their SQL from createQuery and fill it per bean through bind.
   */
  public V25DaoLanguage_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfV25BeanLanguageDBM = new EntityInsertionAdapter<V25BeanLanguageDBM>(__db) {
      @Override
      protected String createQuery() {
        // The thirteen columns are listed in the same order as the bind indexes below. Adding or
        // reordering a column means changing this list, the index numbers in bind, and the bean
        // constructor calls in the readers together.
        return "INSERT OR REPLACE INTO `V25BeanLanguageDBM` (`id`,`deleted`,`creator`,`createTime`,`updater`,`updateTime`,`projectId`,`defaultText`,`language`,`value`,`languages`,`projectName`,`interfaceVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, V25BeanLanguageDBM value) {
        // The id is bound with no null check, unlike every other text column. A bean must
        // therefore carry a non-null id before it is inserted.
        stmt.bindString(1, value.getId());
        // deleted is a boxed Integer. Null becomes SQL NULL; any other value is widened to long
        // for bindLong, so 1 is stored as the integer 1.
        if (value.getDeleted() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeleted());
        }
        // Each text column uses the same pattern: a null getter result is bound as SQL NULL,
        // otherwise the string is bound as it stands. The readers map SQL NULL back to null the
        // same way.
        if (value.getCreator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getUpdater() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdater());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProjectId());
        }
        if (value.getDefaultText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultText());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValue());
        }
        if (value.getLanguages() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguages());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProjectName());
        }
        // interfaceVersion is a primitive int, so it has no null branch and is always bound, as
        // the long value of the int. The readers filter on this column.
        stmt.bindLong(13, value.getInterfaceVersion());
      }
    };
    this.__deletionAdapterOfV25BeanLanguageDBM = new EntityDeletionOrUpdateAdapter<V25BeanLanguageDBM>(__db) {
      @Override
      protected String createQuery() {
        // Only the id decides which row goes. A bean whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `V25BeanLanguageDBM` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, V25BeanLanguageDBM value) {
        // This is the single placeholder of the DELETE, filled from the bean's id. As with the
        // insert, the id is bound without a null check.
        stmt.bindString(1, value.getId());
      }
    };
  }

  /**
   * The whole list is written in one transaction, so either every bean is stored or, if any insert
   * throws, none are. The true flag tells CoroutinesRoom to treat the call as a write run in a
   * transaction. An empty list commits a transaction that changes nothing.
   */
  @Override
  public Object insertLanguage(final List<V25BeanLanguageDBM> languageList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order here matters. If insert throws, setTransactionSuccessful is never reached, so
        // endTransaction in the finally block rolls back every row already written in this call.
        __db.beginTransaction();
        try {
          // One call inserts every bean in list order, reusing the adapter's single statement. Two
          // beans that share an id both run, and the later one replaces the earlier one.
          __insertionAdapterOfV25BeanLanguageDBM.insert(languageList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * This has the same transaction shape as insertLanguage: all deletes in the list commit
   * together, or none do if one throws. The count that handleMultiple returns is discarded, so
   * callers cannot tell how many rows actually matched.
   */
  @Override
  public Object deleteLanguage(final List<V25BeanLanguageDBM> mLanguageList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each bean is deleted by its id in list order. Missing ids and duplicates are not
          // errors; they just affect zero rows.
          __deletionAdapterOfV25BeanLanguageDBM.handleMultiple(mLanguageList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The query has no parameters. The LiveData reruns it each time the tracked table changes,
   * rebuilding the whole list, so observers always receive a full fresh snapshot rather than a
   * diff.
   */
  @Override
  public LiveData<List<V25BeanLanguageDBM>> queryLanguageList() {
    final String _sql = "SELECT * FROM V25BeanLanguageDBM";
    // This statement is reused by every rerun of the Callable below. That is why it is released in
    // finalize rather than after each query, as the one-shot readers do. Releasing it earlier
    // would break later reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties invalidation to this LiveData: any write to
    // V25BeanLanguageDBM through this database, including insertLanguage and deleteLanguage, marks
    // it stale and triggers the Callable again. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"V25BeanLanguageDBM"}, false, new Callable<List<V25BeanLanguageDBM>>() {
      @Override
      public List<V25BeanLanguageDBM> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
        // signal. The cursor is closed in the finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so SELECT * does not depend on column order. A
          // missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // The list is sized from the cursor's row count up front. An empty table yields an empty
          // list, never null.
          final List<V25BeanLanguageDBM> _result = new ArrayList<V25BeanLanguageDBM>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BeanLanguageDBM _item;
            final String _tmpId;
            // The id is read with getString and no isNull check, in line with the insert side,
            // which always binds a non-null id.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpDeleted;
            // Only the deleted column becomes a boxed Integer. Checking isNull first keeps a
            // stored NULL distinct from a stored value, which getInt alone could not do.
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpCreator;
            _tmpCreator = _cursor.isNull(_cursorIndexOfCreator) ? null : _cursor.getString(_cursorIndexOfCreator);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdater;
            _tmpUpdater = _cursor.isNull(_cursorIndexOfUpdater) ? null : _cursor.getString(_cursorIndexOfUpdater);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
            final String _tmpDefaultText;
            _tmpDefaultText = _cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpValue;
            _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            final String _tmpLanguages;
            _tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
            final String _tmpProjectName;
            _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
            final int _tmpInterfaceVersion;
            // interfaceVersion is read straight into an int with no null branch, matching the
            // insert, which always binds it.
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            // The constructor arguments follow the same column order as the INSERT statement,
            // ending with interfaceVersion. A new column must be added in both places.
            _item = new V25BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName,_tmpInterfaceVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This is the one place the shared LiveData statement is given back. It happens only when
      // the Callable object itself is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Only rows whose interfaceVersion equals the argument are returned. For example, passing 3
   * skips rows stored with 2 or 4, and an empty list results when nothing matches.
   */
  @Override
  public Object queryAllLanguageList(final int interfaceVersion,
      Continuation<? super List<V25BeanLanguageDBM>> $completion) {
    final String _sql = "SELECT * FROM V25BeanLanguageDBM WHERE interfaceVersion = ?";
    // A fresh statement with one slot is acquired per call and bound before execution. Unlike the
    // LiveData query, it is used exactly once and then released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, interfaceVersion);
    // The signal lets cancelling the calling coroutine abort the running query instead of letting
    // it finish unobserved.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read is not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanLanguageDBM>>() {
      @Override
      public List<V25BeanLanguageDBM> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // This uses the same row-to-bean mapping as queryLanguageList. The list is empty, not
          // null, when no row has the requested version.
          final List<V25BeanLanguageDBM> _result = new ArrayList<V25BeanLanguageDBM>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BeanLanguageDBM _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpCreator;
            _tmpCreator = _cursor.isNull(_cursorIndexOfCreator) ? null : _cursor.getString(_cursorIndexOfCreator);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdater;
            _tmpUpdater = _cursor.isNull(_cursorIndexOfUpdater) ? null : _cursor.getString(_cursorIndexOfUpdater);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
            final String _tmpDefaultText;
            _tmpDefaultText = _cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpValue;
            _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            final String _tmpLanguages;
            _tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
            final String _tmpProjectName;
            _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item = new V25BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName,_tmpInterfaceVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released only after the cursor is closed, and in the finally block,
          // so it goes back even when a column lookup or the mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The three values are ANDed together. The query has no ORDER BY and reads only the first row,
   * so when several rows match, which one comes back is left to SQLite. When none match, the
   * result is null.
   */
  @Override
  public Object queryLanguageSingle(final String defaultText, final String locale,
      final int interfaceVersion, Continuation<? super V25BeanLanguageDBM> $completion) {
    final String _sql = "SELECT * FROM V25BeanLanguageDBM where defaultText = ? and language = ? and interfaceVersion = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // defaultText and locale are bound as strings and interfaceVersion as a long, in the same
    // order as the three placeholders in the SQL above.
    _statement.bindString(_argIndex, defaultText);
    _argIndex = 2;
    _statement.bindString(_argIndex, locale);
    _argIndex = 3;
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<V25BeanLanguageDBM>() {
      @Override
      public V25BeanLanguageDBM call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          final V25BeanLanguageDBM _result;
          // moveToFirst returns false on an empty result, which takes the null branch below. Any
          // rows after the first are never read.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpCreator;
            _tmpCreator = _cursor.isNull(_cursorIndexOfCreator) ? null : _cursor.getString(_cursorIndexOfCreator);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdater;
            _tmpUpdater = _cursor.isNull(_cursorIndexOfUpdater) ? null : _cursor.getString(_cursorIndexOfUpdater);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
            final String _tmpDefaultText;
            _tmpDefaultText = _cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpValue;
            _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            final String _tmpLanguages;
            _tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
            final String _tmpProjectName;
            _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _result = new V25BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName,_tmpInterfaceVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The SQL text is built per call because the IN list needs one placeholder per element of
   * defaultText. The result is every row whose defaultText is in the list and that also matches
   * locale and interfaceVersion.
   */
  @Override
  public Object queryLanguageListByLocale(final List<String> defaultText, final String locale,
      final int interfaceVersion, Continuation<? super List<V25BeanLanguageDBM>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM V25BeanLanguageDBM where defaultText in (");
    final int _inputSize = defaultText.size();
    // For a list of three texts, this appends three comma-separated placeholders, giving
    // "defaultText in (?,?,?) and language = ? and interfaceVersion = ?". An empty list appends
    // none, so the parentheses are left empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and language = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and interfaceVersion = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per list element plus one each for locale and version. For three texts that is 1 +
    // 3 + 1 = 5 slots; for an empty list it is 2.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // List elements fill slots 1 through the list size in order. Duplicate texts each get their
    // own slot and do not duplicate result rows, because IN only tests membership.
    for (String _item : defaultText) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The locale slot is computed from the list size rather than carried over from the loop
    // counter. With three texts it lands at slot 4, and with an empty list at slot 1.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, locale);
    // interfaceVersion always takes the last slot, which is 5 for three texts and 2 for an empty
    // list.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, interfaceVersion);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<V25BeanLanguageDBM>>() {
      @Override
      public List<V25BeanLanguageDBM> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
          // This is the same mapping used by the other list readers. The result may hold fewer
          // rows than texts, when some have no row for the locale and version, or more, when one
          // text has several matching rows.
          final List<V25BeanLanguageDBM> _result = new ArrayList<V25BeanLanguageDBM>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V25BeanLanguageDBM _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final String _tmpCreator;
            _tmpCreator = _cursor.isNull(_cursorIndexOfCreator) ? null : _cursor.getString(_cursorIndexOfCreator);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdater;
            _tmpUpdater = _cursor.isNull(_cursorIndexOfUpdater) ? null : _cursor.getString(_cursorIndexOfUpdater);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpProjectId;
            _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
            final String _tmpDefaultText;
            _tmpDefaultText = _cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpValue;
            _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            final String _tmpLanguages;
            _tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
            final String _tmpProjectName;
            _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
            final int _tmpInterfaceVersion;
            _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
            _item_1 = new V25BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName,_tmpInterfaceVersion);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement built for this exact list size is released after the single run, since a
          // different list size needs a different SQL text anyway.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This is a blocking twin of queryLanguageSingle: the same SQL, bindings and first-row-or-null
   * result, but it runs on the caller's thread and returns the bean directly instead of through a
   * Continuation.
   */
  @Override
  public V25BeanLanguageDBM synQueryLanguageSingle(final String defaultText, final String locale,
      final int interfaceVersion) {
    final String _sql = "SELECT * FROM V25BeanLanguageDBM where defaultText = ? and language = ? and interfaceVersion = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, defaultText);
    _argIndex = 2;
    _statement.bindString(_argIndex, locale);
    _argIndex = 3;
    _statement.bindLong(_argIndex, interfaceVersion);
    // This throws if the caller is inside a coroutine-based transaction on this database. That
    // stops a blocking query from running outside the suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    // There is no cancellation signal here because nothing coroutine-based can cancel a
    // synchronous call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdater = CursorUtil.getColumnIndexOrThrow(_cursor, "updater");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfDefaultText = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultText");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfInterfaceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceVersion");
      final V25BeanLanguageDBM _result;
      // As in the suspend version, only the first matching row is mapped. An empty cursor produces
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final String _tmpCreator;
        _tmpCreator = _cursor.isNull(_cursorIndexOfCreator) ? null : _cursor.getString(_cursorIndexOfCreator);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpUpdater;
        _tmpUpdater = _cursor.isNull(_cursorIndexOfUpdater) ? null : _cursor.getString(_cursorIndexOfUpdater);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
        final String _tmpDefaultText;
        _tmpDefaultText = _cursor.isNull(_cursorIndexOfDefaultText) ? null : _cursor.getString(_cursorIndexOfDefaultText);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpValue;
        _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
        final String _tmpLanguages;
        _tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
        final String _tmpProjectName;
        _tmpProjectName = _cursor.isNull(_cursorIndexOfProjectName) ? null : _cursor.getString(_cursorIndexOfProjectName);
        final int _tmpInterfaceVersion;
        _tmpInterfaceVersion = _cursor.getInt(_cursorIndexOfInterfaceVersion);
        _result = new V25BeanLanguageDBM(_tmpId,_tmpDeleted,_tmpCreator,_tmpCreateTime,_tmpUpdater,_tmpUpdateTime,_tmpProjectId,_tmpDefaultText,_tmpLanguage,_tmpValue,_tmpLanguages,_tmpProjectName,_tmpInterfaceVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor closes, including when mapping throws.
      // Each call acquires its own statement.
      _statement.release();
    }
  }

  /**
   * The list is empty because every column in the mapping above is read and written with plain
   * string, long or int calls, so no type converter class is needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
