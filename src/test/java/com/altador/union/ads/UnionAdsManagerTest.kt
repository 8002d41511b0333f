package com.altador.union.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.altador.union_base.ads.inter.InterAdStatusListener
import com.altador.union_base.ads.reward.RewardAdStatusListener
import com.altador.union_base.ads.splash.SplashAdStatusListener
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnionAdsManagerTest {

    private lateinit var activity: Activity
    private val ads = UnionAdsManager.getInstance()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ads.initAds(activity)
        idle()
        ads.initLoad(activity)
        idle()
    }

    @After
    fun tearDown() {
        MiMoNewSdk.setNoFill(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recorder() = object : RewardAdStatusListener, InterAdStatusListener, SplashAdStatusListener {
        override fun onOpen() { events += "open" }
        override fun onReward(any: Any?) { events += "reward" }
        override fun onFailed(any: Any?) { events += "failed" }
        override fun onClose() { events += "close" }
    }

    @Test
    fun splashClosesWhenShownAndFailsWithoutFill() {
        val container = FrameLayout(activity)
        ads.showSplash(container, activity, recorder())
        idle()
        assertEquals(listOf("close"), events)
        assertEquals(0, container.childCount)

        events.clear()
        MiMoNewSdk.setNoFill(true)
        ads.showSplash(container, activity, recorder())
        idle()
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun interstitialOpensClosesAndIsLoadedAgain() {
        assertEquals(1, ads.showInter(activity, recorder()))
        assertEquals(listOf("open"), events)
        idle()
        assertEquals(listOf("open", "close"), events)
        // closing reloads the next one
        assertEquals(1, ads.showInter(activity, recorder()))
    }

    @Test
    fun rewardIsGrantedOnlyAfterTheAdIsWatched() {
        assertTrue(ads.rewardLoadStatus())
        assertEquals(1, ads.showReward(activity, recorder()))
        assertEquals(listOf("open"), events)
        idle()
        assertEquals(listOf("open", "reward", "close"), events)

        // with no fill the reload fails: nothing shows and nothing is granted
        events.clear()
        MiMoNewSdk.setNoFill(true)
        assertEquals(1, ads.showReward(activity, recorder()))
        idle()
        events.clear()
        assertFalse(ads.rewardLoadStatus())
        assertEquals(-1, ads.showReward(activity, recorder()))
        idle()
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun bannerShowsInItsContainerAndHides() {
        val container = FrameLayout(activity)
        ads.showBanner(container, activity)
        idle()
        assertEquals(1, container.childCount)
        ads.hideBanner()
        assertEquals(0, container.childCount)
    }
}
