package com.obtetro.coloringbynumber.view.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A rounded view (RoundOutlineProvider) that draws a rounded border in the stroke colour.
 */
class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.TRANSPARENT
    }
    private val mRectF = RectF()

    init {
        RoundOutlineProvider.apply(this)
    }

    fun setStrokeColor(color: Int) {
        mStrokePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = mStrokePaint.strokeWidth / 2
        mRectF.set(half, half, width - half, height - half)
        val radius = (12 * resources.displayMetrics.density).coerceAtMost(minOf(width, height) / 2f) - half
        canvas.drawRoundRect(mRectF, radius, radius, mStrokePaint)
    }
}
