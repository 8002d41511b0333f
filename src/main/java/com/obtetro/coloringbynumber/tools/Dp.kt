/*
 * Converts dp and sp to pixels with the display metrics from Resources.getSystem(), not any
 * context's resources. dpInt truncates, so 10.5 pixels becomes 10. The JvmName functions expose
 * the same conversions to Java.
 */
package com.obtetro.coloringbynumber.tools

import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics)

val Float.dpInt: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics).toInt()

val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        this, Resources.getSystem().displayMetrics)

@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp

@JvmName("dpIntOf")
fun getDpInt(value: Float): Int = value.dpInt

@JvmName("spOf")
fun getSp(value: Float): Float = value.sp

@JvmName("floatGetDp")
fun Float.getDp(): Float = dp

@JvmName("floatGetDpInt")
fun Float.getDpInt(): Int = dpInt
