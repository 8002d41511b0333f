/*
 * Turns an SVG path-data string into a PathDefinition by reading command letters and numbers from
 * a TextScanner and calling moveTo, lineTo, cubicTo, quadTo, arcTo and close on it. parsePath
 * tracks three points: the current point (cx, cy), the last control point (sx, sy) that smooth
 * curves mirror, and the subpath start (p1x, p1y) that Z goes back to. A NaN argument, a negative
 * arc radius or an unknown command ends parsing, and the path built up to that point is returned
 * instead of an error.
 */
package com.obtetro.coloringbynumber.svg

object ParserUtils {
    fun parsePath(command: String): PathDefinition {
        val segmentParser = TextScanner(command)
        val def = PathDefinition()
        // An empty string gives back an empty PathDefinition.
        if (segmentParser.empty()) {
            return def
        }
        // Path data must begin with a moveto; any other first character returns the empty
        // definition.
        var lastCommand: Char? = segmentParser.nextChar()?.toChar()
        if (lastCommand != 'M' && lastCommand != 'm') {
            return def
        }
        var sx = 0f
        var sy = 0f
        var cx = 0f
        var cy = 0f
        var p1x = 0f
        var p1y = 0f
        // Each pass consumes the arguments of one command; a group of numbers with no letter
        // before it repeats nextCommand.
        while (true) {
            segmentParser.skipWhitespace()
            var nextCommand: Char? = null
            if (lastCommand == 'M' || lastCommand == 'm') {

                val nextX = segmentParser.nextFloat()
                val nextY = segmentParser.checkedNextFloat(nextX)
                if (nextY.isNaN()) {
                    return def
                }
                // A leading 'm' on an empty path is treated as absolute, so "m10 20" starts at
                // (10, 20).
                cx = if (lastCommand == 'm' && !def.isEmpty) cx + nextX else nextX
                cy = if (lastCommand == 'm' && !def.isEmpty) cy + nextY else nextY
                def.moveTo(cx, cy)
                // Pairs after a moveto are implicit linetos, so "M0 0 10 10" adds lineTo(10, 10);
                // a relative m gives relative l pairs.
                nextCommand = if (lastCommand == 'm') 'l' else 'L'
                sx = cx
                sy = cy
                // The subpath start is stored so that Z can reset the current point to it.
                p1x = sx
                p1y = sy
            } else if (lastCommand == 'L' || lastCommand == 'l') {

                val nextX = segmentParser.nextFloat()
                val nextY = segmentParser.checkedNextFloat(nextX)
                if (nextY.isNaN()) {
                    return def
                }
                cx = if (lastCommand == 'l') cx + nextX else nextX
                cy = if (lastCommand == 'l') cy + nextY else nextY
                def.lineTo(cx, cy)
                nextCommand = lastCommand
                sx = cx
                sy = cy
            } else if (lastCommand == 'C' || lastCommand == 'c') {

                val nextX = segmentParser.nextFloat()
                val nextY = segmentParser.checkedNextFloat(nextX)
                // Each read is passed the previous value and only the last one is tested for NaN,
                // so a short argument list ends parsing before cubicTo is called.
                val nextX2 = segmentParser.checkedNextFloat(nextY)
                val nextY2 = segmentParser.checkedNextFloat(nextX2)
                val nextX3 = segmentParser.checkedNextFloat(nextY2)
                val nextY3 = segmentParser.checkedNextFloat(nextX3)
                if (nextY3.isNaN()) {
                    return def
                }
                val c1x = if (lastCommand == 'c') cx + nextX else nextX
                val c1y = if (lastCommand == 'c') cy + nextY else nextY
                val c2x = if (lastCommand == 'c') cx + nextX2 else nextX2
                val c2y = if (lastCommand == 'c') cy + nextY2 else nextY2
                cx = if (lastCommand == 'c') cx + nextX3 else nextX3
                cy = if (lastCommand == 'c') cy + nextY3 else nextY3
                def.cubicTo(c1x, c1y, c2x, c2y, cx, cy)
                nextCommand = lastCommand
                // The second control point is kept so that a following S can mirror it.
                sx = c2x
                sy = c2y
            } else if (lastCommand == 'S' || lastCommand == 's') {

                // The first control point is the previous control point mirrored through the
                // current point, e.g. cx=10, sx=6 gives c1x=14; after a line or move sx equals cx,
                // so the mirror is the current point itself.
                val c1x = cx * 2 - sx
                val c1y = cy * 2 - sy

                val nextX = segmentParser.nextFloat()
                val nextY = segmentParser.checkedNextFloat(nextX)
                val nextX2 = segmentParser.checkedNextFloat(nextY)
                val nextY2 = segmentParser.checkedNextFloat(nextX2)
                if (nextY2.isNaN()) {
                    return def
                }
                val c2x = if (lastCommand == 's') cx + nextX else nextX
                val c2y = if (lastCommand == 's') cy + nextY else nextY
                cx = if (lastCommand == 's') cx + nextX2 else nextX2
                cy = if (lastCommand == 's') cy + nextY2 else nextY2
                def.cubicTo(c1x, c1y, c2x, c2y, cx, cy)
                nextCommand = lastCommand
                sx = c2x
                sy = c2y
            } else if (lastCommand == 'Z' || lastCommand == 'z') {
                def.close()
                // Nothing repeats after Z, so numbers that follow Z without a letter reach the
                // final else branch and end parsing.
                nextCommand = null
                cx = p1x
                sx = p1x
                cy = p1y
                sy = p1y
            } else if (lastCommand == 'H' || lastCommand == 'h') {

                val nextX = segmentParser.nextFloat()
                if (nextX.isNaN()) {
                    return def
                }
                cx = if (lastCommand == 'h') cx + nextX else nextX
                def.lineTo(cx, cy)
                nextCommand = lastCommand
                sx = cx
            } else if (lastCommand == 'V' || lastCommand == 'v') {

                val nextY = segmentParser.nextFloat()
                if (nextY.isNaN()) {
                    return def
                }
                cy = if (lastCommand == 'v') cy + nextY else nextY
                def.lineTo(cx, cy)
                nextCommand = lastCommand
                sy = cy
            } else if (lastCommand == 'Q' || lastCommand == 'q') {
                val nextX = segmentParser.nextFloat()
                val nextY = segmentParser.checkedNextFloat(nextX)
                val nextX2 = segmentParser.checkedNextFloat(nextY)
                val nextY2 = segmentParser.checkedNextFloat(nextX2)
                if (nextY2.isNaN()) {
                    return def
                }
                val c1x = if (lastCommand == 'q') cx + nextX else nextX
                val c1y = if (lastCommand == 'q') cy + nextY else nextY
                cx = if (lastCommand == 'q') cx + nextX2 else nextX2
                cy = if (lastCommand == 'q') cy + nextY2 else nextY2
                def.quadTo(c1x, c1y, cx, cy)
                nextCommand = lastCommand
                sx = c1x
                sy = c1y
            } else if (lastCommand == 'T' || lastCommand == 't') {
                // Same mirroring as S, using the control point that Q or T stored in sx, sy.
                val c1x = cx * 2 - sx
                val c1y = cy * 2 - sy

                val nextX = segmentParser.nextFloat()
                val nextY = segmentParser.checkedNextFloat(nextX)
                if (nextY.isNaN()) {
                    return def
                }
                cx = if (lastCommand == 't') cx + nextX else nextX
                cy = if (lastCommand == 't') cy + nextY else nextY
                def.quadTo(c1x, c1y, cx, cy)
                nextCommand = lastCommand
                sx = c1x
                sy = c1y
            } else if (lastCommand == 'A' || lastCommand == 'a') {
                val rx = segmentParser.nextFloat()
                val ry = segmentParser.checkedNextFloat(rx)
                val theta = segmentParser.checkedNextFloat(ry)
                // The two arc flags are read with checkedNextFlag; a missing end point or a
                // negative radius stops parsing.
                val largeArc = segmentParser.checkedNextFlag(theta)
                val sweep = segmentParser.checkedNextFlag(largeArc)
                val targetX = segmentParser.checkedNextFloat(sweep)
                val targetY = segmentParser.checkedNextFloat(targetX)

                if (targetY.isNaN() || rx < 0 || ry < 0) {
                    return def
                }
                // For 'a' only the end point is relative; the radii and the rotation are used as
                // read.
                val endX = if (lastCommand == 'a') targetX + cx else targetX
                val endY = if (lastCommand == 'a') targetY + cy else targetY

                // process the parsed data
                def.arcTo(rx, ry, theta, largeArc, sweep, endX, endY)
                nextCommand = lastCommand
                cx = endX
                cy = endY
                sx = cx
                sy = cy
            } else {
                return def
            }
            // Commas and spaces between argument groups are skipped before checking whether a new
            // command letter follows.
            segmentParser.skipCommaWhitespace()
            if (segmentParser.empty()) {
                break
            }
            if (segmentParser.hasLetter()) {
                lastCommand = segmentParser.nextChar()?.toChar()
            } else {
                // With no letter the previous command runs again, e.g. "L1 1 2 2" gives two lineTo
                // calls.
                lastCommand = nextCommand
            }
        }
        return def
    }
}
