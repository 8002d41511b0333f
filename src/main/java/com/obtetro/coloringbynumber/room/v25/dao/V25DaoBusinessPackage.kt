/*
 * Room DAO for the v25_business_package table. Queries filter by show_version and by package_id,
 * either a single value or an IN list, and most order by sequence_id. Some methods return plain
 * package rows, while others map the same rows to V25BeanBusinessPackageRelationResource. Methods
 * without suspend block the calling thread, so they must run off the main thread.
 */
package com.obtetro.coloringbynumber.room.v25.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.v25.relation.V25BeanBusinessPackageRelationResource

@Dao
interface V25DaoBusinessPackage {

    /**
     * 插入业务包到数据库
     */
    @androidx.room.Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBusinessPackageList(businessPackageList: MutableList<V25BeanBusinessPackageDBM>)

    /**
     * 获取所有的业务包
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where show_version = :interfaceVersion order by sequence_id asc")
    suspend fun queryAllBusinessPackageList(
        interfaceVersion: Int = 0
    ): List<V25BeanBusinessPackageDBM>

    /**
     * Despite the syn prefix, this method is suspending. An empty idList expands to IN (), which
     * matches no rows.
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where package_id in (:idList) and show_version = :interfaceVersion order by sequence_id asc")
    suspend fun synQueryBusinessPackageListByIdForWallpaper(
        idList: MutableList<String>,
        interfaceVersion: Int = 3
    ): List<V25BeanBusinessPackageDBM>

    /**
     * This blocking variant has no ORDER BY, so the order of results is not defined. Ids with no
     * matching row are simply absent from the result, with no null placeholder.
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where package_id in (:ids) and show_version = :interfaceVersion ")
    fun queryBusinessPackageByIds(
        ids: MutableList<String>,
        interfaceVersion: Int = 3
    ): List<V25BeanBusinessPackageDBM>

    /**
     * This is the suspending counterpart of queryBusinessPackageByIds and uses the same unordered
     * SQL.
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where package_id in (:ids) and show_version = :interfaceVersion ")
    suspend fun queryBusinessPackageByIdList(
        ids: MutableList<String>,
        interfaceVersion: Int = 3
    ): List<V25BeanBusinessPackageDBM>

    /**
     * 根据id数组获取对应的业务包列表
     * @param idList String数组,如["v+5.6+fall","v+0.0+vacation"]
     * @param interfaceVersion 版本号
     * @return 每个id对应的业务包
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where show_version = :interfaceVersion and package_id in(:idList) order by sequence_id ASC")
    suspend fun queryBusinessPackageListById(
        idList: MutableList<String>,
        interfaceVersion: Int = 3
    ): List<V25BeanBusinessPackageDBM>

    /**
     * This blocking query uses the same filter and sequence_id order as
     * queryBusinessPackageListById, but its result type is the relation class.
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where show_version = :interfaceVersion and package_id in(:id) order by sequence_id ASC")
    fun synQueryBusinessPackageContainResourcesByIdNewUser(
        id: MutableList<String>,
        interfaceVersion: Int = 3
    ): List<V25BeanBusinessPackageRelationResource>

    /**
     * This is the suspending counterpart of the blocking query above, with identical SQL and
     * return type.
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where show_version = :interfaceVersion and package_id in(:id) order by sequence_id ASC")
    suspend fun queryBusinessPackageContainResourcesByIdCondition(
        id: MutableList<String>,
        interfaceVersion: Int = 3
    ): List<V25BeanBusinessPackageRelationResource>

    /**
     * 通过业务包id获取对应的业务包(一对多关系，业务包包含资源)
     * @param id 如 V+5.6+fall
     * @param interfaceVersion 版本号
     * @return 单个业务包信息，如有必要，应该判空。
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where show_version = :interfaceVersion and package_id = :id")
    suspend fun queryBusinessPackageListContainResourcesById(
        id: String,
        interfaceVersion: Int = 3
    ): V25BeanBusinessPackageRelationResource?

    /**
     * 通过material获取相应的预览业务包和资源
     */
    @androidx.room.Transaction
    @Query("select * from v25_business_package where show_version = :interfaceVersion and material = :material and business_package_type = 'preview' order by sequence_id ASC")
    suspend fun queryBusinessPackageContainResourceByTypeDesc(
        material: String,
        interfaceVersion: Int = 3
    ): MutableList<V25BeanBusinessPackageRelationResource>

}
