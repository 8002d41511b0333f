/*
 * Draws a red 2dp crosshair: one vertical and one horizontal line meeting at the view's centre.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.obtetro.coloringbynumber.tools.getDp

class CustomTagView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val mPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeWidth = getDp(2F)
        color = Color.RED
        style = Paint.Style.STROKE
    }

    private val mPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is built here rather than in onDraw because its points depend on the size, e.g.
        // a 40x20 view gets a line at x=20 from top to bottom and one at y=10 from left to right.
        if (w > 0 && h > 0) {
            val width = w.toFloat()
            val centerWidth = width / 2F
            val height = h.toFloat()
            val centerHeight = height / 2F
            mPath.moveTo(centerWidth, 0F)
            mPath.lineTo(centerWidth, height)
            mPath.moveTo(0F, centerHeight)
            mPath.lineTo(width, centerHeight)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing appears until a non-zero size has been set.
        canvas.drawPath(mPath, mPaint)
    }

}
