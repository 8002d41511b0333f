package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Page dots under the library banner; the selected dot's highlight slides with the page scroll.
 */
class BannerTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var size = 0
    private var position = 0
    private var positionOffset = 0f
    private val mDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66FFFFFF }
    private val mSelectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun tipSize(size: Int) {
        this.size = size
        invalidate()
    }

    fun curSelectProgress(positionOffset: Float, position: Int) {
        this.positionOffset = positionOffset
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (size <= 0) return
        val radius = height / 2f
        val gap = radius * 4
        val startX = (width - gap * (size - 1)) / 2f
        for (i in 0 until size) {
            canvas.drawCircle(startX + i * gap, radius, radius, mDotPaint)
        }
        // Scrolling past the last page moves the highlight back to the first dot.
        val x = if (position >= size - 1) startX + (size - 1) * gap * (1 - positionOffset) else startX + (position + positionOffset) * gap
        canvas.drawCircle(x, radius, radius, mSelectPaint)
    }
}
