/*
 * Converts packed ARGB ints to hex strings, a lightness test, a weighted color distance, a
 * bucketed index and back, and an 11-step shade ramp. The functions are independent and share no
 * state.
 */
package com.base.module.tools.model_base.tools

import android.graphics.Color

/**
 * Color utility functions with no Android Context dependency.
 */
object ColorUtils {

    var BADGE_DEF_STROKE_COLOR: Int = Color.parseColor("#52979797")

    /**
     * Each channel becomes lowercase hex padded to two digits, e.g. 0x800A0B0C gives 0a0b0c, or
     * 800a0b0c with alpha.
     */
    fun toHexEncoding(color: Int, isContainAlpha: Boolean = false): String {
        var sb = ""
        var a = Integer.toHexString(Color.alpha(color))
        var r = Integer.toHexString(Color.red(color))
        var g = Integer.toHexString(Color.green(color))
        var b = Integer.toHexString(Color.blue(color))
        if (a.length < 2) a = "0$a"
        if (r.length < 2) r = "0$r"
        if (g.length < 2) g = "0$g"
        if (b.length < 2) b = "0$b"
        if (isContainAlpha) {
            sb += a
        }
        sb += r + g + b
        return sb
    }

    /**
     * Calculates the perceptual difference between two colors.
     */
    fun toCalculatePhaseVelocity(color: Int, color2: Int): Double {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val br = Color.red(color2)
        val bg = Color.green(color2)
        val bb = Color.blue(color2)
        // This is a weighted Euclidean distance over RGB. Green has weight 4, and the red and blue
        // weights depend on the red channels. Identical colors give 0.
        val phaseVelocity = Math.sqrt(
            (2 + (r + br) / 2 / 256.0f) * Math.pow((r - br) * 1.0, 2.0) +
                    4 * Math.pow((g - bg) * 1.0, 2.0) +
                    (2 + (255 - (r - br)) / 256.0f) * Math.pow((b - bb) * 1.0, 2.0)
        )
        return phaseVelocity
    }

    fun isLightColor(color: Int): Boolean {
        // Weighted luminance is scaled to 0..1 and inverted. White gives about 0.007 and counts as
        // light; black gives 1 and counts as dark.
        val darkness: Double = 1 - (0.299 * Color.red(color) + 0.58 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return if (darkness < 0.5) {
            true // It's a light color
        } else {
            false // It's a dark color
        }
    }

    /**
     * Keeps only the first six characters of an eight-character color string without '#'.
     */
    fun parseColor(color: String): String {
        return if (color.length == 8 && color.contains("#").not()) {
            color.substring(0, 6)
        } else {
            color
        }
    }

    /**
     * Convert a color to a block index.
     */
    fun rgbChangeIndex(color: Int): Int {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Channels are bucketed in steps of 10, offset by one, in base 25: rgb(30,40,50) gives
        // 2*625+3*25+4 = 1329. Channels under 10 make their term negative.
        return (r / 10 - 1) * 25 * 25 + (g / 10 - 1) * 25 + (b / 10 - 1)
    }

    fun indexToRgb(blockIndex: Int): Int {
        // This reverses rgbChangeIndex: 1329 splits into 2, 3 and 4 and returns rgb(30,40,50).
        // Only channels that are multiples of 10 from 10 to 250 round-trip exactly.
        val r = blockIndex / (25 * 25)
        val g = (blockIndex - r * 25 * 25) / 25
        val b = (blockIndex - r * 25 * 25 - g * 25) % 25
        return Color.rgb((r + 1) * 10, (g + 1) * 10, (b + 1) * 10)
    }

    /**
     * Builds 11 shades of the color, from white through the color itself to black.
     */
    fun colorToHsvList(colorInt: Int): MutableList<Int> {
        val colorHSV = FloatArray(3)
        Color.colorToHSV(colorInt, colorHSV)
        val hColor = colorHSV[0]
        val sSColor = colorHSV[1]
        val vColor = colorHSV[2]
        val list = mutableListOf<Int>()
        val newColorHSV = FloatArray(3)
        for (i in 0..10) {
            // Below the midpoint, saturation rises from 0 and value falls from 1 toward the input.
            // For i=2, saturation is 0.4*S. i=5 gives exactly 0.5f and the input's own HSV.
            val s = i / 10f
            var newlS = 0f
            var newV = 1f
            if (s < 0.5f) {
                newlS = sSColor * (s / 0.5f)
                newV = 1 + (vColor - 1) * (s / 0.5f)
            } else if (s == 0.5f) {
                newlS = sSColor
                newV = vColor
            } else if (s > 0.5f) {
                newlS = sSColor + (1 - sSColor) * ((s - 0.5f) / 0.5f)
                newV = vColor - (s - 0.5f) / 0.5f * vColor
            }
            newColorHSV[0] = hColor
            newColorHSV[1] = newlS
            newColorHSV[2] = newV
            val colorInFloat = Color.HSVToColor(newColorHSV)
            list.add(colorInFloat)
        }
        return list
    }
}
