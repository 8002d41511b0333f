/*
 * Mirrors the auto-paint count, held as a delegated Int property, onto the auto button of the
 * paint toolbar. After each assignment, subscribers see an unlimited icon. Others see the number,
 * or, at zero or below, an ad tag when a reward is ready and a zero label otherwise. Only
 * subscription is checked here, and a decrease is charged only to mPaintColorAutoCount, and only
 * while that balance is above zero.
 */
package com.obtetro.coloringbynumber.activity

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaintAutoCountObserver(initialValue: Int, private val activity: ColoringActivity) :
    ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (SPFAppInfo.isSubscribed()) {
            activity.mPaintToolsBinding?.tvAutoNum?.setVisible(false)
            activity.mPaintToolsBinding?.ivAutoPaintsUnLimited?.setVisible(true)
        } else {
            activity.mPaintToolsBinding?.tvAutoNum?.setVisible(true)
            activity.mPaintToolsBinding?.ivAutoPaintsUnLimited?.setVisible(false)

            if (newValue > 0) {
                // 有免费次数
                activity.mPaintToolsBinding?.tvAutoNum?.text = newValue.toString()
                // A drop of any size takes a single unit, so going from 5 to 2 lowers the stored
                // balance by one.
                if (oldValue > newValue && SPFAppInfo.mPaintColorAutoCount > 0) {
                    SPFAppInfo.mPaintColorAutoCount -= 1
                }
            } else {
                if (oldValue > newValue && SPFAppInfo.mPaintColorAutoCount > 0) {
                    // 已经用完免费次数
                    SPFAppInfo.mPaintColorAutoCount -= 1
                }

                if (AdsActivityManager.rewardIsReady()) {
                    TDEventUtils.logRewardLocationEvent("hint_2")
                    activity.mPaintToolsBinding?.tvAutoNum?.text =
                        activity.getString(R.string.color_ad_tag)
                } else {
                    activity.mPaintToolsBinding?.tvAutoNum?.text =
                        activity.getString(R.string.zero)
                }
            }
        }
    }
}
