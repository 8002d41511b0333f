/*
 * Names three event container kinds: content, window and float.
 */
package com.obtetro.coloringbynumber.constant

class EventContainer {
    companion object {
        const val CONTENT = "content"
        const val WINDOW = "window"
        const val FLOAT = "float"
    }
}
