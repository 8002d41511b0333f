/*
 * ViewModel base that collects Rx subscriptions in a single CompositeDisposable and disposes them
 * when the ViewModel is cleared.
 */
package com.obtetro.coloringbynumber.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    protected val mDisposable: CompositeDisposable = CompositeDisposable()

    protected val TAG = javaClass.simpleName

    protected val mDataTakeTimes = 60L

    fun addDisposable(d: Disposable) {
        mDisposable.add(d)
    }

    fun removeDisposable(d: Disposable) {
        mDisposable.remove(d)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but, unlike dispose, leaves the container usable.
        mDisposable.clear()
    }
}
