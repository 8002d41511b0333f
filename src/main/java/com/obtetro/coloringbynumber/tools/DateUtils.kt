/*
 * Formats an epoch-millisecond timestamp as yyyy-MM-dd in the default time zone.
 */
package com.obtetro.coloringbynumber.tools

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    fun timeStampXDate(timeStamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(timeStamp)
    }

}
