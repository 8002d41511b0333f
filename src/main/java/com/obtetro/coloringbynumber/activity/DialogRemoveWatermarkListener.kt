/*
 * Forwards the remove-watermark dialog's two choices: the reward-ad choice opens the
 * remove-watermark screen, and the subscribe choice starts a "month" subscription tagged
 * "watermark".
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.appInterface.IRemoveWatermarkListener

class DialogRemoveWatermarkListener(private val activity: ColoringActivity) : IRemoveWatermarkListener {
    override fun showRewardAd() {
        activity.showRemoveWaterMarkActivity()
    }

    override fun jumpToSubscribeView() {
        activity.startSub("month", "watermark")
    }
}
