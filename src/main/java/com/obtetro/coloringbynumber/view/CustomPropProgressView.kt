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
import android.view.animation.LinearInterpolator

/**
 * Countdown ring around the prop gift: it empties over the given time, then calls back; a
 * cancelled ring does not call back.
 */
class CustomPropProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var progress = 1f
    private var mAnimator: ValueAnimator? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val mRectF = RectF()

    fun showProgressAnim(duration: Long, end: () -> Unit) {
        cancelProgressAnim()
        mAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) end()
                }
            })
            start()
        }
    }

    fun cancelProgressAnim() {
        mAnimator?.cancel()
        mAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = mPaint.strokeWidth
        mRectF.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(mRectF, -90f, 360f * progress, false, mPaint)
    }
}
