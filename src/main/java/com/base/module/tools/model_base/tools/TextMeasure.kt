/*
 * Builds a fresh TextPaint with the given size and typeface, then returns the text width and the
 * font line height (bottom minus top) as a pair.
 */
package com.base.module.tools.model_base.tools

import android.graphics.Typeface
import android.text.TextPaint

/** Text measure util */
fun measureTextSize(
    text: String,
    textSize: Float,
    typeFace: Typeface = Typeface.DEFAULT
): Pair<Float, Float> {
    val textPaint = TextPaint().apply {
        this.textSize = textSize
        this.typeface = typeFace
    }
    val textWidth = textPaint.measureText(text)
    val fontMetrics = textPaint.fontMetrics
    return Pair(textWidth, fontMetrics.run { bottom - top })
}
