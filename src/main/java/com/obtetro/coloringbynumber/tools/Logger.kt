/*
 * Both logging methods have empty bodies, so every call does nothing whatever tag is passed.
 */
package com.obtetro.coloringbynumber.tools

import kotlin.jvm.JvmStatic

object Logger {

    private const val TAG = "PaintLy"

    @JvmStatic
    fun d(tag: String? = TAG, msg: String?) {
    }

    @JvmStatic
    fun e(tag: String? = TAG, msg: String?) {
    }
}
