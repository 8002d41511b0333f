/*
 * An immutable set of five integer thresholds: finish counts and ECPM limits for the
 * large-picture, interstitial and reward checks.
 */
package com.obtetro.coloringbynumber.bean

data class AfTdRuleBean(
    /**
     * 大图级别-完成数量
     */
    val maxPicFinishNum: Int,
    /**
     * 插屏最大有效位置
     */
    val maxInterstitialFinishNum: Int,
    /**
     * 插屏有效ECPM
     */
    val maxInterstitialEcpm: Int,
    /**
     * 激励最大有效位置
     */
    val maxRewardFinishNum: Int,
    /**
     * 激励有效ECPM
     */
    val maxRewardFinishEcpm: Int
)
