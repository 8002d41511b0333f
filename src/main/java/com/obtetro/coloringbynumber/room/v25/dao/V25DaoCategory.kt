package com.obtetro.coloringbynumber.room.v25.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.relation.V25CategoryRelationResource

/**
 * Room DAO over V25BeanCategoryDBM. The collection kind of a category ("collectEvents",
 * "calender") is stored in subType; a resource belongs to a collection when its subType holds the
 * category id.
 */
@Dao
interface V25DaoCategory {

    /**
     * 同步前读取本地两种类型的分类（保留已购买状态）
     */
    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type in (:type, :type2)")
    suspend fun queryOriginCategoryListByType(type: String, type2: String): List<V25BeanCategoryDBM>?

    /**
     * 插入分类，id 相同则替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryList(categoryList: List<V25BeanCategoryDBM>)

    @Delete
    suspend fun deleteCategoryList(categoryList: List<V25BeanCategoryDBM>)

    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type = :typeName AND subType = :collectType ORDER BY sequence ASC")
    suspend fun queryCategoryByTypeAndCollectionType(typeName: String, collectType: String): List<V25BeanCategoryDBM>?

    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type = :typeName AND subType = :collectType ORDER BY sequence ASC")
    suspend fun queryCategoryListByTypeCollect(typeName: String, collectType: String): List<V25BeanCategoryDBM>

    /**
     * 单一类型的分类，按服务器 sequence 升序
     */
    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type = :typeName ORDER BY sequence ASC")
    fun queryCategoryListBySingleTypeSort(typeName: String): MutableList<V25BeanCategoryDBM>?

    /**
     * 已开始的最新一期精选专辑
     */
    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type = :typeName AND name = :name AND startDateTimeStamp <= :curTime ORDER BY startDateTimeStamp DESC LIMIT 1")
    suspend fun queryCuratedAlbumLastCategory(
        typeName: String,
        name: String,
        curTime: Long = System.currentTimeMillis()
    ): V25BeanCategoryDBM?

    @Query("SELECT * FROM V25BeanCategoryDBM WHERE id = :categoryId")
    suspend fun queryThemeByCategoryId(categoryId: String): V25BeanCategoryDBM?

    @Query("SELECT * FROM V25BeanCategoryDBM WHERE id = :categoryId")
    fun querySynCategoryBeanById(categoryId: String): V25BeanCategoryDBM?

    /**
     * 收集分类及其资源（资源的 subType 为分类 id）
     */
    @Transaction
    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type = :typeName AND subType = :collectType ORDER BY sequence ASC")
    fun queryCategoryListByTypeCollectNotSuspendRelation(
        typeName: String,
        collectType: String
    ): MutableList<V25CategoryRelationResource>?

    @Transaction
    @Query("SELECT * FROM V25BeanCategoryDBM WHERE type = :typeName AND subType = :collectType AND id = :categoryId")
    fun synQueryRelationByCategoryTypeById(
        typeName: String,
        collectType: String,
        categoryId: String
    ): V25CategoryRelationResource?
}
