/*
 * Callbacks for a calendar dialog: closing it, or picking a year, month and day.
 */
package com.obtetro.coloringbynumber.appInterface

interface ICalendarEventListener {

    fun closeDialog()

    fun clickCalendar(year: Int, month: Int, day: Int)

}
