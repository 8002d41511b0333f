package com.obtetro.coloringbynumber.tools

import com.base.module.tools.model_base.tools.curDay12TimeStamp
import com.base.module.tools.model_base.tools.dateToTimeStamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class DateTest {

    private val zone = TimeZone.getDefault()

    /** A zone without daylight saving, so every day has 24 hours whatever day the test runs. */
    @Before
    fun fixZone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun todayAt(hour: Int, minute: Int, second: Int, millis: Int, daysAgo: Int = 0): Long =
        Calendar.getInstance().apply {
            add(Calendar.DATE, -daysAgo)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, millis)
        }.timeInMillis

    /** Days are counted between calendar days: the last millisecond of yesterday is one day ago. */
    @Test
    fun dayDifferenceCountsCalendarDays() {
        assertEquals(0, dayDifference(todayAt(0, 0, 0, 0)))
        assertEquals(1, dayDifference(todayAt(23, 59, 59, 999, daysAgo = 1)))
        assertEquals(1, dayDifference(todayAt(0, 0, 0, 0, daysAgo = 1)))
        assertEquals(6, dayDifference(todayAt(12, 0, 0, 0, daysAgo = 6)))
    }

    @Test
    fun sameDayEndsAtMidnight() {
        assertTrue(isSameDay(todayAt(0, 0, 0, 0)))
        assertFalse(isSameDay(todayAt(23, 59, 59, 999, daysAgo = 1)))
        assertFalse(isSameDay(null as Long?))
        assertTrue(isSameDay(timeStampToDate(System.currentTimeMillis())))
        assertFalse(isSameDay(timeStampToDate(todayAt(12, 0, 0, 0, daysAgo = 1))))
    }

    /** Noon of the day the stamp falls on, from either end of the day. */
    @Test
    fun curDay12TimeStampIsNoonOfThatDay() {
        val noon = todayAt(12, 0, 0, 0, daysAgo = 3)
        assertEquals(noon, curDay12TimeStamp(todayAt(0, 0, 0, 0, daysAgo = 3)))
        assertEquals(noon, curDay12TimeStamp(todayAt(23, 59, 59, 999, daysAgo = 3)))
    }

    @Test
    fun dateToTimeStampIsLocalMidnight() {
        val midnight = Calendar.getInstance().apply {
            clear()
            set(2024, Calendar.MARCH, 15)
        }.timeInMillis
        assertEquals(midnight, dateToTimeStamp("2024-03-15"))
        assertNull(dateToTimeStamp("not a date"))
    }
}
