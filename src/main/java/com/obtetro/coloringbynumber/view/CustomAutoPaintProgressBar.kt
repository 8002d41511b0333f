/*
 * Draws a 40dp ring progress arc that runs down from a full circle to nothing over a set time,
 * then calls back. startArcAnim drives curProgress from 1 to 0 through an animator and redraws on
 * each frame, and onDraw turns curProgress into the arc's sweep. animLoading blocks a second start
 * while one runs. autoPaintProgressStop cancels the run, which clears the arc without calling the
 * end callback.
 */
package com.obtetro.coloringbynumber.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt

/** 自动填色控制按钮上面的的自定义环形进度条 */
class CustomAutoPaintProgressBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * True from the start of startArcAnim until the animator ends or is cancelled.
     */
    var animLoading = false

    private val mBgPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = Color.parseColor("#FF9A62FF")
        strokeWidth = getDp(2F)
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    var curProgress: Float = 0f

    private var mObjectAnim: ValueAnimator? = null

    private val settingWidth = getDpInt(40f)
    private val settingHeight = getDpInt(40f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (curProgress == 0f) {
            return
        }
        // The 1dp inset is half the stroke width, so the stroke stays inside the 40dp box; -90
        // starts at 12 o'clock and the sweep runs clockwise, e.g. curProgress 0.25 sweeps 90° from
        // the top to 3 o'clock.
        canvas.drawArc(getDp(1F), getDp(1F), settingWidth - getDp(1F), settingHeight - getDp(1F), -90F, curProgress * 360F, false, mBgPaint)
    }

    // 开启弧形动画
    fun startArcAnim(autoTime: Long, animEnd: () -> Unit) {
        if (animLoading) {
            return
        }
        mObjectAnim?.cancel()
        mObjectAnim = null
        animLoading = true
        // Counts down from 1 to 0, so the arc shrinks as time passes.
        mObjectAnim = ObjectAnimator.ofFloat(1F, 0F).apply {
            addUpdateListener {
                curProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                // On cancel, Android calls onAnimationEnd after onAnimationCancel, so this flag
                // keeps animEnd from firing for a stopped run.
                private var canceled = false

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) {
                        animEnd.invoke()
                    }
                    animLoading = false
                    curProgress = 0f
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                    animLoading = false
                    curProgress = 0f
                    invalidate()
                }

                override fun onAnimationStart(animation: Animator) {}

            })
            // One extra second on top of autoTime, e.g. autoTime 3000 gives a 4000 ms countdown.
            duration = autoTime + 1000
            start()
        }
    }

    // 结束
    fun autoPaintProgressStop() {
        mObjectAnim?.cancel()
        mObjectAnim = null
        invalidate()
    }

}
