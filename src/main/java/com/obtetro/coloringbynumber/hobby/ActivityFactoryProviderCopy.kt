package com.obtetro.coloringbynumber.hobby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Provides default ViewModelProvider.Factory for a second [viewModels] delegate. */
class ActivityFactoryProviderCopy(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, so the delegate gets the activity's current default factory.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
