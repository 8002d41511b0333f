/*
 * Preloads and shows Xiaomi full-screen interstitial ads for the shared interstitial interface.
 * init stores the context and placement id. loadInter(activity) records the activity and starts a
 * load, and the load listener keeps the returned ad in mInterAd. showInter shows that ad only when
 * one is held and an activity is given, attaching interAdListener, which forwards open, close and
 * failure to mAdStatusListener and reloads with the stored activity. With no ad held, showInter
 * starts a load and reports false, so the caller must try again after loading completes.
 */
package com.altador.union.ads.inter

import android.app.Activity
import android.content.Context
import com.altador.union_base.ads.inter.AbsInter
import com.altador.union_base.tools.UnionLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd

class MiInter private constructor() : AbsInter() {

    companion object {

        val instance: MiInter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MiInter()
        }
    }

    /**
     * Activity from the last loadInter call; the callbacks below reuse it to reload after an ad
     * ends.
     */
    private var mActivity: Activity? = null

    private var mInterLoadAd: MMAdFullScreenInterstitial? = null

    /**
     * The ready ad: non-null means showInter can display it. The load callback sets it, and a
     * close or render failure clears it.
     */
    private var mInterAd: MMFullScreenInterstitialAd? = null

    override fun init(context: Context, interId: String?) {
        // An invalid id is logged and ignored; any earlier context and id stay in place.
        if (interId == null || interId.isEmpty()) {
            UnionLog.e(TAG, "inter init error, interId is null or empty")

            return
        }

        mContext = context
        mInterId = interId
    }

    override fun loadInter() {

    }

    override fun loadInter(activity: Activity?) {
        // Stops loads that come before init has stored an id.
        if (mInterId.isNullOrEmpty()) {
            UnionLog.e(TAG, "loadInter error, interId is null or empty")

            return
        }

        UnionLog.d(TAG, "loadInter interId = ${mInterId} activity = $activity")

        // This is stored even when null, so later callback-driven reloads also stop at the check
        // below.
        mActivity = activity

        if (activity == null) {
            return
        }

        mInterLoadAd = MMAdFullScreenInterstitial(mActivity, mInterId)

        mInterLoadAd?.apply {
            onCreate()

            val adConfig = MMAdConfig().apply {
                // 通知小米广告平台是否支持deeplink, 此设置会影响广告的交互及 landingpage 的跳落
                supportDeeplink = true
                // A portrait 1080 by 1920 request, matching the vertical orientation set below.
                viewWidth = 1080
                viewHeight = 1920
                imageWidth = 1080
                imageHeight = 1920
                rewardCount = 1
                interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL
                setInsertActivity(mActivity)
            }
            load(adConfig, interLoadListener)
        }
    }

    private val interLoadListener = object : MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
        // Errors are only logged; mInterAd keeps what it held and no reload starts here.
        override fun onFullScreenInterstitialAdLoadError(p0: MMAdError?) {
            UnionLog.d(TAG, "onInterLoad Failed p0 = $p0")
        }

        override fun onFullScreenInterstitialAdLoaded(p0: MMFullScreenInterstitialAd?) {
            UnionLog.d(TAG, "onInterLoad Success p0 = $p0")

            // If the SDK passes null, showInter treats the ad as not ready and starts a load.
            mInterAd = p0
        }
    }

    private val interAdListener = object : MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
        override fun onAdRenderFail(p0: MMFullScreenInterstitialAd?, p1: Int, p2: String?) {
            UnionLog.d(TAG, "onAdFailed p0 = $p0")

            // The caller hears of the failure first; then the spent ad is dropped and a new load
            // starts.
            mAdStatusListener?.onFailed(p0)

            mInterAd = null

            loadInter(mActivity)
        }

        override fun onAdShown(p0: MMFullScreenInterstitialAd?) {
            mAdStatusListener?.onOpen()

            UnionLog.d(TAG, "onAdOpened")
        }

        override fun onAdClosed(p0: MMFullScreenInterstitialAd?) {
            UnionLog.d(TAG, "onAdClosed")

            mAdStatusListener?.onClose()

            // Cleared before reloading, so showInter reports not ready while the new load is
            // pending.
            mInterAd = null

            loadInter(mActivity)
        }

        override fun onAdClicked(p0: MMFullScreenInterstitialAd?) {

        }

        override fun onAdVideoSkipped(p0: MMFullScreenInterstitialAd?) {
            UnionLog.d(TAG, "onAdSkipped")

            // A skip counts as a close for the caller, and a new load starts.
            mAdStatusListener?.onClose()

            loadInter(mActivity)
        }

        override fun onAdVideoComplete(p0: MMFullScreenInterstitialAd?) {

        }

    }

    override fun showInter(activity: Activity?): Boolean {
        // With an ad held but a null activity, this returns false and keeps the ad. With no ad, it
        // starts a load and returns false.
        if (mInterAd != null) {
            if (activity != null) {
                mInterAd?.setInteractionListener(interAdListener)

                mInterAd?.showAd(activity)

                return true
            }
        } else {
            // The reload uses the stored activity, not the argument.
            loadInter(mActivity)
        }

        return false
    }

}
