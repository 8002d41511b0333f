/*
 * Animates the fill of one tapped path as a circle that grows from the tap point until it covers
 * the path's bonus bounds. Each drawPathAnimation call lets the caller paint the underlying path
 * and then draws the circle at the current radius. The first call also starts the animator, which
 * updates mRadius, asks the listener to refresh, and finally marks the path filled.
 */
package com.obtetro.coloringbynumber.bean

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.animation.DecelerateInterpolator

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.appInterface.IPaintAnimListener
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.qq.tools.constant.CommonConstants
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * @description 单个填色动画类，记录位置，提供绘制当前帧动画方法
 *
 */
data class BeanPaintAnim(
    val svgPathWrapper: SvgPathWrapper,
    val animX: Float,
    val animY: Float,
    val speedAbTest: String,// 动画速度配置
    val mListener: IPaintAnimListener
) {

    /**
     * CLEAR mode makes the circle erase what lies under it to transparent instead of painting a
     * colour.
     */
    private val mAnimPaint: Paint = Paint().apply {
        isDither = true // 防抖动
        isAntiAlias = true// 抗锯齿
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)// 不显示该区域的图片，设置透明区域
    }

    /**
     * Stays null until the first draw, and that null check is the only "not started" flag; nothing
     * here resets it, so each instance animates once.
     */
    private var mValueAnimator: ValueAnimator? = null

    /**
     * Starts at 0, so the first frame's circle has no size.
     */
    private var mRadius = 0f

    /**
     * 绘制动画
     */
    fun drawPathAnimation(
        canvas: Canvas,
        paintBottomPath: (SvgPathWrapper, Boolean) -> Unit
    ) {
        // 绘制底层path
        paintBottomPath(svgPathWrapper, mValueAnimator == null)

        // draw anim
        canvas.drawCircle(
            animX,
            animY,
            mRadius,
            mAnimPaint
        )
        // 如果当前没有执行动画，开始 当前svg 点击块动画
        if (mValueAnimator == null) {
            // Starting after the draw means the first frame uses radius 0 and passes true to
            // paintBottomPath.
            startPathWrapper()
        }
    }

    /**
     * 启动动画
     */
    private fun startPathWrapper() {
        // Example: bounds 0..100 by 0..50 with a tap at (20,10) give maxWidth 80 and maxHeight 40,
        // so maxRadius is sqrt(6400+1600), about 89.4, which reaches the farthest corner.
        val windowEdge = svgPathWrapper.bonusRectF
        val maxWidth = (abs(windowEdge.left - animX)).coerceAtLeast(
            abs(windowEdge.right - animX)
        )
        val maxHeight = (abs(windowEdge.top - animY)).coerceAtLeast(
            abs(windowEdge.bottom - animY)
        )
        val maxRadius = sqrt(maxWidth.toDouble().pow(2) + maxHeight.toDouble().pow(2)).toFloat()
        // Group b gets 500 ms and every other value gets 300 ms.
        val timeLong =
            if (speedAbTest == CommonConstants.ABNums.b.toString()) 500L else 300L
        LogInfoUtils.d(
            "tag_coloring_svg",
            "startPathWrapper paint Anim timeLong = " + timeLong
                    + "  maxRadius = " + maxRadius
                    + " abTest = " + speedAbTest
        )
        mValueAnimator =
            ValueAnimator.ofFloat(0f, maxRadius).apply {
                interpolator = DecelerateInterpolator()
                duration = timeLong
                addUpdateListener { animation ->
                    mRadius = animation.animatedValue as Float
                    mListener.refreshView()
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Android also calls onAnimationEnd after a cancel, so a cancelled fill is
                    // still marked as filled.
                    override fun onAnimationEnd(animation: Animator) {
                        svgPathWrapper.isFillColor = true
                        svgPathWrapper.isAnim = false
                        mListener.animFinish(this@BeanPaintAnim)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })

                start()
            }
    }
}
