/*
 * Wraps a union ads SDK so screens can show interstitial, rewarded, banner and splash ads through
 * one shared object. A screen first registers its host activity with settingAdsActivity, which
 * starts the SDK. Later show calls fetch that activity through a weak reference. The isAdsPlaying
 * flag and the last close time in AdvShowRuleManager are shared by both fullscreen kinds, so one
 * ad closing delays or blocks the next. Results come back through caller lambdas, either at once
 * from the SDK status code or later from the SDK listener callbacks.
 */
package com.obtetro.coloringbynumber.adManager

import android.app.Activity
import android.view.ViewGroup

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.altador.union.ads.UnionAdsManager
import com.altador.union_base.ads.inter.InterAdStatusListener
import com.altador.union_base.ads.reward.RewardAdStatusListener
import com.altador.union_base.ads.splash.SplashAdStatusListener
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.AdvShowRuleManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ChannelTools
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import java.lang.ref.WeakReference
import kotlin.math.abs

object AdsActivityManager {

    /**
     * Held weakly so this long-lived object does not keep a closed screen in memory.
     */
    private var activityRef: WeakReference<TemplateActivity>? = null

    /**
     * Reads as null once the activity is collected, finishing or destroyed, so show calls then
     * take the status -1 path.
     */
    private var reference: TemplateActivity?
        get() = activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
        set(value) { activityRef = value?.let { WeakReference(it) } }

    /**
     * Set on open and cleared on close or failure by the listeners of both interstitial and
     * rewarded ads.
     */
    internal var isAdsPlaying = false

    private var playCount: Int = 0

    /**
     * Must run before any show call, otherwise reference stays null and each show reports status
     * -1.
     */
    fun settingAdsActivity(activity: TemplateActivity) {
        reference = activity
        adSdkInit()
    }

    private fun adSdkInit() {
        LogInfoUtils.d("tag_sdk_info", "QQSDKInit initAds start startTime = " + System.currentTimeMillis())
        reference?.let {
            // The persisted flag makes the full SDK init run only on the first entry to the main
            // screen, while loading runs on every registration.
            if (SPFAppInfo.firstIntoMain) { //app first
                UnionAdsManager.getInstance().initAds(it)
                SPFAppInfo.firstIntoMain = false
            }
            UnionAdsManager.getInstance().initLoad(it)
        }
    }

    fun showInterstitialAds(
        scenes: String,
        activity: Activity?,
        onNoAdv:((String) -> Unit)? = null,
        completeFun:((String) -> Unit)? = null
    ){
        // skip when the last ad was closed less than 20 seconds ago
        if (abs(System.currentTimeMillis() - AdvShowRuleManager.mLastAdvCloseTime) < 20000) {
            // Code 503 marks a throttled request, and completeFun still runs so the caller moves
            // on as if the ad had finished. For example, a close at 100000 ms and a call at 115000
            // ms give 15000 < 20000, so the call is skipped; abs also covers a clock set
            // backwards.
            TDEventUtils.logAdErrorEvent(scenes,503,"inter")
            completeFun?.invoke(scenes)
            return
        }
        // A fullscreen ad already on screen blocks a second one the same way.
        if (isAdsPlaying) {
            TDEventUtils.logAdErrorEvent(scenes,503,"inter")
            completeFun?.invoke(scenes)
            return
        }
        Logger.d("tag_sdk_info_ad", "$scenes showInterstitialAds \u51c6\u5907\u5e7f\u544a show")
        // Set before the SDK call so a re-entrant request during the show is rejected by the check
        // above.
        isAdsPlaying = true
        var status: Int
        val ref = reference
        if (ref != null) {
            // ChannelTools decides whether the registered activity or the caller's activity hosts
            // the ad.
            status = UnionAdsManager.getInstance().showInter(
                if (!ChannelTools.isShowInterUseActivity()) ref else activity,
                object : InterAdStatusListener{
                    override fun onOpen() {
                        isAdsPlaying = true
                    }

                    override fun onClose() {
                        isAdsPlaying = false
                        // This timestamp starts the 20-second window that the next interstitial
                        // request checks.
                        AdvShowRuleManager.mLastAdvCloseTime = System.currentTimeMillis()
                        completeFun?.invoke(scenes)
                    }

                    // A failure clears the flag and goes on through onNoAdv, as when no ad was
                    // shown.
                    override fun onFailed(any: Any?) {
                        isAdsPlaying = false
                        onNoAdv?.invoke(scenes)
                    }
                }
            )
        } else {
            Logger.e("Ads", "reference = null")
            status = -1
        }
        Logger.d("tag_sdk_info_ad", "$scenes showInterstitialAds onStatusCallback status = $status")
        // Only status 1 counts as shown; -1 from a missing activity or any SDK failure code clears
        // the flag, logs 302 and falls back to onNoAdv.
        if (status != 1){
            isAdsPlaying = false
            TDEventUtils.logAdErrorEvent(scenes,302,"inter")
            onNoAdv?.invoke(scenes)
        }
    }

    fun showRewardAds(
        scenes: String,
        isPassive: Boolean = false,
        onStatusCallback:((Int) -> Unit)? = null,
        rewardAdvStatus:((Int) -> Unit)? = null,
        onRewardClose: ((isOnUserRewarded: Boolean) -> Unit)? = null
    ){
        LogInfoUtils.d("tag_sdk_info_ad","AdsSingleActivity showRewardAds scenes = $scenes start")
        var status: Int
        // Captured by the listener; onReward sets it before onClose reads it to decide whether the
        // user earned the reward.
        var isOnUserRewarded = false
        LogInfoUtils.d("tag_sdk_info_ad","$scenes showRewardAds \u51c6\u5907\u5e7f\u544a show")
        val rewardRef = reference
        if (rewardRef != null) {
            status = UnionAdsManager.getInstance().showReward(
                rewardRef,
                object : RewardAdStatusListener{
                    override fun onReward(any: Any?) {
                        isOnUserRewarded = true
                    }

                    override fun onOpen() {
                        isAdsPlaying = true
                    }

                    override fun onClose() {
                        isAdsPlaying = false
                        LogInfoUtils.d("tag_sdk_info_ad","$scenes showRewardAds onClose")
                        AdvShowRuleManager.mLastAdvCloseTime = System.currentTimeMillis()
                        if (isOnUserRewarded) {
                            // Persisted count of rewarded views; only views one to five send an
                            // event. For example, the third rewarded close logs reward_3, and the
                            // sixth logs nothing.
                            SPFAppInfo.watchRewardTimes = SPFAppInfo.watchRewardTimes + 1
                            if (SPFAppInfo.watchRewardTimes <= 5) {
                                when (SPFAppInfo.watchRewardTimes) {
                                    1 -> {
                                        TDEventUtils.logUserBehaviorEvent("reward_1")
                                    }
                                    2 -> {
                                        TDEventUtils.logUserBehaviorEvent("reward_2")
                                    }
                                    3 -> {
                                        TDEventUtils.logUserBehaviorEvent("reward_3")
                                    }
                                    4 -> {
                                        TDEventUtils.logUserBehaviorEvent("reward_4")
                                    }
                                    5 -> {
                                        TDEventUtils.logUserBehaviorEvent("reward_5")
                                    }
                                }
                            }
                        }
                        onRewardClose?.invoke(isOnUserRewarded)
                    }

                    override fun onFailed(any: Any?) {
                        isAdsPlaying = false
                    }
                })
        } else {
            Logger.e("Ads", "reference = null")
            status = -1
        }
        // Runs for every call, passive or not, with the raw status.
        onStatusCallback?.invoke(status)
        LogInfoUtils.d("tag_sdk_info_ad","$scenes showRewardAds onStatusCallback status = $status")
        // Passive requests skip the 302 error event and the rewardAdvStatus callback.
        if (!isPassive) {
            if (status != 1){
                TDEventUtils.logAdErrorEvent(scenes,302,"reward")
            }
            rewardAdvStatus?.invoke(status)
        }
    }

    fun loadBannerAd(mView: ViewGroup,activity: Activity?){
        // Subscribed users never get a banner request.
        if (!SPFAppInfo.isSubscribed()) {
            UnionAdsManager.getInstance().showBanner(mView,activity)
        }
    }

    fun hideBannerAd(){
        UnionAdsManager.getInstance().hideBanner()
    }
    fun showSplash(viewGroup: ViewGroup?,activity: Activity?,listener: SplashAdStatusListener?){
        UnionAdsManager.getInstance().showSplash(viewGroup,activity,listener)
    }


    /**
     * Asks the SDK whether a rewarded ad has loaded.
     */
    fun rewardLoadStatus(): Boolean{
        return UnionAdsManager.getInstance().rewardLoadStatus()
    }

    fun rewardIsReady(): Boolean{
        return  true
    }
}
