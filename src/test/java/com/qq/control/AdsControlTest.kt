package com.qq.control

import android.app.Application
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.qq.control.adsmanager.AdsManager
import com.qq.control.adsmanager.InitManager
import com.qq.control.config.ABTest
import com.qq.control.reward.SingleRvManager
import com.qq.control.reward.WaterfallsFlowRvManager
import com.qq.tools.constant.CommonConstants.ABNums
import com.qq.tools.savedata.Util_CommPrefers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsControlTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun freshSdk() {
        for ((type, field) in listOf(QQSDKInit::class.java to "sInstance", ABTest::class.java to "sInstance", AdsManager::class.java to "instance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun reportedShows(): Int {
        val recorder = ThinkingAnalyticsSDK.sharedInstance(app, "tb_" + app.packageName, "")
        return recorder.events().count { it.name.endsWith("_show_ad_content__splash") }
    }

    /** No ad network adapter (com.qq.ads.*) ships: init stops at its loader and every guarded ad call answers "no ad". */
    @Test
    fun adCallsStayClosedWithoutAnAdapter() {
        AdsManager.instance().init(app, null)
        assertFalse(InitManager.getInstance().adStatus)
        assertFalse(QQSDKAds.instance().initAds)
        assertFalse(QQSDKAds.instance().rvLoadStates)
        assertEquals(0, QQSDKAds.instance().showRewardVideo(null, "hint_1"))
        assertEquals(0, QQSDKAds.instance().showInterstitial(null, "return"))
    }

    /** An ad A/B test without a group takes the caller's default, and that default is kept as its result. */
    @Test
    fun adsAbTakesTheDefaultWhenUnset() {
        QQSDKInit.instance()
        assertEquals(ABNums.a, QQSDKAds.instance().getAdsAB("sdk_waterfall_inter", ABNums.a))
        assertEquals(ABNums.a, ABTest.instance().getAB("sdk_waterfall_inter"))
    }

    /** Ad events are reported for users whose tail number is below sdk_ads_report (all users without it). */
    @Test
    fun adEventsAreSampledBySdkAdsReport() {
        QQSDKInit.instance()
        var before = reportedShows()
        AdsManager.instance().baseReport("show", "splash", true, "[]")
        assertEquals(before + 1, reportedShows())

        Util_CommPrefers.saveAbNetworkData("""{"config":[{"key":"sdk_ads_report","default_value":"0"}]}""")
        freshSdk()
        QQSDKInit.instance()
        before = reportedShows()
        AdsManager.instance().baseReport("show", "splash", true, "[]")
        assertEquals(before, reportedShows())
    }

    /** The reward manager comes from the config's load type, which the remote sdk_cfg_ad_load_type overrides. */
    @Test
    fun rewardManagerFollowsLoadType() {
        QQSDKInit.instance()
        assertSame(WaterfallsFlowRvManager.getInstance(), AdsManager.instance().LoadRewardAdModel())

        Util_CommPrefers.saveAbNetworkData("""{"config":[{"key":"sdk_cfg_ad_load_type","default_value":"4"}]}""")
        freshSdk()
        QQSDKInit.instance()
        assertSame(SingleRvManager.getInstance(), AdsManager.instance().LoadRewardAdModel())
    }
}
