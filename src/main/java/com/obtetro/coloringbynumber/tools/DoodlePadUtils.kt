package com.obtetro.coloringbynumber.tools

object DoodlePadUtils {

    /**
     * The date as one number, yyyyMMdd (2024, 3, 15 gives 20240315).
     */
    fun getDateAsyncToLong(year: Int, month: Int, day: Int): Long =
        year * 10000L + month * 100L + day
}
