/*
 * Holds four constant string keys, one each for the splash, banner, inter and reward ad ids.
 */
package com.altador.union_base.ads

object AdsConstant {
    const val KEY_SPLASH_ID = "com.union.splash_id"
    const val KEY_BANNER_ID = "com.union.banner_id"
    const val KEY_INTER_ID = "com.union.inter_id"
    const val KEY_REWARD_ID = "com.union.reward_id"
}
