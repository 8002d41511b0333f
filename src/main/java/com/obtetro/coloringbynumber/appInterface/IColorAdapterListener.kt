/*
 * Callbacks a color adapter raises for a BeanPaintColor: clicks, showing or hiding selection
 * progress, and the start, progress and end of a finishing animation.
 */
package com.obtetro.coloringbynumber.appInterface

import com.obtetro.coloringbynumber.bean.BeanPaintColor

interface IColorAdapterListener {
    fun clickSelectedColor(mBean: BeanPaintColor)
    fun showSelectedProgress(progress: Float,mBean: BeanPaintColor)
    fun hideSelectedProgress(progress: Float,mBean: BeanPaintColor)
    fun finishCurColorAnimStart(mBean: BeanPaintColor)
    fun finishCurColorAnimUpdate(progress: Float)
    fun finishCurColorAnimEnd(mBean: BeanPaintColor)
}
