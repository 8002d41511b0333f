/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner. A result of another type
 * throws ClassCastException when invoked.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
