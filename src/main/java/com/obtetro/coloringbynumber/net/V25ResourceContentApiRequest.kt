/*
 * Fetches the v25 resource content list from the server while holding a shared mutex, and saves
 * the returned timestamp. It then splits the records by their deleted flag. Kept records are
 * inserted into the v25 resource table and deleted ones are removed from it. User templates whose
 * resource id matches a deleted record are also deleted. Failures are caught, logged and returned
 * to the caller as a Result.
 */
package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentList
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun v25ResourceContentApi() = coroutineScope {

    //不在开始执行任务，而是阻塞等待，直到拿到锁
    V25ServerManager.resourceV25Mutex.withLock {
        // Any exception thrown inside, including the RuntimeExceptions below, is captured in the
        // Result instead of propagating.
        val runCatching = runCatching {
            LogInfoUtils.d("tag_net_manager", "v25ResourceContentApi start")
            val api = ApiNew.apiService.v25ResourceContentApi()
            if (api.isSuccessful) {
                // A null body skips all processing and still ends as a success.
                api.body()?.let {
                    // Only code 6000 is processed; any other code becomes a failure carrying the
                    // server message.
                    if (it.code == 6000) {
                        val timestamp = it.records.timestamp
                        timestamp?.let {
                            // The timestamp is saved before the database writes, so it stays
                            // stored even if a later step throws.
                            SPFAppInfo.timeStampV25ResourceList = timestamp.toLong()
                        }
                        val resourceContent = ArrayList<V25BeanResourceContentsDBM>()
                        val deleteList = ArrayList<V25BeanResourceContentsDBM>()
                        val dataList = it.records.data
                        // If this cast fails, runCatching catches it and the call returns a failed
                        // result.
                        val data = dataList as V25BeanResourceContentList
                        LogInfoUtils.d("tag_net_manager", "v25ResourceContentApi data.size = ${data.businessResource.size}")
                        data.businessResource.forEach {
                            // Each record is stamped with interface version 3 before it is stored.
                            it.interfaceVersion = 3
                            // This parses as (deleted ?: 0) == 1, so a null flag counts as kept
                            // and only an explicit 1 marks a record for deletion.
                            val isDeleteData = it.deleted ?: 0 == 1
                            if (isDeleteData) {
                                deleteList.add(it)
                            } else {
                                resourceContent.add(it)
                            }
                        }
                        // These ids are used below to remove matching templates from the user
                        // database.
                        val idList = deleteList.map { it.id }
                        V25DBDataManager.INSTANCE.v25DaoResource().let {
                            it.insertResourceContentsList(resourceContent)
                            //删除资源
                            it.deleteResourceContentList(deleteList)
                        }
                        //删除服务器说的需要删除的资源
                        if (deleteList.isNotEmpty()) {
                            DBUserManager.INSTANCE.daoTemplate().let {
                                it.deleteTemplateListByResourceId(idList)
                                LogInfoUtils.d("tag_net_manager", "v25ResourceContentApi delete idList == ${idList.joinToString()}")
                            }
                        }
                    } else {
                        throw RuntimeException(it.msg)
                    }
                }
            } else {
                throw RuntimeException("v25ResourceContentApi netWork error")
            }
        }
        runCatching.exceptionOrNull()?.let {
            LogInfoUtils.d("tag_net_manager", "request fail == ${it.message}")
        }

        if (runCatching.isSuccess) {
            LogInfoUtils.d("tag_net_manager", "v25ResourceContentApi net success")
        }
        // This Result becomes the value of withLock and coroutineScope, so the caller receives it
        // after the lock is released.
        runCatching
    }
}
