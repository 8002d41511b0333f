/*
 * Parses a "yyyy-MM-dd" date in the default time zone into epoch milliseconds, and returns 0 for
 * null or empty input.
 */
package com.obtetro.coloringbynumber.tools

import java.text.SimpleDateFormat

fun timeStringToTimeStamp(time: String? = null): Long {
    if (time.isNullOrEmpty()) {
        return 0L
    }

    return SimpleDateFormat("yyyy-MM-dd").parse(time)?.time ?: 0
}
