/*
 * Two options when removing a watermark: show a reward ad or open the subscribe view.
 */
package com.obtetro.coloringbynumber.appInterface

interface IRemoveWatermarkListener {

    fun showRewardAd()

    fun jumpToSubscribeView()

}
