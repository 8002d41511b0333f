package com.obtetro.coloringbynumber

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityManagerTest {

    // App's ActivityLifecycleStatus pushes each created activity onto the manager.

    /** An activity of the app itself. */
    class AppScreen : Activity()

    private val manager = ActivityManager.getInstance()

    /** An activity from outside the app's package stands for an ad SDK's activity. */
    private fun sdkActivity() = Robolectric.buildActivity(Activity::class.java).create().get()

    private fun appActivity() = Robolectric.buildActivity(AppScreen::class.java).create().get()

    @Test
    fun finishAllExceptMainAndAdsKeepsTheAdActivities() {
        val app = appActivity()
        val ad = sdkActivity()
        val popped = appActivity()
        manager.popActivity(popped)

        manager.finishAllActivityExceptMainAndAds()

        assertTrue(app.isFinishing)
        assertFalse(ad.isFinishing)
        assertFalse(popped.isFinishing)
        listOf(app, ad).forEach { manager.popActivity(it) }
    }

    @Test
    fun finishAllExceptMainFinishesAdsToo() {
        val app = appActivity()
        val ad = sdkActivity()

        manager.finishAllActivityExceptMain()

        assertTrue(app.isFinishing)
        assertTrue(ad.isFinishing)
        listOf(app, ad).forEach { manager.popActivity(it) }
    }
}
