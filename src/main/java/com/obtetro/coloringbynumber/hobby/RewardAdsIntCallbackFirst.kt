package com.obtetro.coloringbynumber.hobby

/**
 * 激励广告 int 回调（无业务逻辑）。
 * No-op int callback passed to showRewardAds.
 */
internal val RewardAdsIntCallbackFirst: (Int) -> Unit = { _: Int -> }
