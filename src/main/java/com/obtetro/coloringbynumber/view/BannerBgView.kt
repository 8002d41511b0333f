/*
 * Draws a cross-fade between two banner backgrounds, each stretched over the whole view.
 * Backgrounds are registered by position as either solid colors or bitmaps. Once any color is
 * registered, onDraw uses the colors and ignores the bitmaps. curSelectProgress picks the outgoing
 * position and the one after it, derives both alphas from the progress, and requests a redraw.
 * onDraw paints the outgoing layer first and the incoming one over it.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class BannerBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * onDraw checks positions against each map's size, so keys are expected to run from 0 to count
     * minus one without gaps.
     */
    private val mBannerBgMap = mutableMapOf<Int, Bitmap>()
    private val mBannerColorMap = mutableMapOf<Int, Int>()
    private var leftPosition = 0
    private var rightPosition = 1
    /**
     * mShowAlpha applies to rightPosition and mHideAlpha to leftPosition. The starting values show
     * position 1 fully over position 0.
     */
    private var mShowAlpha = 255
    private var mHideAlpha = 0

    private val showBitmapPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        alpha = 255
    }
    private val hideBitmapPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        alpha = 0
    }
    private val originRect = Rect()
    private val endRect = Rect()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every layer is drawn into this rectangle, so it must track the view size.
        endRect.set(0, 0, w, h)
        invalidate()
    }

    fun addBannerBitmap(position: Int, mBitmap: Bitmap) {
        mBannerBgMap[position] = mBitmap
        originRect.set(0, 0, mBitmap.width, mBitmap.height)
        invalidate()
    }

    fun addBannerColor(position: Int, color: Int) {
        mBannerColorMap[position] = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mBannerColorMap.isNotEmpty()) {
            if (leftPosition >= 0 && leftPosition < mBannerColorMap.size) {
                // If no color is stored under this position, the lookup returns null and this
                // layer is skipped.
                val hideColor = mBannerColorMap[leftPosition]
                hideColor?.let {
                    hideBitmapPaint.color = it
                    hideBitmapPaint.alpha = mHideAlpha
                    // Drawn first so that the incoming color painted next lies on top of it.
                    canvas.drawRect(endRect, hideBitmapPaint)
                }
            }
            if (rightPosition >= 0 && rightPosition < mBannerColorMap.size) {
                val showColor = mBannerColorMap[rightPosition]
                showColor?.let {
                    showBitmapPaint.color = it
                    showBitmapPaint.alpha = mShowAlpha
                    canvas.drawRect(endRect, showBitmapPaint)
                }
            }
        } else {
            if (leftPosition >= 0 && leftPosition < mBannerBgMap.size) {
                val hideBitmap = mBannerBgMap[leftPosition]
                hideBitmap?.let {
                    // A null source rectangle draws the whole bitmap scaled into endRect, with the
                    // paint's current alpha.
                    canvas.drawBitmap(it, null, endRect, hideBitmapPaint)
                }
            }
            if (rightPosition >= 0 && rightPosition < mBannerBgMap.size) {
                val showBitmap = mBannerBgMap[rightPosition]
                showBitmap?.let {
                    canvas.drawBitmap(it, null, endRect, showBitmapPaint)
                }
            }
        }
    }

    /**
     * progress is expected in 0..1. For example, 0.25 gives a show alpha of 63 and a hide alpha of
     * 191. Past the last entry, the next position wraps to 0.
     */
    fun curSelectProgress(progress: Float, showSelectPosition: Int) {
        leftPosition = showSelectPosition
        val bannerCount = if (mBannerColorMap.isNotEmpty()) mBannerColorMap.size else mBannerBgMap.size
        // With 3 banners, position 2 pairs with 0. With 0 banners, any position pairs with 0.
        rightPosition = if (showSelectPosition + 1 >= bannerCount) {
            0
        } else {
            showSelectPosition + 1
        }
        // toInt truncates, so progress 0.5 gives 127 for both alphas (127.5 becomes 127).
        mShowAlpha = (progress * 255).toInt()
        mHideAlpha = ((1 - progress) * 255).toInt()
        invalidate()
    }

}
