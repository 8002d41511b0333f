/*
 * Loads and shows a Xiaomi mediation banner inside a container supplied by the caller. init stores
 * the placement id. Each showBanner clears the container, builds a new MMAdBanner with fixed size
 * settings and starts a load. bannerLoadListener then shows the first ad returned, using
 * bannerActionListener, which only logs. hideBanner destroys the ad that was delivered most
 * recently.
 */
package com.altador.union.ads.banner

import android.app.Activity
import android.view.ViewGroup
import com.altador.union_base.ads.banner.AbsBanner
import com.altador.union_base.tools.UnionLog
import com.xiaomi.ad.mediation.MMAdConfig
import com.xiaomi.ad.mediation.MMAdError
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd

class MiBanner private constructor() : AbsBanner() {

    companion object {

        val instance: MiBanner by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MiBanner()
        }
    }

    private var mBannerLoadAd: MMAdBanner? = null
    private var mBannerAd: MMBannerAd? = null


    override fun init(bannerId: String?) {
        // An invalid id is logged and ignored, so an earlier valid mBannerId stays in place.
        if (bannerId == null || bannerId.isEmpty()) {
            UnionLog.e(TAG, "banner init error, bannerId is null or empty")

            return
        }

        mBannerId = bannerId
    }

    override fun showBanner(vg: ViewGroup?, activity: Activity?) {
        UnionLog.d(TAG, "showBanner bannerId = ${mBannerId} activity = $activity")

        // Without an id or a container, the container is left untouched.
        if (mBannerId == null || vg == null) {
            return
        }

        // The container is cleared before the activity check, so a call with a container but no
        // activity only empties it.
        vg.removeAllViews()

        if (activity == null) {
            return
        }

        val adConfig = MMAdConfig()
        // 通知小米广告平台是否支持deeplink, 此设置会影响广告的交互及 landingpage 的跳落
        adConfig.supportDeeplink = true
        // Requests a 640 by 320 image, while the view is set to 360 by 90, a 4:1 strip.
        adConfig.imageWidth = 640
        adConfig.imageHeight = 320
        // 将广告填充到开发指定的宽度
        adConfig.viewWidth = 360
        adConfig.viewHeight = 90

        adConfig.setBannerContainer(vg)
        adConfig.setBannerActivity(activity)

        // A new loader is created on every call; adConfig carries the container and activity used
        // for the banner.
        mBannerLoadAd = MMAdBanner(activity, mBannerId)
        mBannerLoadAd?.onCreate()
        mBannerLoadAd?.load(adConfig, bannerLoadListener)
    }

    override fun hideBanner() {
        // Acts only on the last ad delivered to the load listener; before any load succeeds this
        // does nothing.
        mBannerAd?.destroy()
    }

    // 广告加载监听器
    private val bannerLoadListener: MMAdBanner.BannerAdListener = object : MMAdBanner.BannerAdListener {
        // Errors are only logged; nothing retries until showBanner is called again.
        override fun onBannerAdLoadError(p0: MMAdError?) {
            UnionLog.d(TAG, "onBannerAdLoadError p0 = $p0")
        }

        override fun onBannerAdLoaded(p0: MutableList<MMBannerAd>?) {
            UnionLog.d(TAG, "onBannerAdLoaded p0 = ${p0?.size}")

            if (p0 == null || p0.isEmpty()) {
                return
            }

            // Only the first ad in the list is kept and shown, replacing the earlier reference
            // that hideBanner would destroy.
            mBannerAd = p0.first()

            mBannerAd?.apply {
                show(bannerActionListener)
            }
        }
    }

    // 广告事件监听器
    private val bannerActionListener: MMBannerAd.AdBannerActionListener = object : MMBannerAd.AdBannerActionListener {
        override fun onAdClicked() {
            UnionLog.d(TAG, "onAdClicked")
        }

        override fun onAdDismissed() {
            UnionLog.d(TAG, "onAdDismissed")
        }

        override fun onAdRenderFail(p0: Int, p1: String?) {
            UnionLog.d(TAG, "onAdRenderFail p0 = $p0 p1 = $p1")
        }

        override fun onAdShow() {
            UnionLog.d(TAG, "onAdShow")
        }
    }
}
