/*
 * Fits a bitmap of mBitmapWidth by mBitmapHeight into a layout of mLayoutSizeWidth by
 * mLayoutSizeHeight. matrixInit builds a centered fit-scale mMatrix on its first call and only
 * shifts it vertically on later calls. It also derives the nested matrixPaintedFirst and
 * matrixPaintedSecond at the layout width, and settingMatrix rebuilds those from an offset the
 * caller gives. Both methods read the layout size, so it must be set first.
 */
package com.tools.color.layout.info.base

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

class LayoutMatrixInfo {

    var paintedCenterX = 0f
    var paintedCenterY = 0f

    var mLayoutSizeWidth: Int = 0
    var mLayoutSizeHeight: Int = 0

    var xOffset = 0f
    var yOffset = 0f

    private var oldOffsetY = 0f

    private var yOffsetInit: Int = 0

    var mMatrix: Matrix = Matrix()
    val matrixInit = Matrix()

    val matrixPaintedFirst = Matrix()
    val matrixPaintedSecond = Matrix()

    val paintedMarginTop = 50f.dp
    var mScaleInit: Float = 1F

    var mShowWidth = 1
    var mShowHeight = 1

    val paintedRect = RectF()

    var devicePad = false

    private var isFirstLoading = true

    var mBitmapWidth = 2048
    var mBitmapHeight = 2048


    val firstRectF = RectF()

    val secondRectF = RectF()


    fun matrixInit(width: Int, height: Int, initYOffset: Int, padding: Float = 5f.dp) {

        mBitmapWidth = width
        mBitmapHeight = height

        yOffsetInit = initYOffset

        val w = mLayoutSizeWidth - padding * 2
        val h = mLayoutSizeHeight - initYOffset - padding * 2

        // Example: with a layout of 1020 by 1200, padding 10, initYOffset 100 and a 2000 by 1000
        // bitmap, w is 1000, h is 1080 and the scale is 0.5. The shown size is 1000 by 500,
        // xOffset is 10 and yOffset is 390; yOffset gets yOffsetInit rather than padding.
        if (isFirstLoading) {

            isFirstLoading = false

            mScaleInit = Math.min(w / width, h / height)

            mShowWidth = (mBitmapWidth * mScaleInit).toInt()
            mShowHeight = (mBitmapHeight * mScaleInit).toInt()

            xOffset = (w - mShowWidth) / 2 + padding
            yOffset = (h - mShowHeight) / 2 + yOffsetInit
            oldOffsetY = yOffset

            mMatrix.reset()
            mMatrix.postScale(mScaleInit, mScaleInit)
            mMatrix.postTranslate(xOffset, yOffset)

            matrixInit.set(mMatrix)

            // Zero padding leaves both painted matrices as identity.
            if (padding == 0f) {
                clearMatrix()
            } else paintedMatrix()


        } else {

            val s = Math.min(w / width, h / height)

            // Includes yOffsetInit, like the first-load offset.
            val yOffsetNew = (h - (mBitmapHeight * s).toInt()) / 2f + yOffsetInit

            // On later calls the scale is kept, and mMatrix only moves by the change in the
            // centered top offset.
            val py = (yOffsetNew - oldOffsetY)

            mMatrix.postTranslate(0f, py)

            oldOffsetY = yOffsetNew

        }
    }

    private fun clearMatrix() {
        matrixPaintedFirst.reset()
        matrixPaintedSecond.reset()
    }

    private fun paintedMatrix() {
        calculatePaintedFirstMatrix()
        calculatePaintedSecondMatrix()
    }

    /**
     * painted外侧Matrix
     */
    private fun calculatePaintedFirstMatrix() {
        val w = mLayoutSizeWidth - 38f.dp
        // h keeps the bitmap aspect ratio, so s works out to w / mBitmapWidth.
        val h = mBitmapHeight.toFloat() / mBitmapWidth * w
        val s = Math.min(w / mBitmapWidth, h / mBitmapHeight)
        matrixPaintedFirst.reset()
        matrixPaintedFirst.postScale(s, s)
        matrixPaintedFirst.postTranslate(19f.dp, yOffsetInit + paintedMarginTop)
    }

    /**
     * painted内侧Matrix
     */
    private fun calculatePaintedSecondMatrix() {

        // The inner area is 10dp narrower than the outer one and starts 5dp further right and
        // down.
        val w = mLayoutSizeWidth - 38f.dp - 10f.dp
        val h = mBitmapHeight.toFloat() / mBitmapWidth * w
        val s = Math.min(w / mBitmapWidth, h / mBitmapHeight)


        paintedRect.set(
            24f.dp, yOffsetInit + paintedMarginTop + 5f.dp, 24f.dp + w,
            yOffsetInit + paintedMarginTop + 5f.dp + h
        )


        paintedCenterX = mLayoutSizeWidth / 2f
        paintedCenterY = (yOffsetInit + paintedMarginTop + 5f.dp + h / 2f)

        matrixPaintedSecond.reset()
        matrixPaintedSecond.postScale(s, s)
        matrixPaintedSecond.postTranslate(24f.dp, yOffsetInit + paintedMarginTop + 5f.dp)
    }


    fun paintedRect(): RectF {
        return RectF(xOffset, yOffset, xOffset + mShowWidth, yOffset + mShowHeight)
    }


    fun settingMatrix(xOffset: Float, yOffset: Float) {
        firstRectF.setEmpty()
        secondRectF.setEmpty()

        // The width leaves xOffset on both sides; for example, a width of 1080 and an xOffset of
        // 40 give a pw of 1000.
        val pw = mLayoutSizeWidth - xOffset * 2

        val h = mBitmapHeight.toFloat() / mBitmapWidth * pw


        firstRectF.set(xOffset, yOffset, pw + xOffset, h + yOffset)
        paintedCenterX = firstRectF.centerX()
        paintedCenterY = firstRectF.centerY()

        val s = Math.min(pw / mBitmapWidth, h / mBitmapHeight)
        matrixPaintedFirst.reset()
        matrixPaintedFirst.postScale(s, s)
        matrixPaintedFirst.postTranslate(xOffset, yOffset)

        val mImageRect = Rect(0, 0, mBitmapWidth, mBitmapHeight)
        // The rectangle is inset 5dp on every side, and FILL may scale each axis differently.
        secondRectF.set(xOffset + 5f.dp, yOffset + 5f.dp, pw + xOffset - 5f.dp, h + yOffset - 5f.dp)

        matrixPaintedSecond.reset()
        matrixPaintedSecond.setRectToRect(RectF(mImageRect), secondRectF, Matrix.ScaleToFit.FILL)
    }

}
