package com.obtetro.coloringbynumber.tools

import android.provider.Settings
import com.obtetro.coloringbynumber.App
import java.util.Calendar
import java.util.Locale
import java.util.UUID

object TimeUtils {

    /**
     * 获取UTC时区的时间戳
     */
    fun queryUTCTimeStamp(): Long {
        val cal = Calendar.getInstance(Locale.getDefault())
        val timeZoneOffset = cal.get(Calendar.ZONE_OFFSET)
        val dstOffset = cal.get(Calendar.DST_OFFSET)

        // Subtracting zone and DST offsets from an epoch value shifts it; in UTC+8 the result is
        // eight hours earlier than the current instant.
        cal.add(Calendar.MILLISECOND, -(timeZoneOffset + dstOffset))
        return cal.timeInMillis
    }

    fun getDeviceId(): String? {
        // ANDROID_ID is read through Settings.System with the Secure key; it may be null.
        return Settings.System.getString(App.mInstance.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getUUID(): String {
        return UUID.randomUUID().toString()
    }
}
