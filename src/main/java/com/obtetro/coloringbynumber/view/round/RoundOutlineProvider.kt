package com.obtetro.coloringbynumber.view.round

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds a view's outline: 12dp corners, or a pill when the view is shorter than 24dp.
 */
internal object RoundOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = (12 * view.resources.displayMetrics.density).coerceAtMost(minOf(view.width, view.height) / 2f)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

    fun apply(view: View) {
        view.outlineProvider = this
        view.clipToOutline = true
    }
}
