/*
 * Cuts single-color regions out of a source bitmap and draws them onto canvases. Both block
 * routines follow one path: they copy the block's rectCircumscribed area into a bitmap of that
 * size, read its pixels as an int array, clear every pixel that differs from cutColor, and rebuild
 * a bitmap from the array. calculateCurClickBlockBitmap returns that bitmap with its offset for
 * the caller to place. paintHighlightArea draws it back at the rect itself.
 */
package com.tools.color.layout.info.correlation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.base.module.tools.model_base.tools.toIntArray
import com.tools.color.layout.info.data.ColorBlock
import kotlin.Triple

object CalculateUtils {

    /**
     * 获取一个色块的图
     */
    fun calculateCurClickBlockBitmap(svgBlock: ColorBlock, blockBitmap: Bitmap?): Triple<Float, Float, Bitmap> {
        // Float sizes are truncated and then grown by one, so a rect 20.7 wide gives a 21-pixel
        // width.
        val curColorBlockWidth = svgBlock.rectCircumscribed.width().toInt() + 1
        val curColorBlockHeight = svgBlock.rectCircumscribed.height().toInt() + 1
        val startXCurBlock = svgBlock.rectCircumscribed.left
        val startYCurBlock = svgBlock.rectCircumscribed.top
        val curColorBlockBitmap = Bitmap.createBitmap(
            curColorBlockWidth,
            curColorBlockHeight,
            Bitmap.Config.ARGB_8888
        )
        val curBlockCanvas = Canvas(curColorBlockBitmap)
        if (blockBitmap != null) {
            // The negative offsets move the rect's top-left corner to (0, 0); with left 10.5 and
            // top 4, source point (10.5, 4) lands at the origin.
            curBlockCanvas.drawBitmap(blockBitmap, -startXCurBlock, -startYCurBlock, null)
        }

        val curColorArray = curColorBlockBitmap.toIntArray()
        // Only the pixel array is needed from here on, so the intermediate bitmap is freed.
        curColorBlockBitmap.recycle()

        val cutColor = svgBlock.cutColor
        curColorArray.forEachIndexed { index, i ->
            if (cutColor == null || i != cutColor.toInt()) {
                curColorArray[index] = Color.TRANSPARENT
            }
        }

        return Triple(
            startXCurBlock, startYCurBlock, Bitmap.createBitmap(
                curColorArray,
                curColorBlockWidth,
                curColorBlockHeight,
                Bitmap.Config.ARGB_8888
            )
        )
    }

    /**
     * 绘制Bitmap到画布上
     */
    fun calculateBitmapCompose(
        mCanvas: Canvas?,
        mComposeBitmap: Bitmap,
        xOffset: Float,
        yOffset: Float,
        mPaint: Paint,
        mBitmapPaint: Paint? = null
    ) {
        // Any drawing exception is swallowed, and a null canvas makes both draws do nothing.
        runCatching {
            if (!mComposeBitmap.isRecycled) {
                mCanvas?.drawBitmap(mComposeBitmap, xOffset, yOffset, mBitmapPaint)
                // The rect is drawn over the bitmap's full bounds, e.g. from (5, 8) to (105, 58)
                // for a 100x50 bitmap at offset (5, 8).
                mCanvas?.drawRect(
                    xOffset, yOffset,
                    xOffset + mComposeBitmap.width,
                    yOffset + mComposeBitmap.height, mPaint
                )
            }
        }
    }

    /**
     * 绘制涂色区域
     */
    fun paintHighlightArea(
        svgBlockList: List<ColorBlock>,
        mCutBitmap: Bitmap,
        mDrawCanvas: Canvas?,
        mPaint: Paint
    ) {
        // Blocks whose isColoring is true are skipped; every other block gets the same cut and
        // mask as calculateCurClickBlockBitmap.
        svgBlockList.forEach { curBlock ->
            if (curBlock.isColoring.not()) {
                // As in the single-block version, the +1 keeps a rect narrower or shorter than
                // one pixel from making createBitmap throw.
                val curColorBlockBitmap = Bitmap.createBitmap(
                    curBlock.rectCircumscribed.width().toInt() + 1,
                    curBlock.rectCircumscribed.height().toInt() + 1,
                    Bitmap.Config.ARGB_8888
                )
                val curBlockCanvas = Canvas(curColorBlockBitmap)
                curBlockCanvas.drawBitmap(
                    mCutBitmap,
                    -curBlock.rectCircumscribed.left,
                    -curBlock.rectCircumscribed.top,
                    null
                )

                val curColorArray = curColorBlockBitmap.toIntArray()
                curColorBlockBitmap.recycle()

                val cutColor = curBlock.cutColor
                curColorArray.forEachIndexed { index, i ->
                    if (cutColor == null || i != cutColor.toInt()) {
                        curColorArray[index] = Color.TRANSPARENT
                    }
                }

                val curBlockBitmap = Bitmap.createBitmap(
                    curColorArray,
                    curBlock.rectCircumscribed.width().toInt() + 1,
                    curBlock.rectCircumscribed.height().toInt() + 1,
                    Bitmap.Config.ARGB_8888
                )
                mDrawCanvas?.drawBitmap(
                    curBlockBitmap,
                    curBlock.rectCircumscribed.left,
                    curBlock.rectCircumscribed.top,
                    null
                )

                mDrawCanvas?.drawRect(
                    curBlock.rectCircumscribed,
                    mPaint
                )

                // Freed right after drawing, so only one masked copy exists at a time.
                curBlockBitmap.recycle()
            }
        }
    }
}
