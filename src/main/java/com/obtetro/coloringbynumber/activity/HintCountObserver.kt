/*
 * Keeps the hint button of the paint toolbar in step with a hint count held as a delegated Int
 * property, and charges each decrease to a stored balance. After each assignment, afterChange
 * shows an unlimited icon to subscribers and to buyers of the collect package. Other users see the
 * number, or, once the count is zero or below, an ad tag when a reward is ready and a zero label
 * when it is not. A decrease is taken from mPaintColorHintCount first, then from taskGetHintTimes,
 * and then from the bought-goods view model.
 */
package com.obtetro.coloringbynumber.activity

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * ObservableProperty stores the new value before afterChange runs, so anything that reads the
 * property from here already sees the new count.
 */
class HintCountObserver(initialValue: Int, private val activity: ColoringActivity) :
    ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (SPFAppInfo.isSubscribed() || activity.isBoughtCollectPackage) {
            activity.mPaintToolsBinding?.tvHintNum?.setVisible(false)
            activity.mPaintToolsBinding?.ivHintsUnLimited?.setVisible(true)
        } else {
            activity.mPaintToolsBinding?.tvHintNum?.setVisible(true)
            activity.mPaintToolsBinding?.ivHintsUnLimited?.setVisible(false)

            if (newValue > 0) {
                // 有免费次数
                activity.mPaintToolsBinding?.tvHintNum?.text = newValue.toString()
                // Only a drop counts as a use, so raising the count or setting the same value
                // charges nothing. Each call charges exactly one unit: going from 3 to 2 with
                // mPaintColorHintCount at 0 and taskGetHintTimes at 1 leaves taskGetHintTimes at
                // 0.
                if (oldValue > newValue) {
                    if (SPFAppInfo.mPaintColorHintCount > 0) {
                        SPFAppInfo.mPaintColorHintCount -= 1
                    } else if (SPFAppInfo.taskGetHintTimes > 0) {
                        SPFAppInfo.taskGetHintTimes -= 1
                    } else {
                        //是减法购买的模块
                        activity.goodsBoughtViewModel.updateReduceHintGoodsBought()
                    }
                }
            } else {
                // The same charging order applies when the count reaches zero or below, for
                // example from 1 to 0, before the label is chosen.
                if (oldValue > newValue) {
                    if (SPFAppInfo.mPaintColorHintCount > 0) {
                        SPFAppInfo.mPaintColorHintCount -= 1
                    } else if (SPFAppInfo.taskGetHintTimes > 0) {
                        SPFAppInfo.taskGetHintTimes -= 1
                    } else {
                        //是减法购买的模块
                        activity.goodsBoughtViewModel.updateReduceHintGoodsBought()
                    }
                }

                // An event is logged only when the ad tag is actually shown.
                if (AdsActivityManager.rewardIsReady()) {
                    TDEventUtils.logRewardLocationEvent("hint_1")
                    activity.mPaintToolsBinding?.tvHintNum?.text =
                        activity.getString(R.string.color_ad_tag)
                } else {
                    activity.mPaintToolsBinding?.tvHintNum?.text =
                        activity.getString(R.string.zero)
                }
            }
        }
    }
}
