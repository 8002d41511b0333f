package com.obtetro.coloringbynumber.tools

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.AdInfoBean
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import org.json.JSONObject

/**
 * Analytics events (ThinkingData in the store build): each event is written with its parameters as
 * JSON to the log. Parameters are passed as key, value, key, value…
 */
object TDEventUtils {

    private const val TAG = "tag_td_event"

    const val REASON_FIRST_OPEN_3_SUCCESS = "first_open_3_success"

    fun logEvent(eventName: String, params: Map<String, Any?>) {
        LogInfoUtils.d(TAG, "$eventName ${JSONObject(params)}")
    }

    fun logClickEvent(name: String, vararg params: Any?) = logEvent("click_$name", params.toParams())

    fun logShowEvent(name: String, vararg params: Any?) = logEvent("show_$name", params.toParams())

    fun logTaskEvent(name: String, vararg params: Any?) = logEvent("task_$name", params.toParams())

    fun logPvBeginEvent(name: String, vararg params: Any?) = logEvent("pv_begin_$name", params.toParams())

    fun logPvEndEvent(name: String, vararg params: Any?) = logEvent("pv_end_$name", params.toParams())

    fun logUserBehaviorEvent(name: String) = logEvent("user_behavior_$name", emptyMap())

    fun logAdErrorEvent(location: String, code: Int, adType: String) =
        logEvent("ad_error", mapOf("location" to location, "code" to code, "ad_type" to adType))

    fun logInterLocationEvent(location: String?) = logEvent("inter_location", mapOf("location" to location))

    fun logRewardLocationEvent(location: String) = logEvent("reward_location", mapOf("location" to location))

    fun logSplashLocationEvent(location: String) = logEvent("splash_location", mapOf("location" to location))

    fun logAdImpressionRevenue(adInfo: AdInfoBean) = logEvent(
        "ad_impression_revenue", mapOf(
            "ad_type" to adInfo.adtype, "ecpm" to adInfo.ecpm,
            "network" to adInfo.networkName, "instance_id" to adInfo.instanceID
        )
    )

    /**
     * Adds the revenue to each level's cache; a cache that reaches its level is reported and
     * starts again from 0.
     */
    fun logGoogleTaiChiEvent(revenue: Double) {
        listOf(
            0.01f to SPFAppInfo::applovinAdsCacheRevenueOO1, 0.03f to SPFAppInfo::applovinAdsCacheRevenueOO3,
            0.05f to SPFAppInfo::applovinAdsCacheRevenueOO5, 0.1f to SPFAppInfo::applovinAdsCacheRevenueO1,
            0.2f to SPFAppInfo::applovinAdsCacheRevenueO2, 0.3f to SPFAppInfo::applovinAdsCacheRevenueO3,
            0.4f to SPFAppInfo::applovinAdsCacheRevenueO4
        ).forEach { (level, cache) ->
            val total = cache.get() + revenue.toFloat()
            if (total >= level) {
                logEvent("total_ads_revenue_$level", mapOf("value" to total))
                cache.set(0f)
            } else {
                cache.set(total)
            }
        }
    }

    /**
     * Reports each 0.1 step of the total ad revenue (0.1 … 0.8) once.
     */
    fun logIaaLtv(totalLtv: Float) {
        listOf(
            SPFAppInfo::iaaLtv01Reported, SPFAppInfo::iaaLtv02Reported, SPFAppInfo::iaaLtv03Reported,
            SPFAppInfo::iaaLtv04Reported, SPFAppInfo::iaaLtv05Reported, SPFAppInfo::iaaLtv06Reported,
            SPFAppInfo::iaaLtv07Reported, SPFAppInfo::iaaLtv08Reported
        ).forEachIndexed { index, reported ->
            if (totalLtv >= (index + 1) / 10f && !reported.get()) {
                reported.set(true)
                logEvent("iaa_ltv_0${index + 1}", mapOf("value" to totalLtv))
            }
        }
    }

    /**
     * Day of use counted from the first start (day 1); 0 before the first start is recorded.
     */
    fun logUserOpenDay(): Int {
        if (SPFAppInfo.userCreativeTime == 0L) return 0
        val day = SPFAppInfo.userCreativeTime.dayDifference() + 1
        logEvent("user_open_day", mapOf("day" to day))
        return day
    }

    fun logUserAppFinishProgress() = logEvent(
        "user_finish_progress",
        mapOf("day" to SPFAppInfo.curCalculateDay, "count" to SPFAppInfo.curDayFinishPicCount)
    )

    /**
     * Reports the return on day 1 … 7 after the first start, once a day.
     */
    fun logUserRetention() {
        if (SPFAppInfo.userCreativeTime == 0L) return
        val day = SPFAppInfo.userCreativeTime.dayDifference()
        val reported = listOf(
            SPFAppInfo::eventRetention1, SPFAppInfo::eventRetention2, SPFAppInfo::eventRetention3,
            SPFAppInfo::eventRetention4, SPFAppInfo::eventRetention5, SPFAppInfo::eventRetention6,
            SPFAppInfo::eventRetention7
        ).getOrNull(day - 1) ?: return
        if (!reported.get()) {
            reported.set(true)
            logEvent("retention_$day", emptyMap())
        }
    }

    private fun Array<out Any?>.toParams(): Map<String, Any?> =
        toList().chunked(2).associate { it[0].toString() to it.getOrNull(1) }
}
