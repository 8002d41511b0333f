package com.base.module.tools.model_base.tools

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 12:00 local time of the day the time stamp falls on.
 */
fun curDay12TimeStamp(timeStamp: Long): Long? {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeStamp
    calendar[Calendar.HOUR_OF_DAY] = 12
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * yyyy-MM-dd to the time stamp of that day's local midnight; null when the text is no such date.
 */
fun dateToTimeStamp(date: String): Long? {
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)?.time
    } catch (e: ParseException) {
        null
    }
}
