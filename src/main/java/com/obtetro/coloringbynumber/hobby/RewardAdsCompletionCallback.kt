/*
 * Turns a plain completion action into the Boolean callback handed to showRewardAds.
 */
package com.obtetro.coloringbynumber.hobby

/** 奖励是否完成；true 时调用 rewardComplete。 */
internal class RewardAdsCompletionCallback(
    private val rewardComplete: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean): Unit {
        // A false result does nothing.
        if (rewarded) rewardComplete()
    }
}
