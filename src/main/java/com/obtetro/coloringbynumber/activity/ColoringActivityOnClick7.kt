package com.obtetro.coloringbynumber.activity

/**
 * A no-op click handler that is used where a callback is required but nothing should happen.
 */
object ColoringActivityOnClick7 : () -> Unit {
    override fun invoke() {
    }
}
