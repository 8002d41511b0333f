/*
 * Declares events a coloring view reports outward: tips, zoom icon visibility, long-press color
 * choice, paint progress and finish-animation stages, several carrying the affected RectF area.
 */
package com.tools.color.layout.info.callback

import android.graphics.RectF
import com.tools.color.layout.info.data.ColorInformation

interface IColoringListener {
    fun showSelectColorTip()
    fun zoomIconVisible(visible: Boolean)
    fun longColorIndex(mColorBean: ColorInformation)
    fun paintAnimProgressFinish()
    fun paintProgressFinish()

    fun finishViewAnimEnd(rect: RectF)
    fun resultStartFrame(rect: RectF)
    fun initLoadingFinish(rect: RectF)//初始化完成了
    fun controlFinishLottieAnim(isSuccess: Boolean)
    fun singleBlockPaintSuccess(progress: Float)
}
