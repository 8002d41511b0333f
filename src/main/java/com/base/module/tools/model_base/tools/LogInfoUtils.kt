package com.base.module.tools.model_base.tools

import android.util.Log

/**
 * Writes to logcat; a null tag is logged under the default tag.
 */
object LogInfoUtils {

    private const val TAG = "PaintLy"

    @JvmStatic
    fun d(tag: String?, msg: String) {
        Log.d(tag ?: TAG, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String) {
        Log.i(tag ?: TAG, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String) {
        Log.e(tag ?: TAG, msg)
    }
}
