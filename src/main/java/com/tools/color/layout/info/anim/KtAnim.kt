/*
 * Top-level helpers that build an Android animator, start it at once, and report each frame and
 * the end through caller-supplied lambdas. None of them keep state between calls. Each animator is
 * started inside the helper, so calls must come from a thread with a Looper, as ValueAnimator
 * requires. Only paintAnim returns its animator, which lets the caller cancel it.
 */
package com.tools.color.layout.info.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.tools.color.layout.info.color.FillColorView

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

//画布动画
fun scaleCanvasAnim(startMatrix: Matrix,
                    endMatrix: Matrix,
                    mInterpolator: TimeInterpolator = LinearInterpolator(),
                    mDuration: Long = 500,
                    animProgress: (FloatArray) -> Unit,
                    animEnd: () -> Unit) {
    // The nine values of each matrix are read once up front, so later changes to startMatrix or
    // endMatrix do not affect a running animation.
    val sInfo = FloatArray(9)
    val eInfo = FloatArray(9)
    // A single array is refilled on every frame and passed to animProgress, so a caller that keeps
    // it past the callback must copy it.
    val startFloat = FloatArray(9)
    val anim = ValueAnimator()
    anim.setFloatValues(0f, 1f)
    startMatrix.getValues(sInfo)
    endMatrix.getValues(eInfo)
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            animEnd()
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    })
    // This second listener runs animEnd when the animation is cancelled, in addition to the end
    // handler above.
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

        }

        override fun onAnimationCancel(animation: Animator?) {
            animEnd()
        }

        override fun onAnimationStart(animation: Animator?) {

        }

    })
    anim.addUpdateListener {
        val curFloat = it.animatedValue as Float
        for (i in startFloat.indices) {
            // Each matrix entry moves linearly from start to end; with start 1, end 2 and progress
            // 0.5 the entry is 1.5. The chosen interpolator only reshapes the progress value.
            startFloat[i] = sInfo[i] + (eInfo[i] - sInfo[i]) * curFloat
        }
        animProgress.invoke(startFloat)
    }
    anim.interpolator = mInterpolator
    anim.duration = mDuration
    anim.start()
}

//动画通用
fun paintAlphaAnim(animUpdate: (Float) -> Unit, animEnd: () -> Unit) {
    val alphaAnim = ValueAnimator()
    // Counts down from 1 to 0 over 500 ms with the default interpolator, so animUpdate gets a
    // fading factor.
    alphaAnim.setFloatValues(1f, 0f)
    alphaAnim.duration = 500
    alphaAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            animEnd()
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    })
    alphaAnim.addUpdateListener {
        val curFloat = it.animatedValue as Float
        animUpdate.invoke(curFloat)
    }
    alphaAnim.start()
}

fun paintFinishSpreadAnim(initFun: () -> Unit, mView: FillColorView, animEnd: () -> Unit) {
    // initFun runs synchronously before the animator is built, so its effects are in place before
    // the first frame.
    initFun.invoke()
    // ObjectAnimator sets "radius" through a setRadius(Float) method on the view. It grows from 50
    // to three times the view's current width, so for a width of 400 that is 50 to 1200 over 1620
    // ms.
    val objectAnim = ObjectAnimator.ofFloat(mView, "radius", 50f, mView.width.toFloat() * 3f)
    objectAnim.duration = 1620L
    objectAnim.interpolator = AccelerateDecelerateInterpolator()
    objectAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            animEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
        }

    })
    objectAnim.start()
}

//圆扩散动画
fun paintAnim(mRect: RectF, abTest: String? = null, animCenterX: Float, animCenterY: Float, animUpdate: (Float) -> Unit, animEnd: () -> Unit): ValueAnimator {
    val valueAnimator = ValueAnimator()
    // The farthest horizontal and vertical distances from the centre form the farthest corner. For
    // a rect of (0,0,100,200) and a centre of (30,50), that gives 70 and 150, so the radius is
    // sqrt(4900+22500) ≈ 165.5, which lets the circle cover the whole rect.
    val widthMax = abs(mRect.left - animCenterX).coerceAtLeast(abs(mRect.right - animCenterX))
    val heightMax = abs(mRect.top - animCenterY).coerceAtLeast(abs(mRect.bottom - animCenterY))
    val mMaxRadius = sqrt(widthMax.pow(2F) + heightMax.pow(2F))
    // Only the exact value "b" gets 500 ms; null or any other value gets 300 ms.
    val timeLong = if (abTest == "b") 500L else 300L
    LogInfoUtils.d("tag_coloring_block", "paintAnim mMaxRadius : $mMaxRadius" + "  timeLong : $timeLong  abTest : $abTest")
    valueAnimator.duration = timeLong
    valueAnimator.setFloatValues(0f, mMaxRadius)
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener {
        animUpdate.invoke(it.animatedValue as Float)
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            animEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }

    })
    valueAnimator.start()
    return valueAnimator
}

//1.025 - 1f 布局出现动画
fun View.frameAnim() {
    // Scale and alpha run together over 800 ms, so the view fades in from fully transparent while
    // shrinking from 102.5% to its normal size.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.025f, 1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.025f, 1f)
    val alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX, scaleY, alpha)
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.duration = 800L
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {

        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }
    })
    animatorSet.start()
}
