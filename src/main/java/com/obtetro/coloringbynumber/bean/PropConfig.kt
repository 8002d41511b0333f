/*
 * Immutable prop settings: three icon resource ids, bell price and placement rectangles.
 */
package com.obtetro.coloringbynumber.bean

import android.graphics.Rect

data class PropConfig(
    val propIcon: Int,
    val propGrayIcon: Int,
    val propLightIcon: Int,
    val bellPrice: Int,
    val positionList: List<Rect>
)
