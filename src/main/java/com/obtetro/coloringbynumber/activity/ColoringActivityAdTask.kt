/*
 * Shows the activity's interstitial ad, then exits the activity from the ad's completion callback.
 */
package com.obtetro.coloringbynumber.activity

/**
 * 展示插屏广告，结束后退出页面的任务
 */
class ColoringActivityAdTask(
    private val activity: ColoringActivity
) {

    suspend operator fun invoke() {
        activity.showInterstitialAdvAndTD {
            activity.exitActivity()
        }
    }
}
