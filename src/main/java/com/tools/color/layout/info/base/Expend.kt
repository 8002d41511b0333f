/*
 * Kotlin extension properties that convert Float dp and sp values to pixels using the system
 * display metrics, and that read single scale or translation entries from an
 * android.graphics.Matrix.
 */
package com.tools.color.layout.info.base

import android.content.res.Resources
import android.graphics.Matrix
import android.util.TypedValue

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

val Matrix.matrixScaleX: Float
    get() {
        // Each getter copies all nine matrix values into a new array and returns one index, so
        // reading several entries repeats the copy.
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MSCALE_X]
    }


val Matrix.matrixTransX: Float
    get() {
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MTRANS_X]
    }

val Matrix.matrixTransY: Float
    get() {
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MTRANS_Y]
    }

val Matrix.matrixScaleY: Float
    get() {
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MSCALE_Y]
    }
