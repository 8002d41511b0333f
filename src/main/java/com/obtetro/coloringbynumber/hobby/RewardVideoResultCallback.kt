/*
 * Uses the first Boolean it receives to choose between starting the "picture" reward ad and
 * logging a reward-location event; only the ad path can lead to rewardComplete.
 */
package com.obtetro.coloringbynumber.hobby

import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.tools.TDEventUtils

/**
 * Shows the reward ad when [available] is set, otherwise logs the reward location.
 */
internal class RewardVideoResultCallback(
    private val rewardComplete: () -> Unit,
) : (Boolean, Boolean, String) -> Unit {
    /**
     * Only the first argument decides the outcome; the other two are ignored.
     */
    override fun invoke(available: Boolean, ignoredFlag: Boolean, ignoredText: String): Unit {
        if (available) {
            // Both Int callbacks discard their input, and rewardComplete is wrapped so that it
            // runs only on a true result.
            AdsActivityManager.showRewardAds(
                "picture",
                true,
                RewardAdsIntCallbackFirst,
                RewardAdsIntCallbackSecond,
                RewardAdsCompletionCallback(rewardComplete),
            )
        } else {
            // rewardComplete is not called on this path.
            TDEventUtils.logRewardLocationEvent("picture")
        }
    }
}
