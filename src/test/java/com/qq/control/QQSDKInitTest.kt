package com.qq.control

import com.qq.control.config.ABTest
import com.qq.tools.constant.CommonConstants.ABNums
import com.qq.tools.savedata.Util_CommPrefers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QQSDKInitTest {

    @Before
    fun freshSdk() {
        // The SDK singletons outlive a test; each test starts the SDK as a new launch would.
        for (type in listOf(QQSDKInit::class.java, ABTest::class.java)) {
            type.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
    }

    /** The config server can't be reached: experiments read noset (not noinit, which the app polls on) and remote values are not ready. */
    @Test
    fun withoutAbConfigEveryExperimentIsNosetAndCallersKeepDefaults() {
        assertEquals(ABNums.noinit, ABTest.instance().getAB("sdk_ab_max_mix"))
        val sdk = QQSDKInit.instance()
        assertEquals("noset", sdk.getAB("sdk_ab_max_mix"))
        assertEquals("noset", sdk.getAB("new_userpic"))
        assertEquals("noset", sdk.getRemoteValue("sdk_ads_report"))
        assertFalse(sdk.checkReady(sdk.getRemoteValue("sdk_ads_report")))
        assertFalse(sdk.checkReady(""))
        assertTrue(sdk.checkReady("30"))
    }

    /** A saved A/B config: an open experiment gives one stable group and that group's values; conditions choose config values. */
    @Test
    fun savedAbConfigSelectsGroupsAndRemoteValues() {
        Util_CommPrefers.saveAbNetworkData(
            """{"abtest":[
                 {"exName":"new_userpic","arg":"a,b","open":1,"argVars":[
                    {"vars":[{"key":"sdk_ads_report","default_value":"30"}]},
                    {"vars":[{"key":"sdk_ads_report","default_value":"70"}]}]},
                 {"exName":"sdk_ab_max_mix","arg":"a,b","open":0}],
               "config":[
                 {"key":"splash_time_out","default_value":"5000","condition":[
                    {"condition":[{"type":"ver","comparator":">=","value":"1.0.0"}],"value":"3000"}]},
                 {"key":"sdk_cfg_ad_load_type","default_value":"3","condition":[
                    {"condition":[{"type":"ver","comparator":">=","value":"1.0.0"},{"type":"ver","comparator":">","value":"1.0"}],"value":"1"}]}]}"""
        )
        val sdk = QQSDKInit.instance()

        val group = sdk.getAB("new_userpic")
        assertTrue(group == "a" || group == "b")
        assertEquals(group, sdk.getAB("new_userpic"))
        assertEquals(if (group == "a") "30" else "70", sdk.getRemoteValue("sdk_ads_report"))
        assertEquals("noset", sdk.getAB("sdk_ab_max_mix"))
        assertEquals("noset", sdk.getAB("sdk_waterfall_inter"))

        // app version 1.0: "1.0 >= 1.0.0" holds; "1.0 > 1.0" does not, so all checks of that entry must hold
        assertEquals("3000", sdk.getRemoteValue("splash_time_out"))
        assertEquals("3", sdk.getRemoteValue("sdk_cfg_ad_load_type"))

        // a default recorded for an experiment without a value is what later reads see (QQSDKAds.getAdsAB)
        ABTest.instance().changeAbResult("sdk_waterfall_inter", ABNums.a)
        assertEquals("a", sdk.getAB("sdk_waterfall_inter"))
    }
}
