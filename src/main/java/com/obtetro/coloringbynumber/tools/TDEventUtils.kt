package com.obtetro.coloringbynumber.tools

import com.obtetro.coloringbynumber.bean.AdInfoBean
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.qq.control.QQSDKAnalytics
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KMutableProperty0

/**
 * The app's analytics events, handed to the QQ SDK (QQSDKAnalytics → ThinkingManager → ThinkingData).
 * Event parameters are given as key, value, key, value… and sent as the SDK's params text, a JSON
 * array holding one object.
 */
object TDEventUtils {

    const val REASON_FIRST_OPEN_3_SUCCESS = "first_open_3_success"

    private const val DAY = 24 * 60 * 60 * 1000L

    /** Days counted for new-user events: retention days 1..7 and the open day of logUserOpenDay. */
    private const val NEW_USER_DAYS = 7

    fun logClickEvent(name: String, vararg params: Any?) {
        QQSDKAnalytics.instance().logClickEvent(name, toParams(params))
    }

    fun logShowEvent(name: String, vararg params: Any?) {
        QQSDKAnalytics.instance().logShowEvent(name, toParams(params))
    }

    fun logTaskEvent(name: String, vararg params: Any?) {
        QQSDKAnalytics.instance().logTaskEvent(name, toParams(params))
    }

    fun logPvBeginEvent(name: String, vararg params: Any?) {
        QQSDKAnalytics.instance().logPageViewBeginEvent(name, toParams(params))
    }

    fun logPvEndEvent(name: String, vararg params: Any?) {
        QQSDKAnalytics.instance().logPageViewEndEvent(name, toParams(params))
    }

    fun logEvent(name: String, params: Map<String, Any?>) {
        QQSDKAnalytics.instance().logTaskEvent(name, JSONArray().put(JSONObject(params)).toString())
    }

    fun logUserBehaviorEvent(name: String) {
        logTaskEvent("user_behavior", "name", name)
    }

    /** An ad not shown at a location: code is the reason (e.g. 501 subscriber, 503/505 skipped). */
    fun logAdErrorEvent(location: String, code: Int, adType: String) {
        QQSDKAnalytics.instance().logErrorLocation(location, code, adType)
    }

    fun logInterLocationEvent(location: String?) {
        QQSDKAnalytics.instance().logInterLocation(location)
    }

    fun logRewardLocationEvent(location: String) {
        QQSDKAnalytics.instance().logRewardLocation(location)
    }

    fun logSplashLocationEvent(location: String) {
        QQSDKAnalytics.instance().logSplashLocation(location)
    }

    fun logAdImpressionRevenue(adInfo: AdInfoBean) {
        logTaskEvent(
            "ad_impression_revenue",
            "ad_type", adInfo.adtype, "ecpm", adInfo.ecpm,
            "network", adInfo.networkName, "instance_id", adInfo.instanceID
        )
    }

    /**
     * Adds one impression's revenue to the cache of each level (0.01 … 0.4); a cache that reaches
     * its level is reported with its total and starts again from 0.
     */
    fun logGoogleTaiChiEvent(revenue: Double) {
        listOf(
            "001" to SPFAppInfo::applovinAdsCacheRevenueOO1, "003" to SPFAppInfo::applovinAdsCacheRevenueOO3,
            "005" to SPFAppInfo::applovinAdsCacheRevenueOO5, "01" to SPFAppInfo::applovinAdsCacheRevenueO1,
            "02" to SPFAppInfo::applovinAdsCacheRevenueO2, "03" to SPFAppInfo::applovinAdsCacheRevenueO3,
            "04" to SPFAppInfo::applovinAdsCacheRevenueO4
        ).forEach { (level, cache) ->
            val total = cache.get() + revenue.toFloat()
            if (total >= "0.${level.substring(1)}".toFloat()) {
                logTaskEvent("total_ads_revenue_$level", "value", total)
                cache.set(0f)
            } else {
                cache.set(total)
            }
        }
    }

    /** Reports each step of the total ad revenue (0.1 … 0.8) once, when the total reaches it. */
    fun logIaaLtv(totalLtv: Float) {
        listOf(
            SPFAppInfo::iaaLtv01Reported, SPFAppInfo::iaaLtv02Reported, SPFAppInfo::iaaLtv03Reported,
            SPFAppInfo::iaaLtv04Reported, SPFAppInfo::iaaLtv05Reported, SPFAppInfo::iaaLtv06Reported,
            SPFAppInfo::iaaLtv07Reported, SPFAppInfo::iaaLtv08Reported
        ).forEachIndexed { index, reported ->
            if (totalLtv >= (index + 1) / 10f && !reported.get()) {
                logTaskEvent("iaa_ltv_0${index + 1}", "value", totalLtv)
                reported.set(true)
            }
        }
    }

    /** Day n (1..7) after the first start is reported once, on the first start that day. */
    fun logUserRetention() {
        if (SPFAppInfo.userCreativeTime == 0L) return
        val day = ((System.currentTimeMillis() - SPFAppInfo.userCreativeTime) / DAY).toInt()
        val flags: List<KMutableProperty0<Boolean>> = listOf(
            SPFAppInfo::eventRetention1, SPFAppInfo::eventRetention2, SPFAppInfo::eventRetention3,
            SPFAppInfo::eventRetention4, SPFAppInfo::eventRetention5, SPFAppInfo::eventRetention6,
            SPFAppInfo::eventRetention7
        )
        if (day in 1..NEW_USER_DAYS && !flags[day - 1].get()) {
            logTaskEvent("retention_d$day")
            flags[day - 1].set(true)
        }
    }

    /** The day of use since the first start (1 on that day), or 0 after the first 7 days. */
    fun logUserOpenDay(): Int {
        if (SPFAppInfo.userCreativeTime == 0L) return 0
        val day = ((System.currentTimeMillis() - SPFAppInfo.userCreativeTime) / DAY).toInt() + 1
        return if (day in 1..NEW_USER_DAYS) day else 0
    }

    /** How many pictures were finished on the current day of use. */
    fun logUserAppFinishProgress() {
        logTaskEvent("finish_progress", "day", SPFAppInfo.curCalculateDay, "count", SPFAppInfo.curDayFinishPicCount)
    }

    private fun toParams(params: Array<out Any?>): String {
        if (params.isEmpty()) return ""
        val json = JSONObject()
        for (i in 0 until params.size - 1 step 2) {
            json.put(params[i].toString(), params[i + 1] ?: JSONObject.NULL)
        }
        return JSONArray().put(json).toString()
    }
}
