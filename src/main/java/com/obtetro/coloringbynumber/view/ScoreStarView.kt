package com.obtetro.coloringbynumber.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars to rate the app; scoreInfo is the index (0..4) of the star tapped last, -1 before
 * any tap.
 */
class ScoreStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var scoreInfo = -1
        private set

    private val mStarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mStarPath = Path()

    fun startInit() {
        scoreInfo = -1
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            scoreInfo = (event.x / (width / 5f)).toInt().coerceIn(0, 4)
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / 5f
        val radius = minOf(cell, height.toFloat()) / 2 * 0.9f
        for (i in 0 until 5) {
            mStarPaint.color = if (i <= scoreInfo) Color.parseColor("#FFC107") else Color.LTGRAY
            mStarPath.reset()
            for (p in 0 until 10) {
                val r = if (p % 2 == 0) radius else radius * 0.45f
                val angle = Math.toRadians(-90.0 + p * 36)
                val x = cell * i + cell / 2 + (r * cos(angle)).toFloat()
                val y = height / 2f + (r * sin(angle)).toFloat()
                if (p == 0) mStarPath.moveTo(x, y) else mStarPath.lineTo(x, y)
            }
            mStarPath.close()
            canvas.drawPath(mStarPath, mStarPaint)
        }
    }
}
