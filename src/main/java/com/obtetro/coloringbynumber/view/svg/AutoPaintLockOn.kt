/*
 * Function object that sets the view's canvas lock flag when invoked.
 */
package com.obtetro.coloringbynumber.view.svg

internal class AutoPaintLockOn(private val pathProView: PathProView) : () -> Unit {
    override fun invoke() {
        pathProView.mIsLockCanvas = true
    }
}
