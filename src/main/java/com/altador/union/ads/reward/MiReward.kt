/*
 * Wraps the Xiaomi mediation rewarded-video SDK as a singleton `AbsReward`. `init` must run first,
 * since `loadReward` returns early without a reward id. `loadReward(activity)` builds an
 * `MMAdRewardVideo` and starts a load. The load listener caches the ad in `mRewardAd`, which
 * `rewardLoadStatus` reports and `showReward` plays with the interaction listener attached. When
 * the ad closes or errors, it is destroyed and cleared, and a new load starts with the last
 * activity, so one ad is kept ready in a repeating cycle.
 */
package com.altador.union.ads.reward

import android.app.Activity
import android.content.Context
import com.altador.union_base.ads.reward.AbsReward
import com.altador.union_base.tools.UnionLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd

class MiReward private constructor() : AbsReward() {

    companion object {
        /**
         * Built once on first access, under a lock, so every caller shares the same cached ad and
         * activity.
         */
        val instance: MiReward by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MiReward()
        }
    }

    //激励视频预加载广告
    private var mRewardLoadAd: MMAdRewardVideo? = null

    //MMRewardVideoAd 是展示广告的资源类，可获取各种信息
    private var mRewardAd: MMRewardVideoAd? = null

    /**
     * The activity from the latest `loadReward` call, reused to reload after a close or error.
     */
    private var mActivity: Activity? = null

    /**
     * A null or empty id returns before any assignment, so the earlier context and id stay in
     * place.
     */
    override fun init(context: Context, rewardId: String?) {

        if (rewardId.isNullOrEmpty()) {
            UnionLog.e(TAG, "reward init error, rewardId is null or empty")
            return
        }

        mContext = context

        this.mRewardId = rewardId
    }

    /**
     * Does nothing here, because loading needs an activity for `setRewardVideoActivity`.
     */
    override fun loadReward() {

    }

    /**
     * A null activity is still stored, and no load happens. Each call with an activity makes a new
     * `MMAdRewardVideo` that replaces the earlier reference, then calls `onCreate` before `load`.
     */
    override fun loadReward(activity: Activity?) {
        if (mRewardId.isNullOrEmpty()) {
            UnionLog.e(TAG, "reward init error, rewardId is null or empty")
            return
        }
        UnionLog.d(TAG, "loadReward rewardId = $mRewardId activity = $activity")
        this.mActivity = activity

        if (activity != null) {
            mRewardLoadAd = MMAdRewardVideo(mContext, mRewardId)

            mRewardLoadAd?.onCreate()

            //加载广告
            mRewardLoadAd?.load(MMAdConfig().apply {
                supportDeeplink = true
                imageWidth = 1080
                imageHeight = 1920
                viewWidth = 1080
                viewHeight = 1920
                rewardCount = 1
                setRewardVideoActivity(activity)
            }, rewardLoadListener)
        }

    }


    /**
     * True only after the load callback has delivered a non-null ad, and until a close or error
     * clears it.
     */
    override fun rewardLoadStatus(): Boolean = mRewardAd != null


    /**
     * Returns true only when an ad is cached and the activity is non-null. With no cached ad it
     * starts a load and returns false, so the caller must try again later. With an ad but a null
     * activity it returns false and does not load.
     */
    override fun showReward(activity: Activity?): Boolean {
        if (mRewardAd != null) {
            if (activity != null) {
                //展示广告
                mRewardAd?.setInteractionListener(rewardStatusListener)

                mRewardAd?.showAd(activity)
                return true
            }
        } else loadReward(activity)

        return false
    }

    //激励视频预加载监听
    private val rewardLoadListener = object : MMAdRewardVideo.RewardVideoAdListener {
        override fun onRewardVideoAdLoadError(p0: MMAdError?) {
            UnionLog.e(TAG, "onRewardLoad Failed p0 = $p0")
        }

        override fun onRewardVideoAdLoaded(p0: MMRewardVideoAd?) {
            UnionLog.d(TAG, "onRewardLoad Success p0 = $p0")

            // A null result is ignored, so any ad cached earlier stays.
            if (p0 != null) {
                mRewardAd = p0
            }
        }
    }

    //激励视频监听
    private val rewardStatusListener = object : MMRewardVideoAd.RewardVideoAdInteractionListener {
        override fun onAdShown(p0: MMRewardVideoAd?) {
            UnionLog.d(TAG, "onRewardAdOpened")
            mAdStatusListener?.onOpen()
        }

        override fun onAdClicked(p0: MMRewardVideoAd?) {

        }


        override fun onAdVideoComplete(p0: MMRewardVideoAd?) {
        }


        override fun onAdReward(p0: MMRewardVideoAd?, p1: MMAdReward?) {
            UnionLog.e(TAG, "onRewarded = $p1")
            mAdStatusListener?.onReward(p1)
        }


        // Destroys and clears the failed ad, then reloads with `mActivity` so a fresh ad can be
        // cached for the next show.
        override fun onAdError(p0: MMRewardVideoAd?, p1: MMAdError?) {
            UnionLog.e(TAG, "onRewardAdFailedToShow = $p0")
            mAdStatusListener?.onFailed(p0)
            mRewardAd?.destroy()
            mRewardAd = null

            loadReward(mActivity)
        }


        // Only reports a close; the ad is neither destroyed nor reloaded here.
        override fun onAdVideoSkipped(p0: MMRewardVideoAd?) {
            UnionLog.d(TAG, "onRewardAdClosed")
            mAdStatusListener?.onClose()
        }

        // Clears `mRewardAd` before reloading, so `rewardLoadStatus` reads false until the new ad
        // arrives.
        override fun onAdClosed(p0: MMRewardVideoAd?) {
            UnionLog.d(TAG, "onRewardAdClosed")
            mAdStatusListener?.onClose()
            mRewardAd?.destroy()
            mRewardAd = null

            loadReward(mActivity)
        }

    }
}
