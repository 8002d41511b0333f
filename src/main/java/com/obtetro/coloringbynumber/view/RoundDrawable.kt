package com.obtetro.coloringbynumber.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws bitmap scaled to the drawable's bounds with rounded corners of radius px; its own size is
 * width x height.
 */
class RoundDrawable(
    resources: Resources,
    private val bitmap: Bitmap,
    private val width: Int,
    private val height: Int,
    private val radius: Int
) : Drawable() {

    private val mShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { shader = mShader }
    private val mRectF = RectF()
    private val mMatrix = Matrix()

    override fun draw(canvas: Canvas) {
        mRectF.set(bounds)
        mMatrix.setScale(mRectF.width() / bitmap.width, mRectF.height() / bitmap.height)
        mMatrix.postTranslate(mRectF.left, mRectF.top)
        mShader.setLocalMatrix(mMatrix)
        canvas.drawRoundRect(mRectF, radius.toFloat(), radius.toFloat(), mPaint)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
