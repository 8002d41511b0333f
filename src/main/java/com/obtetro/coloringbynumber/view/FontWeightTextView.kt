package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose font weight (100..900, 400 regular) can be set; below API 28 weights from 600
 * are drawn bold.
 */
open class FontWeightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var fontWeight: Int = 400
        set(value) {
            field = value
            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface.create(Typeface.DEFAULT, value.coerceIn(1, 1000), false)
            } else {
                if (value >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
}
