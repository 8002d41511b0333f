/*
 * Function object that clears the view's canvas lock flag when invoked.
 */
package com.obtetro.coloringbynumber.view.svg

internal class AutoPaintLockOff(private val pathProView: PathProView) : () -> Unit {
    override fun invoke() {
        pathProView.mIsLockCanvas = false
    }
}
