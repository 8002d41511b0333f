package com.obtetro.coloringbynumber.svg

import android.graphics.Path
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Replays a PathDefinition into an android Path; SVG arcs become cubic Béziers.
 */
class PathConverter(pathDefinition: PathDefinition) : PathInterface {

    val path = Path()

    private var lastX = 0f
    private var lastY = 0f
    private var startX = 0f
    private var startY = 0f

    init {
        pathDefinition.enumeratePath(this)
    }

    override fun moveTo(x: Float, y: Float) {
        path.moveTo(x, y)
        lastX = x
        lastY = y
        startX = x
        startY = y
    }

    override fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
        lastX = x
        lastY = y
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        path.quadTo(x1, y1, x2, y2)
        lastX = x2
        lastY = y2
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.cubicTo(x1, y1, x2, y2, x3, y3)
        lastX = x3
        lastY = y3
    }

    override fun close() {
        path.close()
        lastX = startX
        lastY = startY
    }

    /**
     * Endpoint arc to centre form (SVG 1.1 appendix F.6.5), then one cubic per quarter turn at
     * most.
     */
    override fun arcTo(rx: Float, ry: Float, angle: Float, largeArc: Boolean, sweep: Boolean, x2: Float, y2: Float) {
        val x1 = lastX
        val y1 = lastY
        if (x1 == x2 && y1 == y2) {
            return
        }
        var rX = abs(rx).toDouble()
        var rY = abs(ry).toDouble()
        if (rX == 0.0 || rY == 0.0) {
            lineTo(x2, y2)
            return
        }
        val phi = Math.toRadians((angle % 360f).toDouble())
        val cosPhi = cos(phi)
        val sinPhi = sin(phi)
        val dx2 = (x1 - x2) / 2.0
        val dy2 = (y1 - y2) / 2.0
        val x1p = cosPhi * dx2 + sinPhi * dy2
        val y1p = -sinPhi * dx2 + cosPhi * dy2
        // Radii too small to reach the end point are scaled up until they just do.
        val lambda = (x1p * x1p) / (rX * rX) + (y1p * y1p) / (rY * rY)
        if (lambda > 1) {
            rX *= sqrt(lambda)
            rY *= sqrt(lambda)
        }
        val sign = if (largeArc == sweep) -1.0 else 1.0
        val num = rX * rX * rY * rY - rX * rX * y1p * y1p - rY * rY * x1p * x1p
        val den = rX * rX * y1p * y1p + rY * rY * x1p * x1p
        val coef = sign * sqrt((num / den).coerceAtLeast(0.0))
        val cxp = coef * (rX * y1p / rY)
        val cyp = coef * -(rY * x1p / rX)
        val cx = cosPhi * cxp - sinPhi * cyp + (x1 + x2) / 2.0
        val cy = sinPhi * cxp + cosPhi * cyp + (y1 + y2) / 2.0

        val ux = (x1p - cxp) / rX
        val uy = (y1p - cyp) / rY
        val vx = (-x1p - cxp) / rX
        val vy = (-y1p - cyp) / rY
        val theta1 = Math.atan2(uy, ux)
        var delta = Math.atan2(vy, vx) - theta1
        if (!sweep && delta > 0) {
            delta -= 2 * Math.PI
        } else if (sweep && delta < 0) {
            delta += 2 * Math.PI
        }

        val segments = ceil(abs(delta) / (Math.PI / 2)).toInt().coerceAtLeast(1)
        val step = delta / segments
        val k = 4.0 / 3.0 * tan(step / 4)
        var t = theta1
        var px = x1.toDouble()
        var py = y1.toDouble()
        for (i in 0 until segments) {
            val cosT = cos(t)
            val sinT = sin(t)
            val t2 = t + step
            val cosT2 = cos(t2)
            val sinT2 = sin(t2)
            // Derivatives at both ends on the unit circle, scaled by the radii and rotated.
            val d1x = -rX * sinT
            val d1y = rY * cosT
            val d2x = -rX * sinT2
            val d2y = rY * cosT2
            val c1x = px + k * (cosPhi * d1x - sinPhi * d1y)
            val c1y = py + k * (sinPhi * d1x + cosPhi * d1y)
            val ex = if (i == segments - 1) x2.toDouble() else cx + cosPhi * rX * cosT2 - sinPhi * rY * sinT2
            val ey = if (i == segments - 1) y2.toDouble() else cy + sinPhi * rX * cosT2 + cosPhi * rY * sinT2
            val c2x = ex - k * (cosPhi * d2x - sinPhi * d2y)
            val c2y = ey - k * (sinPhi * d2x + cosPhi * d2y)
            path.cubicTo(c1x.toFloat(), c1y.toFloat(), c2x.toFloat(), c2y.toFloat(), ex.toFloat(), ey.toFloat())
            px = ex
            py = ey
            t = t2
        }
        lastX = x2
        lastY = y2
    }
}
