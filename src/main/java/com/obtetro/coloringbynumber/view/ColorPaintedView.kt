package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The colour ball that flies out of the palette when a colour is finished: a circle in the
 * current colour, filled clockwise from the top as mProgress goes from 0 to 1.
 */
class ColorPaintedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var mProgress = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val mRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()

    fun setCurColor(color: Int?) {
        val curColor = color ?: Color.BLACK
        mRingPaint.color = curColor
        mFillPaint.color = curColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = mRingPaint.strokeWidth
        mRectF.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(mRectF, mRingPaint)
        canvas.drawArc(mRectF, -90f, 360f * mProgress, true, mFillPaint)
    }
}
