/*
 * Image view that draws a bitmap stretched over its whole area, on top of its normal content.
 * aspectRatio loads a placeholder, createBitmap swaps in a preview, and onSizeChanged keeps the
 * target rectangle matched to the view size.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.calvofen.by.number.paint.ly.pixel.art.R

class CustomPreviewImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private var mBitmap: Bitmap? = null

    private val mDstRect = Rect()

    fun aspectRatio(ratio: Float) {
        // Only an exact ratio of 1 picks the square placeholder; any other ratio picks the large
        // one. No redraw is requested here, so the change shows on the next draw.
        mBitmap = if (ratio == 1f) {
            BitmapFactory.decodeResource(resources, R.drawable.ic_placeholder_rounded)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.ic_placeholder_rounded_large)
        }
    }

    fun createBitmap(mPreviewBitmap: Bitmap) {
        mBitmap = mPreviewBitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) {
            return
        }
        canvas.save()
        mBitmap?.let {
            canvas.drawBitmap(it, null, mDstRect, null)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            mDstRect.set(0, 0, w, h)
        }
    }

}
