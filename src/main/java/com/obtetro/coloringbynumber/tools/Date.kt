/*
 * Day comparisons, week labels, formatting and a midnight countdown, using Calendar and
 * SimpleDateFormat in the default zone and locale. calendar() splits a date into year, month, day
 * and day-of-week, and getWeekString turns that day-of-week into a label.
 */
package com.obtetro.coloringbynumber.tools

import com.base.module.tools.model_base.tools.FourInOne
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) comes first.
 */
private val weeks = arrayOf(
    "周日",
    "周一",
    "周二",
    "周三",
    "周四",
    "周五",
    "周六"
)

fun Long.isTheDay(): Boolean {
    val calendarOne = Calendar.getInstance()
    val calendarTwo = Calendar.getInstance()
    val date = Date(this)
    calendarOne.time = date

    return calendarOne[Calendar.YEAR] == calendarTwo[Calendar.YEAR] &&
            calendarOne[Calendar.DAY_OF_YEAR] == calendarTwo[Calendar.DAY_OF_YEAR]
}

/**
 * True when both dates are in the current year and their day-of-year numbers differ by at most 2,
 * in either direction.
 */
fun Long.isThreeDay(): Boolean {
    val calendarOne = Calendar.getInstance()
    val calendarTwo = Calendar.getInstance()
    val date = Date(this)
    calendarOne.time = date

    return calendarOne[Calendar.YEAR] == calendarTwo[Calendar.YEAR] &&
            abs(calendarOne[Calendar.DAY_OF_YEAR] - calendarTwo[Calendar.DAY_OF_YEAR]) < 3
}

/**
 * The gap is signed, so any later day in the current year passes. Up to 3 days back also passes;
 * for example, today 100 and stamp day 97 gives 3, which is true.
 */
fun Long.isFourDay(): Boolean {
    val calendarOne = Calendar.getInstance()
    val calendarTwo = Calendar.getInstance()
    val date = Date(this)
    calendarOne.time = date
    return calendarOne[Calendar.YEAR] == calendarTwo[Calendar.YEAR] &&
            calendarTwo[Calendar.DAY_OF_YEAR] - calendarOne[Calendar.DAY_OF_YEAR] <= 3
}

fun Long.isFriDay(): Boolean {
    val calendarOne = Calendar.getInstance()
    val date = Date(this)
    calendarOne.time = date
    // 6 equals Calendar.FRIDAY.
    return calendarOne[Calendar.DAY_OF_WEEK] == 6
}

fun Long.dayDifference(): Int {
    val calendarOne = Calendar.getInstance()
    val date = Date(this)
    calendarOne.time = date
    // Both ends are moved to midnight so whole calendar days are counted; a stamp from 23:00
    // yesterday gives 1, and future dates give negative counts.
    calendarOne[Calendar.HOUR_OF_DAY] = 0
    calendarOne[Calendar.MINUTE] = 0
    calendarOne[Calendar.SECOND] = 0
    calendarOne[Calendar.MILLISECOND] = 0

    val calendarTwo = Calendar.getInstance()
    calendarTwo.time = Date(System.currentTimeMillis())
    calendarTwo[Calendar.HOUR_OF_DAY] = 0
    calendarTwo[Calendar.MINUTE] = 0
    calendarTwo[Calendar.SECOND] = 0
    calendarTwo[Calendar.MILLISECOND] = 0

    return ((calendarTwo.timeInMillis - calendarOne.timeInMillis) / (24 * 60 * 60 * 1000)).toInt()
}

@JvmName("dayDifferenceOf")
fun dayDifference(timeStamp: Long): Int = timeStamp.dayDifference()

/**
 * yyyy-MM-dd
 * return year, month, day, week
 */
fun calendar(time: String? = null): FourInOne<Int, Int, Int, Int> {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    // Null or empty input falls back to today; unparsable text makes parse throw.
    val date = if (!time.isNullOrEmpty()) {
        sdf.parse(time)
    } else {
        Date()
    }
    calendar.time = date

    return FourInOne(
        calendar[Calendar.YEAR],
        calendar[Calendar.MONTH] + 1,
        calendar[Calendar.DAY_OF_MONTH],
        calendar[Calendar.DAY_OF_WEEK]
    )
}

/**
 * Values outside 1 to 7 give an empty string.
 */
fun getWeekString(week: Int): String = if (week - 1 in weeks.indices) {
    weeks[week - 1]
} else {
    ""
}

fun timeStampXDate(timeStamp: Long): String {
    val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    return sdf.format(timeStamp)
}

fun timeStampToDate(timeStamp: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(timeStamp)
}

fun timeStampToDateLastTime(timeStamp: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(timeStamp) + " 23:59:59"
}

fun timeStampToDate3(timeStamp: Long): String {
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return sdf.format(timeStamp)
}

fun timeTomorrowMidnight(): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, 1)
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    // Time left until the next local midnight; at 22:30:15 this prints 01:29:45.
    val diff: Long = cal.timeInMillis - System.currentTimeMillis()
    val hours = TimeUnit.MILLISECONDS.toHours(diff)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun timeStampXDateYMDHMS(timeStamp: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.format(timeStamp)
}
