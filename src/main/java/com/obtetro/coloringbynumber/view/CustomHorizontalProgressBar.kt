/*
 * Draws a horizontal progress bar as two round-capped 10dp lines through the view's vertical
 * centre. One is a full-width background track; the other is a foreground line whose length is
 * paintProgress times the view width. Colours come from XML attributes and size from
 * onSizeChanged. refreshProgress either sets the fraction at once or animates to it over one
 * second.
 */
package com.obtetro.coloringbynumber.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.tools.getDp

class CustomHorizontalProgressBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val bgProgressPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = getDp(10F)
    }

    private val progressPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = getDp(10f)
    }

    private var progressBgColor = Color.GRAY

    private var progressColor = Color.RED

    /**
     * Fraction of the width to fill, set by refreshProgress or by the running animation.
     */
    private var paintProgress = 0f

    private var curProgress = 0f

    /**
     * View width in pixels, 0 until the first non-zero size change.
     */
    private var totalProgress = 0f

    private var centerY = 0f

    /**
     * Equal to half the 10dp stroke, so the round caps, which reach half a stroke past each end,
     * stay inside the view.
     */
    private var padding = getDp(5F)


    init {
        // With a null context, the gray and red defaults stay in place.
        val mTypedArray = context?.obtainStyledAttributes(attrs, R.styleable.CustomHorizontalProgressBar)
        mTypedArray?.let {
            progressBgColor = it.getColor(R.styleable.CustomHorizontalProgressBar_progress_bg_color, Color.GRAY)
            progressColor = it.getColor(R.styleable.CustomHorizontalProgressBar_progress_color, Color.RED)
        }

        bgProgressPaint.color = progressBgColor
        progressPaint.color = progressColor

        mTypedArray?.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped, so the last real width and centre are kept.
        if (w > 0 && h > 0) {
            totalProgress = w.toFloat()
            centerY = h / 2f
        }
        invalidate()
    }

    fun refreshProgress(progress: Float, showAnim: Boolean) {
        if (showAnim) {
            showRefreshAnim(progress)
        } else {
            paintProgress = progress
            invalidate()
        }
    }

    /**
     * 展示加载更新进度的动画
     */
    private fun showRefreshAnim(progress: Float) {
        val mObjectAnim = ObjectAnimator()
        // Always starts from a full bar, e.g. progress 0.3 shrinks the line from 1.0 to 0.3; a
        // fresh animator is built for every call.
        mObjectAnim.setFloatValues(1f, progress)
        mObjectAnim.setDuration(1000)
        mObjectAnim.addUpdateListener {
            paintProgress = it.animatedValue as Float
            invalidate()
        }
        mObjectAnim.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {

            }

            // Pins the final value to the exact target once the run ends.
            override fun onAnimationEnd(animation: Animator) {
                paintProgress = progress
                invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        mObjectAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            // A cancelled run also jumps straight to the target value.
            override fun onAnimationCancel(animation: Animator?) {
                paintProgress = progress
                invalidate()
            }

            override fun onAnimationStart(animation: Animator?) {}

        })
        mObjectAnim.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // E.g. width 200px and paintProgress 0.5 give curProgress 100, so the line runs from
        // padding to 100 minus padding.
        curProgress = paintProgress * totalProgress
        canvas.drawLine(padding, centerY, totalProgress - padding, centerY, bgProgressPaint)
        if (paintProgress > 0f) {
            canvas.drawLine(padding, centerY, curProgress - padding, centerY, progressPaint)
        }
    }

}
