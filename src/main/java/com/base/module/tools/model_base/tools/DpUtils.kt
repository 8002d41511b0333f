package com.base.module.tools.model_base.tools

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px with the system display metrics.
 */
fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/**
 * Truncated to whole pixels.
 */
fun getDpInt(value: Float): Int = getDp(value).toInt()

@JvmName("floatGetDpInt")
fun Float.getDpInt(): Int = getDpInt(this)

/**
 * sp to px; follows the user's font size setting as well as density.
 */
fun getSp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)
