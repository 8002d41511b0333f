package com.obtetro.coloringbynumber.hobby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** 供 [viewModels] 委托调用：ViewModelStore 供应器 / Provides activity [ViewModelStore]. */
class ActivityStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * ViewModels live in the activity's store and survive configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
