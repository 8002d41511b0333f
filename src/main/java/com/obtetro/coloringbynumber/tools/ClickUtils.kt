/*
 * Debounces clicks app-wide through one shared stamp that moves only on accepted clicks, never on
 * rejected ones.
 */
package com.obtetro.coloringbynumber.tools

object ClickUtils {

    private var mLastClickTime: Long = 0
    fun isFastDoubleClick(delay: Long = 500): Boolean {
        val time = System.currentTimeMillis()
        if (Math.abs(time - mLastClickTime) < delay) {
            return true
        }
        mLastClickTime = time
        return false
    }
}
