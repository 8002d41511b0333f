package com.obtetro.coloringbynumber.tools

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.Xml
import com.obtetro.coloringbynumber.svg.ParserUtils
import com.obtetro.coloringbynumber.svg.PathConverter
import com.obtetro.coloringbynumber.svg.SvgColorInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.svg.TextScanner
import com.obtetro.coloringbynumber.svg.Unit
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads a colour-by-number SVG template into an SvgEntity.
 *
 * Shapes (path, rect, circle, ellipse, polygon, polyline, line) sit in three groups named by their
 * id: "block" (the regions to colour), "decoration" (shading drawn under the lines) and "line"
 * (the outline art). A block's id holds its number box "x_y_w_h" in SVG units (a leading "_" as
 * Illustrator writes it is allowed), and its fill gives its colour; the colour numbers follow the
 * order in which distinct block fills first appear. fill, stroke, stroke-width, stroke-linecap,
 * stroke-linejoin and transform are read from attributes or a style attribute, and inherited from
 * enclosing groups.
 */
object XmlParserUtils {

    private const val LAYER_BLOCK = "block"
    private const val LAYER_DECORATION = "decoration"
    private const val LAYER_LINE = "line"

    private val STYLE_NAMES = listOf("fill", "stroke", "stroke-width", "stroke-linecap", "stroke-linejoin")

    private class Style(val values: MutableMap<String, String>, val matrix: Matrix, val layer: String?)

    /**
     * With createColorInfo the palette (svgColorInfoList) and the block count per colour
     * (svgWrapperCountMap) are filled as well.
     */
    fun parseSvg(svgEntity: SvgEntity, input: InputStream, createColorInfo: Boolean) {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(input, null)

        val blocks = mutableListOf<SvgPathWrapper>()
        val lines = mutableListOf<SvgPathWrapper>()
        val decorations = mutableListOf<SvgPathWrapper>()
        val colorIds = LinkedHashMap<Int, Int>()
        val styles = ArrayDeque<Style>()

        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                val parent = styles.lastOrNull()
                val style = readStyle(parser, parent)
                styles.addLast(style)
                when (parser.name) {
                    "svg" -> if (parent == null) readSize(parser, svgEntity)
                    "g" -> {}
                    else -> {
                        val path = readShape(parser)
                        if (path != null && style.layer != null) {
                            path.transform(style.matrix)
                            when (style.layer) {
                                LAYER_BLOCK -> {
                                    val color = parseColor(style.values["fill"] ?: "black")
                                    if (color != null) {
                                        val colorId = colorIds.getOrPut(color) { colorIds.size + 1 }
                                        blocks.add(SvgPathWrapper().apply {
                                            this.path = path
                                            fillColor = color
                                            setTextRectF(parser.getAttributeValue(null, "id") ?: "")
                                            pathId = colorId
                                        })
                                    }
                                }
                                LAYER_DECORATION -> parseColor(style.values["fill"] ?: "black")?.let { color ->
                                    decorations.add(SvgPathWrapper().apply {
                                        this.path = path
                                        fillColor = color
                                    })
                                }
                                else -> lines.addAll(lineWrappers(path, style.values))
                            }
                        }
                    }
                }
            } else if (event == XmlPullParser.END_TAG) {
                styles.removeLastOrNull()
            }
            event = parser.next()
        }

        svgEntity.setSvgBlockPathWrapperList(blocks)
        svgEntity.setSvgLinePathWrapperList(lines)
        svgEntity.setSvgDecorationPathWrapperList(decorations)
        if (createColorInfo) {
            for ((color, colorId) in colorIds) {
                svgEntity.svgColorInfoList.add(SvgColorInfo(color, colorId))
                svgEntity.svgWrapperCountMap[colorId] = blocks.count { it.pathId == colorId }
            }
        }
    }

    private fun readStyle(parser: XmlPullParser, parent: Style?): Style {
        val values = HashMap(parent?.values ?: emptyMap())
        for (name in STYLE_NAMES) {
            parser.getAttributeValue(null, name)?.let { values[name] = it.trim() }
        }
        parser.getAttributeValue(null, "style")?.split(';')?.forEach { item ->
            val pair = item.split(':')
            if (pair.size == 2 && pair[0].trim() in STYLE_NAMES) {
                values[pair[0].trim()] = pair[1].trim()
            }
        }
        val matrix = Matrix(parent?.matrix ?: Matrix())
        parser.getAttributeValue(null, "transform")?.let { matrix.preConcat(parseTransform(it)) }
        var layer = parent?.layer
        if (parser.name == "g") {
            val id = parser.getAttributeValue(null, "id")?.lowercase() ?: ""
            listOf(LAYER_BLOCK, LAYER_DECORATION, LAYER_LINE).firstOrNull { id.startsWith(it) }?.let { layer = it }
        }
        return Style(values, matrix, layer)
    }

    /**
     * Size in user units: the viewBox when there is one, else width and height without their unit.
     */
    private fun readSize(parser: XmlPullParser, svgEntity: SvgEntity) {
        val viewBox = parser.getAttributeValue(null, "viewBox")?.let { floats(it) }
        if (viewBox != null && viewBox.size == 4) {
            svgEntity.width = viewBox[2].toInt()
            svgEntity.height = viewBox[3].toInt()
        } else {
            svgEntity.width = length(parser.getAttributeValue(null, "width")).toInt()
            svgEntity.height = length(parser.getAttributeValue(null, "height")).toInt()
        }
    }

    private fun length(value: String?): Float {
        var text = value?.trim() ?: return 0f
        if (text.endsWith("%")) {
            return 0f
        }
        Unit.values().firstOrNull { text.endsWith(it.name) }?.let { text = text.removeSuffix(it.name) }
        return text.trim().toFloatOrNull() ?: 0f
    }

    private fun readShape(parser: XmlPullParser): Path? {
        fun attr(name: String) = parser.getAttributeValue(null, name)?.trim()?.toFloatOrNull() ?: 0f
        val wrapper = SvgPathWrapper()
        when (parser.name) {
            "path" -> return PathConverter(ParserUtils.parsePath(parser.getAttributeValue(null, "d") ?: "")).path
            "rect" -> wrapper.setRectPath(attr("x"), attr("y"), attr("width"), attr("height"))
            "circle" -> wrapper.setCirclePath(attr("cx"), attr("cy"), attr("r"))
            "ellipse" -> wrapper.setEllipse(attr("cx"), attr("cy"), attr("rx"), attr("ry"))
            "line" -> wrapper.setLinePath(attr("x1"), attr("y1"), attr("x2"), attr("y2"))
            "polygon", "polyline" -> {
                wrapper.setPolygonPath(floats(parser.getAttributeValue(null, "points") ?: "").joinToString(" "))
                if (parser.name == "polygon") {
                    wrapper.path.close()
                }
            }
            else -> return null
        }
        return wrapper.path
    }

    private fun lineWrappers(path: Path, values: Map<String, String>): List<SvgPathWrapper> {
        val result = mutableListOf<SvgPathWrapper>()
        parseColor(values["fill"] ?: "black")?.let { color ->
            result.add(SvgPathWrapper().apply {
                this.path = path
                fillColor = color
            })
        }
        values["stroke"]?.let { parseColor(it) }?.let { color ->
            result.add(SvgPathWrapper().apply {
                this.path = path
                fillColor = color
                paintStyle = Paint.Style.STROKE
                strokeWidth = values["stroke-width"]?.let { length(it) } ?: 1f
                strokeLineCap = when (values["stroke-linecap"]) {
                    "round" -> Paint.Cap.ROUND
                    "square" -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                strokeLinJoin = when (values["stroke-linejoin"]) {
                    "round" -> Paint.Join.ROUND
                    "bevel" -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
            })
        }
        return result
    }

    /**
     * "#rgb", "#rrggbb", "rgb(r, g, b)" or a colour name; null for "none", gradients and patterns.
     */
    private fun parseColor(value: String): Int? {
        val text = value.trim()
        if (text.startsWith("rgb(")) {
            val rgb = floats(text.substring(4))
            return if (rgb.size == 3) Color.rgb(rgb[0].toInt(), rgb[1].toInt(), rgb[2].toInt()) else null
        }
        val color = if (text.length == 4 && text.startsWith("#")) {
            "#" + text.substring(1).map { "$it$it" }.joinToString("")
        } else {
            text
        }
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * matrix(a b c d e f), translate, scale and rotate, applied in the order written.
     */
    private fun parseTransform(value: String): Matrix {
        val matrix = Matrix()
        Regex("(\\w+)\\s*\\(([^)]*)\\)").findAll(value).forEach { match ->
            val v = floats(match.groupValues[2])
            val step = Matrix()
            when (match.groupValues[1]) {
                "matrix" -> if (v.size == 6) step.setValues(floatArrayOf(v[0], v[2], v[4], v[1], v[3], v[5], 0f, 0f, 1f))
                "translate" -> step.setTranslate(v.getOrElse(0) { 0f }, v.getOrElse(1) { 0f })
                "scale" -> step.setScale(v.getOrElse(0) { 1f }, v.getOrElse(1) { v.getOrElse(0) { 1f } })
                "rotate" -> step.setRotate(v.getOrElse(0) { 0f }, v.getOrElse(1) { 0f }, v.getOrElse(2) { 0f })
            }
            matrix.preConcat(step)
        }
        return matrix
    }

    private fun floats(value: String): List<Float> {
        val scanner = TextScanner(value)
        val result = mutableListOf<Float>()
        scanner.skipWhitespace()
        while (!scanner.empty()) {
            val f = scanner.nextFloat()
            if (f.isNaN()) {
                break
            }
            result.add(f)
            scanner.skipCommaWhitespace()
        }
        return result
    }
}
