/*
 * LineData calls refreshView after tiles are built, rendered or cleared.
 */
package com.tools.color.layout.info.line

interface ILineDataListener {
    fun refreshView()
}
