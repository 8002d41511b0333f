package com.obtetro.coloringbynumber.activity

/**
 * The end callback of the fit-to-screen button's zoom: nothing more happens after it.
 */
object ColoringActivityScaleEndNoOp : () -> Unit {
    override fun invoke() {
    }
}
