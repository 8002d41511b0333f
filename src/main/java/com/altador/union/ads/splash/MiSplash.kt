/*
 * Singleton `AbsSplash` that shows a Xiaomi mediation splash ad inside a caller-supplied
 * container. `init` stores the id. `loadSplash` clears the container and loads the ad into it with
 * a 1000 timeout. The listener sends SDK errors to `onFailed`, and both skip and dismiss to
 * `onClose`. A missing id, container or activity reports failure at once with a null error.
 */
package com.altador.union.ads.splash

import android.app.Activity
import android.view.ViewGroup
import com.altador.union_base.ads.splash.AbsSplash
import com.altador.union_base.tools.UnionLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.splashad.MMAdSplash

class MiSplash private constructor() : AbsSplash() {

    companion object {
        val instance: MiSplash by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MiSplash()
        }
    }

    private var mSplashLoadAd: MMAdSplash? = null

    /**
     * A null or empty id returns early and leaves any earlier id unchanged.
     */
    override fun init(splashId: String?) {
        if (splashId.isNullOrEmpty()) {
            UnionLog.e(TAG, "splash init error, bannerId is null or empty")
            return
        }

        this.mSplashId = splashId
    }

    override fun loadSplash(view: ViewGroup?, activity: Activity?) {

        // All three are required; if any is missing, the else branch reports `onFailed(null)`
        // instead of loading.
        if (!mSplashId.isNullOrEmpty() && view != null && activity != null) {

            UnionLog.d(TAG, "loadSplash splashId = $mSplashId")

            // Removes any views left from an earlier splash before the new ad is placed in the
            // container.
            view.removeAllViews()

            val adConfig = MMAdConfig().apply {
                supportDeeplink = true
                imageHeight = 1920
                imageWidth = 1080
                viewHeight = 1920
                setSplashContainer(view)
                setSplashActivity(activity)
                //超时时间
                splashAdTimeOut = 1000
            }
            // Each call makes a new `MMAdSplash` that replaces the earlier reference; `onCreate`
            // runs before `load`.
            mSplashLoadAd = MMAdSplash(activity, mSplashId)
            mSplashLoadAd?.onCreate()
            mSplashLoadAd?.load(adConfig, splashLoadListener)
        } else {
            UnionLog.e(
                TAG,
                "splashContainer 异常 or mSplashId = $mSplashId or activity = $activity"
            )
            mAdStatusListener?.onFailed(null)
        }
    }

    private val splashLoadListener = object : MMAdSplash.SplashAdInteractionListener {
        override fun onError(p0: MMAdError?) {
            UnionLog.e(TAG, "onAdError p0 = $p0")
            mAdStatusListener?.onFailed(p0)
        }


        // Showing and clicking are only logged and are not passed to `mAdStatusListener`.
        override fun onAdShow() {
            UnionLog.d(TAG, "onAdShow")
        }

        override fun onAdSkip() {
            UnionLog.d(TAG, "onAdSkip")
            mAdStatusListener?.onClose()
        }

        override fun onAdClicked() {
            UnionLog.d(TAG, "onAdClicked")
        }
        override fun onAdDismissed() {
            UnionLog.d(TAG, "onAdClose")
            mAdStatusListener?.onClose()
        }

    }
}
