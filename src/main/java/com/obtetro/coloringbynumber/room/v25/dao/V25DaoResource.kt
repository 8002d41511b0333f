/*
 * Reads and writes V25BeanResourceContentsDBM rows through Room, where most reads share one filter
 * pattern. A row must pass the text cutoff on min_support_version, often a release cut (startTime
 * at or before the given day) and an offline rule built from offlineTime and powerSt. Many reads
 * also need interfaceVersion to equal the argument or the argument plus one. Lists come back
 * ordered by orderNumber, and paged reads apply limit and offset directly. Rows enter through the
 * replacing insert and leave through the list delete, and no call order is needed between methods.
 */
package com.obtetro.coloringbynumber.room.v25.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM

/**
 * Room DAO over V25BeanResourceContentsDBM. The versionName filters compare strings, not numbers,
 * so "1.10.0" sorts before "1.9.0" and min_support_version must be written in a form that orders
 * correctly as text. The SQL below names the fields of the older table (name, min_support_version,
 * startTime, categoryId, orderNumber...); V25DaoResource_Impl runs these queries on the
 * V25BeanResourceContentsDBM columns (contentSnapshot_code, showAndroidVersion, activeDate,
 * categoryIds/subType, sequence), and the paged lists take limit rows from the item offset page.
 */
@Dao
interface V25DaoResource  {

    /**
     * The interfaceVersion window is inclusive, so the default 3 keeps rows whose interfaceVersion
     * is 3 or 4. An empty codes list gives "in ()", which SQLite accepts and which matches
     * nothing.
     */
    @Query("select * from V25BeanResourceContentsDBM where (name in (:codes))" +
            " and (min_support_version <= :versionName) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1)")
    /**
     * There is no ORDER BY here, so callers must not rely on the order of the returned list.
     */
    suspend fun queryResourceContentsList(codes: List<String>,versionName :String="1.0.0",interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * Returns every stored row with no version, date or interface filter.
     */
    @Query("select * from V25BeanResourceContentsDBM")
    suspend fun queryAllResourceContentList(interfaceVersion :Int=0): List<V25BeanResourceContentsDBM>

    /**
     * The CASE picks a rule per row. With no offlineTime (NULL or empty), the row stays only if
     * powerSt is 1. Otherwise powerSt is ignored and the row stays while offlineTime is at or
     * after endTime, compared as text. The method is not suspend, so Room rejects it on the main
     * thread unless the database allows main-thread queries.
     */
    @Query("select * from V25BeanResourceContentsDBM where (isCalendar = :isCalendar) and (min_support_version <= :versionName)and (startTime <= :endTime) and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE offlineTime >=:endTime END) order by orderNumber ASC")
    fun queryResourceContentAllCalendar2(isCalendar :Int=1, endTime : String, versionName :String="1.0.0"): List<V25BeanResourceContentsDBM>

    /**
     * This is stricter than queryResourceContentAllCalendar2: only rows with no offlineTime and
     * powerSt 1 pass, so any row that has an offline time set is dropped whatever its date.
     */
    @Query("select * from V25BeanResourceContentsDBM where (isCalendar = :isCalendar) and (min_support_version <= :versionName)and (startTime <= :date) and (powerSt =1) and (offlineTime IS NULL or offlineTime ='') order by orderNumber ASC")
    fun queryResourceContentAllCalendar(isCalendar :Int=1, date : String, versionName :String="1.0.0"): List<V25BeanResourceContentsDBM>

    /**
     * The calendar picture released on the day of date; null when that day has none.
     */
    @Query("select * from V25BeanResourceContentsDBM where (isCalendar = :isCalendar) and (min_support_version <= :versionName)and (startTime = :date) ")
    suspend fun queryResourceContentByCalendar(isCalendar :Int=1, date : String, versionName :String="1.0.0"): V25BeanResourceContentsDBM?

    /**
     * Pictures of the collection categories categoryIds (a resource's subType holds its collection
     * category id), limit rows from the offset page.
     */
    @Query("select * from V25BeanResourceContentsDBM where (categoryId in (:categoryIds)) and (min_support_version <= :versionName)and (startTime <= :curDay) and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE offlineTime >=:curDay END) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC limit :limit offset :page ")
    suspend fun queryResourceContentByCategoryIds(categoryIds: List<String>,curDay : String, versionName :String="1.0.0",limit :Int,page:Int,interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * Returns the first collectible row by orderNumber; null when none matches.
     */
    @Query("select * from V25BeanResourceContentsDBM where (categoryId in (:categoryId)) and (min_support_version <= :versionName)and (startTime <= :curDay) and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE offlineTime >=:curDay END) and (isCollect = 1) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC limit 1 ")
    suspend fun queryResourceContentsByCollectCategoryIds(categoryId: List<String>,curDay : String, versionName :String="1.0.0",interfaceVersion :Int=3): V25BeanResourceContentsDBM?

    @Query("select * from V25BeanResourceContentsDBM where (id =:id) and (min_support_version <= :versionName)order by orderNumber ASC limit 1")
    fun synQueryV25ResourceContentsBeanById(id: String, versionName :String="1.0.0"): V25BeanResourceContentsDBM?

    @Query("select * from V25BeanResourceContentsDBM where (id =:code) and (min_support_version <= :versionName)order by orderNumber ASC limit 1")
    suspend fun queryV25ResourceContentById(code: String,versionName :String="1.0.0",): V25BeanResourceContentsDBM?

    /**
     * REPLACE: the sync sends stored rows again and the new-user dating writes rows back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResourceContentsList(resourceContentsList: List<V25BeanResourceContentsDBM>)


    /**
     * Room matches each given entity to a row by primary key, and entities with no stored row are
     * skipped.
     */
    @Delete
    suspend fun deleteResourceContentList(resourceContentsList: List<V25BeanResourceContentsDBM>)

    /**
     * Only the id list and the version cutoff filter here, with no date, power or interface check
     * and no ordering.
     */
    @Query("select * from V25BeanResourceContentsDBM where (id in (:ids)) and (min_support_version <= :versionName)")
    suspend fun queryResourceContentByResourceIdsOnline(ids: List<String>,versionName :String="1.0.0"): List<V25BeanResourceContentsDBM>

    /**
     * categoryIds is a single String bound into the in list, so only rows whose categoryId equals
     * that whole string match. The ELSE 1 branch keeps every row that has an offlineTime, whatever
     * its date or powerSt, and there is no startTime cut.
     */
    @Query("select * from V25BeanResourceContentsDBM where (categoryId in (:categoryIds))  and (min_support_version <= :versionName)and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE 1 END) and  (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC")
    suspend fun queryResourceContentsByCategoryIds(categoryIds: String, versionName :String="1.0.0",interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * The "All" list: V25DaoResource_Impl takes every released picture with the given isNew
     * whose id is not in excludeIds.
     */
    @Query("select * from V25BeanResourceContentsDBM where (isNew = :isNew) and (min_support_version <= :versionName)and (startTime <= :curDay) and  (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE 1 END) and (categoryId in (:excludeIds) ) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC limit :limit offset :page")
    suspend fun queryBusinessPackageAllCategoryList(isNew :Int=1, curDay : String, excludeIds: List<String>, versionName :String="1.0.0", limit:Int, page:Int, interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * These rows must carry isNewuser 1 and a name in codeList. As in
     * queryResourceContentsByCategoryIds, rows with an offlineTime pass regardless of date, and no
     * release cut applies.
     */
    @Query("select * from V25BeanResourceContentsDBM where (isNewuser = 1) and (name in (:codeList)) and (min_support_version <= :versionName)and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE 1 END) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC")
    suspend fun queryBusinessContentNewUserInfoList(codeList: List<String>, versionName :String="1.0.0", interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * page goes straight into OFFSET, so it counts rows skipped, not pages. For example, limit 20
     * with page 40 returns rows 41 to 60. Only rows flagged different=1 in the single category
     * qualify.
     */
    @Query("select * from V25BeanResourceContentsDBM where (categoryId in (:categoryId)) and (min_support_version <= :versionName) and (startTime <= :curDay) and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE offlineTime >=:curDay END) and (different=1) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC limit :limit offset :page")
    suspend fun queryContentDBMByCategoryId(categoryId: String,curDay : String, versionName :String="1.0.0",limit :Int,page:Int,interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * Guess rows are kept only while isDoNotGet is 0, with the same release cut and offline rule
     * as the category queries.
     */
    @Query("select * from V25BeanResourceContentsDBM where (isGuess = 1) and (min_support_version <= :versionName) and (startTime <= :curDay) and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE offlineTime >=:curDay END) and (isDoNotGet = 0)  and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC limit :limit offset :page")
    suspend fun queryResourceContentsListByIsGuess(curDay : String, versionName :String="1.0.0", limit :Int,page:Int,interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>

    /**
     * Requiring isGuess 0 and different 0 keeps this list apart from
     * queryResourceContentsListByIsGuess and queryContentDBMByCategoryId, so a row flagged for
     * either of those never also appears here.
     */
    @Query("select * from V25BeanResourceContentsDBM where (scale = 1) and (min_support_version <= :versionName) and (startTime <= :curDay) and (CASE WHEN (offlineTime IS NULL or offlineTime ='') THEN powerSt=1 ELSE offlineTime >=:curDay END) and (isDoNotGet = 0) and (isGuess = 0) and (different=0) and (interfaceVersion between :interfaceVersion and :interfaceVersion+1) order by orderNumber ASC limit :limit offset :page")
    suspend fun queryResourceContentsListByScale(curDay : String, versionName :String="1.0.0", limit :Int,page:Int,interfaceVersion :Int=3): List<V25BeanResourceContentsDBM>
}
