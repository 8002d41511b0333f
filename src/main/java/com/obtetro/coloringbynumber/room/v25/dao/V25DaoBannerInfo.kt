/*
 * Room DAO for the v25_banner_info table. Reads keep only banners whose resource_dead_line_time is
 * later than the given time, filter by show_version and usually by location or version_number, and
 * sort by priority. A single insert replaces conflicting rows. Every method runs in a transaction,
 * and the first two queries share identical SQL, one blocking and one suspending.
 */
package com.obtetro.coloringbynumber.room.v25.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean

@Dao
interface V25DaoBannerInfo {

    /**
     * This is a blocking call, and Room rejects it on the main thread because the builder does not
     * allow main-thread queries. It returns at most 7 unexpired home_banner rows, highest priority
     * first. Since show_version is fixed by the filter, ordering by it changes nothing.
     */
    @androidx.room.Transaction
    @Query("select * from v25_banner_info where resource_dead_line_time > :time and show_version = :interfaceVersion and location = 'home_banner' order by show_version asc, priority desc limit 7")
    fun queryBannerInfoList(
        time: Long,
        interfaceVersion: Int = 3
    ): List<V25BannerInfoBean>

    /**
     * This is the suspending twin of queryBannerInfoList with the same filter and the same limit
     * of 7 rows.
     */
    @androidx.room.Transaction
    @Query("select * from v25_banner_info where resource_dead_line_time > :time and show_version = :interfaceVersion and location = 'home_banner' order by show_version asc, priority desc limit 7")
    suspend fun queryBannerInfoByTime(
        time: Long,
        interfaceVersion: Int = 3
    ): List<V25BannerInfoBean>

    /**
     * Here showVersion binds to the show_version column, and interfaceVersion does not appear in
     * the SQL. There is no row limit, and location can pick any slot.
     */
    @androidx.room.Transaction
    @Query("select * from v25_banner_info where resource_dead_line_time > :time and show_version = :showVersion and location = :location order by priority desc")
    suspend fun queryBannerInfoByTimeVersion(
        showVersion: String,
        time: Long,
        interfaceVersion: Int = 3,
        location: String = "home_banner"
    ): List<V25BannerInfoBean>

    /**
     * There is no expiry or location filter, and the default of 0 differs from the 3 used by the
     * other queries.
     */
    @androidx.room.Transaction
    @Query("select * from v25_banner_info where show_version = :interfaceVersion order by priority desc")
    suspend fun queryAllBannerList(
        interfaceVersion: Int = 0
    ): List<V25BannerInfoBean>



    /**
     * Results are ordered by ascending priority, unlike the other queries. The time default is
     * evaluated at each call, so leaving it out returns only banners whose deadline is still in
     * the future.
     */
    @androidx.room.Transaction
    @Query("select * from v25_banner_info WHERE resource_dead_line_time > :time and location = :location and version_number = :showVersion and show_version = :interfaceVersion ORDER BY priority asc")
    suspend fun queryBannerEventList(
        location: String,
        showVersion: String = "1.0.0",
        interfaceVersion: Int = 3,
        time: Long = System.currentTimeMillis(),
    ): List<V25BannerInfoBean>


    /**
     * appVersion is matched against version_number and moduleDes against location, which defaults
     * to 'theme' rather than 'home_banner'.
     */
    @androidx.room.Transaction
    @Query("select * from v25_banner_info where resource_dead_line_time > :loadTime and version_number = :appVersion and show_version = :interfaceVersion and location = :moduleDes order by priority desc")
    suspend fun queryHomeBannerList(
        appVersion: String,
        loadTime: Long,
        interfaceVersion: Int = 3,
        moduleDes: String = "theme"
    ): List<V25BannerInfoBean>

    /**
     * REPLACE deletes any existing row with the same key and then inserts the new one, so repeated
     * imports overwrite rows instead of failing.
     */
    @androidx.room.Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBannerInfoList(list: List<V25BannerInfoBean>)

}
