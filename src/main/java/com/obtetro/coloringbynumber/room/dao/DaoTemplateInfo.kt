/*
 * Room DAO for the user_template_info_list table, which holds each user's template rows with paint
 * state, like state, paint progress and timestamps. Reads come in three forms: suspend functions
 * for coroutines, LiveData queries that Room runs in the background and re-emits when the table
 * changes, and plain blocking calls that must run off the main thread. Most queries filter by
 * user_id. Their defaults use either SPFAppInfo.userId, read at each call, or the literal "0".
 * Inserts and updates use REPLACE, and most deletes match the entity's primary key.
 */
package com.obtetro.coloringbynumber.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.spf.SPFAppInfo

@Dao
interface DaoTemplateInfo {

    /**
     * REPLACE removes any row that clashes on the primary key or a unique index and then inserts
     * this one, so saving a template twice overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSingleTemplateInfo(
        templateInfoDBM: BeanTemplateInfoDBM
    )

    /**
     * Blocking counterpart of insertSingleTemplateInfo, for callers outside coroutines.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJavaSingleTemplateInfo(
        templateInfoDBM: BeanTemplateInfoDBM
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemplateInfoList(listInfo: List<BeanTemplateInfoDBM>)

    @Query("SELECT * FROM user_template_info_list where user_id=:userId")
    suspend fun queryTemplateListByUserId(userId: String = SPFAppInfo.userId): List<BeanTemplateInfoDBM>

    /**
     * isPainted is compared with is_paint as given, and results come newest first by
     * lastTimeStamp.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND is_paint=:isPainted order by lastTimeStamp desc")
    fun queryTemplateInfoListByIsPainted(
        isPainted: Int,
        userId: String
    ): LiveData<List<BeanTemplateInfoDBM>>

    /**
     * Only rows with is_paint = 2 count as painted here; resourceCodes are template codes
     * (resourceCode), and an empty list yields an empty list.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND is_paint = 2 AND resource_code in (:resourceCodes)")
    suspend fun queryTemplateIsPainted(
        userId: String = SPFAppInfo.userId,
        resourceCodes: List<String>
    ): List<BeanTemplateInfoDBM>

    /**
     * Matches on package_resource_id, not resource_id, and each id in listResId becomes one bound
     * value in the IN list.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:listResId)")
    suspend fun queryTemplateInfoByPackageResourceIds(
        userId: String,
        listResId: List<String>
    ): List<BeanTemplateInfoDBM>

    //中断场景
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND resource_id = (" +
            "SELECT resource_id FROM user_template_info_list where user_id=:userId AND is_paint = 0 AND lastTimeStamp > :lastTimeStamp order by lastTimeStamp desc limit 1" +
            ") limit 1")
    /**
     * The subquery picks the resource_id of the user's newest is_paint = 0 row whose lastTimeStamp
     * is strictly greater than the argument. The outer query returns one row with that id, or null
     * when none qualifies. With rows at 100 and 200 and lastTimeStamp 150, only the row at 200 can
     * be returned.
     */
    fun queryTemplateAboutCurUnFinishInfo(
        userId: String,
        lastTimeStamp: Long
    ): BeanTemplateInfoDBM?

    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:packageIdList)")
    fun synQueryTemplateListByPackageIdsNotLiveData(
        userId: String, packageIdList: List<String>
    ): List<BeanTemplateInfoDBM>

    /**
     * Overload with the list first so that userId can default to "0"; its SQL is the same as the
     * one above.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:packageIdList)")
    fun synQueryTemplateListByPackageIdsNotLiveData(
        packageIdList: List<String>, userId: String = "0"
    ): List<BeanTemplateInfoDBM>

    /**
     * Suspend counterpart of the blocking package-id lookups.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:packageIdList)")
    suspend fun queryTemplateListByPackageIdsNotLiveData(
        userId: String, packageIdList: List<String>
    ): List<BeanTemplateInfoDBM>

    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:packageIdList)")
    fun querySynTemplateListByPackageIdsNotLiveData(
        userId: String, packageIdList: List<String>
    ): List<BeanTemplateInfoDBM>

    /**
     * Filters on resource_id rather than package_resource_id, and blocks the calling thread.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND resource_id in (:resourceIdList)")
    fun querySynTemplateListByResourceIdNotLiveData(
        userId: String, resourceIdList: List<String>
    ): List<BeanTemplateInfoDBM>

    /**
     * COUNT(resource_id) skips rows whose resource_id is NULL. With the defaults it counts user
     * "0"'s rows with like_state = 1.
     */
    @Query("SELECT COUNT(resource_id) FROM user_template_info_list where user_id=:userId AND like_state = :like")
    suspend fun queryTemplateByLikeCount(
        userId: String = "0",
        like: Int = 1
    ): Int

    /**
     * Row form of queryTemplateByLikeCount, observed as LiveData so the list refreshes when likes
     * change.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND like_state = :like")
    fun queryTemplateByLike(
        userId: String = "0",
        like: Int = 1
    ): LiveData<List<BeanTemplateInfoDBM>>

    // Counts the user's templates belonging to the given curated albums
    @Query("SELECT COUNT(resource_id) FROM user_template_info_list where user_id=:userId AND package_name in (:idList)")
    suspend fun queryTemplateByCuratedAlbumNumber(
        userId: String = SPFAppInfo.userId,
        idList: List<String>
    ): Int

    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:packageIdList) ")
    fun queryTemplateListByPackageIds(
        packageIdList: List<String>,
        userId: String = "0"
    ): List<BeanTemplateInfoDBM>

    //获取上涂渴求度为0和已涂渴求度在0到99内的数据列表
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND (is_paint = 0 OR (is_paint = 1 AND paint_intensity < 99)) ORDER BY paint_intensity DESC LIMIT 3")
    suspend fun queryTemplateByPaintProgress(userId: String = SPFAppInfo.userId): List<BeanTemplateInfoDBM>

    //获取上涂渴求度为0100数据列表
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND is_paint = :isPaint AND paint_intensity = 100 LIMIT 3")
    suspend fun queryTemplateInfoAboutPaintFinish(userId: String = "0", isPaint: Int = 2): List<BeanTemplateInfoDBM>

    /**
     * Takes a Set, so duplicate ids never reach the IN list.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id in (:packageIdList) ")
    fun queryTemplateListBySetPackageIds(
        userId: String, packageIdList: Set<String>
    ): LiveData<List<BeanTemplateInfoDBM>>

    @Transaction
    @Query("SELECT * FROM user_template_info_list where user_id=:userId order by lastTimeStamp desc")
    fun queryTemplateList(userId: String): LiveData<List<BeanTemplateInfoDBM>>

    /**
     * There is no user_id filter, so rows for this resource_id from every user are returned, hence
     * a list.
     */
    @Query("SELECT * FROM user_template_info_list where resource_id = :id")
    fun querySingleTemplateInfo(id: String): LiveData<List<BeanTemplateInfoDBM>>

    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id = :packageId")
    fun queryTemplateInfoByUserIdAndPackageId(
        userId: String,
        packageId: String
    ): LiveData<List<BeanTemplateInfoDBM>>

    /**
     * The LiveData value is null while no matching row exists and updates once one is inserted.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND resource_id = :resourceId")
    fun queryTemplateInfoByUserIdAndResourceId(
        userId: String,
        resourceId: String
    ): LiveData<BeanTemplateInfoDBM?>

    /**
     * Blocking lookup; if several rows match, only the first is returned.
     */
    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND resource_id = :resourceId")
    fun queryTemplateDetail(userId: String, resourceId: String): BeanTemplateInfoDBM?

    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND resource_id = :resourceId")
    fun synQueryTemplateInfoByUserIdAndResourceId(userId: String, resourceId: String): BeanTemplateInfoDBM?

    @Query("SELECT * FROM user_template_info_list where user_id=:userId AND package_resource_id = :id")
    fun querySingleTemplateInfoByPackageId(
        userId: String,
        id: String
    ): BeanTemplateInfoDBM?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateTemplateInfo(templateInfoDBM: BeanTemplateInfoDBM)

    /**
     * Deletes by the entity's primary key, so the other field values do not matter.
     */
    @Delete
    suspend fun deleteSingleTemplateInfo(templateInfoDBM: BeanTemplateInfoDBM)

    /**
     * There is no user_id filter, so matching rows of every user are removed.
     */
    @Query("DELETE FROM user_template_info_list WHERE resource_id in (:idList)")
    suspend fun deleteTemplateListByResourceId(idList: List<String>)

    /**
     * Blocking delete that behaves the same as deleteSingle below.
     */
    @Delete
    fun deleteSingleTemplate(templateInfoDBM: BeanTemplateInfoDBM)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun synInsertTemplateInfo(templateInfoDBM: BeanTemplateInfoDBM)

    @Delete
    fun deleteSingle(templateInfoDBM: BeanTemplateInfoDBM)

    /**
     * Updates rows by primary key; entities with no stored row are skipped, not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTemplateInfoList(listInfo: List<BeanTemplateInfoDBM>)

    /**
     * Batch delete by primary key in a single call.
     */
    @Delete
    suspend fun deleteTemplateList(templateInfoList: List<BeanTemplateInfoDBM>)
}
