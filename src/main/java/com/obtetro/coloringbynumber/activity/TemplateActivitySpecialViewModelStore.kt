/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels are kept in that activity's
 * store.
 */
package com.obtetro.coloringbynumber.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TemplateActivitySpecialViewModelStore(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
