/*
 * Shows a coloring effect for a block over a persistent result. Before any drawing,
 * childColoringInfo must create an offscreen bitmap in image coordinates. animStart paints the
 * block's bitmap and a highlight into that bitmap, queues an AnimData and hands the block to
 * mContentInfo. On each frame, onDraw cuts a circle for every queued entry out of the offscreen
 * bitmap and draws the remainder through mMatrixInfo's matrix and the optional rounded clip. When
 * an entry reports its end, it is dropped, and the bitmap is wiped once none remain.
 */
package com.tools.color.layout.info.color

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.core.graphics.withSave

import com.base.module.tools.model_base.sharepf.KEY_ABTEST_ANIMATION_SPEED_403
import com.tools.color.layout.info.base.BaseColoring
import com.tools.color.layout.info.base.dp
import com.tools.color.layout.info.base.matrixScaleX
import com.tools.color.layout.info.bg.ShaderCreate
import com.tools.color.layout.info.callback.IRefreshListener
import com.tools.color.layout.info.correlation.CalculateUtils
import com.tools.color.layout.info.correlation.SPFColor
import com.tools.color.layout.info.data.ColorBlock

import com.base.module.tools.model_base.sharepf.BaseDataStoreManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 展示涂色过程的动画 View
 */
class SpreadAnimView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyle: Int = 0
) : BaseColoring(context, attrs, defStyle) {
    /**
     * Entries drawn each frame. They are added in animStart and removed by each entry's animEnd
     * callback.
     */
    private val animList = mutableListOf<AnimData>()
    private val mHintPaint: Paint
    private val mAnimPaint: Paint // 用于展示涂色动画
    private var mDrawBitmap: Bitmap? = null // 用于展示波纹的内容
    private var mDrawCanvas: Canvas? = null
    private var mClipPath: Path? = null // 用于剪切 View 的展示
    private var animSpeedAbTest: String = "a"

    init {
        mHintPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }

        mAnimPaint = Paint().apply {
            isDither = false
            isAntiAlias = false
            style = Paint.Style.FILL
            color = Color.RED
            // CLEAR erases offscreen pixels under each circle instead of painting red, so the
            // color is never visible.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    override fun childColoringInfo() {
        // The bitmap has the image's size, not the view's size. This lets onDraw map it with the
        // same matrix as the content.
        mDrawBitmap = Bitmap.createBitmap(mMatrixInfo.mBitmapWidth, mMatrixInfo.mBitmapHeight, Bitmap.Config.ARGB_8888)
        mDrawBitmap?.also { b ->
            mDrawCanvas = Canvas(b)
        }
        // SRC_IN keeps the highlight only where the destination already has pixels. It therefore
        // tints just the block bitmap drawn before it in animStart.
        mHintPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        ShaderCreate.createHighlightShader(mHintPaint, context)

        // The speed variant loads off the main thread. Entries created before it returns get the
        // default "a".
        mContentInfo.mScope.launch {
            animSpeedAbTest = withContext(Dispatchers.IO) {
                BaseDataStoreManager.getDataFirst(
                    KEY_ABTEST_ANIMATION_SPEED_403,
                    "a"
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn while the list is empty, including after destroy clears it.
        if (animList.isNotEmpty()) {
            startAnimPaint()
            val mMatrix = mMatrixInfo.mMatrix
            // withSave restores the matrix and clip afterwards, so later drawing on canvas is
            // unaffected.
            canvas.withSave {
                concat(mMatrix)
                mClipPath?.also {
                    this.clipPath(it)
                }
                mDrawBitmap?.also {
                    this.drawBitmap(it, 0f, 0f, null)
                }
            }
        }
    }

    private fun clearData() {

    }

    /**
     * 绘制动画
     */
    private fun startAnimPaint() {
        if (animList.isNotEmpty()) {
            animList.forEach {
                mDrawCanvas?.also { canvas ->
                    canvas.drawCircle(it.animX, it.animY, it.mRadius, mAnimPaint)
                }

                // Each entry is started lazily on its first frame, only once, while anim is still
                // null.
                if (it.anim == null) {
                    it.startAnim()
                }
            }
        }
    }

    /**
     * 涂色动画
     */
    fun animStart(svgBlock: ColorBlock, clickX: Float, clickY: Float) {
        // Without a selected color, nothing is drawn or recorded.
        mContentInfo.curSelectedColor ?: let { return }

        // Outside coloring mode, the highlight becomes plain white, replacing the shader set in
        // childColoringInfo.
        if (!mContentInfo.curColoring) {
            mHintPaint.shader = null
            mHintPaint.color = Color.WHITE
        }

        var animData: AnimData? = null
        // Returns the block's left and top offsets and its cut bitmap. The same triple is used for
        // the overlay and for composing.
        val (floatValue, floatValue1, bitmap) = CalculateUtils.calculateCurClickBlockBitmap(svgBlock, mContentInfo.mCutBitmap)
        if (mContentInfo.showPaintAnim) {
            animData = AnimData(floatValue, floatValue1, clickX, clickY, svgBlock,
                mBitmap = bitmap, speedAbTest = animSpeedAbTest,
                mListener = object : IRefreshListener {
                    override fun startRefresh() {
                        invalidate()
                    }

                    override fun animEnd(anim: AnimData) {
                        animList.remove(anim)
                        if (animList.isEmpty()) {
                            mDrawBitmap?.also { b ->
                                b.eraseColor(Color.TRANSPARENT)
                            }
                        }
                    }
                }
            )
            animData.mMaxRect.set(svgBlock.rectCircumscribed)

            // When this flag is off, the block is still painted into the overlay and recorded, but
            // no entry is queued.
            if (SPFColor.paintAnimationControl) {
                animList.add(animData)
            }
        }

        if (mContentInfo.showPaintAnim) {
            // The bitmap must be drawn before the rectangle because the SRC_IN highlight needs its
            // pixels as the destination.
            mDrawCanvas?.also {
                it.drawBitmap(bitmap, floatValue, floatValue1, null)
            }
            mDrawCanvas?.also {
                it.drawRect(svgBlock.rectCircumscribed, mHintPaint)
            }
        }

        // The result is written into the content regardless of showPaintAnim, so the overlay is
        // only visual.
        mContentInfo.composeAnimBitmap(bitmap, floatValue, floatValue1)
        svgBlock.isColoring = true
        invalidate()
        mContentInfo.singleBlockPaintedSuccess(svgBlock)
        animData?.clear()
    }

    /**
     * Records a block's colors with no overlay or entry, for cases where no effect is shown.
     */
    fun animQuickBlock(svgBlock: ColorBlock) {
        val (floatValue, floatValue1, bitmap) = CalculateUtils.calculateCurClickBlockBitmap(svgBlock, mContentInfo.mCutBitmap)
        mContentInfo.composeAnimBitmap(bitmap, floatValue, floatValue1)
    }

    /**
     * 添加圆角
     */
    fun addRoundRect() {
        mContentInfo.mMaskBitmap?.also {
            val matrixScaleX = mMatrixInfo.mMatrix.matrixScaleX
            val path = Path()
            mClipPath = path
            // The path is in bitmap coordinates, so the radius is divided by the matrix scale.
            // With a scale of 2, the radius is 6dp here and 12dp on screen after concat.
            path.addRoundRect(0f, 0f,
                it.width.toFloat(), it.height.toFloat(),
                12f.dp / matrixScaleX, 12f.dp / matrixScaleX, Path.Direction.CW)
            invalidate()
        }
    }

    /**
     * 释放资源
     */
    override fun destroy() {
        clearData()
        if (animList.isNotEmpty()) {
            animList.clear()
        }

        // After recycling, the bitmap is set to null so later onDraw and animStart calls skip it.
        mDrawBitmap?.recycle()
        mDrawBitmap = null
    }
}
