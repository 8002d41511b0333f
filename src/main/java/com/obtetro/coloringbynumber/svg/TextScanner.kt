package com.obtetro.coloringbynumber.svg

/**
 * Reads SVG attribute text (path data, point lists) piece by piece. A failed number read gives
 * NaN and a failed flag read gives null, and the checked forms pass such a failure on, so a
 * caller only tests the last value of a run.
 */
class TextScanner(private val input: String) {

    private var position = 0

    fun empty(): Boolean = position >= input.length

    private fun isWhitespace(c: Char): Boolean = c == ' ' || c == '\n' || c == '\r' || c == '\t'

    fun skipWhitespace() {
        while (position < input.length && isWhitespace(input[position])) {
            position++
        }
    }

    /**
     * Skips spaces, at most one comma, and the spaces after it.
     */
    fun skipCommaWhitespace() {
        skipWhitespace()
        if (position < input.length && input[position] == ',') {
            position++
            skipWhitespace()
        }
    }

    /**
     * The next character as its code, or null at the end.
     */
    fun nextChar(): Int? {
        if (empty()) {
            return null
        }
        return input[position++].code
    }

    fun hasLetter(): Boolean {
        if (empty()) {
            return false
        }
        val c = input[position]
        return c in 'a'..'z' || c in 'A'..'Z'
    }

    /**
     * Reads a number such as "-12", ".5", "3e-2". A second point or a sign ends it, so "1.5.5"
     * and "10-5" are two numbers each. Gives NaN, reading nothing, when no number starts here.
     */
    fun nextFloat(): Float {
        val start = position
        var pos = position
        if (pos < input.length && (input[pos] == '+' || input[pos] == '-')) {
            pos++
        }
        val digitsStart = pos
        while (pos < input.length && input[pos].isDigit()) {
            pos++
        }
        var hasDigits = pos > digitsStart
        if (pos < input.length && input[pos] == '.') {
            pos++
            val fractionStart = pos
            while (pos < input.length && input[pos].isDigit()) {
                pos++
            }
            hasDigits = hasDigits || pos > fractionStart
        }
        if (!hasDigits) {
            return Float.NaN
        }
        if (pos < input.length && (input[pos] == 'e' || input[pos] == 'E')) {
            var expPos = pos + 1
            if (expPos < input.length && (input[expPos] == '+' || input[expPos] == '-')) {
                expPos++
            }
            val expDigits = expPos
            while (expPos < input.length && input[expPos].isDigit()) {
                expPos++
            }
            if (expPos > expDigits) {
                pos = expPos
            }
        }
        position = pos
        return input.substring(start, pos).toFloatOrNull() ?: Float.NaN
    }

    fun checkedNextFloat(lastRead: Float): Float {
        if (lastRead.isNaN()) {
            return Float.NaN
        }
        skipCommaWhitespace()
        return nextFloat()
    }

    fun checkedNextFloat(lastRead: Boolean?): Float {
        if (lastRead == null) {
            return Float.NaN
        }
        skipCommaWhitespace()
        return nextFloat()
    }

    /**
     * Reads an arc flag, a single "0" or "1" (so "11" is two flags).
     */
    fun checkedNextFlag(lastRead: Any?): Boolean? {
        if (lastRead == null || (lastRead is Float && lastRead.isNaN())) {
            return null
        }
        skipCommaWhitespace()
        if (empty()) {
            return null
        }
        return when (input[position]) {
            '0' -> false.also { position++ }
            '1' -> true.also { position++ }
            else -> null
        }
    }
}
