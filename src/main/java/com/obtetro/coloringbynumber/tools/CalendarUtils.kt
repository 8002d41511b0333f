/*
 * Day checks and field readers for epoch-millisecond timestamps and yyyy-MM-dd strings, read
 * through Calendar in the default time zone. The JvmName functions give Java callers named entry
 * points to the same logic.
 */
package com.obtetro.coloringbynumber.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Compares year and day of year with now; a null timestamp is never the same day.
 */
fun Long?.isSameDay(): Boolean {
    if (this == null) {
        return false
    }
    val calendarOne = Calendar.getInstance()
    val calendarTwo = Calendar.getInstance()
    val date = Date(this)
    calendarTwo.time = date

    return calendarOne[Calendar.YEAR] == calendarTwo[Calendar.YEAR] &&
            calendarOne[Calendar.DAY_OF_YEAR] == calendarTwo[Calendar.DAY_OF_YEAR]
}

fun String?.isSameDay(): Boolean {
    if (this == null) {
        return false
    }
    val calendarOne = Calendar.getInstance()
    val calendarTwo = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    // An empty string becomes the epoch, which gives false. Text that is not yyyy-MM-dd makes
    // parse throw.
    val date = if (isNotEmpty()) {
        sdf.parse(this)
    } else {
        Date(0)
    }
    calendarTwo.time = date

    return calendarOne[Calendar.YEAR] == calendarTwo[Calendar.YEAR] &&
            calendarOne[Calendar.DAY_OF_YEAR] == calendarTwo[Calendar.DAY_OF_YEAR]
}

@JvmName("isSameDayOf")
fun isSameDay(timeStamp: Long?): Boolean = timeStamp.isSameDay()

@JvmName("isSameDayOfDate")
fun isSameDay(date: String?): Boolean = date.isSameDay()

/**
 * Zero-based, so January is 0, unlike calendar(), which adds 1.
 */
fun Long.getMonth(): Int {
    val mCalendar = Calendar.getInstance()
    val date = Date(this)
    mCalendar.time = date
    return mCalendar.get(Calendar.MONTH)
}

fun Long.getDay(): Int {
    val mCalendar = Calendar.getInstance()
    val date = Date(this)
    mCalendar.time = date
    return mCalendar.get(Calendar.DAY_OF_MONTH)
}

fun Long.getMonthDay(): Pair<Int, Int> {
    val mCalendar = Calendar.getInstance()
    val date = Date(this)
    mCalendar.time = date
    val month = mCalendar.get(Calendar.MONTH)
    val day = mCalendar.get(Calendar.DAY_OF_MONTH)
    return Pair(month, day)
}
