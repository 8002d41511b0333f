/*
 * Connects the shared ad-service calls to wrappers around the Xiaomi mediation SDK for splash,
 * interstitial, reward and banner ads. initAds starts the SDK asynchronously. Only its success
 * callback sets isInit, gives each wrapper singleton its placement id and calls initLoad to
 * preload interstitial and reward ads. initLoad keeps the last non-null activity, so an activity
 * passed in before init finishes is the one the post-init preload uses. The show methods register
 * the caller's listener on the wrapper before showing and turn the wrapper's boolean into 1 or -1.
 */
package com.altador.union.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.altador.union.ads.banner.MiBanner
import com.altador.union.ads.inter.MiInter
import com.altador.union.ads.reward.MiReward
import com.altador.union.ads.splash.MiSplash
import com.altador.union_base.ads.AbsAdsService
import com.altador.union_base.ads.inter.InterAdStatusListener
import com.altador.union_base.ads.reward.RewardAdStatusListener
import com.altador.union_base.ads.splash.SplashAdStatusListener
import com.altador.union_base.tools.ReadFromManifestUtils
import com.altador.union_base.tools.UnionLog
import com.miui.zeus.mimo.sdk.MimoSdk
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk

class UnionAdsManager private constructor() : AbsAdsService() {

    companion object {

        /**
         * The single instance is created on first access, and the lock makes concurrent first
         * calls share one object.
         */
        val instance: UnionAdsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UnionAdsManager()
        }

        /**
         * On the JVM the instance property's getter already takes the name getInstance, so this
         * function is exposed as getUnionAdsManager.
         */
        @JvmName("getUnionAdsManager")
        fun getInstance() = instance
    }

    /**
     * Last non-null activity given to initLoad; the init callback has no activity of its own, so
     * preloading relies on this.
     */
    private var mActivity: Activity? = null

    override fun init(application: Application, agree: Boolean) {
        super.init(application, agree)
    }

    override fun initAds(context: Context) {
        MimoSdk.setDebugOn(false)

        val appId = ReadFromManifestUtils.readStringValue(context, "com.union.xiaomi.ads.app_id")
        val appName = ReadFromManifestUtils.readStringValue(context, "com.union.xiaomi.ads.app_name")
        UnionLog.d(msg = "initAds appId = $appId  appName = $appName")

        val adSdkConfig = MIMOAdSdkConfig.Builder()
            .setDebug(false)
            .build()

        // Nothing in the listener runs until the SDK answers, so the wrappers have no placement
        // ids until onSuccess.
        MiMoNewSdk.init(context, appId, appName, adSdkConfig, object : IMediationConfigInitListener {
            override fun onSuccess() {
                UnionLog.d(msg = "ads init success")

                // Set before initLoad below, because initLoad returns early while this flag is
                // false.
                isInit = true

                val splashId = ReadFromManifestUtils.readStringValue(context, "com.union.splash_id")
                val interId = ReadFromManifestUtils.readStringValue(context, "com.union.inter_id")
                val rewardId = ReadFromManifestUtils.readStringValue(context, "com.union.reward_id")
                val bannerId = ReadFromManifestUtils.readStringValue(context, "com.union.banner_id")

                // MiInter and MiBanner log and ignore a null or empty id, keeping any id they
                // already had.
                MiSplash.instance.init(splashId)
                MiInter.instance.init(context, interId)
                MiReward.instance.init(context, rewardId)
                MiBanner.instance.init(bannerId)

                // Passing null keeps any activity stored by an earlier initLoad call. If none was
                // stored, MiInter.loadInter records null and returns without loading.
                initLoad(null)
            }

            override fun onFailed(p0: Int) {

                // Failure is only logged; isInit stays false, so initLoad never preloads after
                // this.
                UnionLog.e(msg = "ads failed p0 = $p0")
            }

        })
    }

    override fun initLoad(activity: Activity?) {
        val isInit = this.isInit

        UnionLog.d(msg = "initLoad activity = $activity isInit = $isInit")

        // A null argument never clears the stored activity; it only means "use the one already
        // kept".
        if (activity != null) {
            mActivity = activity
        }

        if (!isInit) {
            return
        }

        MiInter.instance.loadInter(mActivity)

        MiReward.instance.loadReward(mActivity)
    }

    override fun rewardLoadStatus(): Boolean {
        return MiReward.instance.rewardLoadStatus()
    }

    override fun showBanner(view: ViewGroup?, activity: Activity?) {
        MiBanner.instance.showBanner(view, activity)
    }

    override fun hideBanner() {
        MiBanner.instance.hideBanner()
    }

    /**
     * Returns 1 when MiInter starts showing a ready ad and -1 otherwise. The listener is set first
     * so callbacks from this show reach it.
     */
    override fun showInter(activity: Activity?, listener: InterAdStatusListener?): Int {
        MiInter.instance.setInterAdStatusListener(listener)

        return if (MiInter.instance.showInter(activity)) {
            1
        } else {
            -1
        }
    }

    /**
     * Same contract as showInter: 1 when the reward ad is shown, -1 otherwise, with the listener
     * set before the attempt.
     */
    override fun showReward(activity: Activity?, listener: RewardAdStatusListener?): Int {
        MiReward.instance.setRewardAdStatusListener(listener)

        return if (MiReward.instance.showReward(activity)) {
            1
        } else {
            -1
        }
    }

    /**
     * There is no return code here; the listener is set before loadSplash so its events go to this
     * caller.
     */
    override fun showSplash(viewGroup: ViewGroup?, activity: Activity?, listener: SplashAdStatusListener?) {
        MiSplash.instance.setSplashAdStatusListener(listener)

        MiSplash.instance.loadSplash(viewGroup, activity)
    }


}
