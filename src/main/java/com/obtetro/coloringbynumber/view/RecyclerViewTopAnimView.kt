package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The pointer above the palette strip: it grows over the selected colour as that colour's
 * selection animation runs (showTop) and shrinks over the colour left behind (hideTop).
 */
class RecyclerViewTopAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var isShowDraw = true
    private var isShowStatus = true
    private var showX = -1f
    private var showProgress = 0f
    private var hideX = -1f
    private var hideProgress = 0f
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val mPath = Path()

    fun setShowDraw(showDraw: Boolean) {
        isShowDraw = showDraw
        invalidate()
    }

    fun changeShowStatus(show: Boolean) {
        isShowStatus = show
        invalidate()
    }

    fun showTop(x: Float, progress: Float) {
        showX = x
        showProgress = progress
        invalidate()
    }

    fun hideTop(x: Float, progress: Float) {
        hideX = x
        hideProgress = progress
        invalidate()
    }

    fun showTopMoveScreenOut() {
        showX = -1f
        invalidate()
    }

    fun hideTopMoveScreenOut() {
        hideX = -1f
        invalidate()
    }

    /**
     * After the palette list changed the pointers are placed again by the next show/hide call.
     */
    fun calculateBitmapPosition(position: Int) {
        showX = -1f
        hideX = -1f
        invalidate()
    }

    private fun drawPointer(canvas: Canvas, x: Float, scale: Float) {
        if (x < 0 || scale <= 0) return
        val half = height * scale
        mPath.reset()
        mPath.moveTo(x - half, height.toFloat())
        mPath.lineTo(x, height * (1 - scale))
        mPath.lineTo(x + half, height.toFloat())
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isShowDraw || !isShowStatus) return
        drawPointer(canvas, showX, showProgress)
        drawPointer(canvas, hideX, 1 - hideProgress)
    }
}
