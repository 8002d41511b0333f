/*
 * Rewarded ad contract: init with a context and id, load with or without an Activity, show
 * returning a Boolean, and query load state through rewardLoadStatus.
 */
package com.altador.union_base.ads.reward

import android.app.Activity
import android.content.Context

interface IReward {
    fun init(context: Context, rewardId: String?)
    fun loadReward()
    fun loadReward(activity: Activity?)
    fun showReward(activity: Activity?): Boolean
    fun rewardLoadStatus() : Boolean
}
