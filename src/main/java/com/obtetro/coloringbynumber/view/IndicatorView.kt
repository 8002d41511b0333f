/*
 * Draws a horizontal row of page-indicator bars, one per item, with the bar at the current
 * position longer and in the selected color. Colors, lengths, count and starting position come
 * from XML attributes in init. setIndicatorCount and setCurrentPosition change these values later
 * and trigger a redraw. onDraw centers the whole row and lays the bars out from left to right with
 * a fixed gap between them.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.tools.dp
import com.obtetro.coloringbynumber.tools.dpInt

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mSelectedColor = 0
    private var mUnSelectedColor = 0
    /**
     * Pixel widths of the selected and unselected bars; the defaults of 17 and 8 are raw pixels,
     * not dp.
     */
    private var mSelectedLength = 0
    private var mUnSelectedLength = 0
    private var mIndicatorSpacing = 9f.dpInt
    private var mIndicatorCount = 0
    private var mCurrentPosition = 0
    private var mPaint: Paint

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        mSelectedColor =
            typedArray.getColor(R.styleable.IndicatorView_selectedColor, Color.RED)
        mUnSelectedColor = typedArray.getColor(
            R.styleable.IndicatorView_unSelectedColor, Color.GRAY
        )
        mSelectedLength = typedArray.getDimensionPixelSize(
            R.styleable.IndicatorView_selectedLength, 17
        )
        mUnSelectedLength = typedArray.getDimensionPixelSize(
            R.styleable.IndicatorView_unSelectedLength, 8
        )
        mIndicatorCount = typedArray.getInt(R.styleable.IndicatorView_indicatorCount, 5)
        mCurrentPosition = typedArray.getInt(R.styleable.IndicatorView_currentPosition, 0)
        typedArray.recycle()

        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width
        val height = this.height

        var left: Float
        val top = 0f
        var right: Float
        val bottom = height.toFloat()

        // The row width is one selected bar plus count-1 unselected bars and their gaps; for
        // example, with width 300, spacing 27, lengths 17 and 8, and count 5, the start is (300 -
        // 4*35 - 17)/2 = 71.5.
        var startX =
            (width - (mIndicatorCount - 1) * (mIndicatorSpacing + mUnSelectedLength) - mSelectedLength) / 2f

        for (i in 0 until mIndicatorCount) {
            var w = 0
            if (i > 0) {
                startX += mIndicatorSpacing.toFloat()
            }
            // If mCurrentPosition is outside 0 until count, every bar is drawn unselected.
            if (i == mCurrentPosition) {
                mPaint.color = mSelectedColor
                left = startX
                right = startX + mSelectedLength
                w = mSelectedLength
            } else {
                mPaint.color = mUnSelectedColor
                left = startX
                right = startX + mUnSelectedLength
                w = mUnSelectedLength
            }
            // Each bar spans the full view height and has 3.5dp corners.
            canvas.drawRoundRect(left, top, right, bottom, 3.5f.dp, 3.5f.dp, mPaint)
            startX += w.toFloat()
        }
    }

    fun setIndicatorCount(indicatorCount: Int) {
        mIndicatorCount = indicatorCount
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        mCurrentPosition = position
        invalidate()
    }

}
