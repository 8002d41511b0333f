package com.qq.analytics

import android.app.Application
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.qq.control.QQSDKAnalytics
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThinkingManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The ThinkingData project the SDK starts with: its app id defaults to the package name. */
    private fun recorder() = ThinkingAnalyticsSDK.sharedInstance(app, "tb_" + app.packageName, "")

    private fun lastEvent(name: String) = recorder().events().last { it.name == name }

    /** TemplateActivity's home page view reaches ThinkingData with the common fields of every event. */
    @Test
    fun homePageViewReachesThinkingData() {
        QQSDKAnalytics.instance().logPvBeginHomeEvent()

        val names = recorder().events().map { it.name }
        assertTrue(names.any { it.endsWith("_launch") })
        val event = lastEvent("pvbegin_home").properties
        assertEquals("pvbegin", event.getString("event_type"))
        assertEquals("home", event.getString("action"))
        assertEquals(app.packageName, event.getString("package"))
        assertEquals("android", event.getString("os"))
        assertTrue(event.getString("session_id").isNotEmpty())
        assertEquals(recorder().distinctId, com.qq.tools.ToolsUtil.getDistinctid())
    }

    /** Ad location events: a skipped ad carries its reason code, a plain location none (code 999 is left out). */
    @Test
    fun adLocationEventsCarryScenesAndOnlyRealErrorCodes() {
        val analytics = QQSDKAnalytics.instance()
        analytics.logErrorLocation("watermark", 505, "reward")
        analytics.logRewardLocation("hint_1")
        analytics.logTaskEventWithPage("ad", "content", "adresult", false, "[{\"duration\":1.5}]")

        val error = JSONArray(lastEvent("task_location_error").properties.getString("params")).getJSONObject(0)
        assertEquals("watermark", error.getString("scenes"))
        assertEquals(505, error.getInt("errorcode"))
        assertEquals("reward", error.getString("ad_type"))

        val location = JSONArray(lastEvent("task_reward_location").properties.getString("params")).getJSONObject(0)
        assertEquals("hint_1", location.getString("scenes"))
        assertFalse(location.has("errorcode"))

        val result = recorder().events().last { it.name.endsWith("_task_ad_content__adresult") }
        assertEquals("-1", result.properties.getString("status"))
    }
}
