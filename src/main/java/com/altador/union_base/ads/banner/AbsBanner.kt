/*
 * Banner base keeping a log tag, a nullable banner id and a listener set by
 * setBannerAdStateListener.
 */
package com.altador.union_base.ads.banner

abstract class AbsBanner : IBanner {
    protected val TAG = "Ads_Banner"
    protected var mBannerId: String? = null

    protected var mAdStateListener: BannerAdStatusListener? = null

    fun setBannerAdStateListener(listener: BannerAdStatusListener) {
        mAdStateListener = listener
    }
}
