/*
 * Draws the background layer of a coloring view: a white fill, clipped by an optional rounded
 * path, then a highlight bitmap for hinted blocks, then color index numbers over uncolored blocks
 * that are on screen. childColoringInfo must run first, because it allocates the highlight bitmap
 * and its canvas and sets up the shader paint. After that, paintHighlightBitmap fills the bitmap
 * through CalculateUtils, and composeAnimBitmap XORs animation frames into it. onDraw reads the
 * shared state in mMatrixInfo and mContentInfo and draws in bitmap coordinates by applying
 * mMatrix. destroy releases the highlight bitmap.
 */
package com.tools.color.layout.info.bg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.TextPaint
import android.util.AttributeSet
import com.base.module.tools.model_base.tools.FourInOne
import com.tools.color.layout.info.base.BaseColoring
import com.tools.color.layout.info.base.dp
import com.tools.color.layout.info.base.matrixScaleX
import com.tools.color.layout.info.base.sp
import com.tools.color.layout.info.correlation.CalculateUtils
import com.tools.color.layout.info.data.ColorBlock
import kotlin.math.min

class BgInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseColoring(context, attrs, defStyle) {

    /**
     * Gets SRC_IN and the style's shader or color in childColoringInfo, so whatever CalculateUtils
     * draws with it is kept only where the target already has pixels.
     */
    private val mHighlightPaint: Paint
    /**
     * XOR paint: where an animation frame overlaps existing highlight pixels, both are cleared.
     */
    private val mFerModePaint: Paint
    private val mResMatrix: Matrix
    /**
     * Stays null until childColoringInfo runs, so the highlight and animation calls draw nothing
     * before that.
     */
    private var mHighlightCanvas: Canvas? = null
    private var mHighlightBitmap: Bitmap? = null

    /**
     * Stays null until addRoundRect runs; until then onDraw does no clipping.
     */
    private var mClipPath: Path? = null

    private val mTextPaint: TextPaint

    init {
        mHighlightPaint = Paint()
        mHighlightPaint.isAntiAlias = true
        mHighlightPaint.isDither = true

        mFerModePaint = Paint()
        mFerModePaint.isAntiAlias = true
        mFerModePaint.isDither = true
        mFerModePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)

        mTextPaint = TextPaint()
        mTextPaint.isAntiAlias = true
        mTextPaint.isDither = true
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.color = Color.BLACK
        mTextPaint.textSize = 14f.sp

        mResMatrix = Matrix()
    }

    override fun childColoringInfo() {
        mHighlightBitmap = Bitmap.createBitmap(
            mMatrixInfo.mBitmapWidth,
            mMatrixInfo.mBitmapHeight,
            Bitmap.Config.ARGB_8888
        )

        mHighlightBitmap?.let {
            mHighlightCanvas = Canvas(it)
        }
        // Set before the shader is created, so the style chosen by ShaderCreate combines with
        // SRC_IN.
        mHighlightPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        ShaderCreate.createHighlightShader(mHighlightPaint, context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn, not even the white fill, until a cut bitmap exists.
        if (mContentInfo.mCutBitmap == null) {
            return
        }
        canvas.save()
        // Everything after this is drawn in bitmap coordinates; the save/restore pair keeps the
        // matrix and clip from leaking into later drawing.
        canvas.matrix = mMatrixInfo.mMatrix
        mClipPath?.let {
            canvas.clipPath(it)
        }
        canvas.drawColor(Color.WHITE)
        // 高亮绘制的是选中色块使用shader绘制的，然后把原色块区域XOR掉
        if (mContentInfo.showHintArea) {
            // The highlight is hidden while the paint animation is loading, even if hints are on.
            if (!mContentInfo.paintAnimLoading) {
                mHighlightBitmap?.let {
                    canvas.drawBitmap(it, 0f, 0f, null)
                }
            }
        }
        if (mContentInfo.showBlockIndex) {
            // Zoom level: scale exactly 0.3 gives 1, (0.3, mScaleInit] gives 2, above mScaleInit
            // gives 3 and below 0.3 gives 4. For example, with mScaleInit 1.0 and scale 1.5 the
            // level is 3.
            val scaleX = mMatrixInfo.mMatrix.matrixScaleX
            val level: Int
            if (scaleX == 0.3f) {
                level = 1
            } else if (scaleX > 0.3f && scaleX <= mMatrixInfo.mScaleInit) {
                level = 2
            } else if (scaleX > mMatrixInfo.mScaleInit) {
                level = 3
            } else {
                level = 4
            }
            // Despite the names, these are the visible left x, top y, right x and bottom y in
            // bitmap coordinates, in that order.
            val (leftTop, bottom, rightBottom, top) = calculateShowRect()
            for (item in mContentInfo.mColorData?.mColorList?.withIndex() ?: emptyList()) {
                for (colorBlock in item.value.colorBlockList) {
                    // Skips colored blocks and blocks whose inscribed rect lies wholly outside the
                    // visible area.
                    if (colorBlock.isColoring || colorBlock.rectInscribed.right <= leftTop ||
                        colorBlock.rectInscribed.left >= rightBottom ||
                        colorBlock.rectInscribed.bottom <= bottom ||
                        colorBlock.rectInscribed.top >= top
                    ) {
                        continue
                    }

                    // Text size is the short side of the inscribed rect, or two thirds of it for
                    // indexes of 100 and above. For example, a 30x60 rect with index 120 gives 30
                    // / 3 * 2 = 20.
                    val textSize =
                        (if (item.value.colorIndex <= 99) min(
                            colorBlock.rectInscribed.width(),
                            colorBlock.rectInscribed.height()
                        ) else min(
                            colorBlock.rectInscribed.width(),
                            colorBlock.rectInscribed.height()
                        ) / 3 * 2).toFloat()
                    // The number is drawn if it reaches 35 px on screen at level 3. Otherwise,
                    // unless the block has showMaxNumber at level 2 or 3, only blocks of the
                    // selected color get numbers.
                    if (textSize * scaleX >= 35.0f && level == 3) {
                        // 缩放足够大，直接绘制序号
                    } else if (!colorBlock.showMaxNumber || !(level == 2 || level == 3)) {
                        val colorInfo = item.value.curColorInfo
                        val selectedColor = mContentInfo.curSelectedColor
                        if (selectedColor == null || colorInfo != selectedColor) {
                            continue
                        }
                    }

                    mTextPaint.textSize = textSize
                    val fontMetrics = mTextPaint.fontMetrics
                    // Moves the baseline so the text's vertical center sits at the rect center.
                    val dy: Float = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

                    canvas.drawText(
                        item.value.colorIndex.toString(),
                        colorBlock.rectInscribed.left + colorBlock.rectInscribed.width() / 2.0f,
                        colorBlock.rectInscribed.top + colorBlock.rectInscribed.height() / 2.0f + dy,
                        mTextPaint
                    )
                }
            }
        }
        canvas.restore()
    }

    /**
     * 计算显示区域
     */
    private fun calculateShowRect(): FourInOne<Float, Float, Float, Float> {
        // The layout's bottom-right corner in screen space.
        val showRectPoints = floatArrayOf(
            mMatrixInfo.mLayoutSizeWidth.toFloat(),
            mMatrixInfo.mLayoutSizeHeight.toFloat(),
        )
        mResMatrix.reset()
        // Reset first so that, if mMatrix cannot be inverted, invert leaves the identity here and
        // screen coordinates are used as they are.
        mMatrixInfo.mMatrix.invert(mResMatrix)
        val destPoints = FloatArray(2)
        val destShowRectPoints = FloatArray(2)
        // Maps the screen origin into bitmap coordinates to get the visible top-left.
        mResMatrix.mapPoints(destPoints, floatArrayOf(0f, 0f))
        mResMatrix.mapPoints(destShowRectPoints, showRectPoints)
        return FourInOne(
            destPoints[0],
            destPoints[1],
            destShowRectPoints[0],
            destShowRectPoints[1]
        )
    }

    /**
     * 重新绘制提示区域的高亮
     */
    fun paintHighlightBitmap(svgBlockList: MutableList<ColorBlock>) {
        // Clears the previous highlight so that only the blocks in the new list are shown.
        mHighlightBitmap?.eraseColor(Color.TRANSPARENT)
        mContentInfo.mCutBitmap?.let {
            CalculateUtils.paintHighlightArea(
                svgBlockList,
                it,
                mHighlightCanvas,
                mHighlightPaint
            )
        }
        invalidate()
    }


    /**
     * Draws a frame with XOR into the highlight bitmap at the given offset; it does not
     * invalidate, so the frame appears on the next redraw.
     */
    fun composeAnimBitmap(mBitmap: Bitmap, xOffset: Float, yOffset: Float) {
        mHighlightCanvas?.drawBitmap(
            mBitmap,
            xOffset,
            yOffset,
            mFerModePaint
        )
    }

    /**
     * After this, onDraw skips the highlight because the bitmap is null.
     */
    override fun destroy() {
        mHighlightBitmap?.run {
            recycle()
        }
        mHighlightBitmap = null
    }

    /**
     * 予以圆角处理
     */
    fun addRoundRect() {
        mContentInfo.mCutBitmap?.let {
            // The radius is divided by the current scale so the corners look 12dp on screen. For
            // example, at scale 0.5 the radius is 24dp in bitmap units. The radius is fixed when
            // this is called and does not follow later zooming.
            val scale = mMatrixInfo.mMatrix.matrixScaleX;
            mClipPath = Path();
            mClipPath!!.addRoundRect(
                0f,
                0f,
                it.width.toFloat(),
                it.height.toFloat(),
                12f.dp / scale,
                12f.dp / scale,
                Path.Direction.CW
            );
            invalidate()
        }
    }
}
