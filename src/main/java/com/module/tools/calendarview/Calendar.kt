package com.module.tools.calendarview

/**
 * One day of the calendar view. Months are 1-based; scheme is the mark a day carries ("Finish" for
 * a painted daily picture). Two days are equal when their dates are.
 */
class Calendar(var year: Int = 0, var month: Int = 0, var day: Int = 0, var scheme: String? = null) {

    internal fun dateKey() = (year * 100 + month) * 100 + day

    override fun equals(other: Any?) = other is Calendar && other.dateKey() == dateKey()

    override fun hashCode() = dateKey()

    override fun toString() = "$year-$month-$day"
}
