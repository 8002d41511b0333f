package com.obtetro.coloringbynumber.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The white card frame drawn round the finished picture on the result screen.
 */
class WhiteFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val mFrameRectF = RectF()
    private val mDrawRectF = RectF()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
        color = Color.WHITE
    }

    fun frameRectF(rect: RectF) {
        mFrameRectF.set(rect)
        mDrawRectF.set(rect)
        invalidate()
    }

    /**
     * The frame zooms in from 90 % to its full size around its centre, then end gets the frame.
     */
    fun frameZoomAnim(end: (RectF) -> Unit) {
        ValueAnimator.ofFloat(0.9f, 1f).apply {
            duration = 300
            addUpdateListener {
                val scale = it.animatedValue as Float
                val dx = mFrameRectF.width() * (1 - scale) / 2
                val dy = mFrameRectF.height() * (1 - scale) / 2
                mDrawRectF.set(mFrameRectF.left + dx, mFrameRectF.top + dy, mFrameRectF.right - dx, mFrameRectF.bottom - dy)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    end(mFrameRectF)
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = 12 * resources.displayMetrics.density
        canvas.drawRoundRect(mDrawRectF, radius, radius, mPaint)
    }
}
