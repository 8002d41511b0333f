/*
 * Wraps a completion action as a Boolean callback that ignores unrewarded closes.
 */
package com.obtetro.coloringbynumber.hobby

/**
 * Calls [rewardComplete] only when rewarded.
 */
internal class RewardVideoCloseCallback(
    private val rewardComplete: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean): Unit {
        // Nothing happens when rewarded is false.
        if (rewarded) rewardComplete()
    }
}
