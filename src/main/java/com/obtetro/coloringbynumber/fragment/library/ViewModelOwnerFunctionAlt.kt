/*
 * Exposes the given owner producer as a function and calls it again on each invoke.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerFunctionAlt(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
