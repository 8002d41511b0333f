package com.obtetro.coloringbynumber.tools

import android.app.Application
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TDEventUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun events(name: String) =
        ThinkingAnalyticsSDK.sharedInstance(app, "tb_" + app.packageName, "").events().filter { it.name == name }

    /** A screen's click (PopupPropClaim's close button) reaches ThinkingData with its key/value pairs. */
    @Test
    fun screenClickReachesThinkingDataWithItsParameters() {
        TDEventUtils.logClickEvent("popup_button", "name", "off")

        val event = events("click_popup_button").last().properties
        assertEquals("click", event.getString("event_type"))
        assertEquals("off", JSONArray(event.getString("params")).getJSONObject(0).getString("name"))
    }

    /** Each 0.1 step of the total ad revenue is reported once, however often the total is logged. */
    @Test
    fun iaaLtvStepsAreReportedOnce() {
        TDEventUtils.logIaaLtv(0.25f)
        TDEventUtils.logIaaLtv(0.25f)
        TDEventUtils.logIaaLtv(0.31f)

        assertEquals(1, events("task_iaa_ltv_01").size)
        assertEquals(1, events("task_iaa_ltv_02").size)
        assertEquals(1, events("task_iaa_ltv_03").size)
        assertEquals(0, events("task_iaa_ltv_04").size)
    }

    /** Retention is reported once on day n after the first start; the open day counts only the first week. */
    @Test
    fun retentionAndOpenDayFollowTheFirstStart() {
        val day = 24 * 60 * 60 * 1000L
        SPFAppInfo.userCreativeTime = System.currentTimeMillis() - 2 * day - 1000
        TDEventUtils.logUserRetention()
        TDEventUtils.logUserRetention()
        assertEquals(1, events("task_retention_d2").size)
        assertEquals(3, TDEventUtils.logUserOpenDay())

        SPFAppInfo.userCreativeTime = System.currentTimeMillis() - 7 * day - 1000
        assertEquals(0, TDEventUtils.logUserOpenDay())
    }
}
