/*
 * Declares the callbacks a coloring screen provides for painting, auto-paint, finish animations
 * and saving progress or the finished picture. Only signatures are declared here, so the caller
 * decides the order of calls.
 */
package com.tools.color.layout.info.callback

import android.graphics.Bitmap
import com.tools.color.layout.info.data.ColorData

interface IColorEachListener {

    fun clearData()

    fun changeColor(selectIndex: Int)

    fun paintData(mColor: ColorData)

    fun autoPaint(isControlBottom: Boolean)

    fun endPaintedAreaAnim()

    fun checkPaintedResult()

    fun showPaintedAreaAnimPrepare()

    fun showPaintedAreaAnim(fromEnterAnim: Boolean)

    fun saveTransPaintProgress(thumbnailPath: String)

    fun saveCurPaintProgress(showPath: String, jsonPath: String)

    fun paintedFinishEnterSaveView(mTransX: Float, mTransY: Float)

    fun zoomScaleArea(endFun: () -> Unit)

    /**
     * The bitmap is handed to createFun instead of being returned, so an implementation can supply
     * it later.
     */
    fun curPaintProgressBitmap(createFun: (Bitmap) -> Unit)

    fun paintCurSelectColor()

    /**
     * Callers that omit delayTime pass 5000, and Kotlin overrides cannot redeclare this default.
     */
    fun autoPaintByTime(delayTime: Long = 5000)

    fun calendarTemplate()

    fun highlightArea(duration: Long = 300)

    fun savePaintedFinishPic(result: String)
}
