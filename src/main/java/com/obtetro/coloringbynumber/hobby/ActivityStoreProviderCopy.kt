package com.obtetro.coloringbynumber.hobby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Provides activity [ViewModelStore] for a second [viewModels] delegate. */
class ActivityStoreProviderCopy(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * ViewModels live in the activity's store and survive configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
