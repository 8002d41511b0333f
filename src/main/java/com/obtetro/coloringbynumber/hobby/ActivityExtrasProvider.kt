package com.obtetro.coloringbynumber.hobby

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 供 [viewModels] 委托调用：extras 供应器。
 * Provides [CreationExtras] for ViewModel creation, falling back to the activity defaults.
 */
class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Activity defaults are used only when no extrasProducer was given; a given producer's result
     * is always used.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
