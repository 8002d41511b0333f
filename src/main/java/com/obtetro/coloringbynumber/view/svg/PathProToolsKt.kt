/*
 * Top-level helpers for a zoomable, pannable canvas view. Each animator function builds a fresh
 * ValueAnimator or ObjectAnimator, attaches its listeners, starts it, and hands values back
 * through caller lambdas. Those values are interpolated matrix entries, fling increments, or a
 * spreading or fading float. The remaining functions read scale and translation out of a Matrix,
 * and take pinch distance and midpoint from a MotionEvent. Nothing is shared between calls,
 * because each animator keeps its state in its own closure.
 */
@file:JvmName("PathProToolsKt")

package com.obtetro.coloringbynumber.view.svg

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import kotlin.math.sqrt

// 画布缩放动画 matrix变换动画
fun canvasScaleAnim(
    startMatrix: Matrix,
    endMatrix: Matrix,
    mDuration: Long = 300,
    updateAnim: (FloatArray, Float) -> Unit,
    startAnim: (ValueAnimator)->Unit,
    endAnim: ()->Unit
) {

    // `now` holds the start matrix and `endMatrixValue` the target matrix; both are filled just
    // before start. `nowMatrixValue` is reused on every frame, so a callback that keeps it must
    // copy it.
    val now = FloatArray(9)
    val endMatrixValue = FloatArray(9)
    val nowMatrixValue = FloatArray(9)

    // 缩放的动画
    val valueAnimator: ValueAnimator = ValueAnimator()
    valueAnimator.setFloatValues(0f, 1f)
    valueAnimator.setDuration(mDuration)
    valueAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Float
        // Because the animated values run from 0 to 1, this fraction tracks `animatedValue`; it is
        // passed so the caller can react to progress.
        val fraction = it.animatedFraction
        for (i in 0 until 9) {
            val f = now[i]
            // Each of the nine entries is interpolated linearly under ValueAnimator's default
            // accelerate-decelerate timing. For example, a start scale of 1, an end scale of 3 and
            // a value of 0.5 give 1 + 0.5 × 2 = 2.
            val f2 = animatedValue * (endMatrixValue[i] - f)
            nowMatrixValue[i] = f + f2
        }
        updateAnim(nowMatrixValue, fraction)
    }
    valueAnimator.addListener(object :Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            endAnim()
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationRepeat(p0: Animator?) {
        }
    })
    // This listener also routes cancellation to `endAnim`, so a caller stopping the animator
    // through the handle from `startAnim` still gets its end callback.
    valueAnimator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
        }

        override fun onAnimationCancel(p0: Animator?) {
            endAnim()
        }

        override fun onAnimationRepeat(p0: Animator?) {
        }
    })
    // Both matrices are read once, here, so later changes to them do not alter the running
    // animation.
    startMatrix.getValues(now)
    endMatrix.getValues(endMatrixValue)
    valueAnimator.start()
    // `startAnim` gets the animator after it has started, letting the caller keep it for
    // cancelling.
    startAnim( valueAnimator)

}

// flingAnim 惯性滑动动画变化的量
fun flingAnimator(
    mTransX: Float,
    mTransY: Float,
    mDuration: Long = 300,
    updateFun: (Float, Float) -> Unit,
    startFun: (ValueAnimator)->Unit,
    endFun: ()->Unit
) {
    // These hold the running total already emitted, so each frame reports only the new step
    // instead of the absolute offset.
    var lastTransX = 0f
    var lastTransY = 0f
    val flingAnimator = ValueAnimator()
    flingAnimator.setFloatValues(0f, 1f)
    flingAnimator.setInterpolator(DecelerateInterpolator())
    flingAnimator.setDuration(mDuration)
    flingAnimator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        // For example, with `mTransX` = 100 and values 0.3 then 0.5, the first frame emits 30 and
        // the second 20. The steps always sum to `value × mTransX`, and the decelerate
        // interpolator makes the early steps largest.
        val transX = value * mTransX - lastTransX
        val transY = value * mTransY - lastTransY
        lastTransX += transX
        lastTransY += transY
        updateFun(transX, transY)
    }
    flingAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator?) {

        }

        // Only normal completion is forwarded here; this function has no cancel-specific handling.
        override fun onAnimationEnd(p0: Animator?) {
            endFun()
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    flingAnimator.start()
    startFun(flingAnimator)
}

// 扩散动画
fun diffusionAnimator(
    startFloat: Float,
    endFloat: Float,
    mDuration: Long = 1620,
    mUpdateFun: (Float)->Unit,
    startFun: ()->Unit,
    endFun: ()->Unit
) {
    // No target or property is set, so this ObjectAnimator only produces values for the update
    // listener, running from `startFloat` to `endFloat`.
    val mDiffuseAnimator = ObjectAnimator()
    mDiffuseAnimator.setFloatValues(startFloat, endFloat)
    mDiffuseAnimator.setDuration(mDuration)
    mDiffuseAnimator.setInterpolator(AccelerateDecelerateInterpolator())
    mDiffuseAnimator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Float
        mUpdateFun(animatedValue)
    }
    mDiffuseAnimator.addListener(object : Animator.AnimatorListener {
        // `startFun` runs when `start()` triggers `onAnimationStart`, before any value reaches
        // `mUpdateFun`.
        override fun onAnimationStart(p0: Animator?) {
            startFun()
        }

        override fun onAnimationEnd(p0: Animator?) {
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    mDiffuseAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator?) {

        }

        override fun onAnimationEnd(p0: Animator?) {
            endFun()
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    mDiffuseAnimator.start()
}


// 蒙版透明度渐变动画
fun mAlphaAnimator(
    startFun: ()->Unit,
    updateFun: (Float)->Unit,
    endFun: ()->Unit
) {
    val mMaskAnimator = ValueAnimator()
    // The value falls from 1 to 0 over a fixed 500 ms, with no way for the caller to change the
    // duration.
    mMaskAnimator.setFloatValues(1f, 0f)
    mMaskAnimator.setDuration(500)
    mMaskAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Float
        updateFun(animatedValue)
    }
    mMaskAnimator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator?) {
            startFun()
        }

        override fun onAnimationEnd(p0: Animator?) {
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    mMaskAnimator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator?) {

        }

        override fun onAnimationEnd(p0: Animator?) {
            endFun()
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    mMaskAnimator.start()
}

// 线条蒙版隐藏动画
fun hideLineAnimator(
    startFun: ()->Unit,
    updateFun: (Float)->Unit,
    endFun: ()->Unit
) {
    val mLineMaskAnimator = ValueAnimator()
    mLineMaskAnimator.setFloatValues(1f, 0f)
    mLineMaskAnimator.setDuration(500)
    // This mirrors `mAlphaAnimator`; registering the start listener before the update listener
    // does not change the order of callbacks.
    mLineMaskAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator?) {
            startFun()
        }

        override fun onAnimationEnd(p0: Animator?) {
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    mLineMaskAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Float
        updateFun(animatedValue)
    }
    mLineMaskAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator?) {

        }

        override fun onAnimationEnd(p0: Animator?) {
            endFun()
        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }
    })
    mLineMaskAnimator.start()
}


/**
 * Each getter copies all nine entries into a new array and returns one slot, so reading several
 * slots repeats the copy.
 */
fun getMatrixScaleX(matrix: Matrix): Float {
    val tmpArray = FloatArray(9)
    matrix.getValues(tmpArray)

    return tmpArray[Matrix.MSCALE_X]
}

// y轴的缩放
fun getMatrixScaleY(matrix: Matrix): Float {
    val tmpArray = FloatArray(9)
    matrix.getValues(tmpArray)

    return tmpArray[Matrix.MSCALE_Y]
}

fun getMatrixValue(matrix: Matrix): FloatArray {
    // The caller owns the returned array; writing to it does not change the matrix.
    val tmpArray = FloatArray(9)
    matrix.getValues(tmpArray)
    return tmpArray
}

// x轴的平移
fun getMatrixTransX(matrix: Matrix): Float {
    val tmpArray = FloatArray(9)
    matrix.getValues(tmpArray)

    return tmpArray[Matrix.MTRANS_X]
}

// y轴的平移
fun getMatrixTransY(matrix: Matrix): Float {
    val tmpArray = FloatArray(9)

    matrix.getValues(tmpArray)
    return tmpArray[Matrix.MTRANS_Y]
}

// 多点触摸的两指间距离
fun distance(event: MotionEvent): Float {
    // With fewer than two pointers this returns 1 rather than 0, so a ratio that divides by an
    // earlier distance does not divide by zero from this case.
    if (event.pointerCount < 2) {
        return 1f
    }
    val x = event.getX(0) - event.getX(1)
    val y = event.getY(0) - event.getY(1)
    return sqrt((x * x + y * y).toDouble()).toFloat()
}


/**
 * There is no pointer-count check here, so this needs an event with at least two pointers, because
 * pointer index 1 is read.
 */
fun middle(event: MotionEvent): PointF {
    val x = event.getX(0) + event.getX(1)
    val y = event.getY(0) + event.getY(1)
    return PointF(x / 2, y / 2)
}



/**
 * The result is written into the given PointF and that same instance is returned. With fewer than
 * two pointers it is returned unchanged, keeping the previous midpoint.
 */
fun middlePoint(pointF: PointF, event: MotionEvent): PointF {
    if (event.pointerCount < 2) {
        return pointF
    }
    val x = event.getX(0) + event.getX(1)
    val y = event.getY(0) + event.getY(1)
    pointF.set(x / 2, y / 2)
    return pointF
}
