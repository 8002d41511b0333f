/*
 * Tracks whether the app is in the foreground by counting started activities, and runs app-wide
 * work when the user comes back from the background. onActivityStarted and onActivityStopped share
 * three fields: enterActivityNumber, isBackStage and lastOpenTimeStamp. A start that brings the
 * count from 0 to 1 after a stop set isBackStage counts as a return from the background, which is
 * often called a hot start. A hot start launches coroutines that refresh the daily banner, update
 * the consecutive-open-days streak and may show an interstitial ad. The stop that brings the count
 * back to 0 reports how many seconds passed since that hot start.
 */
package com.obtetro.coloringbynumber.activitystatus

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.curDay12TimeStamp
import com.obtetro.coloringbynumber.ActivityManager
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.ActivitySplash
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.dialog.DialogScoreGuide
import com.obtetro.coloringbynumber.fragment.explore.themes.ExploreThemeContentActivity
import com.obtetro.coloringbynumber.hobby.HobbyCollectionActivity
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_DAILY_BANNER_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_USER_SCORE
import com.obtetro.coloringbynumber.spf.KEY_SCORE_FINISH_NUMBER
import com.obtetro.coloringbynumber.spf.KEY_USER_SCORE_FIRST
import com.obtetro.coloringbynumber.spf.KEY_USER_SCORE_SECOND
import com.obtetro.coloringbynumber.spf.KEY_USER_SCORE_SUCCESS
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isBackStage starts false, so the first launch never takes the hot-start path. lastOpenTimeStamp
 * stays 0 until the first hot start, so no usage time is reported before then.
 */
class ActivityLifecycleStatus : Application.ActivityLifecycleCallbacks {

    //进入app的activity数量
    private var enterActivityNumber = 0

    //是否在后台
    private var isBackStage = false

    //开屏时间戳
    private var lastOpenTimeStamp: Long = 0L

    /**
     * Each created activity is pushed here and popped in onActivityDestroyed, which keeps
     * ActivityManager's stack matched to live activities.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d(TAG, "onActivityCreated = ${activity::class.simpleName}")
        ActivityManager.getInstance().pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        val activityName = activity::class.qualifiedName
        // Checked on every start of these three screens, including restarts from the background,
        // before the counter changes.
        if (activityName == TemplateActivity::class.qualifiedName
            || activityName == HobbyCollectionActivity::class.qualifiedName
            || activityName == ExploreThemeContentActivity::class.qualifiedName) {
            startShowGuideInfo(activity)
        }
        // When one screen opens another, the new activity starts before the old one stops. The
        // count goes 1, 2, 1 and never reaches 0, so the app does not count as backgrounded.
        enterActivityNumber++
        Logger.d(TAG, "onActivityStarted = ${activity::class.simpleName} $isBackStage $enterActivityNumber")
        // Example: the only activity stops, so the count is 0 and isBackStage is true. The next
        // start makes the count 1 and enters this branch once.
        if (isBackStage && enterActivityNumber == 1) {
            //从后台返回一次
            isBackStage = false
            // The hot-start time is set only here. onActivityStopped measures usage time from it.
            lastOpenTimeStamp = System.currentTimeMillis()
            // Splash screens and classes outside the app package are skipped. The
            // AppCompatActivity check is needed for lifecycleScope.
            if (activityName != ActivitySplash::class.qualifiedName
                && activityName?.startsWith(ACTIVITY_START_NAME) == true
                && activity is AppCompatActivity) {
                // The three child jobs run at the same time on IO. They are cancelled together if
                // this activity's lifecycle is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    launch {
                        //刷新daily banner的liveData
                        val abDailyBanner = DataStoreManager.getDataFirstOrNull(KEY_ABTEST_DAILY_BANNER_402)
                        // The refresh is posted only when the stored A/B value equals the string
                        // form of ABNums.b. A null value fails the check.
                        if(abDailyBanner == CommonConstants.ABNums.b.toString()) {
                            App.mInstance.refreshDailyBannerLiveData.postValue(true)
                        }
                    }
                    launch {
                        //计算连续打开应用的天数
                        calculateOpenContinuouslyDays()
                    }
                    launch {
                        //热启动时展示插屏广告
                         if (SPFAppInfo.abTestHotStart == CommonConstants.ABNums.b.toString()) {
                            // Showing the ad needs the main thread. The location event is logged
                            // before the subscription check, so it is logged for every user.
                            withContext(Dispatchers.Main){
                                //插屏广告点位上报
                                TDEventUtils.logInterLocationEvent("hot_launch")
                                // Subscribers get no ad. Instead an ad event is logged with code
                                // 501 for the same location.
                                if (SPFAppInfo.isSubscribed()) {
                                    //订阅用户插屏广告点位上报
                                    TDEventUtils.logAdErrorEvent("hot_launch", 501, "inter")
                                } else {
                                    //非订阅用户展示插屏广告
                                    AdsActivityManager.showInterstitialAds("hot_launch", activity)
                                }
                            }
                        }
                    }
                }
            }
        }
        LogInfoUtils.i(TAG, "onActivityResumed = ${activity::class.simpleName} enterActivityNumber = $enterActivityNumber")
    }

    /**
     * Reads stored flags on IO and schedules the rating dialog only if every check passes. The A/B
     * value must be b, no success may be recorded, and the finish count must be exactly 1 or 15
     * with that stage's flag still unset.
     */
    private fun startShowGuideInfo(activity: Activity) {
        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val abUserScore = DataStoreManager.getDataFirstOrNull(KEY_ABTEST_USER_SCORE)
                if(abUserScore != CommonConstants.ABNums.b.toString()) {
                    return@launch
                }
                val userScoreSuccess = DataStoreManager.getDataFirst(KEY_USER_SCORE_SUCCESS, false)
                if (userScoreSuccess) {
                    return@launch
                }
                // If both the first and second chances are already used, the dialog can never be
                // shown again.
                val userScoreFirst = DataStoreManager.getDataFirst(KEY_USER_SCORE_FIRST, false)
                if (userScoreFirst) {
                    val userScoreSecond = DataStoreManager.getDataFirst(KEY_USER_SCORE_SECOND, false)
                    if(userScoreSecond) {
                        //第一次、第二次的机会都已用过，不再执行
                        return@launch
                    }
                }
                val finishNumber = DataStoreManager.getDataFirst(KEY_SCORE_FINISH_NUMBER, 0)
                // Example: finishNumber 15, first flag true, second flag false. The dialog is
                // shown and then the second flag is saved. Any other count, such as 2 or 16,
                // exits.
                if (finishNumber == 1) {
                    if (DataStoreManager.getDataFirst(KEY_USER_SCORE_FIRST, false)) {
                        return@launch
                    }
                } else if(finishNumber == 15) {
                    if (DataStoreManager.getDataFirst(KEY_USER_SCORE_SECOND, false)) {
                        return@launch
                    }
                } else {
                    return@launch
                }
                //进行展示了
                withContext(Dispatchers.Main) {
                    //延迟1.5秒展示本地好评对话框
                    activity.window.decorView.postDelayed({
                        // The activity may finish during the 1.5-second delay. This guard avoids
                        // showing a dialog on a dead window.
                        if (activity.isFinishing || activity.isDestroyed) return@postDelayed
                        // The callback saves KEY_USER_SCORE_SUCCESS, and that stops every later
                        // check at the success test above.
                        DialogScoreGuide(activity, {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                DataStoreManager.saveData(KEY_USER_SCORE_SUCCESS, true)
                            }
                        }).show()
                    }, 1500)
                }
                // The flag is saved right after posting the delayed task. It does not wait for the
                // dialog to appear, so a skipped dialog still uses up its chance.
                if (finishNumber == 1) {
                    //标记第一次的机会已用
                    DataStoreManager.saveData(KEY_USER_SCORE_FIRST, true)
                } else if (finishNumber == 15) {
                    //标记第二次的机会已用
                    DataStoreManager.saveData(KEY_USER_SCORE_SECOND, true)
                }
            }
        }
    }

    /**
     * 计算连续打开第几天
     */
    fun calculateOpenContinuouslyDays() {
        //首先获取到此次开屏的时间
        val currentTime = curDay12TimeStamp(System.currentTimeMillis())
        // A stored value of 0 means the streak was never computed, so the streak starts at 1.
        if (SPFAppInfo.calculateOpenContinuouslyAppDays == 0) {
            //第一次打开，天数设为1
            SPFAppInfo.calculateOpenContinuouslyAppDays = 1
        }  else {
            //不是第一次，那么看一下与上一次开屏时间的差值
            //防止异常情况 加一个防护
            val lastTime = if (SPFAppInfo.calculateLastOpenAppTimeStamp == 0L) {
                // With no stored timestamp, today is used. The day difference is then 0 and the
                // streak stays as it is.
                curDay12TimeStamp(System.currentTimeMillis())
            } else {
                SPFAppInfo.calculateLastOpenAppTimeStamp
            }
            // Both timestamps are turned into whole-day counts from the user's creation time,
            // normalized the same way with curDay12TimeStamp.
            val userStartTime = curDay12TimeStamp(SPFAppInfo.userCreativeTime)
            if (currentTime != null && lastTime != null && userStartTime != null){
                //分别得到上次和此次开屏时与用户初次开屏的天数差值
                val lastDaysNumber = ((lastTime - userStartTime) / (24 * 60 * 60 * 1000))
                val currentDaysNumber = ((currentTime - userStartTime) / (24 * 60 * 60 * 1000))
                //看一下此次与上次的差值
                val differenceValue = currentDaysNumber - lastDaysNumber
                // Example: last open on day 3. Today on day 4 gives a difference of 1, so the
                // streak goes up by one. Day 6 gives 3, so the streak resets to 1. The same day
                // gives 0, and a negative value leaves the streak unchanged.
                if (differenceValue > 1) {
                    //连续已断开 直接置为1
                    SPFAppInfo.calculateOpenContinuouslyAppDays = 1
                } else if (differenceValue == 1L) {
                    //说明是连续
                    SPFAppInfo.calculateOpenContinuouslyAppDays = SPFAppInfo.calculateOpenContinuouslyAppDays + 1
                }
            }
        }
        //更新当前打开的时间
        SPFAppInfo.calculateLastOpenAppTimeStamp = currentTime?: System.currentTimeMillis()
        //对应的成就检测
        App.mInstance.mAchievementViewModel?.achievementTypeOpenApp()
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d(TAG, "onActivityResumed = ${activity::class.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d(TAG, "onActivityPaused = ${activity::class.simpleName}")
    }

    /**
     * The counter never drops below zero, even if a stop arrives without a matching start.
     */
    override fun onActivityStopped(activity: Activity) {
        val currentName = activity::class.simpleName
        if (enterActivityNumber > 0) {
            enterActivityNumber--
        }
        // A count of zero means no activity is started, so the app is treated as in the background
        // until the next start.
        if (enterActivityNumber == 0) {
            //从前台切进后台
            isBackStage = true
        }
        Logger.d(TAG, "onActivityStopped = $currentName isBackStage = $isBackStage")
        //计算应用使用时长并上报
        if (isBackStage && lastOpenTimeStamp > 0) {
            val currentTime = System.currentTimeMillis()
            // Integer division to seconds, so sessions under one second give 0 and are not
            // reported.
            val useTime = (currentTime - lastOpenTimeStamp) / 1000
            if (useTime > 0) {
                TDEventUtils.logTaskEvent("out_main", "use_time", useTime.toString())
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * This pop is the match for the push in onActivityCreated.
     */
    override fun onActivityDestroyed(activity: Activity) {
        ActivityManager.getInstance().popActivity(activity)

        val className = activity::class.simpleName
        Logger.d(TAG, "onActivityDestroyed = $className")
        // This compares the simple class name as a string. The flag is set only once and later
        // destroys leave it true.
        if (className == "TemplateActivity"){
            if (!App.mInstance.isReportTime) {
                App.mInstance.isReportTime = true
            }
        }
    }

    companion object {

        private const val TAG = "ActivityLifecycleStatus"

        /**
         * startsWith matches every class in this package and in its subpackages.
         */
        private const val ACTIVITY_START_NAME = "com.obtetro.coloringbynumber"
    }

}
