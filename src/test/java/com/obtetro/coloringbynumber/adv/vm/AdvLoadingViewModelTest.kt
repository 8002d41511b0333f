package com.obtetro.coloringbynumber.adv.vm

import android.app.Activity
import android.os.Looper
import com.altador.union.ads.UnionAdsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdvLoadingViewModelTest {

    /** The reward-loading dialog's poll sees the union SDK's loaded reward ad at its first check. */
    @Test
    fun loadingEndsWhenTheRewardAdIsReady() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnionAdsManager.getInstance().initAds(activity)
        shadowOf(Looper.getMainLooper()).idle()
        UnionAdsManager.getInstance().initLoad(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val model = AdvLoadingViewModel()
        model.requestLoadingRewardAdv()
        val deadline = System.currentTimeMillis() + 4000
        while (model.mRewardAdvLoadingObserver.value?.second != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Pair(39L, true), model.mRewardAdvLoadingObserver.value)
    }
}
