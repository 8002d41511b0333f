/*
 * Renders a mask layer over a zoomable drawing. Outside coloring mode it draws one mask bitmap
 * through the shared view matrix, clipped to an optional rounded rectangle. In coloring mode it
 * draws LineData tiles, each placed by mapping its source rect through that matrix.
 * refreshCurVisibleDraws picks a tile scale level, marks tiles that overlap the viewport and asks
 * LineData to render the missing ones. While any visible tile is pending, the whole mask bitmap is
 * drawn instead. The refreshing flag, set there and cleared by downUp, stops LineData callbacks
 * from invalidating.
 */
package com.tools.color.layout.info.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet

import com.base.module.tools.model_base.sharepf.SPFBase
import com.tools.color.layout.info.base.BaseColoring
import com.tools.color.layout.info.base.dp
import com.tools.color.layout.info.base.sp
import com.tools.color.layout.info.base.matrixScaleX
import com.tools.color.layout.info.base.matrixScaleY
import com.tools.color.layout.info.base.matrixTransX
import com.tools.color.layout.info.base.matrixTransY
import com.tools.color.layout.info.data.Draw

class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseColoring(context, attrs, defStyle) {

    private var mLineData: LineData? = null
    private var mClipPath: Path? = null
    /**
     * True from refreshCurVisibleDraws until downUp; while set, LineData's refreshView callback
     * does not trigger a redraw.
     */
    private var refreshing = false
    /**
     * Read once at construction; "b" draws the full mask only while tiles are pending, never
     * underneath finished tiles.
     */
    private val abTestBlackLine = SPFBase.abTestBlackLine == "b"

    private val mBitmapPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    private val drawMatrix = Matrix()
    /**
     * Reused for every tile so onDraw allocates nothing; each holds four corners as x,y pairs.
     */
    private val srcArray = FloatArray(8)
    private val dstArray = FloatArray(8)

    override fun childColoringInfo() {
        if (mContentInfo.curColoring) {
            // LineData is built only when coloring and color data exist; otherwise mLineData keeps
            // its earlier value.
            mContentInfo.mColorData?.let { colorData ->
                mLineData = LineData(
                    colorData.lineTilePath,
                    mContentInfo.mScope, mContentInfo.initBitmapWidth,
                    mContentInfo.initBitmapHeight,
                    object : ILineDataListener {
                        override fun refreshView() {
                            if (!refreshing) invalidate()
                        }
                    }
                )
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!mContentInfo.curColoring) {
            canvas.save()
            // The bitmap is drawn in source units under the view matrix, so the clip path, also in
            // source units, scales with it.
            canvas.setMatrix(mMatrixInfo.mMatrix)
            mClipPath?.let {
                canvas.clipPath(it)
            }
            mContentInfo.mMaskBitmap?.let {
                canvas.drawBitmap(it, 0f, 0f, mBitmapPaint)
            }
            canvas.restore()
            return
        }
        val list = mLineData?.drawList()
        // A visible tile that is still being created or has no bitmap counts as pending; a null
        // list counts as none pending.
        var needDrawTile = list?.any {
            it.visible && (it.creating || it.mBitmap == null)
        } ?: false
        if (abTestBlackLine) {
            if (needDrawTile) {
                mContentInfo.mMaskBitmap?.let {
                    canvas.drawBitmap(it, mMatrixInfo.mMatrix, mBitmapPaint)
                }
                return
            }
        } else {
            // Without the flag, the full mask is also drawn while refreshing, so finished tiles
            // paint over it instead of over empty space.
            if (needDrawTile || refreshing) {
                mContentInfo.mMaskBitmap?.let {
                    canvas.drawBitmap(it, mMatrixInfo.mMatrix, mBitmapPaint)
                }
                if (needDrawTile) return // 其中一些有visible 但是图片还没渲染 跳出
            }
        }
        canvas.save()
        list?.forEach {
            if (it.visible && it.mBitmap != null) {
                it.mBitmap?.let { bitmap ->
                    sourceToViewRect(it)
                    drawMatrix.reset()
                    setMatrixArray(
                        srcArray, 0f, 0f, bitmap.width.toFloat(),
                        0f, bitmap.width.toFloat(), bitmap.height.toFloat(), 0f,
                        bitmap.height.toFloat()
                    )
                    if (it.dstRect != null)
                        setMatrixArray(
                            dstArray, it.dstRect!!.left, it.dstRect!!.top, it.dstRect!!.right,
                            it.dstRect!!.top, it.dstRect!!.right,
                            it.dstRect!!.bottom, it.dstRect!!.left, it.dstRect!!.bottom
                        )
                    // Mapping the four bitmap corners onto the four dstRect corners stretches each
                    // tile bitmap to its screen rect, whatever its pixel size.
                    drawMatrix.setPolyToPoly(srcArray, 0, dstArray, 0, 4)
                    canvas.drawBitmap(bitmap, drawMatrix, mBitmapPaint)
                }
            }
        }
        canvas.restore()
    }

    private fun setMatrixArray(
        array: FloatArray?,
        f0: Float, f1: Float, f2: Float, f3: Float, f4: Float, f5: Float, f6: Float, f7: Float
    ) {
        array!![0] = f0
        array[1] = f1
        array[2] = f2
        array[3] = f3
        array[4] = f4
        array[5] = f5
        array[6] = f6
        array[7] = f7
    }

    private fun tileVisible(tile: Draw) {
        // Viewport edges go into source units, then are multiplied by zoomSize to match srcRect
        // units. With transX -100 and scaleX 2, x 0 maps to 50; with zoomSize 3 that becomes 150.
        val sLeft: Float = viewToSourceX(0f) * tile.zoomSize
        val sRight: Float = viewToSourceX(width.toFloat()) * tile.zoomSize
        val sTop: Float = viewToSourceY(0f) * tile.zoomSize
        val sBottom: Float = viewToSourceY(height.toFloat()) * tile.zoomSize
        // This is an axis-aligned overlap test, and edges that only touch count as visible.
        tile.visible = !(sLeft > tile.srcRect!!.right || tile.srcRect!!.left > sRight ||
                sTop > tile.srcRect!!.bottom || tile.srcRect!!.top > sBottom)
    }

    private fun viewToSourceX(vx: Float): Float {
        // Only scale and translate are read, so this inverts the matrix correctly only when it has
        // no rotation or skew.
        return (vx - mMatrixInfo.mMatrix.matrixTransX) / mMatrixInfo.mMatrix.matrixScaleX
    }

    private fun viewToSourceY(vy: Float): Float {
        return (vy - mMatrixInfo.mMatrix.matrixTransY) / mMatrixInfo.mMatrix.matrixScaleY
    }

    private fun sourceToViewRect(tile: Draw) {
        val vFinal = tile.dstRect
        // srcRect is divided by zoomSize back to source units, then mapped to view. For example,
        // left 300, zoomSize 3, scaleX 2 and transX -100 give 100·2−100 = 100.
        vFinal!!.set(
            sourceToViewX(tile.srcRect!!.left / tile.zoomSize),
            sourceToViewY(tile.srcRect!!.top / tile.zoomSize),
            sourceToViewX(tile.srcRect!!.right / tile.zoomSize),
            sourceToViewY(tile.srcRect!!.bottom / tile.zoomSize)
        )
    }

    private fun sourceToViewX(sx: Float): Float {
        return sx * mMatrixInfo.mMatrix.matrixScaleX + mMatrixInfo.mMatrix.matrixTransX
    }

    private fun sourceToViewY(sy: Float): Float {
        return sy * mMatrixInfo.mMatrix.matrixScaleY + mMatrixInfo.mMatrix.matrixTransY
    }

    /**
     * Draws the mask at the origin with no view matrix, at bitmap resolution, into the caller's
     * canvas.
     */
    fun drawSaveBitmap(mCanvas: Canvas) {
        mContentInfo.mMaskBitmap?.let {
            mCanvas.save()
            mCanvas.drawBitmap(it, 0f, 0f, mBitmapPaint)
            mCanvas.restore()
        }
    }

    fun refreshCurVisibleDraws() {
        if (!mContentInfo.curColoring) return
        refreshing = true
        // toInt truncates, so 2.9 gives 2 and level 3. A scale below 1 gives 0 and level 1, and 10
        // or more falls to 1.
        val scaleX = mMatrixInfo.mMatrix.matrixScaleX.toInt()
        mLineData?.curSelectScale = (
            when (scaleX) {
                in 0..1 -> 1
                in 2..2 -> 3
                in 3..5 -> 5
                in 6..9 -> 7
                else -> 1
            }
        )
        val list = mutableListOf<Draw>()
        mLineData?.drawList()?.forEach {
            tileVisible(it)
            if (it.visible && !it.creating && it.mBitmap == null) {
                // Marked before being handed over, so repeated calls do not queue the tile again
                // and onDraw treats it as pending.
                it.creating = true
                list.add(it)
            }
        }
        if (list.size > 0) {
            mLineData?.drawVisibleBitmaps(list)
        } else {
            // With nothing to render, redraw directly so the new visibility flags take effect.
            invalidate()
        }
    }

    fun downUp() {
        refreshing = false
        mLineData?.downUp()
    }

    fun addRoundRect() {
        mContentInfo.mMaskBitmap?.let {
            val width = it.width.toFloat()
            val height = it.height.toFloat()
            val matrixScaleX = mMatrixInfo.mMatrix.matrixScaleX
            mClipPath = Path().apply {
                // The 12dp radius is divided by the current scale so it shows about 12dp on
                // screen; it is fixed at call time, so later zooming changes its apparent size.
                addRoundRect(
                    0f,
                    0f,
                    width,
                    height,
                    12f.dp / matrixScaleX,
                    12f.dp / matrixScaleX,
                    Path.Direction.CW
                )
            }
            invalidate()
        }
    }

    override fun destroy() {
        mLineData?.close()
    }

    private val mTestPaint = Paint().apply {
        color = Color.RED
    }
    private val mScalePaint = TextPaint().apply {
        color = Color.RED
        textSize = 28.0f.sp
    }

    private var mRect = Rect()
    fun showClickRect(rect: Rect) {
        // Copies the values, so later changes to the caller's rect do not reach mRect.
        mRect.set(rect)
        invalidate()
    }
}
