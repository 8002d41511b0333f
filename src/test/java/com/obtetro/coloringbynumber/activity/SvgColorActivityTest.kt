package com.obtetro.coloringbynumber.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.adapter.PaintColorListAdapter
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.net.UrlConstant
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.view.svg.PathProView
import com.tools.color.layout.info.ColoringView
import com.tools.color.layout.info.bg.BgConstant
import com.tools.color.layout.info.correlation.SPFColor
import example.studio.content.ContentServer
import example.studio.host.ShadowVideoEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The painting screens opened by intent as TemplateActivity.startColorActivity does, on the
 * content stand-in's templates: the house (r1, r6, r7: six blocks, the roof first) and the block
 * template r5. Each test paints its own template, as the user database outlives a test.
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

    /** Starts the screen as startColorActivity does and waits for the painting stage. */
    private fun open(id: String): SvgColorActivity {
        val res = runBlocking(Dispatchers.IO) {
            V25DBDataManager.INSTANCE.v25DaoResource().synQueryV25ResourceContentsBeanById(id)
        }!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SvgColorActivity.starter(host, res.contentSnapshot!!.resource!!, id, v25Date = true)
        val activity = Robolectric.buildActivity(SvgColorActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        waitUntil { activity.curPaintStage == 2 }
        return activity
    }

    /** Lets the main looper and the loader's worker threads run, a little at a time. */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    private fun template(id: String = "r1"): BeanTemplateInfoDBM? = runBlocking(Dispatchers.IO) {
        DBUserManager.INSTANCE.daoTemplate().queryTemplateInfoByPackageResourceIds(SPFAppInfo.userId, listOf(id))
    }.firstOrNull()

    private val SvgColorActivity.pathView: PathProView get() = mSvgPathBinding!!.pathView

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps the first colour of the palette (the house's roof colour). */
    private fun pickColour(activity: ColoringActivity) {
        val holder = activity.mPaintToolsBinding!!.svgColorListView.findViewHolderForAdapterPosition(0)
        val ball = (holder as PaintColorListAdapter.MyViewHolder).mColorCodeBallView
        tap(ball, ball.width / 2f, ball.height / 2f)
    }

    /** Taps the window, as a finger lands, at the point (x, y) of the view. */
    private fun tapOnWindow(view: View, x: Float, y: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tap(view.rootView, at[0] + x, at[1] + y)
    }

    /** Taps the window where the SVG point (x, y) of the 200-unit picture is shown. */
    private fun tapSvg(view: PathProView, x: Float, y: Float) {
        val point = floatArrayOf(x * view.bw / 200f, y * view.bw / 200f)
        view.controlMatrix.mapPoints(point)
        tapOnWindow(view, point[0], point[1])
    }

    /**
     * The template downloads, unzips and shows with its palette; Back after a filled roof saves it
     * and closes the screen.
     */
    @Test
    fun loadsTemplateAndSavesFillOnExit() {
        val activity = open("r1")
        assertEquals(4, activity.mColorListAdapter.itemCount)

        pickColour(activity)
        tapSvg(activity.pathView, 100f, 75f)
        assertEquals(1, activity.mPathPaintCount)

        val back = activity.findViewById<View>(R.id.id_back)
        tapOnWindow(back, back.width / 2f, back.height / 2f)
        waitUntil { activity.isFinishing }
        assertEquals(1, template()?.isPainted)
        assertNotNull(template()!!.paintPathJson)
    }

    /**
     * Painting every block finishes the picture: it is stored as finished, and Save writes it; the
     * popup's video button then records the painting into the video file.
     */
    @Test
    fun finishingSavesPictureAndMarksTemplateFinished() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = open("r6")
        activity.dispatchOneClickColoring()
        waitUntil { activity.curPaintStage == 3 }
        waitUntil { template("r6")?.isPainted == 2 }
        assertTrue(File(SvgFileInfo.svgPaintProgressFile("pic006", template("r6")!!.interfaceVersion)).exists())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.editPathFinishSaveIcon).performClick()
        waitUntil { activity.mPopupDownload?.isShowing == true }
        var toasts = ShadowToast.shownToastCount()
        activity.mPopupDownload!!.contentView.findViewById<View>(R.id.download_pic_progress_bar).performClick()
        val picture = File(ShareUtils.getPhotoSavePathNew(activity, "pic006.jpg"))
        waitUntil { picture.exists() && ShadowToast.shownToastCount() > toasts } // the picture's "Saved"

        toasts = ShadowToast.shownToastCount()
        ShadowVideoEncoder.posted = 0
        activity.mPopupDownload!!.contentView.findViewById<View>(R.id.download_video_progress_bar).performClick()
        val video = File(ShareUtils.getVideoSavePathNew(activity, "pic006.mp4"))
        waitUntil { ShadowToast.shownToastCount() > toasts }
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast())
        // every drawn frame reaches the file (as JPEG here), those the encoder held back too
        val bytes = video.readBytes()
        val jpegs = (0 until bytes.size - 2).count { bytes[it] == 0xFF.toByte() && bytes[it + 1] == 0xD8.toByte() && bytes[it + 2] == 0xFF.toByte() }
        assertTrue(ShadowVideoEncoder.posted > 2 && jpegs == ShadowVideoEncoder.posted)
    }

    /** Starts the block screen on r5 and waits until its canvas shows the template. */
    private fun openBlock(): BlockColorActivity {
        val res = runBlocking(Dispatchers.IO) {
            V25DBDataManager.INSTANCE.v25DaoResource().synQueryV25ResourceContentsBeanById("r5")
        }!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BlockColorActivity.starter(host, res.contentSnapshot!!.resource!!, "r5", v25Date = true)
        val activity = Robolectric.buildActivity(BlockColorActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        waitUntil { !activity.loading }
        return activity
    }

    /** Taps the block canvas at (x, y) of the 100-unit picture, fitted below an 88dp band with 10dp padding. */
    private fun tapBlock(activity: BlockColorActivity, x: Float, y: Float) {
        val view = activity.findViewById<ColoringView>(R.id.coloringView)
        val dp = view.resources.displayMetrics.density
        val scale = minOf(view.width - 20 * dp, view.height - 108 * dp) / 100f
        val shown = (100 * scale).toInt()
        tap(view, (view.width - shown) / 2f + x * scale, (view.height - 108 * dp - shown) / 2f + 88 * dp + y * scale)
    }

    /**
     * The block template r5 (blocks 1 and 4 red, 2 and 3 blue) in the plain-colour highlight style
     * the user can choose: a tapped block of the chosen colour fills and is saved on leaving;
     * reopened, it stays filled, and filling the other three finishes the template.
     */
    @Test
    fun blockScreenFillsSavesAndFinishes() {
        SPFColor.highlightSelectBlock = BgConstant.SHADER_GRAY_COLOR
        val first = openBlock()
        assertEquals(listOf(4, 2, 0), listOf(first.mPathTotalCount, first.mColorListAdapter.itemCount, first.mPathPaintCount))
        pickColour(first)
        tapBlock(first, 25f, 25f)
        waitUntil { first.mPathPaintCount == 1 }
        Thread.sleep(1000) // ClickUtils turns away a back tap within 1 s of the wall clock's last tap
        first.findViewById<View>(R.id.id_back).performClick()
        waitUntil { template("r5")?.isPainted == 1 }
        assertTrue(File(template("r5")!!.paintProgressJsonFilePath!!).readText().contains("\"isColoring\":true"))

        val second = openBlock()
        assertEquals(1, second.mPathPaintCount)
        pickColour(second)
        tapBlock(second, 75f, 75f)
        waitUntil { second.mColorListAdapter.mList.last().finishPainted } // red done, moved behind blue
        pickColour(second)
        tapBlock(second, 75f, 25f)
        tapBlock(second, 25f, 75f)
        waitUntil { template("r5")?.isPainted == 2 }
        assertEquals(4, second.mPathPaintCount)

        // without its progress file the template opens fresh from the block data
        File(template("r5")!!.paintProgressJsonFilePath!!).delete()
        assertEquals(listOf(4, 0), openBlock().run { listOf(mPathTotalCount, mPathPaintCount) })
    }

    /** A hint takes one from the counter; with none left the hint asks for a reward ad. */
    @Test
    fun hintUsesCounterThenAsksForRewardAd() {
        SPFAppInfo.mPaintColorHintCount = 1
        val activity = open("r7")
        pickColour(activity)
        val hint = activity.mPaintToolsBinding!!.ivHintIcon

        val scale = { FloatArray(9).also { activity.pathView.controlMatrix.getValues(it) }[Matrix.MSCALE_X] }
        val fitted = scale()
        activity.onClick(hint)
        assertEquals(0, SPFAppInfo.mPaintColorHintCount)
        assertEquals(RewardCategory.NONE, activity.mRewardCategory)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(scale() > fitted * 2) // zoomed in on the chosen colour's block

        Thread.sleep(600) // ClickUtils turns away a second tap within 500 ms of the wall clock
        activity.onClick(hint)
        assertEquals(RewardCategory.EDIT_COLOR_HINT_TOP, activity.mRewardCategory)
        assertEquals(activity.getString(R.string.color_ad_tag), activity.mPaintToolsBinding!!.tvHintNum.text)
    }
}
