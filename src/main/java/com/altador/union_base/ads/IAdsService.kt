/*
 * Contract for one ad service: initFirst is called before init, which also takes an agree flag,
 * then initAds and initLoad prepare ads, and each format is shown through its own call. showReward
 * and showInter return a status code rather than a Boolean, rewardLoadStatus reports reward
 * readiness, and every Activity, view and listener argument is nullable.
 */
package com.altador.union_base.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.altador.union_base.ads.inter.InterAdStatusListener
import com.altador.union_base.ads.reward.RewardAdStatusListener
import com.altador.union_base.ads.splash.SplashAdStatusListener

interface IAdsService {
    /**
     * 初始化前调用此方法
     */
    fun initFirst(application: Application)
    /**
     * 初始化广告
     */
    fun init(application: Application, agree: Boolean)
    fun initAds(context: Context)
    fun initLoad(activity: Activity?)
    fun showSplash(viewGroup: ViewGroup?, activity: Activity?, listener: SplashAdStatusListener?)
    fun showBanner(view: ViewGroup?, activity: Activity?)
    fun hideBanner()
    /**
     * 返回展示结果状态码
     */
    fun showReward(activity: Activity?, listener: RewardAdStatusListener?): Int
    fun rewardLoadStatus() : Boolean

    /**
     * 返回展示结果状态码
     */
    fun showInter(activity: Activity?, listener: InterAdStatusListener?): Int
}
