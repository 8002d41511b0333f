/*
 * Loads the hobby-collection entries the user has already received from the local Room user
 * database, rewrites each entry's category name through LanguageUtils, and publishes the list to
 * receivedBadgeListObserver. The query runs inside an RxJava Single whose subscription is handed
 * to addDisposable, and the LiveData is written in the success callback.
 */
package com.obtetro.coloringbynumber.hobby.vm

import androidx.lifecycle.MutableLiveData

import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.tools.LanguageUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.schedule

import io.reactivex.Single

class HobbyCollectionViewModel : BaseViewModel() {

    val homeHobbyCollectionListObserver = MutableLiveData<List<HomeHobbyCollectionBean>>()
    val hobbyCollectionObserver = MutableLiveData<Triple<HomeHobbyCollectionBean, HobbyCollectedBean, Long>>()
    val hobbyCollectFinishObserver = MutableLiveData<Triple<String, String, Boolean>>()
    val receivedBadgeListObserver = MutableLiveData<List<HobbyCollectedBean>>()



    fun requestIsReceivedBadge() {
        val single = Single.create<List<HobbyCollectedBean>> {
            val receivedHobbyCollectedList =
                DBUserManager.INSTANCE.hobbyCollectedDao().queryReceivedHobbyCollected()
            // A null query result leaves the Single unsignalled: neither callback runs and
            // receivedBadgeListObserver keeps its previous value.
            if (receivedHobbyCollectedList != null) {
                for (bean in receivedHobbyCollectedList) {
                    // Overwrites the bean's field in place, so the emitted list carries the
                    // translated names, not the values read from the database.
                    bean.categoryName = LanguageUtils.synGetLanguage(bean.categoryName)
                }
                it.onSuccess(receivedHobbyCollectedList)
            }
            return@create
        }
        addDisposable(single.schedule().subscribe({
            Logger.d(TAG, "requestIsReceivedBadge = $it")
            receivedBadgeListObserver.value = it
        }, {
            Logger.d(TAG, "requestIsReceivedBadge error = ${it.message}")
        }))
    }


}
