/*
 * Handles the prop-gift popup. A click opens the claim popup over the root view, or does nothing
 * if the binding is null. Closing passes 2 to propGiftRestartCalculationTime, where the claim
 * popup passes 3.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.appInterface.IPopupPropsListener

class ColoringActivityPopupPropsGiftListener(
    private val activity: ColoringActivity
) : IPopupPropsListener {

    override fun onPopupPropsClick() {
        activity.mBinding?.root?.let { activity.mPopupClaimProp.showClaimPropGift(it) }
    }

    override fun onPopupPropsClose() {
        activity.propGiftRestartCalculationTime(2)
    }
}
