package com.tools.color.layout.info.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.base.module.tools.model_base.tools.ColorUtils
import com.google.gson.Gson
import com.tools.color.layout.info.bg.BgConstant
import com.tools.color.layout.info.callback.IContentListener
import com.tools.color.layout.info.color.FillColorView
import com.tools.color.layout.info.color.SpreadAnimView
import com.tools.color.layout.info.correlation.SPFColor
import com.tools.color.layout.info.correlation.pathToMutableObject
import com.tools.color.layout.info.data.ColorBlock
import com.tools.color.layout.info.data.ColorData
import com.tools.color.layout.info.data.ColorInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A 9x3 block template: blocks 1 | 2 | 3, three pixels wide each. Blocks 1 and 3 take colour A
 * (number 1), block 2 colour B (number 2). A tap goes through the layers the canvas paints with.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutContentInfoTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val colourA = Color.rgb(200, 40, 40)
    private val colourB = Color.rgb(40, 40, 200)
    private val painted = mutableListOf<Int>()
    private val progress = mutableListOf<Float>()
    private var finished = false
    private var selectTips = 0
    private var longPicked: ColorInformation? = null

    private fun colorList(): MutableList<ColorInformation> {
        fun block(id: Int, need: Int): ColorBlock {
            val rect = RectF(3f * (id - 1), 0f, 3f * id - 1, 2f)
            return ColorBlock(id, rect, RectF(rect), ColorUtils.indexToRgb(id), needColor = need)
        }
        return mutableListOf(
            ColorInformation(colourA, 1, mutableListOf(block(1, colourA), block(3, colourA)), 2),
            ColorInformation(colourB, 2, mutableListOf(block(2, colourB)), 1)
        )
    }

    private fun png(name: String, pixel: (Int) -> Int): String {
        val image = BufferedImage(9, 3, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 9) for (y in 0 until 3) image.setRGB(x, y, pixel(x))
        return File(tmp.root, name).also { ImageIO.write(image, "png", it) }.path
    }

    private fun loadTemplate(list: MutableList<ColorInformation>): LayoutContentInfo {
        SPFColor.highlightSelectBlock = BgConstant.SHADER_GRAY_COLOR
        val context = RuntimeEnvironment.getApplication()
        val spread = SpreadAnimView(context)
        val fill = FillColorView(context)
        val info = LayoutContentInfo()
        info.iListener = object : IContentListener {
            override fun paintColor(block: ColorBlock, clickX: Float, clickY: Float) {
                painted += block.colorBlockId
                spread.animStart(block, clickX, clickY)
            }
            override fun composeBitmap(bmp: Bitmap, touchX: Float, touchY: Float) = fill.composeBitmap(bmp, touchX, touchY)
            override fun paintSuccess(progress: Float) { this@LayoutContentInfoTest.progress += progress }
            override fun paintFinish(isBottom: Boolean) { finished = true }
            override fun changeColorIndex(bean: ColorInformation) { longPicked = bean }
            override fun showSelectColorTip() { selectTips++ }
            override fun quickPaintColor(block: ColorBlock) {}
            override fun hintAreaChange(it: MutableList<ColorBlock>) {}
            override fun paintAnimFinish() {}
            override fun paintedFinishInfo() {}
            override fun clearData() {}
        }
        info.mColorData = ColorData(
            png("clip.png") { ColorUtils.indexToRgb(it / 3 + 1) }, png("mask.png") { 0 }, "mask.pdf",
            png("ok.png") { if (it / 3 == 1) colourB else colourA }, list, ColorData.PAINT_TYPE_COLORING, padding = 0f
        )
        val matrix = LayoutMatrixInfo().apply {
            mLayoutSizeWidth = 90
            mLayoutSizeHeight = 30
            matrixInit(info.initBitmapWidth, info.initBitmapHeight, 0, 0f)
        }
        spread.coloringInfo(matrix, info)
        fill.coloringInfo(matrix, info)
        return info
    }

    private fun block(info: LayoutContentInfo, id: Int) =
        info.allBlockSizeValue().flatMap { it.colorBlockList }.first { it.colorBlockId == id }

    /** Scale 100 narrows the tap window to the tapped pixel itself. */
    private fun LayoutContentInfo.tap(x: Float) = clickCalculate(x, 1f, 100f)

    @Test
    fun tapFillsOnlyABlockOfTheSelectedColour() {
        val info = loadTemplate(colorList())
        info.tap(1f)
        assertEquals(1, selectTips)
        info.changeColor(1)
        info.tap(4f)
        assertTrue(painted.isEmpty())
        info.tap(1f)
        info.tap(1f)
        assertEquals(listOf(1), painted)
        assertTrue(block(info, 1).isColoring)
        assertFalse(block(info, 3).isColoring)
        assertEquals(listOf(1f / 3), progress)
    }

    @Test
    fun lastBlockFinishesThePicture() {
        val info = loadTemplate(colorList())
        info.changeColor(1)
        info.tap(1f)
        info.tap(7f)
        assertFalse(finished)
        info.changeColor(2)
        info.tap(4f)
        assertEquals(listOf(1f / 3, 2f / 3, 1f), progress)
        assertTrue(finished)
        assertTrue(info.paintResult())
    }

    @Test
    fun pressOutsideThePictureIsIgnored() {
        val info = loadTemplate(colorList())
        info.changeColor(1)
        // Row 3 starts at index 27, one past the last of the 27 pixels.
        info.clickCalculate(0f, 3f, 100f)
        info.longPressColor(0f, 3f)
        assertTrue(painted.isEmpty())
        assertEquals(null, longPicked)
    }

    @Test
    fun longPressSelectsTheColourOfAnUnpaintedBlock() {
        val info = loadTemplate(colorList())
        info.longPressColor(4f, 1f)
        assertEquals(2, longPicked?.colorIndex)
        info.tap(4f)
        assertEquals(listOf(2), painted)
    }

    @Test
    fun savedProgressRestoresPaintedBlocks() {
        val info = loadTemplate(colorList())
        info.changeColor(1)
        info.tap(1f)
        val json = File(tmp.root, "progress.json").apply { writeText(Gson().toJson(info.allBlockSizeValue())) }

        val restored = json.path.pathToMutableObject().toMutableList()
        assertEquals(1, restored.first { it.colorIndex == 1 }.numberPainted)
        progress.clear()
        val again = loadTemplate(restored)
        assertTrue(block(again, 1).isColoring)
        again.changeColor(1)
        again.tap(7f)
        assertEquals(listOf(2f / 3), progress)
    }
}
