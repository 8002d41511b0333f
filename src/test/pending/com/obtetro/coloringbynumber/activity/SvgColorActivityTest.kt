package com.obtetro.coloringbynumber.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.net.UrlConstant
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.view.svg.PathProView
import example.studio.content.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The SVG painting screen opened by intent as TemplateActivity.startColorActivity does, on the
 * content stand-in's house template (r1, pic001: six blocks, the roof first).
 */
@RunWith(RobolectricTestRunner::class)
class SvgColorActivityTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        val data = folder.newFolder("content")
        ContentServer.defaultDataDir().copyRecursively(data)
        server = ContentServer.start(data, 0)
        System.setProperty(UrlConstant.CONTENT_SERVER_PROPERTY, server.baseUrl())
        runBlocking(Dispatchers.IO) { V25ServerManager.startLoadV25Api(this) }
    }

    @After
    fun stopServer() {
        System.clearProperty(UrlConstant.CONTENT_SERVER_PROPERTY)
        server.stop()
    }

    private fun open(id: String = "r1"): ActivityController<SvgColorActivity> {
        val res = java.util.concurrent.Executors.newSingleThreadExecutor().submit<V25BeanResourceContentsDBM> {
            V25DBDataManager.INSTANCE.v25DaoResource().synQueryV25ResourceContentsBeanById(id)
        }.get()!!
        val intent = Intent(RuntimeEnvironment.getApplication(), SvgColorActivity::class.java)
            .putExtra("svg_path", res.contentSnapshot!!.resource)
            .putExtra("svg_data_id", id)
            .putExtra("data_v25", false)
            .putExtra("show_trans", false)
        val controller = Robolectric.buildActivity(SvgColorActivity::class.java, intent).setup()
        waitUntil { controller.get().curPaintStage == 2 }
        return controller
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun template(id: String = "r1"): BeanTemplateInfoDBM? = runBlocking(Dispatchers.IO) {
        DBUserManager.INSTANCE.daoTemplate().queryTemplateInfoByPackageResourceIds(SPFAppInfo.userId, listOf(id))
    }.firstOrNull()

    private val SvgColorActivity.pathView: PathProView get() = mSvgPathBinding!!.pathView

    /** Taps the canvas where the SVG point (x, y) of the 200-unit picture is shown. */
    private fun tapSvg(view: PathProView, x: Float, y: Float) {
        val point = floatArrayOf(x * view.bw / 200f, y * view.bw / 200f)
        view.controlMatrix.mapPoints(point)
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0))
    }

    /** The template downloads, unzips and shows with its palette; a filled roof is saved on leaving. */
    @Test
    fun loadsTemplateAndSavesFillOnExit() {
        val controller = open()
        val activity = controller.get()
        assertEquals(4, activity.mColorListAdapter.itemCount)

        activity.pathView.setSelectPathId(1)
        tapSvg(activity.pathView, 100f, 75f)
        assertEquals(1, activity.mPathPaintCount)

        controller.saveInstanceState(Bundle())
        waitUntil { template()?.isPainted == 1 }
        assertNotNull(template()!!.paintPathJson)
    }

    /** Painting every block finishes the picture: stage 3, and the template is stored as finished. */
    @Test
    fun finishingMarksTemplateFinished() {
        val activity = open().get()
        activity.dispatchOneClickColoring()
        waitUntil { activity.curPaintStage == 3 }
        waitUntil { template()?.isPainted == 2 }
    }

    /** A hint takes one from the counter; with none left the hint asks for a reward ad. */
    @Test
    fun hintUsesCounterThenAsksForRewardAd() {
        SPFAppInfo.mPaintColorHintCount = 1
        val activity = open().get()
        activity.mColorListAdapter.selectPosition = 0
        val hint = activity.mPaintToolsBinding!!.ivHintIcon

        activity.onClick(hint)
        assertEquals(0, SPFAppInfo.mPaintColorHintCount)
        assertEquals(RewardCategory.NONE, activity.mRewardCategory)

        activity.onClick(hint)
        assertEquals(RewardCategory.EDIT_COLOR_HINT_TOP, activity.mRewardCategory)
        assertEquals(activity.getString(R.string.color_ad_tag), activity.mPaintToolsBinding!!.tvHintNum.text)
    }
}
