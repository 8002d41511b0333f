/*
 * Draws a round badge: a white filled disc the width of the view, a coloured ring inset 4dp and a
 * bitmap scaled into a box inset 10dp. settingIconOrColor supplies the bitmap and an optional ring
 * colour, onSizeChanged fixes the geometry, and onDraw draws nothing until both a bitmap and a
 * non-zero size exist.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt

class HobbyIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mIconBitmap: Bitmap? = null
    private var mIconStrokeColor: Int = Color.WHITE
    private var mWidth = 0
    private var mHeight = 0
    private val mStrokePaint = Paint().also {
        it.isDither = true
        it.isAntiAlias = true
        it.style = Paint.Style.STROKE
        it.strokeWidth = getDp(3f)
    }

    private val mCirclePaint = Paint().also {
        it.isDither = true
        it.isAntiAlias = true
        it.style = Paint.Style.FILL
        it.color = Color.WHITE
    }

    private var mBitmapRect: Rect = Rect()

    fun settingIconOrColor(mBitmap: Bitmap?, mIconColor: Int?) {
        // The view recycles the bitmap it holds when a different instance replaces it, so callers
        // must not use the old bitmap afterwards. Passing the same instance again keeps it.
        if (mIconBitmap != null && mIconBitmap !== mBitmap) {
            mIconBitmap?.recycle()
            mIconBitmap = null
        }
        mIconBitmap = mBitmap
        // A null colour keeps the previous ring colour, which is white until one is set.
        if (mIconColor != null) {
            mIconStrokeColor = mIconColor
        }
        mStrokePaint.color = mIconStrokeColor
        invalidate()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        val padding = getDpInt(10f)
        // For example, a 56dp view gets a bitmap box from 10 to 46 dp on each axis.
        mBitmapRect.set(padding, padding, w - padding, h - padding)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIconBitmap == null || mWidth == 0 || mHeight == 0) return

        // The disc radius is half the width, and the height only places the centre.
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, mWidth / 2f, mCirclePaint)
        // The ring sits 4dp inside the disc edge. Its 3dp stroke, centred there, covers 2.5 to 5.5
        // dp in from the edge.
        canvas.drawCircle(mWidth / 2f, mHeight / 2f, mWidth / 2f - getDp(4f), mStrokePaint)
        // A null source rect draws the whole bitmap, scaled into mBitmapRect.
        canvas.drawBitmap(mIconBitmap!!, null, mBitmapRect, null)
    }
}
