/*
 * Room DAO for user_task, storing each user's task rows, with a single insert, a batch update, and
 * lookups by user or by task id.
 */
package com.obtetro.coloringbynumber.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obtetro.coloringbynumber.bean.TaskBean
import com.obtetro.coloringbynumber.spf.SPFAppInfo

@Dao
interface TaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(bean: TaskBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTaskDataList(mBeanList: MutableList<TaskBean>)

    /**
     * The default userId is read from SPFAppInfo at each call, and no rows gives an empty list
     * rather than null.
     */
    @Query("SELECT * FROM user_task where userId = :userId")
    suspend fun queryAllTask(userId: String = SPFAppInfo.userId): List<TaskBean>?

    @Query("SELECT * FROM user_task where taskId = :taskId AND userId = :userId")
    fun queryTask(taskId: String, userId: String = "0"): TaskBean?
}
