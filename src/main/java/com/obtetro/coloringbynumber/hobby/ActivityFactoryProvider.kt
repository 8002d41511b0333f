/*
 * Wraps the activity as a function that supplies its default ViewModel factory.
 */
package com.obtetro.coloringbynumber.hobby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 供 [viewModels] 委托调用：factory 供应器 / Provides default ViewModelProvider.Factory. */
class ActivityFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * The property is read again on every call and is not cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
