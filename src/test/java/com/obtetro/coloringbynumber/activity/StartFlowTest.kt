package com.obtetro.coloringbynumber.activity

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

/**
 * The program's start from the launcher: privacy layer, splash ad, home screen and its exit dialog,
 * with the content synced from the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    private class ExitCalled(val status: Int) : SecurityException()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** App.onCreate started the sync on the IO dispatcher. */
    private fun waitForSync() {
        val end = System.currentTimeMillis() + 20_000
        while (!V25ServerManager.loadSuccess && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(V25ServerManager.loadSuccess)
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun startHome(): TemplateActivity {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        splash.findViewById<View>(R.id.permission_access_agree_button).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(TemplateActivity::class.java.name, next.component?.className)
        waitForSync()
        val home = Robolectric.buildActivity(TemplateActivity::class.java, next).setup().get()
        idle(3)
        return home
    }

    @Test
    fun agreeOnThePrivacyLayerOpensHomeWithTheSampleCategories() {
        assertFalse(SPFAppInfo.userAgreePrivacy)
        val home = startHome()

        assertTrue(SPFAppInfo.userAgreePrivacy)
        // sign-in lifted the wait overlay
        assertFalse(home.findViewById<View>(R.id.clWait).isShown)
        val texts = visibleTexts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Animals", "Flowers", "Places")))
    }

    /** Splash ad failures ("open_screen", code 302) as they reach the ThinkingData stand-in. */
    private fun splashAdFailures(): Int {
        val app = RuntimeEnvironment.getApplication()
        return ThinkingAnalyticsSDK.sharedInstance(app, "tb_" + app.packageName, "").events()
            .filter { it.name == "task_location_error" }
            .map { JSONArray(it.properties.getString("params")).getJSONObject(0) }
            .count { it.getString("scenes") == "open_screen" && it.optInt("errorcode") == 302 }
    }

    @Test
    fun laterStartGoesThroughTheSplashAdToHome() {
        startHome() // the first run agreed; home started the ad SDK
        val failures = splashAdFailures()

        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        idle(5)

        assertNull(splash.findViewById<View>(R.id.permission_access_agree_button))
        assertEquals(failures, splashAdFailures())
        assertEquals(TemplateActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun exitOnThePrivacyLayerEndsTheApp() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        try {
            splash.findViewById<View>(R.id.permission_access_exit_button).performClick()
            fail("the process was not ended")
        } catch (e: ExitCalled) {
            assertEquals(0, e.status)
        } finally {
            System.setSecurityManager(previous)
        }
        assertTrue(splash.isFinishing)
        assertFalse(SPFAppInfo.userAgreePrivacy)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun backOnHomeShowsTheExitDialog() {
        val home = startHome()

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(R.string.quit_msg), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(home.isFinishing)
    }
}
