/*
 * Room database for per-user app data (templates, hobby collections, bought goods, tasks and
 * achievements), with one DAO per table. Callers reach the tables through the single INSTANCE,
 * which is built from the app context on first access. The schema version comes from DBConfig, and
 * no schema is exported.
 */
package com.obtetro.coloringbynumber.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obtetro.coloringbynumber.bean.BeanAchievement
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.GoodsBoughtBean
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.bean.TaskBean
import com.obtetro.coloringbynumber.room.dao.DaoTemplateInfo
import com.obtetro.coloringbynumber.room.dao.GoodsBoughtDao
import com.obtetro.coloringbynumber.room.dao.HobbyCollectedDao
import com.obtetro.coloringbynumber.room.dao.TaskDao
import com.obtetro.coloringbynumber.room.dao.V25DaoAchievement
import com.obtetro.coloringbynumber.tools.Utils

@Database(entities = [
    BeanTemplateInfoDBM::class,
    HobbyCollectedBean::class,
    GoodsBoughtBean::class,
    TaskBean::class,
    BeanAchievement::class],
    version = DBConfig.DATABASE_USER_VERSION,
    exportSchema = false)
abstract class DBUserManager : RoomDatabase() {

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first reads build only one
         * database. The builder does not allow main-thread queries, so DAO calls that are neither
         * suspend nor LiveData must run off the main thread.
         */
        val INSTANCE: DBUserManager by lazy {
            Room.databaseBuilder(Utils.getApp(),
                DBUserManager::class.java,
                "paint.ly_room_user_db").build()
        }
    }

    abstract fun daoTemplate(): DaoTemplateInfo

    abstract fun hobbyCollectedDao(): HobbyCollectedDao

    abstract fun goodsBoughtDao(): GoodsBoughtDao

    abstract fun taskDao(): TaskDao

    abstract fun daoAchievement(): V25DaoAchievement
}
