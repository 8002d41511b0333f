/*
 * Supplies the abstract V25DBDataManager with a working Room database of five tables, plus lazily
 * built DAO objects that all share this instance. When the database file is opened, RoomOpenHelper
 * drives the anonymous delegate below. On a first run it creates the tables. On a version change
 * it migrates, or it drops and recreates the tables. It then checks every table against the
 * expected column list, and finally records the open connection and starts change tracking.
 * clearAllTables, the invalidation tracker and the DAO accessors all use the same five table
 * names, so those names must stay identical everywhere they appear.
 */
package com.obtetro.coloringbynumber.room.v25;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obtetro.coloringbynumber.room.v25.dao.V25DaoBannerInfo;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoBannerInfo_Impl;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoBusinessPackage;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoBusinessPackage_Impl;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoCategory;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoCategory_Impl;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoLanguage;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoLanguage_Impl;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoResource;
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoResource_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The suppressed warnings cover the raw-typed and deprecated library calls used below. The class
 * adds no state beyond the five cached DAO references, so every other bit of state lives in the
 * RoomDatabase superclass, for example mDatabase and mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class V25DBDataManager_Impl extends V25DBDataManager {
  // Cached DAO instance, null until the first call to v25DaoBusiness. It is volatile so that a
  // reference written inside the synchronized block is seen by threads that read the field on the
  // unsynchronized fast path without taking the lock.
  private volatile V25DaoBusinessPackage _v25DaoBusinessPackage;

  // Filled only by v25DaoBanner. The accessor name and the field name differ, so a search for one
  // will not find the other.
  private volatile V25DaoBannerInfo _v25DaoBannerInfo;

  private volatile V25DaoCategory _v25DaoCategory;

  private volatile V25DaoResource _v25DaoResource;

  // All five fields follow the same rule. Each is written at most once, under the lock on this,
  // and is never reset afterwards, even by clearAllTables, because that method only deletes rows.
  private volatile V25DaoLanguage _v25DaoLanguage;

  // Builds the SupportSQLiteOpenHelper that the superclass uses for every connection. All schema
  // knowledge lives in the RoomOpenHelper callback built here: creating tables, dropping them, and
  // checking them. The helper returned at the end is what getOpenHelper() later yields in
  // clearAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate is constructed with version 1. RoomOpenHelper compares this number with the
    // version stored in the file to decide whether createAllTables, migrations or dropAllTables
    // run. Raising the schema version means changing this argument together with the CREATE
    // statements, the validation maps and the hash strings at the end of the call.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on an empty database file, before onCreate. Each statement uses IF NOT EXISTS,
      // so a table that is already present is left exactly as it is and is never altered to match
      // the columns listed here.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table in this schema keys rows by a TEXT id column that is NOT NULL. Columns with
        // the snapshot_ prefix are stored in the same row as the rest, with no separate table or
        // foreign key linking them. Column order and spelling here must agree with the expected
        // columns built in onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `V25BeanBusinessPackageDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `projectId` TEXT, `packageId` TEXT, `defaultText` TEXT, `payType` TEXT, `activeDate` TEXT, `platform` TEXT, `sequence` INTEGER, `status` TEXT, `showVersion` TEXT, `categoryIds` TEXT, `categoryNames` TEXT, `statusDesc` TEXT, `payTypeName` TEXT, `payTypeCode` TEXT, `includeCountry` TEXT, `excludeCountry` TEXT, `artist` TEXT, `artistDesc` TEXT, `location` TEXT, `locationDesc` TEXT, `contentType` TEXT, `timeMode` TEXT, `bizType` TEXT, `code` TEXT, `resource` TEXT, `thumbnail` TEXT, `otherResource` TEXT, `versionFlag` TEXT, `interfaceVersion` INTEGER NOT NULL, `snapshot_id` TEXT, `snapshot_creator` TEXT, `snapshot_createTime` TEXT, `snapshot_updateTime` TEXT, `snapshot_deleted` INTEGER, `snapshot_projectId` TEXT, `snapshot_type` TEXT, `snapshot_code` TEXT, `snapshot_resource` TEXT, `snapshot_thumbnail` TEXT, `snapshot_otherResource` TEXT, `snapshot_version` TEXT, `snapshot_typeDesc` TEXT, `snapshot_lable` TEXT, `snapshot_detail` TEXT, `snapshot_backgroundimage` TEXT, `snapshot_coverPicture` TEXT, PRIMARY KEY(`id`))");
        // The widest table, with 68 columns. The contentSnapshot_resourceWidth and
        // contentSnapshot_resourceHeight columns are the only REAL columns in the schema. isGuess,
        // isSpecial, newuser and interfaceVersion are the only NOT NULL columns here besides id,
        // so an insert that leaves any of them null is rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `V25BeanResourceContentsDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `businessPackageId` TEXT, `snapshotId` TEXT, `packageId` TEXT, `contentId` TEXT, `payType` TEXT, `appId` TEXT, `includeCountry` TEXT, `excludeCountry` TEXT, `showVersion` TEXT, `categoryIds` TEXT, `categoryNames` TEXT, `statusDesc` TEXT, `payTypeName` TEXT, `sequence` INTEGER, `projectId` TEXT, `payTypeCode` TEXT, `activeDate` TEXT, `defaultText` TEXT, `extInfo` TEXT, `bizType` TEXT, `code` TEXT, `resource` TEXT, `thumbnail` TEXT, `otherResource` TEXT, `deleteFlag` TEXT, `status` TEXT, `collectionType` TEXT, `isRare` INTEGER, `isNew` INTEGER, `detail` TEXT, `isGuess` INTEGER NOT NULL, `isSpecial` INTEGER NOT NULL, `subType` TEXT, `newuser` INTEGER NOT NULL, `sc` INTEGER, `showAndroidVersion` TEXT, `Challenge` INTEGER, `interfaceVersion` INTEGER NOT NULL, `isCalendar` INTEGER, `contentSnapshot_id` TEXT, `contentSnapshot_creator` TEXT, `contentSnapshot_createTime` TEXT, `contentSnapshot_updater` TEXT, `contentSnapshot_updateTime` TEXT, `contentSnapshot_deleted` INTEGER, `contentSnapshot_projectId` TEXT, `contentSnapshot_code` TEXT, `contentSnapshot_resource` TEXT, `contentSnapshot_thumbnail` TEXT, `contentSnapshot_otherResource` TEXT, `contentSnapshot_version` TEXT, `contentSnapshot_type` TEXT, `contentSnapshot_innerTag` TEXT, `contentSnapshot_copyright` INTEGER, `contentSnapshot_typeCode` TEXT, `contentSnapshot_aiPath` TEXT, `contentSnapshot_psdPath` TEXT, `contentSnapshot_resourceWidth` REAL, `contentSnapshot_resourceHeight` REAL, `contentSnapshot_animation` TEXT, `contentSnapshot_colorNums` TEXT, `contentSnapshot_colorBlockNums` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `V25BeanCategoryDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `projectId` TEXT, `defaultText` TEXT, `platform` TEXT, `type` TEXT, `sequence` INTEGER, `status` TEXT, `bizType` TEXT, `showVersion` TEXT, `projectName` TEXT, `platformName` TEXT, `typeName` TEXT, `icon` TEXT, `jianjie` TEXT, `coverPicture` TEXT, `label` TEXT, `laber` TEXT, `name` TEXT, `header` TEXT, `icon_gray` TEXT, `pageSize` TEXT, `startDate` TEXT, `endDate` TEXT, `okPicture` TEXT, `startDateTimeStamp` INTEGER NOT NULL, `endDateTimeStamp` INTEGER NOT NULL, `worksTotal` TEXT, `backgroundimage` TEXT, `subTypeDesc` TEXT, `subType` TEXT, `androidProductId` TEXT, `androidProProductId` TEXT, `briefIntroduction` TEXT, `updateFrequency` TEXT, `payTypeDesc` TEXT, `isBought` INTEGER NOT NULL, `detail` TEXT, `showAndroidVersion` TEXT, `changeSequence` INTEGER, `collect_splash` TEXT, `collectpad_splash` TEXT, `btn_color` TEXT, `pic_ipad` TEXT, `interfaceVersion` INTEGER NOT NULL, `banner` TEXT, `colorcode` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `V25BeanLanguageDBM` (`id` TEXT NOT NULL, `deleted` INTEGER, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `projectId` TEXT, `defaultText` TEXT, `language` TEXT, `value` TEXT, `languages` TEXT, `projectName` TEXT, `interfaceVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, this one declares most columns NOT NULL, including deleted,
        // projectId, platform, sequence, startTime and endTime. Inserts must therefore supply real
        // values for every one of those columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `V25BannerInfoBean` (`id` TEXT NOT NULL, `showVersion` TEXT, `deleted` INTEGER NOT NULL, `projectId` TEXT NOT NULL, `location` TEXT, `extensionImg` TEXT NOT NULL, `jumpLink` TEXT NOT NULL, `relationType` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `includeCountry` TEXT NOT NULL, `excludeCountry` TEXT NOT NULL, `platform` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `onlineStatus` INTEGER NOT NULL, `resource` TEXT, `resourceCode` TEXT, `locationCode` TEXT NOT NULL, `locationName` TEXT NOT NULL, `jumpsource` TEXT, `background` TEXT, `startDate` TEXT, `endDate` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `detail` TEXT, `name` TEXT, `colorcode` TEXT, `baseResource` TEXT NOT NULL, `bannerImgAddress` TEXT, `bannerDetailAddress` TEXT, `backgroundImg` TEXT, `extensionIpadImg` TEXT, `interfaceVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It holds the schema hash that is read back on each later
        // open, to detect whether the file matches this code's schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id means repeated runs overwrite the single row instead of
        // adding more rows. The quoted hash must equal the first string passed to RoomOpenHelper
        // at the end of the delegate. Otherwise the very next open sees a mismatch between the
        // stored hash and the expected one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6873ea26850d8cc3df2b0a3fb5208c02')");
      }

      // Used when the stored version has no migration path and destructive migration was allowed.
      // Only the five content tables are dropped; room_master_table stays. RoomOpenHelper then
      // calls createAllTables again, which rewrites the stored hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `V25BeanBusinessPackageDBM`");
        _db.execSQL("DROP TABLE IF EXISTS `V25BeanResourceContentsDBM`");
        _db.execSQL("DROP TABLE IF EXISTS `V25BeanCategoryDBM`");
        _db.execSQL("DROP TABLE IF EXISTS `V25BeanLanguageDBM`");
        _db.execSQL("DROP TABLE IF EXISTS `V25BannerInfoBean`");
        // mCallbacks is null when the database was built without any callbacks, so the guard skips
        // notification in that case. An indexed loop is used rather than an iterator. Each
        // callback's onDestructiveMigration runs after all five drops, so at that point the tables
        // no longer exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once for a brand-new file, right after createAllTables. Callbacks therefore see all
      // five tables already present but empty, which makes this the point where a callback could
      // seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration and validation have finished. The order of
      // the three steps below matters to anything registered as a callback.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection on the superclass before anything else. Superclass methods used by
        // callbacks and by the invalidation tracker can then reach the open database during the
        // steps that follow.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run. Writes made inside
        // an onOpen callback are then already visible to observers of the five tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the triggers Room uses to keep full-text search
      // tables in sync, so that migrations altering tables are not blocked by them. The CREATE
      // statements in this schema declare no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and after a successful schema check. This schema has nothing to
      // restore at that point, so the body is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one, one table at a time, in a fixed order. It
      // returns at the first table that differs, so a mismatch in an earlier table hides any
      // problems in later ones. When this check fails after a migration, RoomOpenHelper raises an
      // IllegalStateException carrying the message built below, and the database does not open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 52 equals the number of columns put into the map below. When a
        // column is added, both the map entries and the CREATE statement need the new column; the
        // capacity only affects resizing.
        final HashMap<String, TableInfo.Column> _columnsV25BeanBusinessPackageDBM = new HashMap<String, TableInfo.Column>(52);
        // The Column arguments are name, declared type, notNull, primary key position, default
        // value and origin. Here id is TEXT, notNull is true, it is position 1 of the key (the
        // first and only key column), and there is no default. Every other column uses position 0,
        // meaning it is not part of the primary key.
        _columnsV25BeanBusinessPackageDBM.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("updater", new TableInfo.Column("updater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("defaultText", new TableInfo.Column("defaultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("activeDate", new TableInfo.Column("activeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("showVersion", new TableInfo.Column("showVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("categoryNames", new TableInfo.Column("categoryNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("payTypeName", new TableInfo.Column("payTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("payTypeCode", new TableInfo.Column("payTypeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("includeCountry", new TableInfo.Column("includeCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("excludeCountry", new TableInfo.Column("excludeCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("artistDesc", new TableInfo.Column("artistDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("locationDesc", new TableInfo.Column("locationDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("timeMode", new TableInfo.Column("timeMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("bizType", new TableInfo.Column("bizType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("otherResource", new TableInfo.Column("otherResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("versionFlag", new TableInfo.Column("versionFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // interfaceVersion is the only column besides id that is marked notNull in this table,
        // which matches the INTEGER NOT NULL in the CREATE statement. If the two disagree, equals
        // fails and the open is rejected.
        _columnsV25BeanBusinessPackageDBM.put("interfaceVersion", new TableInfo.Column("interfaceVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_id", new TableInfo.Column("snapshot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_creator", new TableInfo.Column("snapshot_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_createTime", new TableInfo.Column("snapshot_createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_updateTime", new TableInfo.Column("snapshot_updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_deleted", new TableInfo.Column("snapshot_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_projectId", new TableInfo.Column("snapshot_projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_type", new TableInfo.Column("snapshot_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_code", new TableInfo.Column("snapshot_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_resource", new TableInfo.Column("snapshot_resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_thumbnail", new TableInfo.Column("snapshot_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_otherResource", new TableInfo.Column("snapshot_otherResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_version", new TableInfo.Column("snapshot_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_typeDesc", new TableInfo.Column("snapshot_typeDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_lable", new TableInfo.Column("snapshot_lable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_detail", new TableInfo.Column("snapshot_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_backgroundimage", new TableInfo.Column("snapshot_backgroundimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanBusinessPackageDBM.put("snapshot_coverPicture", new TableInfo.Column("snapshot_coverPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table here declares foreign keys or indices. An index
        // added to the entity would have to appear both in this set and in a CREATE INDEX
        // statement in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysV25BeanBusinessPackageDBM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV25BeanBusinessPackageDBM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV25BeanBusinessPackageDBM = new TableInfo("V25BeanBusinessPackageDBM", _columnsV25BeanBusinessPackageDBM, _foreignKeysV25BeanBusinessPackageDBM, _indicesV25BeanBusinessPackageDBM);
        // Reads the actual columns, foreign keys and indices from the open file. If the table is
        // missing, the result has no columns, so the equality check below fails and the "Found"
        // part of the message lists nothing.
        final TableInfo _existingV25BeanBusinessPackageDBM = TableInfo.read(_db, "V25BeanBusinessPackageDBM");
        // The comparison covers each column's name, type, null rule and key position, as well as
        // the foreign key and index sets. Any single difference, such as a column that is nullable
        // on disk but notNull here, makes this table fail.
        if (!_infoV25BeanBusinessPackageDBM.equals(_existingV25BeanBusinessPackageDBM)) {
          // The message names the table and its entity class, then prints the expected and the
          // found descriptions one after the other, so the differing column can be spotted by
          // comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "V25BeanBusinessPackageDBM(com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM).\n"
                  + " Expected:\n" + _infoV25BeanBusinessPackageDBM + "\n"
                  + " Found:\n" + _existingV25BeanBusinessPackageDBM);
        }
        // Reached only when the previous table matched. The capacity of 68 equals the number of
        // column entries that follow.
        final HashMap<String, TableInfo.Column> _columnsV25BeanResourceContentsDBM = new HashMap<String, TableInfo.Column>(68);
        _columnsV25BeanResourceContentsDBM.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("updater", new TableInfo.Column("updater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("businessPackageId", new TableInfo.Column("businessPackageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("snapshotId", new TableInfo.Column("snapshotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("includeCountry", new TableInfo.Column("includeCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("excludeCountry", new TableInfo.Column("excludeCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("showVersion", new TableInfo.Column("showVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("categoryNames", new TableInfo.Column("categoryNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("payTypeName", new TableInfo.Column("payTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("payTypeCode", new TableInfo.Column("payTypeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("activeDate", new TableInfo.Column("activeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("defaultText", new TableInfo.Column("defaultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("extInfo", new TableInfo.Column("extInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("bizType", new TableInfo.Column("bizType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("otherResource", new TableInfo.Column("otherResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("deleteFlag", new TableInfo.Column("deleteFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("collectionType", new TableInfo.Column("collectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("isRare", new TableInfo.Column("isRare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isGuess, isSpecial and newuser are marked notNull, unlike the other flag-like INTEGER
        // columns such as isRare and isNew. This mirrors the NOT NULL markers in the CREATE
        // statement.
        _columnsV25BeanResourceContentsDBM.put("isGuess", new TableInfo.Column("isGuess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("isSpecial", new TableInfo.Column("isSpecial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("newuser", new TableInfo.Column("newuser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("sc", new TableInfo.Column("sc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("showAndroidVersion", new TableInfo.Column("showAndroidVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The capital C in Challenge must be kept identical here and in the CREATE statement,
        // because the map key is compared as an exact string when the two descriptions are
        // matched.
        _columnsV25BeanResourceContentsDBM.put("Challenge", new TableInfo.Column("Challenge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("interfaceVersion", new TableInfo.Column("interfaceVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("isCalendar", new TableInfo.Column("isCalendar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_id", new TableInfo.Column("contentSnapshot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_creator", new TableInfo.Column("contentSnapshot_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_createTime", new TableInfo.Column("contentSnapshot_createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_updater", new TableInfo.Column("contentSnapshot_updater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_updateTime", new TableInfo.Column("contentSnapshot_updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_deleted", new TableInfo.Column("contentSnapshot_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_projectId", new TableInfo.Column("contentSnapshot_projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_code", new TableInfo.Column("contentSnapshot_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_resource", new TableInfo.Column("contentSnapshot_resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_thumbnail", new TableInfo.Column("contentSnapshot_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_otherResource", new TableInfo.Column("contentSnapshot_otherResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_version", new TableInfo.Column("contentSnapshot_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_type", new TableInfo.Column("contentSnapshot_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_innerTag", new TableInfo.Column("contentSnapshot_innerTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_copyright", new TableInfo.Column("contentSnapshot_copyright", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_typeCode", new TableInfo.Column("contentSnapshot_typeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_aiPath", new TableInfo.Column("contentSnapshot_aiPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_psdPath", new TableInfo.Column("contentSnapshot_psdPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is checked as its own type, so storing these two columns as INTEGER or TEXT on disk
        // would fail validation even if the values fit.
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_resourceWidth", new TableInfo.Column("contentSnapshot_resourceWidth", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_resourceHeight", new TableInfo.Column("contentSnapshot_resourceHeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_animation", new TableInfo.Column("contentSnapshot_animation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_colorNums", new TableInfo.Column("contentSnapshot_colorNums", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanResourceContentsDBM.put("contentSnapshot_colorBlockNums", new TableInfo.Column("contentSnapshot_colorBlockNums", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV25BeanResourceContentsDBM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV25BeanResourceContentsDBM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV25BeanResourceContentsDBM = new TableInfo("V25BeanResourceContentsDBM", _columnsV25BeanResourceContentsDBM, _foreignKeysV25BeanResourceContentsDBM, _indicesV25BeanResourceContentsDBM);
        final TableInfo _existingV25BeanResourceContentsDBM = TableInfo.read(_db, "V25BeanResourceContentsDBM");
        if (!_infoV25BeanResourceContentsDBM.equals(_existingV25BeanResourceContentsDBM)) {
          return new RoomOpenHelper.ValidationResult(false, "V25BeanResourceContentsDBM(com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM).\n"
                  + " Expected:\n" + _infoV25BeanResourceContentsDBM + "\n"
                  + " Found:\n" + _existingV25BeanResourceContentsDBM);
        }
        // The capacity of 51 equals the column count of the category table.
        final HashMap<String, TableInfo.Column> _columnsV25BeanCategoryDBM = new HashMap<String, TableInfo.Column>(51);
        _columnsV25BeanCategoryDBM.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("updater", new TableInfo.Column("updater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("defaultText", new TableInfo.Column("defaultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("bizType", new TableInfo.Column("bizType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("showVersion", new TableInfo.Column("showVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("platformName", new TableInfo.Column("platformName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("jianjie", new TableInfo.Column("jianjie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("coverPicture", new TableInfo.Column("coverPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("laber", new TableInfo.Column("laber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("icon_gray", new TableInfo.Column("icon_gray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("pageSize", new TableInfo.Column("pageSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("okPicture", new TableInfo.Column("okPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startDateTimeStamp and endDateTimeStamp are notNull INTEGER columns, while the startDate
        // and endDate text columns just above them may be null. Inserts must always supply the two
        // numeric columns.
        _columnsV25BeanCategoryDBM.put("startDateTimeStamp", new TableInfo.Column("startDateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("endDateTimeStamp", new TableInfo.Column("endDateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("worksTotal", new TableInfo.Column("worksTotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("backgroundimage", new TableInfo.Column("backgroundimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("subTypeDesc", new TableInfo.Column("subTypeDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("androidProductId", new TableInfo.Column("androidProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("androidProProductId", new TableInfo.Column("androidProProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("briefIntroduction", new TableInfo.Column("briefIntroduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("updateFrequency", new TableInfo.Column("updateFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("payTypeDesc", new TableInfo.Column("payTypeDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isBought is notNull, so every stored category row carries an explicit value for it.
        _columnsV25BeanCategoryDBM.put("isBought", new TableInfo.Column("isBought", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("showAndroidVersion", new TableInfo.Column("showAndroidVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("changeSequence", new TableInfo.Column("changeSequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("collect_splash", new TableInfo.Column("collect_splash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("collectpad_splash", new TableInfo.Column("collectpad_splash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("btn_color", new TableInfo.Column("btn_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("pic_ipad", new TableInfo.Column("pic_ipad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("interfaceVersion", new TableInfo.Column("interfaceVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanCategoryDBM.put("colorcode", new TableInfo.Column("colorcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV25BeanCategoryDBM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV25BeanCategoryDBM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV25BeanCategoryDBM = new TableInfo("V25BeanCategoryDBM", _columnsV25BeanCategoryDBM, _foreignKeysV25BeanCategoryDBM, _indicesV25BeanCategoryDBM);
        final TableInfo _existingV25BeanCategoryDBM = TableInfo.read(_db, "V25BeanCategoryDBM");
        if (!_infoV25BeanCategoryDBM.equals(_existingV25BeanCategoryDBM)) {
          return new RoomOpenHelper.ValidationResult(false, "V25BeanCategoryDBM(com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM).\n"
                  + " Expected:\n" + _infoV25BeanCategoryDBM + "\n"
                  + " Found:\n" + _existingV25BeanCategoryDBM);
        }
        // The smallest table, with 13 columns. Only id and interfaceVersion are notNull.
        final HashMap<String, TableInfo.Column> _columnsV25BeanLanguageDBM = new HashMap<String, TableInfo.Column>(13);
        _columnsV25BeanLanguageDBM.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("updater", new TableInfo.Column("updater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("defaultText", new TableInfo.Column("defaultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("languages", new TableInfo.Column("languages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BeanLanguageDBM.put("interfaceVersion", new TableInfo.Column("interfaceVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV25BeanLanguageDBM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV25BeanLanguageDBM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV25BeanLanguageDBM = new TableInfo("V25BeanLanguageDBM", _columnsV25BeanLanguageDBM, _foreignKeysV25BeanLanguageDBM, _indicesV25BeanLanguageDBM);
        final TableInfo _existingV25BeanLanguageDBM = TableInfo.read(_db, "V25BeanLanguageDBM");
        if (!_infoV25BeanLanguageDBM.equals(_existingV25BeanLanguageDBM)) {
          return new RoomOpenHelper.ValidationResult(false, "V25BeanLanguageDBM(com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageDBM).\n"
                  + " Expected:\n" + _infoV25BeanLanguageDBM + "\n"
                  + " Found:\n" + _existingV25BeanLanguageDBM);
        }
        // The banner table is checked last, with 33 columns. Many of its columns are notNull, so a
        // row written from an entity that leaves one of them null is rejected at insert time
        // rather than during this check.
        final HashMap<String, TableInfo.Column> _columnsV25BannerInfoBean = new HashMap<String, TableInfo.Column>(33);
        _columnsV25BannerInfoBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("showVersion", new TableInfo.Column("showVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In this table deleted is notNull, whereas the other four tables allow null in their
        // deleted column. The two kinds of definition are therefore not interchangeable.
        _columnsV25BannerInfoBean.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("extensionImg", new TableInfo.Column("extensionImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("jumpLink", new TableInfo.Column("jumpLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("relationType", new TableInfo.Column("relationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("includeCountry", new TableInfo.Column("includeCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("excludeCountry", new TableInfo.Column("excludeCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("onlineStatus", new TableInfo.Column("onlineStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("resourceCode", new TableInfo.Column("resourceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("locationCode", new TableInfo.Column("locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("jumpsource", new TableInfo.Column("jumpsource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("colorcode", new TableInfo.Column("colorcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // baseResource is notNull even though the neighbouring resource and resourceCode columns
        // may be null.
        _columnsV25BannerInfoBean.put("baseResource", new TableInfo.Column("baseResource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("bannerImgAddress", new TableInfo.Column("bannerImgAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("bannerDetailAddress", new TableInfo.Column("bannerDetailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("backgroundImg", new TableInfo.Column("backgroundImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("extensionIpadImg", new TableInfo.Column("extensionIpadImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV25BannerInfoBean.put("interfaceVersion", new TableInfo.Column("interfaceVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV25BannerInfoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV25BannerInfoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV25BannerInfoBean = new TableInfo("V25BannerInfoBean", _columnsV25BannerInfoBean, _foreignKeysV25BannerInfoBean, _indicesV25BannerInfoBean);
        final TableInfo _existingV25BannerInfoBean = TableInfo.read(_db, "V25BannerInfoBean");
        if (!_infoV25BannerInfoBean.equals(_existingV25BannerInfoBean)) {
          return new RoomOpenHelper.ValidationResult(false, "V25BannerInfoBean(com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean).\n"
                  + " Expected:\n" + _infoV25BannerInfoBean + "\n"
                  + " Found:\n" + _existingV25BannerInfoBean);
        }
        // Reached only after all five tables matched their expected descriptions. The null message
        // signals that there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6873ea26850d8cc3df2b0a3fb5208c02", "c9a56bfcb521ea2ddb3beb889821d4d7");
    // configuration.name selects the database file. A null name gives an in-memory database, which
    // is lost when it is closed. The callback attached here is what makes the create, upgrade and
    // open steps above run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder, so the actual SQLite implementation is chosen
    // outside this class. This method only wires the schema callback into it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers, such as LiveData or Flow queries from the
  // DAOs. Both maps are empty because the schema has no full-text shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. A query on a table missing from this
    // list would never be re-run when that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "V25BeanBusinessPackageDBM","V25BeanResourceContentsDBM","V25BeanCategoryDBM","V25BeanLanguageDBM","V25BannerInfoBean");
  }

  // Deletes every row from the five tables in one transaction, then tries to shrink the file. It
  // keeps room_master_table, so the schema hash and version survive and the next open needs no
  // recreation.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and the VACUUM
    // below can all block for a long time on large tables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit or roll back together. A failure partway through therefore leaves
      // no table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `V25BeanBusinessPackageDBM`");
      _db.execSQL("DELETE FROM `V25BeanResourceContentsDBM`");
      _db.execSQL("DELETE FROM `V25BeanCategoryDBM`");
      _db.execSQL("DELETE FROM `V25BeanLanguageDBM`");
      _db.execSQL("DELETE FROM `V25BannerInfoBean`");
      // Marks the transaction as committed. If any delete throws, this line is skipped and
      // endTransaction rolls back all five deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. The checkpoint and VACUUM below also run in
      // both cases, since they sit in the same finally block.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file, so that a following
      // VACUUM can actually reclaim the freed pages. The cursor is closed at once because only the
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If a caller wrapped clearAllTables in its own transaction, the outer transaction is still
      // open after endTransaction. SQLite refuses VACUUM inside a transaction, so the rebuild is
      // skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so that Room can
  // check at build time of the database that every required converter was supplied. A DAO whose
  // implementation needs a converter the builder lacks causes an error there.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(V25DaoBusinessPackage.class, V25DaoBusinessPackage_Impl.getRequiredConverters());
    _typeConvertersMap.put(V25DaoBannerInfo.class, V25DaoBannerInfo_Impl.getRequiredConverters());
    _typeConvertersMap.put(V25DaoCategory.class, V25DaoCategory_Impl.getRequiredConverters());
    _typeConvertersMap.put(V25DaoResource.class, V25DaoResource_Impl.getRequiredConverters());
    _typeConvertersMap.put(V25DaoLanguage.class, V25DaoLanguage_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no automatic migrations, so any version change relies on migrations supplied to the
  // builder, or on dropAllTables when destructive migration is allowed.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Lazily builds the DAO the first time it is asked for and returns that same instance on every
  // later call. The implementation receives this database, so its queries use the open helper and
  // invalidation tracker defined above.
  @Override
  public V25DaoBusinessPackage v25DaoBusiness() {
    // Fast path: once the field is set, callers return without locking. The volatile read
    // guarantees they see a fully constructed object.
    if (_v25DaoBusinessPackage != null) {
      return _v25DaoBusinessPackage;
    } else {
      // The lock is on this, which all five accessors share. Two threads creating different DAOs
      // at the same moment therefore wait for each other briefly, though only the first call of
      // each accessor ever takes this path.
      synchronized(this) {
        // Re-checked under the lock. When two threads both saw null, only the first one constructs
        // the DAO, and the second returns that same instance instead of replacing it.
        if(_v25DaoBusinessPackage == null) {
          _v25DaoBusinessPackage = new V25DaoBusinessPackage_Impl(this);
        }
        return _v25DaoBusinessPackage;
      }
    }
  }

  // Same lazy pattern as v25DaoBusiness, backed by _v25DaoBannerInfo. The returned DAO works on
  // the V25BannerInfoBean table, whose notNull columns constrain what it can insert.
  @Override
  public V25DaoBannerInfo v25DaoBanner() {
    if (_v25DaoBannerInfo != null) {
      return _v25DaoBannerInfo;
    } else {
      synchronized(this) {
        if(_v25DaoBannerInfo == null) {
          _v25DaoBannerInfo = new V25DaoBannerInfo_Impl(this);
        }
        return _v25DaoBannerInfo;
      }
    }
  }

  // Same lazy pattern, backed by _v25DaoCategory. The instance lives as long as this database
  // object and is not rebuilt after clearAllTables.
  @Override
  public V25DaoCategory v25DaoCategory() {
    if (_v25DaoCategory != null) {
      return _v25DaoCategory;
    } else {
      synchronized(this) {
        if(_v25DaoCategory == null) {
          _v25DaoCategory = new V25DaoCategory_Impl(this);
        }
        return _v25DaoCategory;
      }
    }
  }

  // Same lazy pattern, backed by _v25DaoResource. Because it shares the same lock, it can briefly
  // wait on another accessor's first construction.
  @Override
  public V25DaoResource v25DaoResource() {
    if (_v25DaoResource != null) {
      return _v25DaoResource;
    } else {
      synchronized(this) {
        if(_v25DaoResource == null) {
          _v25DaoResource = new V25DaoResource_Impl(this);
        }
        return _v25DaoResource;
      }
    }
  }

  // Same lazy pattern, backed by _v25DaoLanguage. After the first call it always returns the
  // instance created then.
  @Override
  public V25DaoLanguage v25DaoLanguage() {
    if (_v25DaoLanguage != null) {
      return _v25DaoLanguage;
    } else {
      synchronized(this) {
        if(_v25DaoLanguage == null) {
          _v25DaoLanguage = new V25DaoLanguage_Impl(this);
        }
        return _v25DaoLanguage;
      }
    }
  }
}
