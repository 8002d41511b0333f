package com.obtetro.coloringbynumber.tools

import android.provider.Settings
import com.obtetro.coloringbynumber.App
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object TimeUtils {

    /**
     * 获取UTC时区的时间戳
     */
    fun queryUTCTimeStamp(): Long {
        val cal = Calendar.getInstance(Locale.getDefault())
        // Epoch millis are already UTC; setting the calendar's zone does not shift the instant.
        cal.timeZone = TimeZone.getTimeZone("UTC")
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
