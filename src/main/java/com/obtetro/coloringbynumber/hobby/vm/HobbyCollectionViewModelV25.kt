/*
 * Builds the data for the hobby-collection screens from the category database and the user
 * database, off the calling thread, and publishes results through four LiveData fields. The home
 * list path and the detail path filter each category's resources by status, deletion flag,
 * activeDate and versionJudge, then read the user's collection record. That record is looked up by
 * the category's defaultText, and its collected picture IDs are kept as a JSON map. The claim path
 * and finishCollect write that record, and the badge path reads received records back. Rx Single
 * pipelines go through schedule() and are passed to addDisposable, while the coroutine paths run
 * on Dispatchers.IO and use postValue.
 */
package com.obtetro.coloringbynumber.hobby.vm

import android.graphics.Color

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.base.module.tools.model_base.tools.TemplateConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.LanguageUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.isSameDay
import com.obtetro.coloringbynumber.tools.schedule
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime
import com.obtetro.coloringbynumber.tools.timeStringToTimeStamp
import com.obtetro.coloringbynumber.tools.versionJudge
import com.qq.tools.constant.CommonConstants

import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * <pre>
 * desc : 爱好收集补充vm
 * </pre>
 */
class HobbyCollectionViewModelV25 : BaseViewModel() {

    /**
     * Detail screen result: the category header bean, the user's collection record (null when none
     * is stored), and a timestamp equal to the latest activeDate among the listed templates, but
     * never earlier than the moment of the request.
     */
    val hobbyCollectionObserver: MutableLiveData<Triple<HomeHobbyCollectionBean, HobbyCollectedBean?, Long>> = MutableLiveData()

    /**
     * Home cards, one per category that survived filtering, in query order.
     */
    val homeHobbyCollectionListObserver: MutableLiveData<List<HomeHobbyCollectionBean>> = MutableLiveData()

    /**
     * Emits categoryId, categoryName and the record's isReceived flag after a template has been
     * recorded.
     */
    val hobbyCollectFinishObserver: MutableLiveData<Triple<String, String, Boolean>> = MutableLiveData()

    /**
     * Total number of received collections, paired with those collections split into display rows.
     */
    val collectedPair: MutableLiveData<Pair<Int, List<List<HobbyCollectedBean>>>> = MutableLiveData()

    /**
     * 爱好收集首页请求
     */
    fun requestHomeHobbyCollection() {
        // If the lambda returns without calling onSuccess, the Single neither succeeds nor fails,
        // so the home observer is simply not updated.
        val disposable = Single.create<List<HomeHobbyCollectionBean>> {
                val hobbyCollectRelationDBMList = V25DBDataManager.INSTANCE.v25DaoCategory()
                    .queryCategoryListByTypeCollectNotSuspendRelation(
                        "COLLECTION",
                        "collectEvents"
                    )
                // A null query result ends here with no emission, as described above.
                if (null == hobbyCollectRelationDBMList) {
                    return@create
                }

                val homeHobbyCollectionList = ArrayList<HomeHobbyCollectionBean>()
                val gson = Gson()
                // currentDate is compared with activeDate as plain strings, so this ordering is
                // chronological only when both use the same zero-padded year-month-day form as the
                // fallback literals.
                val currentDate = timeStampToDateLastTime(System.currentTimeMillis())
                /**
                 * 剔除版本不匹配的爱好收集模块
                 */
                hobbyCollectRelationDBMList.removeAll { categoryRelation ->
                    /**
                     * 爱好收集模块下的作品全部过滤
                     * 如果全部都不符合发布规则，这个爱好收集模块被剔除
                     */
                    (categoryRelation.v25BeanResourceList?.filter { resourceContentsDBM ->
                        val activeDate = resourceContentsDBM.activeDate ?: "1970-01-01"
                        // A missing activeDate counts as 1970-01-01. A category is removed when
                        // its list is null or has no resource dated today or earlier that also
                        // passes versionJudge. Example: two resources, one dated tomorrow and one
                        // failing versionJudge, give a size of 0, so the category is removed.
                        activeDate <= currentDate && versionJudge(resourceContentsDBM.showAndroidVersion)
                    }?.size ?: 0) == 0
                }
                val hobbyCollectedDao = DBUserManager.INSTANCE.hobbyCollectedDao()
                hobbyCollectRelationDBMList?.forEach { categoryDBMRelationShip ->
                    /**
                     * 将模块下符合日期的模板过滤出来
                     */
                    val resourceContentsList = arrayListOf<V25BeanResourceContentsDBM>()
                    /**
                     * 遍历一下resourceList，拿到符合规则的
                     */
                    categoryDBMRelationShip.v25BeanResourceList?.forEach { resourceContentsDBM ->
                        if (
                            resourceContentsDBM.status == "1"
                            && resourceContentsDBM.deleted == 0
                            && (resourceContentsDBM.activeDate ?: "1990-01-01") <= currentDate
                        ) {
                            // This second filter requires status "1" and deleted 0 plus the date
                            // check, with a missing date treated as 1990-01-01. It does not call
                            // versionJudge, so it can keep resources the removal step above did
                            // not count.
                            resourceContentsList.add(resourceContentsDBM)
                        }
                    }
                    /**
                     * 是否显示new角标 目前是有模板今天发布就显示
                     */
                    var isNew = false
                    // The loop does not stop early: every template released on the current day is
                    // logged, and one match is enough to set isNew.
                    resourceContentsList.forEach {
                        if (isSameDay(timeStringToTimeStamp(it.activeDate))) {
                            Logger.d(TAG, "showNew = ${it.activeDate}")
                            isNew = true
                        }
                    }
                    /**
                     * 爱好收集标头信息
                     */
                    val defaultText = categoryDBMRelationShip.v25BeanCategoryDBM.defaultText
                    /**
                     * 查询爱好领取状态
                     */
                    val hobbyCollected = defaultText?.let { hobbyCollectedDao.queryHobbyCollected(it) }?.apply {
                        // Gson returns null for an empty string, so a record with no JSON leaves
                        // the map null and collectedNum becomes 0.
                        alReadyCollectionPicIdMap = gson.fromJson(
                            alreadyCollectionPicIdJson ?: "",
                            object : TypeToken<HashMap<String, String>>() {}.type
                        )
                    }
                    /**
                     * 设备展示主题
                     */
                    val coverPic = if (TemplateConfig.devicePad) {
                        // On pads pic_ipad is preferred, and banner is used only when pic_ipad is
                        // null.
                        categoryDBMRelationShip.v25BeanCategoryDBM.pic_ipad
                            ?: categoryDBMRelationShip.v25BeanCategoryDBM.banner
                    } else {
                        categoryDBMRelationShip.v25BeanCategoryDBM.banner
                    }
                    // When the chosen cover is null or empty, the snapshot otherResource of the
                    // lowest-sequence filtered template is used instead. With no filtered
                    // templates the cover is null.
                    val coverUrl = if (coverPic.isNullOrEmpty()) {
                        val list =
                            resourceContentsList.sortedBy { it.sequence }
                        if (list.isNotEmpty()) {
                            list.first().contentSnapshot?.otherResource
                        } else {
                            null
                        }
                    } else {
                        coverPic
                    }
                    Logger.d(TAG, "coverUrl = $coverUrl")
                    // showInProgress is true when worksTotal exceeds the number of released
                    // templates; for example, worksTotal 10 with 7 filtered gives true.
                    // receiveTime falls back to 0 when there is no stored record.
                    val hobbyCollection = HomeHobbyCollectionBean(
                        showTitle = LanguageUtils.synGetLanguage(categoryDBMRelationShip.v25BeanCategoryDBM.defaultText
                            ?: ""),
                        totalNum = categoryDBMRelationShip.v25BeanCategoryDBM.worksTotal?.toInt()
                            ?: 0,
                        collectedNum = hobbyCollected?.alReadyCollectionPicIdMap?.size
                            ?: 0,
                        badgeUrl = categoryDBMRelationShip.v25BeanCategoryDBM.icon,
                        coverUrl = coverUrl,
                        showInProgress = (categoryDBMRelationShip.v25BeanCategoryDBM.worksTotal?.toInt()
                            ?: 0) > resourceContentsList.size,
                        showNew = isNew,
                        receiveTime = hobbyCollected?.receivedTime ?: 0L,
                        v25CategoryBean = categoryDBMRelationShip.v25BeanCategoryDBM
                    )
                    Logger.d(TAG, hobbyCollection.toString())
                    homeHobbyCollectionList.add(hobbyCollection)
                }
                // The list may be empty when every category was removed.
                it.onSuccess(homeHobbyCollectionList)
            }
        .schedule().subscribe({
            // The whole card list is replaced each time, not merged.
            homeHobbyCollectionListObserver.value = it
            Logger.d(TAG, "requestHomeHobbyCollection ${it.size}")
        }, {
            Logger.d(TAG, "requestHomeHobbyCollection error = ${it.message}")
        })
        // The subscription is handed to the base class so it is tracked together with the others.
        addDisposable(disposable)
    }

    /**
     * 领取后刷新收集状态
     * @param categoryId String 分类id
     * @param templateId String? 领取模板ID 没有就不刷新数据库数据
     * @param categoryName String 分类名称
     */
    fun requestRefreshHobbyCollected(categoryId: String, templateId: String?, categoryName: String) {
        // A null or empty templateId skips the lookup, the write and the emission entirely.
        if (templateId.isNullOrEmpty()) {
            return
        }
        val disposable = Single.create<Triple<String, String, Boolean>> {
                val hobbyCollectedDao = DBUserManager.INSTANCE.hobbyCollectedDao()
                // The record is looked up by categoryName. If none exists, a new unsaved record is
                // built from the category row with this id. If neither is found, the thrown
                // NullPointerException reaches the error callback inside Single.create and is only
                // logged.
                val hobbyCollected = hobbyCollectedDao.queryHobbyCollected(categoryName)
                    ?: V25DBDataManager.INSTANCE.v25DaoCategory().querySynCategoryBeanById(categoryId)
                        ?.let { v25BeanCategoryDBM ->
                            HobbyCollectedBean(
                                categoryId = v25BeanCategoryDBM.id,
                                categoryName = v25BeanCategoryDBM.defaultText ?: "",
                                templateTotalNum = v25BeanCategoryDBM.worksTotal?.toInt() ?: 0,
                                coverCornerMappingUrl = v25BeanCategoryDBM.icon ?: ""
                            )
                        }
                    ?: throw NullPointerException("未找到对应的爱好收集分类")
                val gson = Gson()
                // Once the record is marked received, nothing is written and the Single never
                // emits, so hobbyCollectFinishObserver keeps its previous value.
                if (!hobbyCollected.isReceived) {
                    // A missing or empty JSON string parses to null, which is replaced by an empty
                    // map.
                    val map = gson.fromJson<HashMap<String, String>>(
                        hobbyCollected.alreadyCollectionPicIdJson ?: "",
                        object : TypeToken<HashMap<String, String>>() {}.type
                    ) ?: hashMapOf()
                    // Keying by templateId means that claiming the same template twice does not
                    // raise the count.
                    map[templateId] = templateId
                    hobbyCollected.alreadyCollectionPicIdJson = gson.toJson(map)
                    // The check is an exact equality made after the insert, so completion fires on
                    // the claim that brings the distinct count to templateTotalNum; for example,
                    // with a total of 5, the fifth distinct template triggers it. Achievement
                    // events are logged only for collectNum values 1 to 3.
                    if (map.size == hobbyCollected.templateTotalNum) {
                        SPFAppInfo.collectNum += 1
                        App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(9)
                        when (SPFAppInfo.collectNum) {
                            1 -> TDEventUtils.logUserBehaviorEvent("achievement_1")
                            2 -> TDEventUtils.logUserBehaviorEvent("achievement_2")
                            3 -> TDEventUtils.logUserBehaviorEvent("achievement_3")
                        }
                    }
                    // The record is saved even when the collection is not yet complete, so each
                    // partial claim is kept. isReceived is not changed here.
                    hobbyCollectedDao.insertHobbyCollection(hobbyCollected)
                    it.onSuccess(Triple(categoryId, hobbyCollected.categoryName, hobbyCollected.isReceived))
                }
            }
        .schedule().subscribe({
            Logger.d(TAG, "requestRefreshHobbyCollected = $it")
            // The triple emitted here carries the name stored on the record, which may differ from
            // the categoryName argument used for the lookup.
            hobbyCollectFinishObserver.value = it
        }, {
            Logger.d(TAG, "requestRefreshHobbyCollected error = ${it.message}")
        })
        addDisposable(disposable)
    }

    /**
     * 爱好收集列表页面请求
     * @param categoryId String
     */
    fun requestHobbyCollection(categoryId: String) {
        // The pipeline mirrors the home request but covers a single category and also gathers
        // per-template download records.
        val disposable = Single.create<Triple<HomeHobbyCollectionBean, HobbyCollectedBean?, Long>> {
                val hobbyCollectRelationDBM =
                    V25DBDataManager.INSTANCE.v25DaoCategory().synQueryRelationByCategoryTypeById(
                        "COLLECTION",
                        "collectEvents",
                        categoryId
                    )
                // Like the home path, a missing category ends without success or error.
                if (null == hobbyCollectRelationDBM) return@create

                val gson = Gson()
                val templateInfoList = ArrayList<BeanResourceRelationTemplateInfo>()
                val resourceContentsList = ArrayList<V25BeanResourceContentsDBM>()
                val currentDate = timeStampToDateLastTime(System.currentTimeMillis())
                /**
                 * 遍历一下resourceList，拿到符合规则的
                 * 1.【状态】是活跃
                 * 2.【发布时间】只显示包含今天的
                 * 3.【上下架】已上架
                 * 4.【发布平台】android放行
                 */
                hobbyCollectRelationDBM.v25BeanResourceList?.forEach { resourceContentsDBM ->
                    if (
                        resourceContentsDBM.status == "1"
                        && resourceContentsDBM.deleted == 0
                        && versionJudge(resourceContentsDBM.showAndroidVersion)
                    ) {
                        // Subscribers whose abTestUnlockAll equals ABNums.b see every active,
                        // non-deleted template whose version matches, including future-dated ones.
                        // Everyone else sees only templates whose activeDate is today or earlier.
                        if (SPFAppInfo.isSubscribed() && SPFAppInfo.abTestUnlockAll == CommonConstants.ABNums.b.toString()) {
                            resourceContentsList.add(resourceContentsDBM)
                        } else {
                            if ((resourceContentsDBM.activeDate
                                    ?: "1970-01-01") <= currentDate
                            ) {
                                resourceContentsList.add(resourceContentsDBM)
                            }
                        }
                    }
                }
                /**
                 * 爱好收集标头信息
                 */
                val v25BeanCategoryDBM = hobbyCollectRelationDBM.v25BeanCategoryDBM
                // The collection record is looked up by defaultText, exactly as in the home list,
                // so both screens show the same collectedNum.
                val hobbyCollectedDao = DBUserManager.INSTANCE.hobbyCollectedDao()
                /**
                 * 查询爱好领取状态
                 */
                val hobbyCollected = v25BeanCategoryDBM.defaultText
                    ?.let { hobbyCollectedDao.queryHobbyCollected(it) }?.apply {
                        alReadyCollectionPicIdMap = gson.fromJson(
                            alreadyCollectionPicIdJson ?: "",
                            object : TypeToken<HashMap<String, String>>() {}.type
                        )
                    }
                /**
                 * 爱好收集 分类信息
                 */
                val hobbyCollection = HomeHobbyCollectionBean(
                    showTitle = LanguageUtils.synGetLanguage(v25BeanCategoryDBM.defaultText
                        ?: ""),
                    totalNum = v25BeanCategoryDBM.worksTotal?.toInt() ?: 0,
                    collectedNum = hobbyCollected?.alReadyCollectionPicIdMap?.size
                        ?: 0,
                    des = LanguageUtils.synGetLanguage(v25BeanCategoryDBM.detail
                        ?: ""),
                    badgeUrl = v25BeanCategoryDBM.icon,
                    badgeColorInt = getBadgeColorInt(v25BeanCategoryDBM.colorcode),
                    v25CategoryBean = v25BeanCategoryDBM
                )

                // Every entry in resourceContentsList already passed the status and deleted
                // checks, so this collects all of its ids. Null ids are dropped by filterNotNull
                // before the query.
                val packageIds = arrayListOf<String?>()
                resourceContentsList.forEach { resourceContentsDBM ->
                    if (resourceContentsDBM.status == "1"
                        && resourceContentsDBM.deleted == 0
                    ) {
                        packageIds.add(resourceContentsDBM.id)
                    }
                }
                /**
                 * 将之前下载过的模板标记出来
                 */
                val templateBeannMap = linkedMapOf<String?, BeanTemplateInfoDBM>()
                // Downloaded template rows are keyed by packageResourceId. If two rows share a
                // key, the later one replaces the earlier.
                DBUserManager.INSTANCE.daoTemplate()
                    .querySynTemplateListByResourceIdNotLiveData("0", packageIds.filterNotNull())
                    .forEach { beanTemplateInfoDBM ->
                        templateBeannMap[beanTemplateInfoDBM.packageResourceId] =
                            beanTemplateInfoDBM
                    }
                // sendTimeTemp starts at the current time and only moves up. For example, with now
                // at 1000 and activeDate timestamps of 500 and 2000, it ends at 2000.
                var sendTimeTemp = System.currentTimeMillis()
                // Templates are listed in sequence order. templateInfoDBM is null for any template
                // without a downloaded record.
                resourceContentsList.sortedBy { it.sequence }.forEach { resourceContentsDBM ->
                    val sendTime = timeStringToTimeStamp(resourceContentsDBM.activeDate)
                    if (sendTimeTemp < sendTime) sendTimeTemp = sendTime
                    val templateBeanDBM = templateBeannMap.get(resourceContentsDBM.id)
                    templateInfoList.add(
                        BeanResourceRelationTemplateInfo(
                            templateInfoDBM = templateBeanDBM,
                            resourceContentsDBM = resourceContentsDBM,
                            icon = hobbyCollection.v25CategoryBean?.icon,
                            iconGray = hobbyCollection.v25CategoryBean?.icon_gray,
                            badgeColor = getBadgeColorInt(hobbyCollection.v25CategoryBean?.colorcode)
                        )
                    )
                }

                // backgroundimage takes priority. Otherwise the first listed template, which has
                // the lowest sequence, supplies its snapshot otherResource, or null if the list is
                // empty.
                val coverUrl = if (hobbyCollectRelationDBM.v25BeanCategoryDBM.backgroundimage.isNullOrEmpty()) {
                    val list = templateInfoList.firstOrNull()
                        ?.v25BeanResourceContents()
                        ?.contentSnapshot
                    list?.otherResource
                } else {
                    hobbyCollectRelationDBM.v25BeanCategoryDBM.backgroundimage
                }
                hobbyCollection.coverUrl = coverUrl
                hobbyCollection.list = templateInfoList
                // coverUrl and list are set on the bean before emission, so observers receive a
                // fully built object.
                it.onSuccess(Triple(hobbyCollection, hobbyCollected, sendTimeTemp))
            }
        .schedule().subscribe({
            hobbyCollectionObserver.value = it
            Logger.d(TAG, "requestHobbyCollection $it")
        }, {
            Logger.d(TAG, "requestHobbyCollection error = ${it.message}")
        })
        addDisposable(disposable)
    }

    /**
     * 获取所有已领取的爱好收集，按行分组
     */
    fun requestCollectedBadge() {
        // This runs on the IO dispatcher, so results go out through postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val hobbyCollectDao = DBUserManager.INSTANCE.hobbyCollectedDao()
            val bean = hobbyCollectDao.queryReceivedHobbyCollected()
            if (bean.isNotEmpty()) {
                // Rows hold 5 records on pads and 3 otherwise; for example, 7 records on a phone
                // give rows of 3, 3 and 1. The first value of the pair is the total count, not the
                // row count.
                val list = bean.chunked(if (TemplateConfig.devicePad) 5 else 3)
                collectedPair.postValue(Pair(bean.size, list))
            } else {
                // With nothing received, observers still get a zero count and an empty row list.
                collectedPair.postValue(Pair(0, ArrayList()))
            }
        }
    }

    /**
     * 获取角标颜色值
     * @param colorCode String?
     * @return Int?
     */
    private fun getBadgeColorInt(colorCode: String?): Int? {
        // The result is null for a null or empty code, or for one that Color.parseColor rejects
        // with IllegalArgumentException.
        var badgeColor: Int? = null
        try {
            if (!colorCode.isNullOrEmpty()) {
                badgeColor = Color.parseColor(colorCode)
            }
        } catch (e: IllegalArgumentException) {
        }
        return badgeColor
    }

    /**
     * 将所有爱好收集分类下已发布的模板记录为已收集
     */
    fun finishCollect() {
        viewModelScope.launch(Dispatchers.IO) {
            // If the query returns null, the coroutine ends without writing anything.
            val list = V25DBDataManager.INSTANCE.v25DaoCategory()
                .queryCategoryListByTypeCollectNotSuspendRelation(
                    "COLLECTION",
                    "collectEvents"
                ) ?: return@launch
            val currentDate = timeStampToDateLastTime(System.currentTimeMillis())
            val hobbyCollectionList = ArrayList<HobbyCollectedBean>()
            list.forEach {
                var hobbyCollection = it.v25BeanCategoryDBM
                var list = it.v25BeanResourceList
                // Each record is built fresh from the category row; any existing record for the
                // category is not read first.
                val hobbyCollectedBean = HobbyCollectedBean(
                    categoryId = hobbyCollection.id,
                    categoryName = hobbyCollection.defaultText ?: "",
                    templateTotalNum = hobbyCollection.worksTotal?.toInt() ?: 0,
                    coverCornerMappingUrl = hobbyCollection.icon ?: ""
                )
                val map = hashMapOf<String?, String>()
                list?.forEach { resourceContentsDBM ->
                    if (
                        resourceContentsDBM.status == "1"
                        && resourceContentsDBM.deleted == 0
                        && ((resourceContentsDBM.activeDate ?: "1970-01-01") <= currentDate)
                        && versionJudge(resourceContentsDBM.showAndroidVersion)
                    ) {
                        // Only resources that pass status, deleted, date and versionJudge are
                        // stored, keyed by resource id. The value is the snapshot code, or "" when
                        // that code is missing.
                        map[resourceContentsDBM.id] =
                            resourceContentsDBM.contentSnapshot?.code ?: ""
                    }
                }
                hobbyCollectedBean.alreadyCollectionPicIdJson = Gson().toJson(map)
                hobbyCollectionList.add(hobbyCollectedBean)
            }
            // All records are written in a single DAO call after every category has been
            // processed.
            DBUserManager.INSTANCE.hobbyCollectedDao().insertHobbyCollection(hobbyCollectionList)
        }
    }
}
