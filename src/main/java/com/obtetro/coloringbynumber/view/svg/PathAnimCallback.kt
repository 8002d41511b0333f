/*
 * Callback that draws one path onto the captured canvas with the view's animate paint. It adds the
 * selection stroke when extra stroke width is enabled.
 */
package com.obtetro.coloringbynumber.view.svg

import android.graphics.Canvas

import com.obtetro.coloringbynumber.svg.SvgPathWrapper

internal class PathAnimCallback(private val canvas: Canvas, private val pathProView: PathProView) :
    (SvgPathWrapper, Boolean) -> Unit {
    override fun invoke(wrapper: SvgPathWrapper, hasBonus: Boolean) {
        pathProView.apply {
            canvas.drawPath(wrapper.path, mAnimatePaint)
            if (paintAddStrokeWidth) {
                canvas.drawPath(wrapper.path, mSelectStrokePaint)
            }
            if (hasBonus) {
                // Bonus paths are also filled onto the view's own path canvas, not onto the
                // captured one.
                canvasPathAboutPaint(wrapper, mFillPathPaint, pathCanvas)
            }
        }
    }
}
