/*
 * Returns the activity's default ViewModel provider factory each time it is invoked, reading it at
 * call time rather than at construction.
 */
package com.obtetro.coloringbynumber.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TemplateActivitySpecialViewModelFactory(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
