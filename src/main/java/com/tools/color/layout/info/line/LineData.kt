/*
 * Renders page 0 of a PDF file into tiled bitmaps at zoom levels 1, 3, 5, 7 and 9. On mScope,
 * construction builds one tile list per level in mConcurrentMap. It then renders level 1 and has
 * the listener refresh on the main thread. Callers read the current level through drawList, render
 * tiles with drawVisibleBitmaps, free other levels with downUp, and finish with close. Page
 * renders and close synchronize on the page object.
 */
package com.tools.color.layout.info.line

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.tools.color.layout.info.data.Draw
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LineData(path: String, private val mScope: CoroutineScope, private val mInitWidth: Int, private val mInitHeight: Int, val mListener: ILineDataListener) {
    private val mReader: PdfRenderer
    private val mPdfPage: PdfRenderer.Page
    /**
     * Keyed by zoom level. Each list is built once in initDraw, and afterwards only its tiles'
     * fields change.
     */
    private val mConcurrentMap: MutableMap<Int, MutableList<Draw>> = ConcurrentHashMap<Int, MutableList<Draw>>()
    /**
     * Picks the level that drawList returns and downUp keeps. A value that is not a map key makes
     * drawList return null.
     */
    var curSelectScale = 1

    init {
        // PdfRenderer owns the descriptor and closes it in close(), so it stays open here.
        ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).let { fd ->
            mReader = PdfRenderer(fd)
            mPdfPage = mReader.openPage(0)
            // Runs on mScope's own dispatcher, so building the tiles and rendering level 1 happen
            // after the constructor returns. Only the refresh moves to the main thread.
            mScope.launch {
                initDraw()
                withContext(Dispatchers.Main) {
                    mListener.refreshView()
                }
            }
        }
    }

    private fun readPdfRectBitmaps(mDrawList: List<Draw>) {
        run {
            var i = 0
            val length = mDrawList.size
            while (i < length) {
                val it = mDrawList.get(i)
                readPdfFromPage(it)
                i++
            }
        }
    }

    fun drawVisibleBitmaps(mDrawList: List<Draw>) {
        // Renders the given tiles in order on the IO dispatcher, then refreshes on the main
        // thread. Any exception from the refresh is dropped by runCatching.
        mScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                readPdfRectBitmaps(mDrawList)
                withContext(Dispatchers.Main) { mListener.refreshView() }
            }
        }
    }

    private fun readPdfFromPage(mDraw: Draw) {
        kotlin.runCatching {
            // The bitmap matches the tile's size. A tile without srcRect gets a 2048 by 2048
            // bitmap drawn from the page origin.
            val b = Bitmap.createBitmap(
                    mDraw.srcRect?.width()?.toInt() ?: 2048,
                    mDraw.srcRect?.height()?.toInt() ?: 2048, Bitmap.Config.ARGB_8888)
            val matrix = Matrix()
            // Scaling before translating puts srcRect in zoomed coordinates. For example, with
            // zoomSize 3 and srcRect left 249, page x 83 lands at bitmap x 0.
            matrix.postScale(mDraw.zoomSize.toFloat(), mDraw.zoomSize.toFloat())
            matrix.postTranslate(-(mDraw.srcRect?.left ?: 0f), -(mDraw.srcRect?.top ?: 0f))
            // A render failure, or a render after close, is swallowed by runCatching, leaving
            // mBitmap and creating unchanged. Renders from parallel jobs and close take turns on
            // the page.
            synchronized(mPdfPage) { mPdfPage.render(b, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
            mDraw.mBitmap = b
            mDraw.creating = false
        }

    }

    fun close() {
        // Closing under the page lock waits for any render in progress. Every level's bitmaps are
        // then recycled and nulled.
        synchronized(mPdfPage) {
            mPdfPage.close()
            mReader.close()
        }
        mConcurrentMap.values.forEach {
            it.forEach { d ->
                d.mBitmap?.recycle()
                d.mBitmap = null
            }
        }
    }

    fun drawList(): List<Draw>? {
        return mConcurrentMap.get(curSelectScale)
    }

    // Splits every zoom level (1, 3, 5, 7, 9) into tiles no larger than a quarter of the initial size.
    private fun initDraw() {
        var i = 1
        while (true) {
            val tempW = (mInitWidth * i).toFloat()
            val tempH = (mInitHeight * i).toFloat()
            var w = tempW
            var h = tempH
            var countW = 1
            // mInitWidth / 4 is integer division. For example, mInitWidth 1000 at level 3 gives
            // tempW 3000, and countW rises to 12, where w is 250 and the loop stops.
            while (w > mInitWidth / 4) {
                countW++
                w = tempW / countW
            }
            var countH = 1
            while (h > mInitHeight / 4) {
                countH++
                h = tempH / countH
            }
            val list = mutableListOf<Draw>()
            for (j in 0 until countW) {
                for (z in 0 until countH) {
                    val draw = Draw()
                    draw.zoomSize = i
                    draw.visible = i == 1
                    // Tiles overlap their neighbours by 1 pixel on each side, and the far edge is
                    // capped at the level size before the pixel is added. For example, at width
                    // 1000 the last level-1 tile spans 749 to 1001.
                    draw.srcRect = RectF(j * w - 1, z * h - 1, (j * w + w).coerceAtMost(tempW) + 1, (z * h + h).coerceAtMost(tempH) + 1)
                    draw.dstRect = RectF()
                    list.add(draw)
                }
            }
            mConcurrentMap[i] = list
            // Levels step through 1, 3, 5, 7 and 9, and the loop ends after level 9.
            if (i.toFloat() == 9f) {
                break
            }
            i += 2
        }
        // Only level 1 is rendered here. Other levels get bitmaps only through drawVisibleBitmaps.
        mConcurrentMap[1]?.let {
            readPdfRectBitmaps(it)
        }
    }

    fun downUp() {
        // Hides and frees every tile outside curSelectScale and resets creating. refreshView then
        // runs on the calling thread.
        mConcurrentMap.forEach {
            if (it.key != curSelectScale) {
                it.value.forEach { d ->
                    d.visible = false
                    d.mBitmap?.recycle()
                    d.mBitmap = null
                    d.creating = false
                }
            }
        }
        mListener.refreshView()
    }

}
