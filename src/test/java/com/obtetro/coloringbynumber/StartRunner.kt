package com.obtetro.coloringbynumber

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.android.material.tabs.TabLayout
import com.obtetro.coloringbynumber.activity.ActivitySplash
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.adapter.PaintColorListAdapter
import com.obtetro.coloringbynumber.fragment.library.PaintLibraryFragment
import com.obtetro.coloringbynumber.fragment.library.PaintLibraryItemFragment
import com.obtetro.coloringbynumber.net.V25ServerManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The start: runs the program in its host, Robolectric, on a phone-sized screen. Starts the content
 * stand-in on loopback and points the app at it, boots App from the manifest, launches ActivitySplash,
 * agrees to the privacy terms, waits on the home screen until sign-in lifted the wait overlay and the
 * library tabs are filled, taps the first picture of the library, waits for the painting screen's
 * palette, picks a colour and fills one area of it. Each tap lands on the window where a finger would.
 * Prints each screen reached (activity, tab, visible texts) and writes a PNG of it under target/screens/.
 *
 * The host's parts are played here as a device plays them: frames are drawn as the clock moves on
 * (Robolectric's free-running frames never settle under native graphics), and the painting screen gets
 * the activity options it was started with, so its shared-element enter transition runs to its end.
 *
 * Run from the checkout root: mvn -B -o test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 * (its name keeps it out of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartRunner {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    private var screen = 0

    @Test
    fun run() {
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        idleFor(1000)
        report(splash)
        tap(splash, splash.findViewById(R.id.permission_access_agree_button))

        waitUntil(20_000) { V25ServerManager.loadSuccess }
        val home = Robolectric.buildActivity(TemplateActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        fun library() = home.supportFragmentManager.fragments.filterIsInstance<PaintLibraryFragment>().firstOrNull()
        waitUntil(20_000) {
            val library = library() ?: return@waitUntil false
            !home.findViewById<View>(R.id.clWait).isShown && (library.mBinding?.libraryTabLayout?.tabCount ?: 0) > 1 &&
                (library.mFragmentList.firstOrNull() as? PaintLibraryItemFragment)?.mPagingAdapter?.itemCount ?: 0 > 0
        }
        idleFor(1000)
        report(home)

        val grid = (library()!!.mFragmentList.first() as PaintLibraryItemFragment).requireView().findViewById<RecyclerView>(R.id.fragmentLibraryItemRecycler)
        tap(home, grid.findViewHolderForAdapterPosition(0)!!.itemView)
        idleFor(500)
        val started = shadowOf(home).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(SvgColorActivity::class.java, started.intent, started.options)
        // the host hands the started activity its caller's scene transition, as ActivityThread does
        started.options?.let { options ->
            ReflectionHelpers.setField(controller.get(), "mSceneTransitionInfo",
                ReflectionHelpers.callInstanceMethod<Any>(ActivityOptions.fromBundle(options), "getSceneTransitionInfo"))
        }
        val paint = controller.setup().get()
        waitUntil(60_000) { paint.curPaintStage == 2 && paint.mColorListAdapter.itemCount > 0 }
        idleFor(1500)
        report(paint)

        val palette = paint.mPaintToolsBinding!!.svgColorListView
        val ball = (palette.findViewHolderForAdapterPosition(0) as PaintColorListAdapter.MyViewHolder).mColorCodeBallView
        tap(paint, ball)
        idleFor(500)
        val colour = paint.mColorListAdapter.mList[0].mSvgColorItem!!.color
        val canvas = paint.mSvgPathBinding!!.pathView
        val area = canvas.mSvgEntity!!.svgBlockPathWrapperList.first { it.fillColor == colour && !it.isFillColor && it.region?.isEmpty == false }
        val bounds = area.region.bounds
        val inside = (bounds.top..bounds.bottom).asSequence().flatMap { y -> (bounds.left..bounds.right).asSequence().map { x -> x to y } }
            .first { (x, y) -> area.region.contains(x, y) && area.region.contains(x + 2, y + 2) }
        val point = floatArrayOf(inside.first + 2f, inside.second + 2f).also { canvas.controlMatrix.mapPoints(it) }
        val before = paint.mPathPaintCount
        tapAt(paint, canvas, point[0], point[1])
        frames(paint, 3000) // the fill spreads, then the next colour is picked
        println("  filled areas: $before -> ${paint.mPathPaintCount}")
        report(paint)
    }

    /** Runs the main looper with the clock, as frames come on a device. */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper and draws the window every frame, as a device does; view animations move on as they are drawn. */
    private fun frames(activity: Activity, millis: Long) {
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat((millis / 16).toInt()) {
            idleFor(16)
            root.draw(canvas)
        }
    }

    private fun waitUntil(millis: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idleFor(50)
            Thread.sleep(20)
        }
    }

    /** A finger on the centre of the view, dispatched to the activity's window. */
    private fun tap(activity: Activity, view: View) = tapAt(activity, view, view.width / 2f, view.height / 2f)

    private fun tapAt(activity: Activity, view: View, x: Float, y: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        val decor = activity.window.decorView
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0))
        idleFor(50)
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0))
        idleFor(50)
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
