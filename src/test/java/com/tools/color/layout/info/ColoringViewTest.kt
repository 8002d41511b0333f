package com.tools.color.layout.info

import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import com.base.module.tools.model_base.tools.ColorUtils
import com.tools.color.layout.info.bg.BgConstant
import com.tools.color.layout.info.callback.IColoringListener
import com.tools.color.layout.info.correlation.SPFColor
import com.tools.color.layout.info.data.ColorBlock
import com.tools.color.layout.info.data.ColorData
import com.tools.color.layout.info.data.ColorInformation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * A finished 6x2 template (two painted blocks) in the canvas: replayed as the preview sheet does,
 * and taken through the finish sequence. An unfinished one would render its line art from
 * mask.pdf, which Robolectric can't.
 */
@RunWith(RobolectricTestRunner::class)
class ColoringViewTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val events = mutableListOf<String>()

    private fun png(name: String, pixel: (Int) -> Int): String {
        val image = BufferedImage(6, 2, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 6) for (y in 0 until 2) image.setRGB(x, y, pixel(x))
        return File(tmp.root, name).also { ImageIO.write(image, "png", it) }.path
    }

    private fun waitFor(event: String) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (event in events) return
            Thread.sleep(10)
        }
    }

    private fun loadFinishedTemplate(): ColoringView {
        SPFColor.highlightSelectBlock = BgConstant.SHADER_GRAY_COLOR
        val view = ColoringView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 60, 20)
        view.mListener = object : IColoringListener {
            override fun showSelectColorTip() {}
            override fun zoomIconVisible(visible: Boolean) {}
            override fun longColorIndex(mColorBean: ColorInformation) {}
            override fun paintAnimProgressFinish() { events += "replayed" }
            override fun paintProgressFinish() {}
            override fun finishViewAnimEnd(rect: RectF) { events += "framed" }
            override fun resultStartFrame(rect: RectF) { events += "frame" }
            override fun initLoadingFinish(rect: RectF) { events += "loaded" }
            override fun controlFinishLottieAnim(isSuccess: Boolean) {}
            override fun singleBlockPaintSuccess(progress: Float) {}
        }
        val blocks = (1..2).map {
            val rect = RectF(3f * (it - 1), 0f, 3f * it - 1, 1f)
            ColorBlock(it, rect, RectF(rect), ColorUtils.indexToRgb(it), true, Color.RED)
        }
        view.colorEvent.paintData(
            ColorData(
                png("clip.png") { ColorUtils.indexToRgb(it / 3 + 1) }, png("mask.png") { 0 }, "mask.pdf",
                png("ok.png") { Color.RED }, mutableListOf(ColorInformation(Color.RED, 1, blocks.toMutableList(), 2, 2)),
                ColorData.PAINT_TYPE_COLORING, padding = 0f
            )
        )
        waitFor("loaded")
        return view
    }

    @Test
    fun finishedTemplateReplaysItsBlocks() {
        loadFinishedTemplate().colorEvent.showPaintedAreaAnim(false)
        waitFor("replayed")
        assertEquals(listOf("loaded", "replayed"), events)
    }

    @Test
    fun finishSequenceShowsTheFrameThenReplays() {
        loadFinishedTemplate().colorEvent.paintedFinishEnterSaveView(5f, 2f)
        waitFor("replayed")
        assertEquals(listOf("loaded", "frame", "framed", "replayed"), events)
    }
}
