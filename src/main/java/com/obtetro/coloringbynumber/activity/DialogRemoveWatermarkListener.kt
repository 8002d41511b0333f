package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.appInterface.IRemoveWatermarkListener

class DialogRemoveWatermarkListener(private val activity: ColoringActivity) : IRemoveWatermarkListener {
    override fun showRewardAd() {
        activity.showRemoveWaterMarkActivity()
    }

    /**
     * Left empty: subscription is not offered from this dialog.
     */
    override fun jumpToSubscribeView() {
    }
}
