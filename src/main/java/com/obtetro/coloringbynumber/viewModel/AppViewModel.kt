/*
 * Records A/B experiment groups into persisted settings and uses the new-user picture experiment
 * to spread new-user template content over a person's first week by rewriting active dates in the
 * local resource table. requestAbTestInfo writes fixed ABNums groups straight into the settings
 * stores. The ads and new-user requests poll QQSDKInit until the named experiment leaves noinit,
 * then save the result in SPFAppInfo. The two refresh methods read the template date, a JSON list
 * of per-day code lists and day counters from SPFAppInfo, re-date each eligible day through
 * updateTemplateActiveDate and post true to refreshNewUserTemplateList.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.module.tools.model_base.sharepf.BaseDataStoreManager
import com.base.module.tools.model_base.sharepf.KEY_ABTEST_ANIMATION_SPEED_403
import com.base.module.tools.model_base.sharepf.SPFBase
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.dateToTimeStamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_BREATH_EFFECT_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_COLLECTION_BACK_403
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_COLLECTION_LABEL_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_DAILY_BANNER_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_LOADING_ANIM_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_POP_PAGE
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_PROGRESS_BAR_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_SPLASH_ANIM
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_USER_SCORE
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.dayDifference
import com.obtetro.coloringbynumber.tools.timeStampXDateYMDHMS
import com.qq.control.QQSDKInit
import com.qq.tools.constant.CommonConstants.ABNums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppViewModel : ViewModel() {

    /**
     * Set with postValue because every writer runs on an IO coroutine; true means the new-user
     * template rows may have changed and observers should reload.
     */
    val refreshNewUserTemplateList = MutableLiveData<Boolean>()

    /**
     * Stores hard-coded groups without asking the SDK. The scope is created here and is not
     * viewModelScope, so the writes continue after the view model is cleared.
     */
    fun requestAbTestInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            // 用户评分
            DataStoreManager.saveData(KEY_ABTEST_USER_SCORE, ABNums.a.toString())
            // 开屏页弹框页面
            DataStoreManager.saveData(KEY_ABTEST_POP_PAGE, ABNums.b.toString())
            // 开屏页面动画
            DataStoreManager.saveData(KEY_ABTEST_SPLASH_ANIM, ABNums.c.toString())
            // 探索页面
            SPFAppInfo.abTestExplorePage = ABNums.b.toString()
            // 底部tab
            SPFAppInfo.abTestBottomTab = ABNums.a.toString()
            // 热启动
            SPFAppInfo.abTestHotStart = ABNums.b.toString()
            SPFAppInfo.abTestFianceTest = ABNums.a.toString()
            SPFAppInfo.abTestUnlockAll = ABNums.a.toString()
            SPFBase.abTestBlackLine = ABNums.b.toString()
            // 去水印
            SPFAppInfo.abTestRemoveWaterMark = ABNums.a.toString()
            SPFAppInfo.abTestDefaultPage = ABNums.b.toString()
            // 涂色界面的进度条
            DataStoreManager.saveData(KEY_ABTEST_PROGRESS_BAR_402, ABNums.a.toString())
            // 涂色界面的loading动画
            DataStoreManager.saveData(KEY_ABTEST_LOADING_ANIM_402, ABNums.d.toString())
            // 呼吸灯效果
            DataStoreManager.saveData(KEY_ABTEST_BREATH_EFFECT_402, ABNums.b.toString())
            // 每日banner
            DataStoreManager.saveData(KEY_ABTEST_DAILY_BANNER_402, ABNums.b.toString())
            // 收藏页标签
            DataStoreManager.saveData(KEY_ABTEST_COLLECTION_LABEL_402, ABNums.b.toString())
            DataStoreManager.saveData(KEY_ABTEST_COLLECTION_BACK_403, ABNums.b.toString())
            // 动画速度
            BaseDataStoreManager.saveData(KEY_ABTEST_ANIMATION_SPEED_403, ABNums.b.toString())
        }
    }

    fun requestAdsAbTest() {
        CoroutineScope(Dispatchers.IO).launch {
            // 混合变现开关
            var abValueName = "sdk_ab_max_mix"
            // Any stored value other than noinit ends the work here, so polling happens only while
            // nothing usable has been saved.
            if (SPFAppInfo.abTestAdsMaxSdk != null && SPFAppInfo.abTestAdsMaxSdk != ABNums.noinit.toString()) {
                LogInfoUtils.d("tag_abtest","saved abTest name = $abValueName  value = ${SPFAppInfo.abTestAdsMaxSdk}")
            } else {
                // Checks every five seconds with no limit; the coroutine stays alive until the SDK
                // reports a group.
                while (QQSDKInit.instance().getAB(abValueName) == ABNums.noinit.toString()) {
                    delay(5000)
                }
                // Reads getAB again after the loop, so the saved value is a fresh read rather than
                // the one the loop tested.
                SPFAppInfo.abTestAdsMaxSdk = QQSDKInit.instance().getAB(abValueName)
                LogInfoUtils.d("tag_abtest","request abTest name = $abValueName  spf value = ${SPFAppInfo.abTestAdsMaxSdk}  ab value = ${QQSDKInit.instance().getAB(abValueName)}")
            }
        }
    }

    /**
     * 请求新用户模板接口实验
     */
    fun requestNewUserPictureAbTest() {
        CoroutineScope(Dispatchers.IO).launch {
            var abValueName = "new_userpic"
            LogInfoUtils.d("tag_abtest","requestNewUserPictureAbTest start SPFAppInfo.newUserTemplateFinish = ${SPFAppInfo.newUserTemplateFinish}  SPFAppInfo.newUserPicAbTest = ${SPFAppInfo.newUserPicAbTest}")
            // Someone who already finished the template flow before any group was stored is marked
            // noset; on later launches that non-null value sends control to the second branch.
            if (SPFAppInfo.newUserTemplateFinish && SPFAppInfo.newUserPicAbTest == null) {
                SPFAppInfo.newUserPicAbTest = ABNums.noset.toString()
                LogInfoUtils.d("tag_abtest","newUser != null abTest info = ${ABNums.noset}  value = ${SPFAppInfo.newUserPicAbTest}")
            } else if(SPFAppInfo.newUserPicAbTest != null && SPFAppInfo.newUserPicAbTest != ABNums.noinit.toString()){
                // A stored group means assignment already happened, so only the template dates are
                // replayed.
                refreshNewUserTemplate396()
            }
            else {
                LogInfoUtils.d("tag_abtest","requestNewUserPictureAbTest while forEach")
                while (QQSDKInit.instance().getAB(abValueName) == ABNums.noinit.toString()) {
                    LogInfoUtils.d("tag_abtest","requestNewUserPictureAbTest again forEach")
                    delay(5000)
                }
                SPFAppInfo.newUserPicAbTest = QQSDKInit.instance().getAB(abValueName)
                LogInfoUtils.d("tag_abtest","abTest info = ${QQSDKInit.instance().getAB(abValueName)}  test = ${SPFAppInfo.newUserPicAbTest}")
                // Runs only once a real group has been saved, after the wait for the SDK.
                V25ServerManager.abNewUserTemplate()
            }
        }
    }

    /**
     * Re-dates every day from 0 up to today's offset on each call, but only within the first seven
     * days (offset 0 to 6). Day i gets the parsed template date plus 12 hours plus i days; offset
     * 2 updates days 0, 1 and 2 if the JSON holds at least three day lists.
     */
    suspend fun refreshNewUserTemplate396() {
        val curDayDiff = dayDifference(SPFAppInfo.newUserTemplateTimeStamp)
        LogInfoUtils.d("tag_abtest","refreshNewUserTemplate396 start  curDayDiff = $curDayDiff  SPFAppInfo.newUserTemplateDate = ${SPFAppInfo.newUserTemplateDate}")
        if (curDayDiff > 6) return
        if (SPFAppInfo.newUserTemplateDate == null) return
        kotlin.runCatching {
            // If the stored date cannot be turned into a timestamp, the current time is used as
            // the base.
            var curNewUserTemplateTimeStamp = dateToTimeStamp(SPFAppInfo.newUserTemplateDate!!) ?: System.currentTimeMillis()
            // 偏移12小时
            curNewUserTemplateTimeStamp += 43200000
            // 获取新用户模板信息
            SPFAppInfo.newUserTemplateInfo?:return
            // The outer list is indexed by day offset and each inner list holds that day's content
            // codes in display order.
            val infoList:MutableList<MutableList<String>> = Gson().fromJson(SPFAppInfo.newUserTemplateInfo,object :
                TypeToken<MutableList<MutableList<String>>>(){}.type)
            for (i in 0..curDayDiff) {
                if (i < infoList.size) {
                    // For i = 1 this is base + 86,400,000 ms; days beyond the JSON list are
                    // skipped.
                    updateTemplateActiveDate(24 * 60 * 60 * 1000 * i + curNewUserTemplateTimeStamp, infoList[i])
                }
            }
            LogInfoUtils.d("tag_abtest","refreshNewUserTemplate396 refresh postValue")
            refreshNewUserTemplateList.postValue(true)
        }.onFailure {
            LogInfoUtils.d("tag_abtest","newUser onFailure = ${it.message}")
            // A failed parse or database write clears the stored JSON, so every later refresh
            // returns at its null check.
            SPFAppInfo.newUserTemplateInfo = null
        }
    }

    suspend fun refreshNewUserTemplate() {
        LogInfoUtils.d("tag_abtest","refreshNewUserTemplate start")
        // Runs incrementally: curNewUserDays is the first day offset not yet processed, so with
        // curNewUserDays 2 and offset 4 only days 2 to 4 are updated and the counter becomes 5.
        if (SPFAppInfo.curNewUserDays > 6) return
        if (SPFAppInfo.newUserTemplateDate == null) return
        val curDayDiff = dayDifference(SPFAppInfo.newUserTemplateTimeStamp)
        // Nothing new to process when the counter has already passed today's offset.
        if (SPFAppInfo.curNewUserDays > curDayDiff) return
        var curNewUserTemplateTimeStamp = dateToTimeStamp(SPFAppInfo.newUserTemplateDate!!) ?: System.currentTimeMillis()
        // 偏移12小时
        curNewUserTemplateTimeStamp += 43200000

        // 获取新用户模板信息
        SPFAppInfo.newUserTemplateInfo?:return

        // Groups noset and a only notify observers; groups b and c rewrite dates; any other value,
        // including null and noinit, does nothing.
        when (SPFAppInfo.newUserPicAbTest) {
            ABNums.noset.toString(), ABNums.a.toString() -> {
                refreshNewUserTemplateList.postValue(true)
                return
            }
            ABNums.b.toString(),ABNums.c.toString() -> {
                val infoList:MutableList<MutableList<String>> = Gson().fromJson(SPFAppInfo.newUserTemplateInfo,object : TypeToken<MutableList<MutableList<String>>>(){}.type)
                val startIndex = SPFAppInfo.curNewUserDays
                if (startIndex > curDayDiff) {
                    SPFAppInfo.curNewUserDays = curDayDiff + 1
                    refreshNewUserTemplateList.postValue(true)
                    return
                }
                for (i in startIndex..curDayDiff) {
                    if (i < infoList.size) {
                        updateTemplateActiveDate(24 * 60 * 60 * 1000 * i + curNewUserTemplateTimeStamp, infoList[i])
                    }
                }
                // Set to one past today's offset so the next call starts at tomorrow.
                SPFAppInfo.curNewUserDays = curDayDiff + 1
                refreshNewUserTemplateList.postValue(true)
            }
            else -> {

            }
        }
    }

    /**
     * Loads the rows whose codes appear in one day's list, orders them by their position in that
     * list, and gives them descending active dates so earlier codes receive later times. With
     * three codes the start offset is 4000 ms, giving base + 4000, + 3000 and + 2000 ms.
     */
    private suspend fun updateTemplateActiveDate(curNewUserTemplateTimeStamp:Long, curDayNewUserList:MutableList<String>) {
        val timeInterval = 1000
        V25DBDataManager.INSTANCE.v25DaoResource().run {
            val newUserInfo = queryBusinessContentNewUserInfoList(curDayNewUserList)
                .sortedWith(Comparator<V25BeanResourceContentsDBM> { o1, o2 ->
                val index1 = curDayNewUserList.indexOf(o1.contentSnapshot?.code)
                val index2 = curDayNewUserList.indexOf(o2.contentSnapshot?.code)
                compareValues(index1, index2)
            })
            val initStartTime = (curDayNewUserList.size + 1) * timeInterval
            var index = 0
            newUserInfo.forEach {
                it.activeDate = timeStampXDateYMDHMS(curNewUserTemplateTimeStamp + (initStartTime - index * timeInterval))
                index++
            }
            // Writes the re-dated rows back to the resource table.
            insertResourceContentsList(newUserInfo)
        }
    }

    /**
     * Returns without calling the callback when a usable value is already stored; otherwise polls
     * the SDK every five seconds and passes the first value other than noinit to the callback.
     */
    private suspend fun checkAbTestValue(
        abTest:String?,
        abTestName:String,
        function: suspend (String) -> Unit
    ) {
        if (abTest != null && abTest != ABNums.noinit.toString()) {
            LogInfoUtils.d("tag_abtest","abTest end 1--> name : $abTestName  value : ${abTest}")
            return
        } else {
            while (QQSDKInit.instance().getAB(abTestName) == ABNums.noinit.toString()) {
                delay(5000)
            }
            LogInfoUtils.d("tag_abtest","abTest end 2--> name : $abTestName  value : ${QQSDKInit.instance().getAB(abTestName)}")
            function(QQSDKInit.instance().getAB(abTestName))
        }
    }
}
