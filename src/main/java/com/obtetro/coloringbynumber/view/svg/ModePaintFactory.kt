/*
 * Singleton factory that builds a new paint on every call, so callers never share one instance.
 */
package com.obtetro.coloringbynumber.view.svg

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * 抗锯齿、防抖动、以 OVERLAY 模式混合的画笔
 */
internal object ModePaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = true
            isDither = true
            // OVERLAY blends with the existing destination pixels instead of replacing them.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        }
    }
}
