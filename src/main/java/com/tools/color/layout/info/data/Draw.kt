/*
 * Mutable draw state: zoom defaulting to 1, visible and creating flags, and an optional bitmap
 * with source and destination rectangles.
 */
package com.tools.color.layout.info.data

import android.graphics.Bitmap
import android.graphics.RectF

data class Draw(
    var zoomSize: Int = 1,
    var visible: Boolean = false,                   // 可见
    var creating: Boolean = false,
    var mBitmap: Bitmap? = null,
    var srcRect: RectF? = null,
    var dstRect: RectF? = null
)
