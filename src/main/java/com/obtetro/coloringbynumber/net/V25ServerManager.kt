package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.BaseNewResponse
import com.obtetro.coloringbynumber.bean.GoodsBoughtBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryList
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Holds the category sync; the mutex lets only one sync run at a time, so two overlapping calls
 * cannot interleave their reads and writes of the local category table.
 */
object V25ServerManager {
    private val categoryV25Mutex = Mutex()

    /**
     * 拉取最新的分类数据并同步到本地数据库
     * */
    suspend fun categoryListByNet(): Result<Response<BaseNewResponse<V25BeanCategoryList>>> =  withContext(Dispatchers.IO) {
        // The lock is taken inside the IO context, so the whole network fetch and database sync
        // run under it.
        categoryV25Mutex.withLock {
            // Any exception, including a non-6000 code or a date parse error, ends up as a failed
            // Result instead of being thrown to the caller.
            runCatching {
                val response = ApiNew.getApiService().v25CategoryList()
                if (!response.isSuccessful) {
                    throw RuntimeException("category netWork error")
                }
                // Dates are read as day-precision strings in the device's default time zone, so
                // "2024-01-01" turns into local midnight.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                response.body()?.also {
                    if (it.code == 6000) {
                        (it.records.timestamp)?.let { timestamp ->
                            SPFAppInfo.timeStampV25CategoryList = timestamp.toLong()
                        }
                        (it.records.data as V25BeanCategoryList)?.category?.let { categoryList ->
                            val needDeleteList = arrayListOf<V25BeanCategoryDBM>()
                            val needAddList = arrayListOf<V25BeanCategoryDBM>()


                            // This snapshot is taken before any insert or delete, so the bought
                            // flags it holds come from the previous sync.
                            val localCategoryList = V25DBDataManager.INSTANCE.v25DaoCategory().queryOriginCategoryListByType("WEEKLYTOPICS", "PREVIOUSTOPICS")

                            // 执行一次，将本地数据很久的订阅用插入表中
                            if (!SPFAppInfo.insertedBoughtPackage) {
                                // 旧用户把所有的订阅插入表中
                                val needInsertBoughtGoods = ArrayList<GoodsBoughtBean>()
                                // Migration that runs only once: for a paid category marked as
                                // bought, one purchase record is created, linked by category id.
                                localCategoryList?.forEach {  localCategoryDBM ->
                                    if (localCategoryDBM.payTypeDesc == "付费" && localCategoryDBM.isBought) {
                                        // The product id is picked by subscription status, and the
                                        // pro id is used only when subStatus is 1.
                                        val goodsID = if (SPFAppInfo.subStatus != 1) {
                                            localCategoryDBM.androidProductId
                                        } else {
                                            localCategoryDBM.androidProProductId
                                        }
                                        if (goodsID.isNullOrEmpty()) {
                                            return@forEach
                                        }
                                        val goodsBought = GoodsBoughtBean(goodsID, 1, goodsLinkInfo = localCategoryDBM.id)
                                        needInsertBoughtGoods.add(goodsBought)
                                    }
                                }
                                if (needInsertBoughtGoods.isNotEmpty()) {
                                    DBUserManager.INSTANCE.goodsBoughtDao().insertGoodsBoughtList(needInsertBoughtGoods)
                                }
                                // The flag is set even when nothing was inserted, so this
                                // migration never runs again.
                                SPFAppInfo.insertedBoughtPackage = true
                            }

                            // Loaded once, before the loop, so each category check reuses the same
                            // list.
                            val localBoughtGoods = DBUserManager.INSTANCE.goodsBoughtDao().queryAllBoughtGoods()

                            categoryList.forEach {
                                it.interfaceVersion = 3
                                // Only these types get timestamps. Without an end date the end is
                                // start plus 604800000 ms, which is 7 days.
                                if (it.type == "WEEKLYTOPICS" || it.type == "COLLECTION" || it.type == "SELECT") {
                                    if (!it.startDate.isNullOrEmpty()) {
                                        simpleDateFormat?.parse(it.startDate!!)?.time?.also { startDateTimeStamp ->
                                            it.startDateTimeStamp = startDateTimeStamp
                                        }

                                        if (!it.endDate.isNullOrEmpty()) {
                                            simpleDateFormat?.parse(it.endDate!!)?.time?.also { endDateTimeStamp ->
                                                it.endDateTimeStamp = endDateTimeStamp
                                            }
                                        } else {
                                            // 未设置结束日期时，默认为开始日期后 7 天
                                            it.endDateTimeStamp = it.startDateTimeStamp + 7L * 24 * 60 * 60 * 1000
                                        }
                                    }
                                }

                                // A deleted category is left out of the insert list, so it is only
                                // removed and never written back.
                                if ((it.deleted != null) && (it.deleted == 1) ) {
                                    needDeleteList.add(it)
                                    return@forEach
                                }

                                // 保留本地已购买的状态
                                if (it.payTypeDesc == "付费") {
                                    // A paid category from the server is stored as bought if the
                                    // old local row was bought or if any purchase record links to
                                    // its id. Otherwise it keeps the flag the server sent.
                                    if (localCategoryList?.any { it2 -> it2.isBought && it2.id == it.id } == true) {
                                        it.isBought = true
                                    } else if (localBoughtGoods?.any { it2 -> it2.goodsLinkInfo == it.id } == true) {
                                        it.isBought = true
                                    }
                                }
                                needAddList.add(it)
                            }

                            // Rows are inserted before the deletes run.
                            V25DBDataManager.INSTANCE.v25DaoCategory().insertCategoryList(needAddList)
                            V25DBDataManager.INSTANCE.v25DaoCategory().deleteCategoryList(needDeleteList)

                            // 将服务器分类的权重顺序同步到本地
                            changeSequenceCategory()
                        }
                    } else {
                        // A body with a code other than 6000 becomes a failed Result carrying the
                        // server's message. A null body is still counted as success.
                        throw RuntimeException(response.body()?.msg)
                    }
                }
                return@runCatching response
            }.also {
                it.exceptionOrNull()?.also { it2 ->
                    LogInfoUtils.d("tag_net_manager", "request fail == ${it2.message}")
                }
                if (it.isSuccess) {
                    LogInfoUtils.d("tag_net_manager", "categoryListByNet net success")
                }
            }
        }
    }
}
