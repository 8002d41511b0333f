/*
 * Rewarded callbacks add onReward, carrying any value, to the shared events.
 */
package com.altador.union_base.ads.reward

import com.altador.union_base.ads.IAdStatusListener

interface RewardAdStatusListener : IAdStatusListener {
    fun onReward(any: Any?)
}
