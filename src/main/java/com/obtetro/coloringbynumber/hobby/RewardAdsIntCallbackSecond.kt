/*
 * Discards its Int argument and fills the fourth showRewardAds parameter.
 */
package com.obtetro.coloringbynumber.hobby

internal val RewardAdsIntCallbackSecond: (Int) -> Unit = { _: Int -> }
