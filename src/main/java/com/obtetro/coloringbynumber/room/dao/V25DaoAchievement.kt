/*
 * Room DAO for user_achievement that inserts one or many achievement rows, replacing clashes, and
 * reads them back.
 */
package com.obtetro.coloringbynumber.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtetro.coloringbynumber.bean.BeanAchievement

@Dao
interface V25DaoAchievement {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievement(mBean: BeanAchievement)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievementList(mList: List<BeanAchievement>)

    /**
     * Returns every stored row, since there is no user filter.
     */
    @Query("SELECT * FROM user_achievement")
    suspend fun queryAchievementList(): List<BeanAchievement>
}
