package com.obtetro.coloringbynumber.svg

/**
 * SVG path segments in absolute coordinates, kept in order so they can be replayed into any
 * PathInterface.
 */
class PathDefinition {

    private val commands = ArrayList<Char>()
    private val coords = ArrayList<Float>()

    val isEmpty: Boolean
        get() = commands.isEmpty()

    fun moveTo(x: Float, y: Float) {
        add('M', x, y)
    }

    fun lineTo(x: Float, y: Float) {
        add('L', x, y)
    }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        add('C', x1, y1, x2, y2, x3, y3)
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        add('Q', x1, y1, x2, y2)
    }

    /**
     * The flags are stored as 1 or 0; a null flag counts as 0.
     */
    fun arcTo(rx: Float, ry: Float, angle: Float, largeArc: Boolean?, sweep: Boolean?, x: Float, y: Float) {
        add('A', rx, ry, angle, if (largeArc == true) 1f else 0f, if (sweep == true) 1f else 0f, x, y)
    }

    fun close() {
        commands.add('Z')
    }

    private fun add(command: Char, vararg values: Float) {
        commands.add(command)
        values.forEach { coords.add(it) }
    }

    fun enumeratePath(handler: PathInterface) {
        var i = 0
        for (command in commands) {
            when (command) {
                'M' -> handler.moveTo(coords[i++], coords[i++])
                'L' -> handler.lineTo(coords[i++], coords[i++])
                'C' -> handler.cubicTo(coords[i++], coords[i++], coords[i++], coords[i++], coords[i++], coords[i++])
                'Q' -> handler.quadTo(coords[i++], coords[i++], coords[i++], coords[i++])
                'A' -> handler.arcTo(
                    coords[i++], coords[i++], coords[i++], coords[i++] != 0f, coords[i++] != 0f, coords[i++], coords[i++]
                )
                else -> handler.close()
            }
        }
    }
}
