/*
 * Singleton factory that returns a new red text paint, 16 sp in size via getSp.
 */
package com.obtetro.coloringbynumber.view.svg

import android.graphics.Color
import android.text.TextPaint

import com.obtetro.coloringbynumber.tools.getSp

internal object TestTextPaintFactory : () -> TextPaint {
    override fun invoke() = TextPaint().apply { textSize = getSp(16F); color = Color.RED }
}
