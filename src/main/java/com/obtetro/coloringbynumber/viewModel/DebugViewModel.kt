/*
 * ViewModel holding a mutable string LiveData for observers, plus a list request that takes a
 * category name.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData

import com.obtetro.coloringbynumber.base.BaseViewModel

class DebugViewModel : BaseViewModel() {

    var mDesObserver = MutableLiveData<String>()


    fun requestList(categoryName: String) {

    }
}
