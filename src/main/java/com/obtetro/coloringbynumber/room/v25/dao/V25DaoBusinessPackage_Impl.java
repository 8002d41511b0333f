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

/**
 * Room DAO implementation for business packages, storing each package together with its
 * embedded snapshot columns.
 */
public final class V25DaoBusinessPackage_Impl implements V25DaoBusinessPackage {
  /**
   * The database that owns the transactions; every write through this DAO goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<V25BeanBusinessPackageDBM> __insertionAdapterOfV25BeanBusinessPackageDBM;

  public V25DaoBusinessPackage_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO and compiles its statement lazily, so the same prepared
    // statement is reused for every entity in a batch.
    this.__insertionAdapterOfV25BeanBusinessPackageDBM = new EntityInsertionAdapter<V25BeanBusinessPackageDBM>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row whose primary key already exists is deleted and rewritten
        // in full, so every column, including the snapshot ones, takes the values of the new
        // entity rather than being merged with the old row.
        return "INSERT OR REPLACE INTO `V25BeanBusinessPackageDBM` (`id`,`creator`,`createTime`,`updater`,`updateTime`,`deleted`,`projectId`,`packageId`,`defaultText`,`payType`,`activeDate`,`platform`,`sequence`,`status`,`showVersion`,`categoryIds`,`categoryNames`,`statusDesc`,`payTypeName`,`payTypeCode`,`includeCountry`,`excludeCountry`,`artist`,`artistDesc`,`location`,`locationDesc`,`contentType`,`timeMode`,`bizType`,`code`,`resource`,`thumbnail`,`otherResource`,`versionFlag`,`interfaceVersion`,`snapshot_id`,`snapshot_creator`,`snapshot_createTime`,`snapshot_updateTime`,`snapshot_deleted`,`snapshot_projectId`,`snapshot_type`,`snapshot_code`,`snapshot_resource`,`snapshot_thumbnail`,`snapshot_otherResource`,`snapshot_version`,`snapshot_typeDesc`,`snapshot_lable`,`snapshot_detail`,`snapshot_backgroundimage`,`snapshot_coverPicture`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are one-based and follow the column order of the query exactly, so adding,
      // removing or reordering a column means shifting every later index in this method.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final V25BeanBusinessPackageDBM entity) {
        // The package id is bound without a null check; a null id makes binding fail, and because
        // the insert runs in one transaction no package from the list is stored.
        statement.bindString(1, entity.getId());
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
        if (entity.getDeleted() == null) {
          statement.bindNull(6);
        } else {
          // Deleted and sequence are nullable numbers: null becomes SQL NULL, and any present
          // value is stored as a 64-bit integer.
          statement.bindLong(6, entity.getDeleted());
        }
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
        if (entity.getSequence() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSequence());
        }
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
        // The interface version is always written as an integer, so it never stores null, unlike
        // the other numeric columns.
        statement.bindLong(35, entity.getInterfaceVersion());
        // The snapshot getter is read once into a local, so every snapshot column is taken from
        // the same object.
        final V25BeanPackageSnapshotDBM _tmpPackageSnapshot = entity.getPackageSnapshot();
        if (_tmpPackageSnapshot != null) {
          // The snapshot id is bound without a null check, so a present snapshot must carry a
          // non-null id or binding fails for the whole batch.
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
          // A null snapshot still has to bind all seventeen snapshot slots, because the statement
          // is reused across the list and a skipped index would keep the value bound for the
          // previous entity.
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
   * Suspends until the batch has been committed or has failed, and returns Unit on success.
   */
  @Override
  public Object insertBusinessPackageList(final List<V25BeanBusinessPackageDBM> businessPackageList,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the block inside a transaction; the explicit begin and end
    // below nest within it, and the work runs off the calling thread while the coroutine suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction, so either every package is stored or, if
        // any row fails, none is.
        __db.beginTransaction();
        try {
          // An empty list writes nothing and still commits an empty transaction; duplicate ids
          // within one list leave only the last entry's values.
          __insertionAdapterOfV25BeanBusinessPackageDBM.insert(businessPackageList);
          // Without marking success, endTransaction rolls back, so this must stay after the insert
          // and before the return.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending in finally closes the transaction even when an insert throws, and that
          // exception then reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

}
