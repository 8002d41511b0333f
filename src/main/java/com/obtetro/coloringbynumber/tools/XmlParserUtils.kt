package com.obtetro.coloringbynumber.tools

import android.graphics.Color
import android.graphics.Paint
import android.util.Xml
import com.obtetro.coloringbynumber.svg.ParserUtils
import com.obtetro.coloringbynumber.svg.PathConverter
import com.obtetro.coloringbynumber.svg.SvgColorInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads a template SVG into an SvgEntity. The shapes stand in three layers, <g id="block">,
 * <g id="decoration"> and <g id="line">:
 * - a block's fill colour is its palette colour, numbered 1, 2… in the order the colours first
 *   appear, and its id holds the box of its number label, "_x_y_w_h" in SVG units;
 * - decorations are filled in their colour; lines are filled, or stroked when they have a stroke.
 * Shapes: path, rect (with a matrix(…) or rotate(…) transform), circle, ellipse, line, polygon,
 * polyline.
 */
object XmlParserUtils {

    private const val LAYER_BLOCK = "block"
    private const val LAYER_DECORATION = "decoration"
    private const val LAYER_LINE = "line"

    /**
     * @param withLines false reads the blocks and decorations only
     */
    fun parseSvg(svgEntity: SvgEntity, inputStream: InputStream, withLines: Boolean) {
        val parser = Xml.newPullParser()
        parser.setInput(inputStream, null)
        val blocks = mutableListOf<SvgPathWrapper>()
        val decorations = mutableListOf<SvgPathWrapper>()
        val lines = mutableListOf<SvgPathWrapper>()
        // colour -> colour number
        val colorIds = LinkedHashMap<Int, Int>()
        // the layer of each open <g>
        val layers = ArrayDeque<String?>()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "svg" -> readSize(parser, svgEntity)
                    "g" -> layers.addLast(
                        parser.attr("id").takeIf { it == LAYER_BLOCK || it == LAYER_DECORATION || it == LAYER_LINE }
                            ?: layers.lastOrNull()
                    )
                    else -> when (layers.lastOrNull()) {
                        LAYER_BLOCK -> shape(parser)?.let { block ->
                            val color = parseColor(parser.attr("fill")) ?: Color.BLACK
                            block.fillColor = color
                            block.setTextRectF(parser.attr("id") ?: "")
                            block.pathId = colorIds.getOrPut(color) { colorIds.size + 1 }
                            blocks.add(block)
                        }
                        LAYER_DECORATION -> shape(parser)?.let { decoration ->
                            decoration.fillColor = parseColor(parser.attr("fill")) ?: Color.BLACK
                            decorations.add(decoration)
                        }
                        LAYER_LINE -> if (withLines) shape(parser)?.let { line ->
                            readLineStyle(parser, line)
                            lines.add(line)
                        }
                    }
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "g") {
                layers.removeLastOrNull()
            }
            event = parser.next()
        }
        svgEntity.setSvgBlockPathWrapperList(blocks)
        svgEntity.setSvgDecorationPathWrapperList(decorations)
        svgEntity.setSvgLinePathWrapperList(lines)
        colorIds.forEach { (color, colorId) ->
            svgEntity.svgColorInfoList.add(SvgColorInfo(color, colorId))
            svgEntity.svgWrapperCountMap[colorId] = blocks.count { it.pathId == colorId }
        }
    }

    private fun XmlPullParser.attr(name: String): String? = getAttributeValue(null, name)

    private fun XmlPullParser.float(name: String): Float = attr(name)?.let { number(it) } ?: 0f

    /**
     * The number at the start of a length, without its unit ("200px", "12.5pt").
     */
    private fun number(length: String): Float? =
        Regex("^\\s*[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?").find(length)?.value?.trim()?.toFloatOrNull()

    /**
     * width and height; without them, the viewBox size.
     */
    private fun readSize(parser: XmlPullParser, svgEntity: SvgEntity) {
        val viewBox = parser.attr("viewBox")?.trim()?.split(Regex("[\\s,]+"))?.mapNotNull { it.toFloatOrNull() }
        svgEntity.width = (parser.attr("width")?.takeUnless { it.endsWith("%") }?.let { number(it) }
            ?: viewBox?.getOrNull(2) ?: 0f).toInt()
        svgEntity.height = (parser.attr("height")?.takeUnless { it.endsWith("%") }?.let { number(it) }
            ?: viewBox?.getOrNull(3) ?: 0f).toInt()
    }

    private fun shape(parser: XmlPullParser): SvgPathWrapper? {
        val wrapper = SvgPathWrapper()
        when (parser.name) {
            "path" -> wrapper.path = PathConverter(ParserUtils.parsePath(parser.attr("d") ?: return null)).path
            "rect" -> readRect(parser, wrapper)
            "circle" -> wrapper.setCirclePath(parser.float("cx"), parser.float("cy"), parser.float("r"))
            "ellipse" -> wrapper.setEllipse(parser.float("cx"), parser.float("cy"), parser.float("rx"), parser.float("ry"))
            "line" -> wrapper.setLinePath(parser.float("x1"), parser.float("y1"), parser.float("x2"), parser.float("y2"))
            "polygon", "polyline" -> {
                val points = parser.attr("points")?.replace(',', ' ')?.trim()?.split(Regex("\\s+")) ?: return null
                wrapper.setPolygonPath(points.joinToString(" "))
                if (parser.name == "polygon") wrapper.path.close()
            }
            else -> return null
        }
        return wrapper
    }

    private fun readRect(parser: XmlPullParser, wrapper: SvgPathWrapper) {
        val x = parser.float("x")
        val y = parser.float("y")
        val width = parser.float("width")
        val height = parser.float("height")
        val transform = parser.attr("transform")?.trim()
        val values = transform?.substringAfter('(')?.substringBefore(')')?.trim()?.split(Regex("[\\s,]+"))
            ?.mapNotNull { it.toFloatOrNull() }
        when {
            transform?.startsWith("matrix") == true && values?.size == 6 -> wrapper.setRectPathByMatrix(
                x, y, width, height,
                floatArrayOf(values[0], values[2], values[4], values[1], values[3], values[5], 0f, 0f, 1f)
            )
            transform?.startsWith("rotate") == true && values?.isNotEmpty() == true ->
                wrapper.setRectPathByTransform(x, y, width, height, 0f, 0f, values[0])
            else -> wrapper.setRectPath(x, y, width, height)
        }
    }

    private fun readLineStyle(parser: XmlPullParser, line: SvgPathWrapper) {
        val stroke = parseColor(parser.attr("stroke"))
        if (stroke == null) {
            line.fillColor = parseColor(parser.attr("fill")) ?: Color.BLACK
            return
        }
        line.paintStyle = Paint.Style.STROKE
        line.fillColor = stroke
        line.strokeWidth = parser.attr("stroke-width")?.let { number(it) } ?: 1f
        when (parser.attr("stroke-linecap")) {
            "round" -> line.strokeLineCap = Paint.Cap.ROUND
            "square" -> line.strokeLineCap = Paint.Cap.SQUARE
        }
        when (parser.attr("stroke-linejoin")) {
            "round" -> line.strokeLinJoin = Paint.Join.ROUND
            "bevel" -> line.strokeLinJoin = Paint.Join.BEVEL
        }
    }

    /**
     * "#RGB", "#RRGGBB" or a colour name; null for none or no colour.
     */
    private fun parseColor(value: String?): Int? {
        val color = value?.trim()?.takeUnless { it.isEmpty() || it == "none" } ?: return null
        val full = if (color.length == 4 && color.startsWith("#")) {
            "#" + color.drop(1).map { "$it$it" }.joinToString("")
        } else {
            color
        }
        return try {
            Color.parseColor(full)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
