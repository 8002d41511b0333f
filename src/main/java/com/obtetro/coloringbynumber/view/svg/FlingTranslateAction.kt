/*
 * Post-translates the view's control matrix by each offset, then checks bonus against the new
 * matrix. It then refreshes the required tiles with false and redraws.
 */
package com.obtetro.coloringbynumber.view.svg

internal class FlingTranslateAction(private val pathProView: PathProView) : (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        pathProView.controlMatrix.postTranslate(dx, dy)
        pathProView.apply {
            checkBonus(controlMatrix)
            refreshRequireTiles(false)
            invalidate()
        }
    }
}
