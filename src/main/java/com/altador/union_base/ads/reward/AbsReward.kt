/*
 * Rewarded ad base holding a context, an id, a loading flag and a listener; loadReward with an
 * Activity does nothing unless overridden, leaving init, showReward, rewardLoadStatus and the
 * no-argument load abstract.
 */
package com.altador.union_base.ads.reward

import android.app.Activity
import android.content.Context

abstract class AbsReward : IReward {
    protected var mContext: Context? = null
    protected var isLoading = false
    protected val TAG = "Ads_Reward"
    protected var mRewardId: String? = null
    protected var mAdStatusListener: RewardAdStatusListener? = null

    override fun loadReward(activity: Activity?) {

    }

    fun setRewardAdStatusListener(listener: RewardAdStatusListener?) {
        mAdStatusListener = listener
    }
}
