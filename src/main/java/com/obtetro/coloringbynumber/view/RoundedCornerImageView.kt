package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose picture is clipped to a rounded rectangle of radius corners (px).
 */
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var corners = 0f
    private val mPath = Path()
    private val mRectF = RectF()

    fun setCorners(corners: Float) {
        this.corners = corners
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (corners > 0 && width > 0 && height > 0) {
            mPath.reset()
            mRectF.set(0f, 0f, width.toFloat(), height.toFloat())
            mPath.addRoundRect(mRectF, corners, corners, Path.Direction.CW)
            canvas.clipPath(mPath)
        }
        super.onDraw(canvas)
    }
}
