/*
 * Returns the ViewModelStore of the lazily resolved owner, creating that owner on the first call.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
