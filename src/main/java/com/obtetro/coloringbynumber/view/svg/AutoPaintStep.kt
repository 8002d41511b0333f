/*
 * Advances automatic painting by one step. Unless the view reports it is finished, it takes the
 * first unfilled checked path and maps that path's text rectangle through the supplied matrix. It
 * paints at the centre of the mapped rectangle, then redraws the view.
 */
package com.obtetro.coloringbynumber.view.svg

import android.graphics.Matrix
import android.graphics.RectF

import com.obtetro.coloringbynumber.svg.SvgPathWrapper

internal class AutoPaintStep(private val pathProView: PathProView, private val mMatrix: Matrix) :
    () -> Unit {
    override fun invoke() {
        if (pathProView.isFinish()) {
            return
        }

        pathProView.checkedSvgPathWrapperList.forEach {
            if (!it.isFillColor) {
                val textRectF = it.textRectF
                val mappedRect = RectF()
                mMatrix.mapRect(mappedRect, textRectF)
                val floatArray = floatArrayOf(
                    mappedRect.centerX(),
                    mappedRect.centerY()
                )
                pathProView.clickPaintAboutBlock(it, floatArray, false)
                pathProView.invalidate()
                // Returning from invoke means each call paints at most one block.
                return
            }
        }
    }
}
