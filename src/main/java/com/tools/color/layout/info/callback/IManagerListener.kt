/*
 * Callbacks for touch gestures, matrix refreshes and two staged animation completions.
 */
package com.tools.color.layout.info.callback

interface IManagerListener {

    fun stopMatrix()
    fun eventDownUp()
    /**
     * Callers that omit moved pass true.
     */
    fun matrixRefresh(moved: Boolean = true)

    fun clickPosition(x: Float, y: Float, scale: Float)
    fun onLongPosition(x: Float, y: Float)

    fun animFirstFinish()
    fun animSecondFinish()
}
