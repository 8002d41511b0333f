/*
 * Waits about five seconds for a reward ad to load, posting a tick index and a loaded flag to
 * mRewardAdvLoadingObserver on the main thread. It polls the union ad SDK periodically and stops
 * early once the ad reports loaded.
 */
package com.obtetro.coloringbynumber.adv.vm

import androidx.lifecycle.MutableLiveData
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.tools.Logger
import com.altador.union.ads.UnionAdsManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair

class AdvLoadingViewModel  : BaseViewModel() {

    var mRewardAdvLoadingObserver: MutableLiveData<Pair<Long, Boolean>> = MutableLiveData()

    fun requestLoadingRewardAdv(){
        // Ticks 0 to 199 come every 25 ms. Only ticks 39, 79, 119, 159 and 199 query the SDK,
        // which is about once a second; every other tick carries false.
        val mDisposable = Observable.interval(0,25,TimeUnit.MILLISECONDS)
            .take(200)
            .observeOn(Schedulers.io())
            .flatMap {
                // Poll the union ad SDK's reward ad load state only on every 40th tick
                Observable.just(Pair(it,if ((it + 1) % 40 == 0L) {
                    UnionAdsManager.getInstance().rewardLoadStatus() }
                else false))
            }
            .takeUntil {
                // takeUntil still emits the first tick whose flag is true and then completes, so
                // the success pair reaches the observer.
                it.second
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(TAG,"requestLoadingRewardAdv pair = $it")
                mRewardAdvLoadingObserver.value = it
            },{
                Logger.d(TAG,"requestLoadingRewardAdv error = ${it.message}")
                // On error this reports 199, which is the last tick index, together with false.
                mRewardAdvLoadingObserver.value = Pair(199L,false)
            })
        addDisposable(mDisposable)
    }
}
