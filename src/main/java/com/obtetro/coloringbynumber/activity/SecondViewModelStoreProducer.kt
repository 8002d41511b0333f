/*
 * Returns the activity's view model store, so resolved view models live as long as the activity.
 */
package com.obtetro.coloringbynumber.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
