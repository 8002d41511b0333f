/*
 * Makes a Single or Observable subscribe on the RxJava IO scheduler and deliver results on the
 * Android main thread, applied through compose so the call chains inline.
 */
package com.obtetro.coloringbynumber.tools

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 为 [Single]<T> 指定所需的 [Scheduler]：在 IO 线程订阅，在主线程观察
 * @return [Single]<T>
 */
@Suppress("CheckResult")
fun <T> Single<T>.schedule(): Single<T> {
    return compose { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

/**
 * Applies the same scheduling as the Single version, so every emission of the Observable arrives
 * on the main thread.
 */
fun <T> Observable<T>.schedule(): Observable<T>{
    return compose { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
