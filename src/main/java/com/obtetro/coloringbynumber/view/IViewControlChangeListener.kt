/*
 * Callback that reports a canvas scale change and whether to show it.
 */
package com.obtetro.coloringbynumber.view

interface IViewControlChangeListener {
    fun onCanvasScaleChange(scaleX: Float, scaleY: Float, showScale: Boolean)
}
