/*
 * Room DAO for the v25_language table. It provides a replace-on-conflict insert, lookups by
 * language code and show_version, an observable list of all rows, and a delete. The single-row
 * lookups return null when nothing matches, and their defaultText argument is not bound into the
 * SQL.
 */
package com.obtetro.coloringbynumber.room.v25.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageDBM

/**
 * The show_version filter defaults to 0 for the full list and to 3 for lookups, so rows written
 * under another version stay invisible to those calls. Every method runs in a transaction.
 */
@Dao
interface V25DaoLanguage {

    /**
     * 插入语言包到数据库
     */
    @androidx.room.Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanguage(languageList: MutableList<V25BeanLanguageDBM>)

    /**
     * 获取数据库中的所有语言包
     */
    @androidx.room.Transaction
    @Query("select * from v25_language where show_version = :interfaceVersion")
    suspend fun queryAllLanguageList(
        interfaceVersion: Int = 0
    ): MutableList<V25BeanLanguageDBM>


    /**
     * 根据语言id获取对应的语言包
     * @param defaultText 如 us
     * @param locale 如 en
     * @return 单个语言包对象，应该进行判空操作。
     */
    @androidx.room.Transaction
    @Query("select * from v25_language where language = :locale and show_version = :interfaceVersion")
    suspend fun queryLanguageSingle(
        defaultText: String,
        locale: String,
        interfaceVersion: Int = 3
    ): V25BeanLanguageDBM?

    /**
     * Blocking twin of queryLanguageSingle; defaultText is not referenced in the SQL; null when no
     * row matches.
     */
    @androidx.room.Transaction
    @Query("select * from v25_language where language = :locale and show_version = :interfaceVersion")
    fun synQueryLanguageSingle(
        defaultText: String,
        locale: String,
        interfaceVersion: Int = 3
    ): V25BeanLanguageDBM?

    /**
     * 根据多语言获取对应的语言包
     * @return 语言包列表。
     */
    @androidx.room.Transaction
    @Query("select * from v25_language where language in(:locale) and show_version = :interfaceVersion order by sequence_id asc")
    suspend fun queryLanguageListByLocale(
        defaultText: List<String>,
        locale: String,
        interfaceVersion: Int = 3
    ): MutableList<V25BeanLanguageDBM>

    /**
     * 获取所有语言包(语言监控)
     */
    @androidx.room.Transaction
    @Query("select * from v25_language order by sequence_id asc")
    fun queryLanguageList(): LiveData<MutableList<V25BeanLanguageDBM>>

    @androidx.room.Transaction
    @Delete
    suspend fun deleteLanguage(mLanguageList: MutableList<V25BeanLanguageDBM>)

}
