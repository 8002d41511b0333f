package com.obtetro.coloringbynumber.svg

import android.graphics.Paint
import android.graphics.RectF
import com.obtetro.coloringbynumber.tools.XmlParserUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmlParserUtilsTest {

    private fun bounds(wrapper: SvgPathWrapper) = RectF().also { wrapper.path.computeBounds(it, true) }

    private fun assertRect(expected: RectF, actual: RectF) {
        assertEquals(expected.left, actual.left, 0.5f)
        assertEquals(expected.top, actual.top, 0.5f)
        assertEquals(expected.right, actual.right, 0.5f)
        assertEquals(expected.bottom, actual.bottom, 0.5f)
    }

    /** A template yields its blocks (shape, colour, number, label box), palette, counts and outlines. */
    @Test
    fun templateGivesBlocksPaletteAndLines() {
        val entity = SvgEntity()
        XmlParserUtils.parseSvg(entity, SAMPLE.byteInputStream(), true)

        assertEquals(200, entity.width)
        assertEquals(200, entity.height)
        val blocks = entity.svgBlockPathWrapperList
        assertEquals(listOf(0, 1, 2, 3, 4), blocks.map { it.dbMarkId })
        assertEquals(listOf(1, 2, 2, 1, 3), blocks.map { it.pathId })
        assertEquals(listOf(RED, BLUE, BLUE, RED, GREEN), blocks.map { it.fillColor })
        assertRect(RectF(0f, 0f, 100f, 100f), bounds(blocks[0]))
        assertRect(RectF(100f, 0f, 200f, 100f), bounds(blocks[1]))
        assertRect(RectF(0f, 100f, 100f, 200f), bounds(blocks[2]))
        assertRect(RectF(105f, 105f, 195f, 195f), bounds(blocks[3]))
        // The matrix moves the 10x10 square by (10, 20); its label box is stored ten times larger.
        assertRect(RectF(170f, 40f, 180f, 50f), bounds(blocks[4]))
        assertRect(RectF(300f, 300f, 700f, 700f), blocks[0].textRectF)
        assertRect(RectF(1725f, 425f, 1775f, 475f), blocks[4].textRectF)

        assertEquals(listOf(RED to 1, BLUE to 2, GREEN to 3), entity.svgColorInfoList.map { it.color to it.colorId })
        assertEquals(mapOf(1 to 2, 2 to 2, 3 to 1), entity.svgWrapperCountMap)

        val lines = entity.svgLinePathWrapperList
        assertEquals(listOf(Paint.Style.STROKE, Paint.Style.STROKE, null), lines.map { it.paintStyle })
        assertEquals(listOf(2f, 2f), lines.take(2).map { it.strokeWidth })
        assertEquals(listOf(BLACK, BLACK, BLACK), lines.map { it.fillColor })
        assertEquals(listOf(0xFFFFFFFF.toInt()), entity.svgDecorationPathWrapperList.map { it.fillColor })
    }

    /** Path data: relative and implicit commands, H/V, curves and arcs end where the spec says. */
    @Test
    fun pathDataFollowsCommandRules() {
        fun box(d: String) = RectF().also { PathConverter(ParserUtils.parsePath(d)).path.computeBounds(it, true) }
        assertRect(RectF(10f, 10f, 30f, 40f), box("m10 10 20 0 v30 h-20z"))
        assertRect(RectF(0f, 0f, 50f, 20f), box("M0,0L50,0,50,20"))
        // Bounds take in control points: the relative quad's control is (10,10), its end (20,0).
        assertRect(RectF(0f, 0f, 20f, 10f), box("M0 0q10 10 20 0"))
        // A half circle of radius 10 from (0,10) to (20,10), swept through the top.
        assertRect(RectF(0f, 0f, 20f, 10f), box("M0 10A10 10 0 0 1 20 10"))
        assertRect(RectF(0f, 10f, 20f, 20f), box("M0 10a10 10 0 0 0 20 0"))
        // Numbers run together: "1.5.5" is 1.5 then 0.5, "-5-5" two negatives.
        assertRect(RectF(-5f, -5f, 1.5f, 0.5f), box("M1.5.5L-5-5"))
        // Data that does not open with a move draws nothing.
        assertEquals(true, ParserUtils.parsePath("L10 10").isEmpty)
    }

    companion object {
        const val RED = 0xFFFF5A5A.toInt()
        const val BLUE = 0xFF4A90E2.toInt()
        const val GREEN = 0xFF00AA00.toInt()
        const val BLACK = 0xFF000000.toInt()

        val SAMPLE = """
            <svg xmlns="http://www.w3.org/2000/svg" width="200px" height="200px" viewBox="0 0 200 200">
              <g id="block">
                <rect id="_30_30_40_40" x="0" y="0" width="100" height="100" fill="#FF5A5A"/>
                <path id="_130_30_40_40" d="M100 0 H200 V100 H100 Z" fill="#4a90e2"/>
                <polygon id="_30_130_40_40" points="0,100 100,100 100,200 0,200" fill="#4A90E2"/>
                <circle id="_135_135_30_30" cx="150" cy="150" r="45" fill="#FF5A5A"/>
                <rect id="_172.5_42.5_5_5" x="160" y="20" width="10" height="10" fill="#0a0" transform="matrix(1 0 0 1 10 20)"/>
              </g>
              <g id="decoration">
                <ellipse cx="50" cy="50" rx="20" ry="10" fill="#FFFFFF"/>
              </g>
              <g id="line">
                <path d="M100 0 V200 M0 100 H200" fill="none" stroke="#000" stroke-width="2"/>
                <circle cx="150" cy="150" r="45" fill="none" stroke="#000000" stroke-width="2"/>
                <line x1="0" y1="0" x2="200" y2="200" fill="black"/>
              </g>
            </svg>
        """.trimIndent()
    }
}
