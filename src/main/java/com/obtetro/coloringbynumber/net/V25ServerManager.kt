/*
 * Fetches business packages, banners and categories from the server into the local database, and
 * starts two other sync calls alongside them. startLoadV25Api runs all five syncs in parallel,
 * then sets loadSuccess, handles the new-user template and fills savedCategoryMap from the stored
 * categories. Each shown sync runs on Dispatchers.IO under its own Mutex and catches its errors
 * into a Result. It needs a successful HTTP response and body code 6000, stores the server
 * timestamp in SPFAppInfo, sets interfaceVersion to 3 and inserts the rows. The category sync also
 * carries purchase state forward, converts dates to timestamps, deletes rows flagged deleted and
 * rewrites changeSequence.
 */
package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BaseNewResponse
import com.obtetro.coloringbynumber.bean.GoodsBoughtBean
import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoList
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageList
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryList
import com.obtetro.coloringbynumber.constant.PaintThemeConstant
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.qq.tools.constant.CommonConstants

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import retrofit2.Response

object V25ServerManager {
    /**
     * Each private mutex guards one sync function, so overlapping launches or direct calls cannot
     * run the same request and database write at the same time.
     */
    private val categoryV25Mutex = Mutex()
    private val businessV25Mutex = Mutex()
    private val bannerV25Mutex = Mutex()
    /**
     * Unlike the three above, these are public, so they can be locked from outside this object.
     */
    val resourceV25Mutex = Mutex()
    val languageV25Mutex = Mutex()
    val downloadMutex = Mutex()

    /**
     * Set once startLoadV25Api has run all five syncs; the library and daily screens poll it to
     * refresh.
     */
    @Volatile
    var loadSuccess = false

    // 分类 id -> 分类，startSaveCategoryList 保存，judgePartsByCategory 读取
    private val savedCategoryMap = ConcurrentHashMap<String, V25BeanCategoryDBM>()

    /**
     * 创建V25接口
     */
    fun startLoadV25Api(scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) {
        scope.launch {
            // All five requests start at once; the awaits below only hold back the follow-up steps
            // until every request has finished.
            val languageJob = async {
                languageV25Api()
                true
            }
            //获取套餐等信息
            val packageApiJob = async {
                // This function, v25BannerInfoApi and categoryListByNet catch their own exceptions
                // into a Result, so a failure in one does not cancel its sibling jobs.
                v25BusinessPackageListByNet()
                true
            }
            //获取颜色库
            val resourceApiJob = async {
                v25ResourceContentApi()
                true
            }
            //获取分类
            val categoryApiJob = async {
                categoryListByNet()
                true
            }
            //获取Banner
            val bannerApiJob = async {
                v25BannerInfoApi()
                true
            }
            if (!languageJob.await()) {
                return@launch
            }
            if (!packageApiJob.await()) {
                return@launch
            }
            if (!resourceApiJob.await()) {
                return@launch
            }
            if (!categoryApiJob.await()) {
                return@launch
            }
            if (!bannerApiJob.await()) {
                return@launch
            }
            // This runs as a separate child coroutine, so loadSuccess does not wait for the
            // config request.
            launch {
                requestConfig()
            }
            // For the three syncs above, a failed request is caught inside its function and still
            // counts as finished, so the flag is set then too.
            loadSuccess = true
            // Until newUserTemplateFinish is true the template is requested again on each launch;
            // after that only the view model refresh runs, and it is skipped when mAppViewModels
            // is null.
            if (!SPFAppInfo.newUserTemplateFinish) {
                //新用户缓存结束不再获取新用户模版请求
                abNewUserTemplate()
            } else {
                App.mInstance.mAppViewModels?.refreshNewUserTemplate396()
            }
            //开始Category 模版缓存
            startSaveCategoryList()
        }
    }

    /**
     * 新用户模板：按 A/B 分组选择配置地址
     */
    suspend fun abNewUserTemplate(): Result<Unit> {
        // A stored value equal to ABNums.a or ABNums.c picks the A or C URL; any other value,
        // including an unset one, falls back to B.
        val url = when (SPFAppInfo.newUserPicAbTest) {
            CommonConstants.ABNums.a.toString() -> UrlConstant.URL_NEW_USER_A
            CommonConstants.ABNums.c.toString() -> UrlConstant.URL_NEW_USER_C
            else -> UrlConstant.URL_NEW_USER_B
        }
        return newUserCTemplate(UrlConstant.contentServerUrl(url))
    }

    /**
     * 保存本地分类列表（id -> 分类），供 judgePartsByCategory 使用
     */
    suspend fun startSaveCategoryList() {
        // If the query returns null the map is left as it was; for duplicate ids the later row
        // wins.
        V25DBDataManager.INSTANCE.v25DaoCategory()
            .queryCategoryListBySingleTypeSort(PaintThemeConstant.PAINT_LY_LIKE_CATEGORY)
            ?.forEach { savedCategoryMap[it.id] = it }
    }

    /**
     * 模板所属的分类名称（逗号分隔的分类 id -> 逗号分隔的分类名）
     */
    fun judgePartsByCategory(categoryIds: String): String {
        // Example: with 12 mapped to Animals and 34 to Flowers, "12,34,99" gives
        // "Animals,Flowers". Ids are not trimmed, so "12, 34" drops " 34". Null defaultText is
        // also dropped, and empty input gives "".
        return categoryIds.split(",").mapNotNull { savedCategoryMap[it]?.defaultText }.joinToString(",")
    }

    /**
     * 按服务器 sequence 升序重写本地 changeSequence（首位最大，分类列表按 changeSequence 降序显示）
     */
    suspend fun changeSequenceCategory() {
        val dao = V25DBDataManager.INSTANCE.v25DaoCategory()
        // Nothing is written when the query returns null.
        val list = dao.queryCategoryListBySingleTypeSort(PaintThemeConstant.PAINT_LY_LIKE_CATEGORY) ?: return
        list.sortWith(V25ServerManagerChangeSequenceCategoryComparator())
        // Example: sequences 5, 1, 3 sort to 1, 3, 5 and get changeSequence 3, 2, 1, so the lowest
        // server sequence ends up first in a descending display.
        var changeSequence = list.size
        list.forEach {
            it.changeSequence = changeSequence
            changeSequence--
        }
        // Every row is written back with its new changeSequence.
        dao.insertCategoryList(list)
    }

    /**
     * 拉取业务分包并同步到本地；deleted = 1 的行也写入，分包查询只取 deleted = 0
     */
    suspend fun v25BusinessPackageListByNet(): Result<Response<BaseNewResponse<V25BeanBusinessPackageList>>> = withContext(Dispatchers.IO) {
        // Holding the lock across request and insert makes a second caller wait until the first
        // has finished writing.
        businessV25Mutex.withLock {
            runCatching {
                val response = ApiNew.apiService.v25BusinessPackageList()
                // A non-2xx status becomes a failed Result; a null body still gives success, with
                // nothing written.
                if (!response.isSuccessful) {
                    throw RuntimeException("business package netWork error")
                }
                response.body()?.also {
                    // 6000 is the only code treated as success; any other code throws the server
                    // message, so the Result fails and nothing is stored.
                    if (it.code != 6000) {
                        throw RuntimeException(it.msg)
                    }
                    it.records.timestamp?.let { timestamp ->
                        SPFAppInfo.timeStampV25BusinessList = timestamp.toLong()
                    }
                    it.records.data.businessPackage?.let { packageList ->
                        packageList.forEach { businessPackage -> businessPackage.interfaceVersion = 3 }
                        V25DBDataManager.INSTANCE.v25DaoBusiness().insertBusinessPackageList(packageList.toMutableList())
                    }
                }
                // The raw Response is returned inside the Result for callers to inspect.
                return@runCatching response
            }.onFailure {
                // Failures are only logged, and the failed Result is returned unchanged.
                LogInfoUtils.d("tag_net_manager", "v25BusinessPackageListByNet fail == ${it.message}")
            }
        }
    }

    /**
     * 拉取 Banner 并同步到本地；deleted = 1 的行也写入，Banner 查询只取 deleted = 0
     */
    suspend fun v25BannerInfoApi(): Result<Response<BaseNewResponse<V25BannerInfoList>>> = withContext(Dispatchers.IO) {
        bannerV25Mutex.withLock {
            runCatching {
                val response = ApiNew.apiService.v25BannerInfoList()
                if (!response.isSuccessful) {
                    throw RuntimeException("banner netWork error")
                }
                response.body()?.also {
                    if (it.code != 6000) {
                        throw RuntimeException(it.msg)
                    }
                    it.records.timestamp?.let { timestamp ->
                        SPFAppInfo.timeStampV25BannerInfoList = timestamp.toLong()
                    }
                    it.records.data.extensionBanner?.let { bannerList ->
                        bannerList.forEach { banner -> banner.interfaceVersion = 3 }
                        // Banners get the same interfaceVersion stamp and insert path as business
                        // packages.
                        V25DBDataManager.INSTANCE.v25DaoBanner().insertBannerInfoList(bannerList)
                    }
                }
                return@runCatching response
            }.onFailure {
                LogInfoUtils.d("tag_net_manager", "v25BannerInfoApi fail == ${it.message}")
            }
        }
    }

    /**
     * 拉取最新的分类数据并同步到本地数据库
     * */
    suspend fun categoryListByNet(): Result<Response<BaseNewResponse<V25BeanCategoryList>>> =  withContext(Dispatchers.IO) {
        categoryV25Mutex.withLock {
            runCatching {
                val response = ApiNew.apiService.v25CategoryList()
                if (!response.isSuccessful) {
                    throw RuntimeException("category netWork error")
                }
                // A new formatter is created on each call because SimpleDateFormat is not
                // thread-safe; dates parse to midnight in the default time zone.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                response.body()?.also {
                    if (it.code == 6000) {
                        (it.records.timestamp)?.let { timestamp ->
                            SPFAppInfo.timeStampV25CategoryList = timestamp.toLong()
                        }
                        (it.records.data as V25BeanCategoryList)?.category?.let { categoryList ->
                            val needDeleteList = arrayListOf<V25BeanCategoryDBM>()
                            val needAddList = arrayListOf<V25BeanCategoryDBM>()


                            // Read before the insert below, so purchase flags reflect the state
                            // from before this sync.
                            val localCategoryList = V25DBDataManager.INSTANCE.v25DaoCategory().queryOriginCategoryListByType("WEEKLYTOPICS", "PREVIOUSTOPICS")

                            // 执行一次，将本地数据很久的订阅用插入表中
                            if (!SPFAppInfo.insertedBoughtPackage) {
                                // 旧用户把所有的订阅插入表中
                                val needInsertBoughtGoods = ArrayList<GoodsBoughtBean>()
                                localCategoryList?.forEach {  localCategoryDBM ->
                                    if (localCategoryDBM.payTypeDesc == "付费" && localCategoryDBM.isBought) {
                                        // Uses androidProductId unless subStatus is 1, then
                                        // androidProProductId; rows with no id are skipped.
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
                                // Set even when nothing was found, so the migration does not run
                                // again once the flag is saved.
                                SPFAppInfo.insertedBoughtPackage = true
                            }

                            // Read after the migration, so records inserted just above are
                            // included.
                            val localBoughtGoods = DBUserManager.INSTANCE.goodsBoughtDao().queryAllBoughtGoods()

                            categoryList.forEach {
                                it.interfaceVersion = 3
                                // Only these three types get date timestamps; a missing startDate
                                // leaves both timestamps unset.
                                if (it.type == "WEEKLYTOPICS" || it.type == "COLLECTION" || it.type == "SELECT") {
                                    if (!it.startDate.isNullOrEmpty()) {
                                        // A badly formatted date throws ParseException, which
                                        // fails the whole category sync through runCatching.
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

                                // Deleted rows are set aside before the purchase merge and are
                                // never inserted.
                                if ((it.deleted != null) && (it.deleted == 1) ) {
                                    needDeleteList.add(it)
                                    return@forEach
                                }

                                // 保留本地已购买的状态
                                if (it.payTypeDesc == "付费") {
                                    // Marked bought if a stored row with the same id was bought or
                                    // any bought-goods record links to this id; the server value
                                    // is never cleared to false.
                                    if (localCategoryList?.any { it2 -> it2.isBought && it2.id == it.id } == true) {
                                        it.isBought = true
                                    } else if (localBoughtGoods?.any { it2 -> it2.goodsLinkInfo == it.id } == true) {
                                        it.isBought = true
                                    }
                                }
                                needAddList.add(it)
                            }

                            // Rows are inserted first, then the rows flagged deleted are removed.
                            V25DBDataManager.INSTANCE.v25DaoCategory().insertCategoryList(needAddList)
                            V25DBDataManager.INSTANCE.v25DaoCategory().deleteCategoryList(needDeleteList)

                            // 将服务器分类的权重顺序同步到本地
                            changeSequenceCategory()
                        }
                    } else {
                        // Any code other than 6000 fails the sync with the server message.
                        throw RuntimeException(response.body()?.msg)
                    }
                }
                return@runCatching response
            }.also {
                // Only logs the outcome; the Result is returned unchanged.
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
