/*
 * Handles the claim-prop popup. A click tags the pending reward as an edit-color prop gift and
 * starts the reward video. Closing the popup shows a claim-failed toast and restarts the gift
 * timer with 3.
 */
package com.obtetro.coloringbynumber.activity

import android.widget.Toast
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.appInterface.IPopupPropsListener
import com.obtetro.coloringbynumber.component.RewardCategory

class ColoringActivityPopupClaimPropListener(
    private val activity: ColoringActivity
) : IPopupPropsListener {

    override fun onPopupPropsClick() {
        // Set first, so mRewardCategory already holds this category when showRewardVideo runs.
        activity.mRewardCategory = RewardCategory.EDIT_COLOR_PROP_GIFT
        activity.showRewardVideo("edit_reward")
    }

    override fun onPopupPropsClose() {
        Toast.makeText(activity, R.string.claim_fail, Toast.LENGTH_LONG).show()
        activity.propGiftRestartCalculationTime(3)
    }
}
