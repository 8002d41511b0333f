/*
 * Room DAO for user_hobby_collected, which holds per-user rows looked up by category name,
 * including whether each was received. Inserts replace rows that clash.
 */
package com.obtetro.coloringbynumber.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.spf.SPFAppInfo

@Dao
interface HobbyCollectedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHobbyCollection(bean: HobbyCollectedBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHobbyCollectionList(mBeanList: List<HobbyCollectedBean>)

    /**
     * List overload of insertHobbyCollection; each element replaces any row it clashes with.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHobbyCollection(list: List<HobbyCollectedBean>)

    /**
     * limit 1 returns at most one row, or null when the user has none for that category.
     */
    @Query("SELECT * FROM user_hobby_collected where categoryName = :categoryName AND userId = :userId limit 1")
    fun queryHobbyCollected(categoryName: String, userId: String = "0"): HobbyCollectedBean?

    @Query("SELECT * FROM user_hobby_collected where userId = :userId")
    suspend fun queryHobbyCollectedByUserId(userId: String = SPFAppInfo.userId): List<HobbyCollectedBean>

    /**
     * The defaults return user "0"'s received rows, and Room stores the Boolean as an integer.
     */
    @Query("SELECT * FROM user_hobby_collected where isReceived = :isReceived AND userId = :userId")
    fun queryReceivedHobbyCollected(isReceived: Boolean = true, userId: String = "0"): List<HobbyCollectedBean>
}
