/*
 * Room DAO for user_goods_bought, the record of goods a user has bought. It offers lookups by
 * goods and link-info ids, bulk reads and writes, and deletion of package rows.
 */
package com.obtetro.coloringbynumber.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtetro.coloringbynumber.bean.GoodsBoughtBean

@Dao
interface GoodsBoughtDao {

    /**
     * Returns rows for every user, since there is no userId filter.
     */
    @Query("SELECT * FROM user_goods_bought")
    suspend fun queryAllBoughtGoods(): List<GoodsBoughtBean>

    /**
     * limit 1 caps the list at one row, so the result only shows whether the user bought any of
     * the ids.
     */
    @Query("SELECT * FROM user_goods_bought where goodsLinkInfoId in (:goodsLinkInfoIds) AND userId = :userId limit 1")
    fun queryGoodsBoughtByGoodsLinkInfoIds(
        goodsLinkInfoIds: List<String>,
        userId: String = "0"
    ): List<GoodsBoughtBean>?

    @Query("SELECT * FROM user_goods_bought where goodsId = :goodsId AND goodsLinkInfoId = :goodsLinkInfo AND userId = :userId limit 1")
    fun queryGoodsBought(
        goodsId: String,
        goodsLinkInfo: String,
        userId: String = "0"
    ): GoodsBoughtBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodsBought(bean: GoodsBoughtBean?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGoodsBoughtList(list: List<GoodsBoughtBean>)

    /**
     * Matches any of the three goodsId values for any user, and passing the same id twice is
     * harmless.
     */
    @Query("SELECT * FROM user_goods_bought where goodsId in (:goodsId, :goodsId2, :goodsId3)")
    fun queryGoodsBoughtPackage(
        goodsId: String,
        goodsId2: String,
        goodsId3: String
    ): List<GoodsBoughtBean>?

    @Delete
    fun deleteGoodsBoughtPackage(list: List<GoodsBoughtBean>)
}
