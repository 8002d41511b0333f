package com.obtetro.coloringbynumber.adManager

import android.app.Activity
import android.os.Looper
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.AdvShowRuleManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsActivityManagerTest {

    private lateinit var activity: TemplateActivity
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // The home screen hands itself to the ad manager when it is created.
        activity = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        idle()
        AdsActivityManager.settingAdsActivity(activity)
        idle()
        AdvShowRuleManager.mLastAdvCloseTime = System.currentTimeMillis() - 60_000
    }

    @After
    fun tearDown() {
        MiMoNewSdk.setNoFill(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showInter() = AdsActivityManager.showInterstitialAds("enter", activity, { events += "noAdv" }, { events += "complete" })

    @Test
    fun interstitialShowsOnceThenIsRefusedFor20Seconds() {
        showInter()
        assertEquals(emptyList<String>(), events) // on screen until it closes
        idle()
        assertEquals(listOf("complete"), events)

        showInter() // inside 20 s: refused, the caller goes on at once
        assertEquals(listOf("complete", "complete"), events)

        AdvShowRuleManager.mLastAdvCloseTime -= 20_000 // 20 s later
        events.clear()
        showInter()
        assertEquals(emptyList<String>(), events)
        idle()
        assertEquals(listOf("complete"), events)
    }

    @Test
    fun interstitialThatFailsToShowLetsTheCallerGoOn() {
        val closing = Robolectric.buildActivity(Activity::class.java).setup().get()
        closing.finish()
        AdsActivityManager.showInterstitialAds("enter", closing, { events += "noAdv" }, { events += "complete" })
        assertEquals(listOf("noAdv"), events)
        assertEquals(false, AdsActivityManager.isAdsPlaying)
    }

    @Test
    fun rewardIsGrantedOnlyWhenTheAdIsWatched() {
        val watched = SPFAppInfo.watchRewardTimes
        AdsActivityManager.showRewardAds("picture", rewardAdvStatus = { events += "status $it" },
            onRewardClose = { events += "closed rewarded=$it" })
        assertEquals(listOf("status 1"), events) // on screen, nothing granted yet
        // no fill from now on: the next ad never loads
        MiMoNewSdk.setNoFill(true)
        idle()
        assertEquals(listOf("status 1", "closed rewarded=true"), events)
        assertEquals(watched + 1, SPFAppInfo.watchRewardTimes)

        events.clear()
        AdsActivityManager.showRewardAds("picture", rewardAdvStatus = { events += "status $it" },
            onRewardClose = { events += "closed rewarded=$it" })
        idle()
        assertEquals(listOf("status -1"), events)
    }
}
