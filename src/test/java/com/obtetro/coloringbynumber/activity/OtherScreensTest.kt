package com.obtetro.coloringbynumber.activity

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.dialog.FeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun privacyPolicyLoadsTheGivenPageAndClosesOnDismiss() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        PrivacyPolicyActivity.start(host, "http://studio.example/tsp/privacy-policy.html")
        val started = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, started).setup().get()

        val webView = activity.findViewById<WebView>(R.id.term_of_use_web_view)
        assertEquals("http://studio.example/tsp/privacy-policy.html", shadowOf(webView).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.term_of_use_dismiss).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginScreenOpensByIntentAndCloses() {
        val activity = Robolectric.buildActivity(
            LoginGpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginGpActivity::class.java)
        ).setup().get()
        activity.findViewById<android.view.View>(R.id.login_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackSheetLoadsItsPage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = FeedbackDialog()
        dialog.show(host.supportFragmentManager, FeedbackDialog::class.java.canonicalName)
        ShadowLooper.idleMainLooper()

        val webView = dialog.dialog!!.findViewById<WebView>(R.id.web_view_content)
        assertEquals(
            "http://feedback.example/?bundleId=com.paint.number.color.draw",
            shadowOf(webView).lastLoadedUrl
        )
    }
}
