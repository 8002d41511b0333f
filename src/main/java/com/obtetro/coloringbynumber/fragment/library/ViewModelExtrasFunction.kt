/*
 * Supplies the CreationExtras for a ViewModel lookup, preferring the result of the given producer.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFunction(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner delegate is read only when no producer was given. An owner without a default
        // factory yields Empty extras.
        return extrasProducer?.invoke() ?: (ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        })
    }

}
