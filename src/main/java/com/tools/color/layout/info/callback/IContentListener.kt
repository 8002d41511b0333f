/*
 * Declares block-level painting callbacks: a tap or quick fill on a ColorBlock, progress, color
 * index and hint-area changes, and composing a bitmap at a touch point.
 */
package com.tools.color.layout.info.callback

import android.graphics.Bitmap
import com.tools.color.layout.info.data.ColorBlock
import com.tools.color.layout.info.data.ColorInformation

interface IContentListener {
    fun paintFinish(isBottom: Boolean)
    fun paintColor(block: ColorBlock, clickX: Float, clickY: Float)
    fun quickPaintColor(block: ColorBlock)
    fun paintSuccess(progress: Float)
    fun changeColorIndex(bean: ColorInformation)
    fun hintAreaChange(it: MutableList<ColorBlock>)
    fun showSelectColorTip()
    fun paintAnimFinish()

    fun paintedFinishInfo()

    fun composeBitmap(bmp: Bitmap, touchX: Float, touchY: Float)

    fun clearData()
}
