/*
 * Draws a gradient border that sweeps around a rounded rectangle and then fades out. onSizeChanged
 * builds the sweep-gradient shader, the clip path and an inset white rectangle from the view size,
 * and onDraw paints them only while showPaint is true. startHorseRaceLampAnim turns showPaint on
 * and starts a rotation animator that updates mRotate. After a delay it starts a fade animator
 * that updates mLampPaint's alpha, and both animators turn showPaint off when they end. The white
 * rectangle covers everything except a 5dp band, so only the edge shows the moving gradient.
 */
package com.obtetro.coloringbynumber.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.obtetro.coloringbynumber.tools.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.sqrt

class HorseRaceLampView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Radius of the gradient circle, set in onSizeChanged and 0 until the view has a size; for
     * example, 200x100 gives sqrt(10000 + 2500), about 111.8.
     */
    private var mRadius: Float = 0f
    /**
     * Rotation in degrees, from 0 to 720, written by the rotation animator and read by onDraw.
     */
    private var mRotate: Float = 0f
    private val mDstRect = Rect()
    var showPaint = false
    val mLampPaint = Paint().apply {
        //设置抗锯齿
        isAntiAlias = true
        //设置图像的抖动。只有当位图缩放或旋转时，才会被注意到。
        isDither = true
    }

    private val mWhitePaint = Paint().apply {
        //设置抗锯齿
        isAntiAlias = true
        //设置图像的抖动。只有当位图缩放或旋转时，才会被注意到。
        isDither = true
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * View bounds inset by 5dp on each side; painting this white over the gradient leaves only a
     * 5dp ring visible.
     */
    private val mWhiteRect = RectF()

    //渐变色
    private val colorList = intArrayOf(
        Color.parseColor("#FFFFFF"),
        Color.parseColor("#FF85F5"),
        Color.parseColor("#9A62FF"),

        Color.parseColor("#9A62FF"),
        Color.parseColor("#FF85F5"),
        Color.parseColor("#FFFFFF")
    )

    //刻度
    private val positionList = floatArrayOf(0f, 0.05f, 0.1f, 0.9f, 0.94f, 1f)


    private val mClipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Skips a zero-size layout, so the fields keep their previous values until a real size
        // arrives.
        if (w <= 0 || h <= 0) {
            return
        }

        mDstRect.set(0, 0, w, h)
        mWhiteRect.set(mDstRect)
        mWhiteRect.inset(5f.dp, 5f.dp)

        // half of the view's diagonal, so the rotating circle always covers the whole view
        mRadius = sqrt(w * (w.toFloat() / 2) / 2 + h * (h.toFloat() / 2) / 2)
        // The 12dp corners match the white rectangle's corners, so the visible ring follows the
        // same rounded outline.
        mClipPath.addRoundRect(
            RectF(mDstRect),
            12f.dp,
            12f.dp,
            Path.Direction.CW
        )

        // Each of the six colors pairs with the stop at the same index: purple fills 0.1 to 0.9 of
        // the turn and white sits at both 0 and 1, so the seam where the sweep wraps forms one
        // white highlight that moves with the rotation.
        val sweepGradient =
            SweepGradient(w.toFloat() / 2, h.toFloat() / 2, colorList, positionList)

        mLampPaint.shader = sweepGradient

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn outside an animation run.
        if (showPaint) {
            canvas?.let {
                // The clip is set before save, so it still applies to the white rectangle drawn
                // after restore.
                it.clipPath(mClipPath)
                it.save()
                // Rotating about the center spins the circle's fixed gradient, and because the
                // radius reaches the corners, the clipped area stays fully covered at every angle.
                it.rotate(mRotate, mDstRect.width().toFloat() / 2, mDstRect.height().toFloat() / 2)
                it.drawCircle(mDstRect.width().toFloat() / 2, mDstRect.height().toFloat() / 2, mRadius, mLampPaint)
                it.restore()
                it.drawRoundRect(mWhiteRect, 12f.dp, 12f.dp, mWhitePaint)
            }
        }
    }

    fun startHorseRaceLampAnim() {
        showPaint = true

        val animator = ObjectAnimator().apply {
            setFloatValues(0f, 1f)
            addUpdateListener {
                // Multiplying by 720 gives two full turns over the 3000ms run.
                mRotate = (it.animatedValue as Float) * 720
                invalidate()
            }
            interpolator = LinearInterpolator()
            duration = 3000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // Hides the effect and redraws once the rotation finishes.
                override fun onAnimationEnd(animation: Animator) {
                    showPaint = false
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }

        // The 500ms fade starts after 2500ms, so it ends at about the same time as the 3000ms
        // rotation.
        CoroutineScope(Dispatchers.IO).launch {
            delay(2500)
            // The fade animator is built and started on the main thread.
            withContext(Dispatchers.Main) {
                val alphaAnim = ObjectAnimator().apply {
                    setFloatValues(1f, 0f)
                    addUpdateListener {
                        // Maps the animated value from 1..0 to alpha 255..0.
                        mLampPaint.alpha = ((it.animatedValue as Float) * 255).toInt()
                        invalidate()
                    }
                    interpolator = LinearInterpolator()
                    duration = 500
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            showPaint = false
                            // Restores full alpha so the next run starts opaque.
                            mLampPaint.alpha = 255
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    start()
                }
            }
        }
    }

}
