package com.obtetro.coloringbynumber.view.svg

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.XmlParserUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class PathProViewTest {

    private val events = mutableListOf<String>()

    private val listener = object : IPaintEventListener {
        override fun paintEventInitialFinish(mRectF: RectF) {}
        override fun paintEventResultAnim(mRectF: RectF) {}
        override fun paintEventCheckPathCount(progress: Float?) { events.add("count") }
        override fun paintEventOnLongPress(pathId: Int) {}
        override fun paintEventNotifyAdapter() {}
        override fun paintEventOnCanvasScaleChange(scaleX: Float, scaleY: Float, showScale: Boolean) {}
        override fun paintEventStartVibrator() {}
        override fun paintEventEnterResultAnimFinish(mRectF: RectF) {}
        override fun paintEventStartFrameAnim(mRect: RectF, animateOffset: Float) {}
        override fun paintEventColorAnimFinish() {}
        override fun paintEventShowSelectColorTips() { events.add("selectTips") }
        override fun paintEventOnShowGuessTips() {}
        override fun paintEventSaveTemplateInfo(mBeanTemplateInfoDBM: BeanTemplateInfoDBM) {}
        override fun paintEventProgressFinish() { events.add("finish") }
        override fun paintEventSaveVideoProgress(progress: Int) {}
        override fun paintEventSaveVideoSuccess() { events.add("videoSaved") }
        override fun paintEventSaveVideoError() {}
    }

    /**
     * The 200-unit template drawn into a 400 px view: the bitmap is 400 px wide and fitted at scale
     * 1, so a screen point is twice the SVG point.
     */
    private fun newView(entity: SvgEntity, bean: BeanResourceRelationTemplateInfo? = null): PathProView {
        val view = PathProView(RuntimeEnvironment.getApplication())
        view.setIPaintEventListener(listener)
        view.layout(0, 0, 400, 400)
        runBlocking { view.initSvgEntityAndResourceInfo(entity, bean) }
        view.setInitMatrix(1f, 400f / view.bw, 0f, 0f, 400f, 400f)
        return view
    }

    private fun parse() = SvgEntity().also { XmlParserUtils.parseSvg(it, SVG.byteInputStream(), true) }

    private fun tap(view: PathProView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun filled(entity: SvgEntity) = entity.svgBlockPathWrapperList.filter { it.isFillColor }.map { it.dbMarkId }

    /** A tap inside a block of the chosen colour fills it and reports progress; elsewhere nothing. */
    @Test
    fun tapFillsTheChosenColoursBlockOnly() {
        val entity = parse()
        val view = newView(entity)

        tap(view, 60f, 60f)
        assertEquals(listOf("selectTips"), events)
        assertEquals(emptyList<Int>(), filled(entity))

        view.setSelectPathId(1)
        // The middle of the picture lies outside every block, the top right block has colour 2.
        tap(view, 200f, 200f)
        tap(view, 340f, 60f)
        assertEquals(emptyList<Int>(), filled(entity))

        tap(view, 60f, 60f)
        assertEquals(listOf(0), filled(entity))
        assertEquals(listOf("selectTips", "count"), events)

        tap(view, 60f, 340f)
        view.setSelectPathId(2)
        tap(view, 340f, 60f)
        tap(view, 300f, 300f)
        assertEquals(listOf(0, 1, 2, 3), filled(entity))
        assertEquals("finish", events.last())
    }

    /** The fill order saved with the template restores the same filled blocks in a new canvas. */
    @Test
    fun savedFillOrderRestoresFilledBlocks() {
        val entity = parse()
        val bean = BeanResourceRelationTemplateInfo(templateInfo = BeanTemplateInfoDBM(resourceCode = "s1"))
        val view = newView(entity, bean)
        view.setVideoFileName("s1")
        view.setSelectPathId(2)
        tap(view, 300f, 300f)
        tap(view, 340f, 60f)
        runBlocking { view.saveDrawInfoToDataBase(0.5f) }
        val info = bean.beanTemplateInfo!!
        assertEquals("[3,1]", info.paintPathJson)
        assertEquals(1, info.isPainted)

        val restored = parse()
        newView(restored, BeanResourceRelationTemplateInfo(templateInfo = info))
        assertEquals(listOf(1, 3), filled(restored))

        // a block painted with a material and no custom colour comes back filled too
        info.blockAboutMaterialNameList = "{\"1\":\"wood_3\"}"
        val withMaterial = parse()
        newView(withMaterial, BeanResourceRelationTemplateInfo(templateInfo = info))
        assertEquals(listOf(1, 3), filled(withMaterial))
        assertEquals("wood", withMaterial.svgBlockPathWrapperList[1].material)
    }

    /** The hint centres the chosen colour's first unfilled number and zooms in to 4x. */
    @Test
    fun hintCentresFirstUnfilledBlockOfColour() {
        val entity = parse()
        val view = newView(entity)
        view.setSelectPathId(1)
        tap(view, 60f, 60f)

        view.scrollToColorArea()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val values = FloatArray(9).also { view.controlMatrix.getValues(it) }
        assertEquals(4f, values[Matrix.MSCALE_X], 0.01f)
        // Block 2's number box centre (30,170) in SVG units is (60,340) at fit; it lands on (200,200).
        assertEquals(200f, 60f * 4 + values[Matrix.MTRANS_X], 0.5f)
        assertEquals(200f, 340f * 4 + values[Matrix.MTRANS_Y], 0.5f)
    }

    /** Auto-paint fills the chosen colour's blocks one after another, and no other colour. */
    @Test
    fun autoPaintFillsChosenColour() {
        val entity = parse()
        val view = newView(entity)
        view.setSelectPathId(2)
        view.startAutoPaintByTime(600)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !(filled(entity) == listOf(1, 3) && !view.mIsLockCanvas)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(listOf(1, 3), filled(entity))
        assertFalse(view.mIsLockCanvas)
        assertTrue(events.count { it == "count" } == 2)
    }

    /**
     * A finished recording of a template with its own animation is joined to that animation by
     * the ffmpeg command (stand-in: the ffmpeg program) into the saved video.
     */
    @Test
    fun recordingIsJoinedToTemplateAnimationByFfmpeg() {
        val view = newView(parse())
        view.setVideoFileName("s1")
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "video").apply { mkdirs() }
        val clip = { name: String ->
            File(dir, name).also {
                ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=64x64:d=0.3",
                    "-pix_fmt", "yuv420p", "-y", it.path).inheritIO().start().waitFor()
            }
        }
        val recording = clip("recording.mp4")
        val animation = clip("animation.mp4")
        val recordingSize = recording.length()

        Image2ThreadVideoListener(view, 36, Ref.IntRef(), 7, animation, recording).onSuccess()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && "videoSaved" !in events) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals("videoSaved", events.last())
        val saved = File(ShareUtils.getVideoSavePathNew(view.context, "s1.mp4"))
        // Joined and scaled by ffmpeg, not the plain copy of the recording the failure path leaves.
        assertTrue(saved.length() > 0 && saved.length() != recordingSize)
        assertFalse(recording.exists())
    }

    companion object {
        val SVG = """
            <svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 200 200" width="200" height="200">
              <g id="block">
                <rect id="_15_15_30_30" x="0" y="0" width="60" height="60" fill="#FF0000"/>
                <rect id="_155_15_30_30" x="140" y="0" width="60" height="60" fill="#0000FF"/>
                <rect id="_15_155_30_30" x="0" y="140" width="60" height="60" fill="#FF0000"/>
                <circle id="_140_140_20_20" cx="150" cy="150" r="30" fill="#0000FF"/>
              </g>
              <g id="line">
                <rect x="0" y="0" width="200" height="200" fill="none" stroke="#000000" stroke-width="1"/>
              </g>
            </svg>
        """.trimIndent()
    }
}
