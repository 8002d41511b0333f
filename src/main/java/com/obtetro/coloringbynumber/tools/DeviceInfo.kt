/*
 * Logs the first configured language plus model and brand, and turns the default time zone's short
 * display name into a whole-hour offset. getTimeZone passes the ICU short name to
 * getTimeZoneAndroidInt, and getTimeZoneJavaInt parses offsets written with a colon.
 */
package com.obtetro.coloringbynumber.tools

import android.content.Context
import android.icu.util.TimeZone
import android.os.Build
import com.base.module.tools.model_base.tools.LogInfoUtils

object DeviceInfo {

    private const val TAG = "DeviceInfo"

    fun userAndDeviceInfo(context: Context) {
        val zones = context.resources.configuration.locales
        // An empty locale list logs an empty language.
        val language: String = if (!zones.isEmpty) {
            zones[0].language
        } else {
            ""
        }
        LogInfoUtils.d(TAG, "language = $language")
        LogInfoUtils.d(TAG, "deviceInfo =  ${Build.MODEL + " " + Build.BRAND}")
    }

    fun getTimeZone(): Int {
        val timeZoneDisplayName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        return getTimeZoneAndroidInt(timeZoneDisplayName)
    }

    private fun getTimeZoneAndroidInt(timeZone: String): Int {
        var result = 0

        // Strips the zone prefix so only the signed offset remains; for example, GMT+8 becomes +8
        // and GMT-5 becomes -5.
        val time = when {
            timeZone.contains("GMT") -> {
                timeZone.replace("GMT", "")
            }
            timeZone.contains("TC") -> {
                timeZone.replace("TC", "")
            }
            else -> {
                timeZone.replace("UTC", "")
            }
        }

        if (time.isEmpty()) {
            return result
        }

        try {
            // The first character is treated as the sign. Anything after it that is not a plain
            // integer leaves the result at 0.
            result = if (time.contains("+")) {
                time.removeRange(0, 1).toInt()
            } else {
                0 - time.removeRange(0, 1).toInt()
            }
        } catch (err: NumberFormatException) {

        }
        return result
    }

    private fun getTimeZoneJavaInt(timeZone: String): Int {
        var result = 0

        try {
            result = if (timeZone.contains("+")){
                // Keeps only the hours before the colon, so +05:30 yields 5 and the minutes are
                // dropped. Text with no part after a sign gives 0.
                val time = timeZone.split("+")[1].split(":").first()
                if (time.startsWith("0")){
                    time.removeRange(0,1).toInt()
                }else{
                    time.toInt()
                }
            }else{
                val time = timeZone.split("-")[1].split(":").first()
                if (time.startsWith("0")){
                    0 - time.removeRange(0, 1).toInt()
                }else{
                    0 - time.toInt()
                }
            }
        } catch (err: IndexOutOfBoundsException) {

        } catch (err: NumberFormatException) {

        }

        return result
    }
}
