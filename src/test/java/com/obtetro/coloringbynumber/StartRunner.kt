package com.obtetro.coloringbynumber

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.android.material.tabs.TabLayout
import com.obtetro.coloringbynumber.activity.ActivitySplash
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.net.V25ServerManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: runs the program in its host, Robolectric. Starts the content stand-in on loopback and
 * points the app at it, boots App from the manifest, launches ActivitySplash, agrees to the privacy
 * terms and lets the main looper run to the home screen; prints each screen reached (activity,
 * tab, visible texts) and writes a PNG of it under target/screens/.
 *
 * Run from the checkout root: mvn -B -o test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 * (its name keeps it out of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    private var screen = 0

    @Test
    fun run() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        report(splash)
        splash.findViewById<View>(R.id.permission_access_agree_button).performClick()

        val end = System.currentTimeMillis() + 20_000
        while (!V25ServerManager.loadSuccess && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val home = Robolectric.buildActivity(TemplateActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        report(home)
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        val tab = findTabs(root)?.let { tabs -> tabs.getTabAt(tabs.selectedTabPosition)?.text ?: tabs.getTabAt(tabs.selectedTabPosition)?.customView?.let { texts(it).firstOrNull() } }
        println("screen ${++screen}: ${activity.javaClass.simpleName}" + (tab?.let { " tab=$it" } ?: ""))
        println("  texts: ${texts(root)}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  png: ${file.absolutePath}")
    }

    private fun findTabs(view: View): TabLayout? = when (view) {
        is TabLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTabs(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
