/*
 * Function object that refreshes the view's required tiles with flag true, then clears its fling
 * animator.
 */
package com.obtetro.coloringbynumber.view.svg

internal class FlingEndAction(private val pathProView: PathProView) : () -> Unit {
    override fun invoke() {
        pathProView.apply {
            refreshRequireTiles(true)
            flingAnimator = null
        }
    }

}
