/*
 * Defines the Room database holding five v25 entity tables: language, resource contents, category,
 * business package and banner info. It exposes one DAO getter per area, and Room generates the
 * implementations behind those abstract methods. A single lazily built instance, created with the
 * context returned by Utils.getApp(), is shared by all callers.
 */
package com.obtetro.coloringbynumber.room.v25

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoBannerInfo
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoBusinessPackage
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoCategory
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoLanguage
import com.obtetro.coloringbynumber.room.v25.dao.V25DaoResource
import com.obtetro.coloringbynumber.tools.Utils

/**
 * This is schema version 1 with no exported schema, and the builder sets no migrations. Changing
 * any entity's columns therefore needs a version bump and a migration, or Room throws when it
 * opens the database.
 */
@Database(
    entities = [V25BeanLanguageDBM::class,
        V25BeanResourceContentsDBM::class,
        V25BeanCategoryDBM::class,
        V25BeanBusinessPackageDBM::class,
        V25BannerInfoBean::class],
    version = 1, exportSchema = false
)
abstract class V25DBDataManager : RoomDatabase() {

    companion object {
        /**
         * By default, by lazy initializes under synchronization, so the first access from any
         * thread builds the instance once. The database file itself is opened only when a DAO
         * first runs a query.
         */
        val INSTANCE: V25DBDataManager by lazy {
            Room.databaseBuilder<V25DBDataManager>(
                Utils.getApp(),
                V25DBDataManager::class.java,
                "v25_paint.ly_room_data_db"
            ).build()
        }
    }

    abstract fun v25DaoLanguage(): V25DaoLanguage

    abstract fun v25DaoResource(): V25DaoResource

    abstract fun v25DaoCategory(): V25DaoCategory

    abstract fun v25DaoBusiness(): V25DaoBusinessPackage

    abstract fun v25DaoBanner(): V25DaoBannerInfo

}
