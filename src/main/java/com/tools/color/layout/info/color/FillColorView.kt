/*
 * Keeps an offscreen ARGB bitmap, sized from the matrix info, into which colored blocks are
 * composited, then draws it into the view through the view matrix and an optional rounded clip.
 * childColoringInfo builds that bitmap and its canvas, prepares mPaint to sample the base map, and
 * replays saved progress. composeBitmap adds later fill frames onto the same canvas. The reset
 * paths call destroy before childColoringInfo so the old bitmap is recycled before a new one is
 * allocated. While showLightAnim is on, a radial gradient is drawn over secondRectF with OVERLAY
 * blending.
 */
package com.tools.color.layout.info.color

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log

import com.tools.color.layout.info.anim.paintAlphaAnim
import com.tools.color.layout.info.anim.paintFinishSpreadAnim
import com.tools.color.layout.info.base.BaseColoring
import com.tools.color.layout.info.base.dp
import com.tools.color.layout.info.base.matrixScaleX
import com.tools.color.layout.info.correlation.CalculateUtils
import com.tools.color.layout.info.data.ColorBlock

class FillColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseColoring(context, attrs, defStyleAttr) {
    //mDrawBitmap的canvas，每次都在这个画布上填充颜色
    private var mDrawCanvas: Canvas? = null

    //填充的bitmap，每次皆在此图上填充
    private var mDrawBitmap: Bitmap? = null

    private var mClipPath: Path? = null

    /**
     * When false, the next childColoringInfo skips replaying progress and then sets this back to
     * true, so the skip applies to one rebuild only.
     */
    private var showProgress = true
    private var showLightAnim = false

    private val mBitmapPaint = Paint().apply {
        this.isAntiAlias = false
        this.isDither = false
    }

    private val mPaint = Paint().apply {
        this.isAntiAlias = false
        this.isDither = false
    }

    /**
     * 绘制初始化
     */
    override fun childColoringInfo() {
        // The paint is cleared first, then given SRC_IN, so the base-map shader shows only where
        // the destination already has coverage.
        mPaint.xfermode = null
        mPaint.shader = null
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        mContentInfo.baseMapBitmap?.let {
            // CLAMP repeats the base map's edge pixels for any sample outside its bounds.
            mPaint.shader = BitmapShader(
                it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            )
        }
        // A new bitmap is allocated on every call, so callers that rebuild call destroy() first to
        // release the previous one.
        mDrawBitmap =
            Bitmap.createBitmap(
                mMatrixInfo.mBitmapWidth, mMatrixInfo.mBitmapHeight, Bitmap.Config.ARGB_8888
            )
        mDrawBitmap?.let {
            mDrawCanvas = Canvas(it)
        }
        if (showProgress) {
            //绘制填充颜色
            mContentInfo.progressBitmap?.let {
                // The progress bitmap is drawn at the origin, so it shares the fill bitmap's
                // coordinate space.
                mDrawCanvas?.drawBitmap(it, 0f, 0f, mBitmapPaint)
            }
            //补绘已填色但尚未画到图上的色块
            loadProgressBitmap()
        } else {
            showProgress = true
        }
    }

    /**
     * Re-fills only blocks that are marked as coloring and whose center pixel differs from
     * needColor. For example, a center reading transparent 0 against an opaque needColor is
     * recomposited, while a block already matching from the progress bitmap is skipped.
     */
    private fun loadProgressBitmap() {
        mContentInfo.curPaintedBlockList.forEach {
            if (it.isColoring) {
                //色块中心点的颜色与目标颜色不同时重新填充该色块
                val x = it.rectInscribed.centerX().toInt()
                val y = it.rectInscribed.centerY().toInt()
                // getPixel returns a full ARGB int, so needColor must carry the same alpha to
                // count as a match.
                if (it.needColor != null && mDrawBitmap?.getPixel(x, y) != it.needColor) {
                    Log.d("BlockColorActivity", "bean start paint")
                    val triple =
                        CalculateUtils.calculateCurClickBlockBitmap(it, mContentInfo.mCutBitmap)
                    val startX = triple.first
                    val startY = triple.second
                    val cutBlockBitmap = triple.third
                    CalculateUtils.calculateBitmapCompose(
                        mDrawCanvas, cutBlockBitmap, startX, startY, mPaint, mBitmapPaint
                    )
                }
            }
        }
        // A single invalidate covers all blocks redrawn in the loop.
        invalidate()
    }

    override fun destroy() {
        mDrawBitmap?.recycle()
        mDrawBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a cut bitmap, nothing beyond the base drawing is shown.
        if (mContentInfo.mCutBitmap == null) {
            return
        }
        //按矩阵变换并裁剪后绘制填充图
        canvas.save()
        // The clip path is applied after concat, so it is expressed in bitmap coordinates, not
        // view coordinates.
        canvas.concat(mMatrixInfo.mMatrix)
        mClipPath?.let {
            canvas.clipPath(it)
        }
        mDrawBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
        canvas.restore()
        // The light sweep is drawn after restore, in view coordinates and without the matrix,
        // limited to secondRectF.
        if (showLightAnim) {
            canvas.save()
            canvas.clipRect(mMatrixInfo.secondRectF)
            canvas.drawCircle(
                mMatrixInfo.paintedCenterX, mMatrixInfo.paintedCenterY, radius, mModePaint
            )
            canvas.restore()
        }
    }

    /*********************************填充效果**********************************/

    /**
     * 绘制填充后结果
     */
    fun composeBitmap(mAnimBitmap: Bitmap, xOffset: Float, yOffset: Float) {
        // Composition is skipped when the base map is missing or recycled.
        if ((mContentInfo.baseMapBitmap?.isRecycled == true) || (mContentInfo.baseMapBitmap == null)) {
            return
        }
        CalculateUtils.calculateBitmapCompose(
            mDrawCanvas, mAnimBitmap, xOffset, yOffset, mPaint, mBitmapPaint
        )
        invalidate()
    }

    /**
     * 保存整体图片
     */
    fun drawSaveBimap(mCanvas: Canvas) {
        // When paintResult is true, the complete base map is saved in place of the partially
        // filled bitmap.
        if (mContentInfo.paintResult()) {
            mContentInfo.baseMapBitmap?.let {
                mCanvas.drawBitmap(it, 0f, 0f, mBitmapPaint)
            }
        } else {
            mDrawBitmap?.let {
                mCanvas.drawBitmap(it, 0f, 0f, mBitmapPaint)
            }
        }
    }

    /**
     * 保存底图
     */
    fun drawBaseMapBimap(mCanvas: Canvas) {
        mContentInfo.baseMapBitmap?.let {
            mCanvas.drawBitmap(it, 0f, 0f, mBitmapPaint)
        }
    }

    /**
     * alpha动画开始
     */
    fun alphaAnimStart(startPaintAnim: () -> Unit) {
        paintAlphaAnim(
            {
                // A progress of 0.5 gives alpha 127, fading the whole fill bitmap as it is drawn.
                mBitmapPaint.alpha = (255 * it).toInt()
                invalidate()
            },
            {
                // On finish, alpha returns to 255 and the fill is rebuilt without the saved
                // progress before the paint animation starts.
                showProgress = false
                mBitmapPaint.alpha = 255
                destroy()
                childColoringInfo()
                startPaintAnim()
            })
    }

    /**
     * 不播放渐隐动画，直接重置绘制并开始填充动画
     */
    fun clearPaintedInfoReadyAnim(startPaintAnim: () -> Unit) {
        showProgress = false
        mBitmapPaint.alpha = 255
        destroy()
        childColoringInfo()
        startPaintAnim()
    }

    /**
     * 播放动画
     */
    fun animStart() {
        paintFinishSpreadAnim({
            showLightAnim = true
        }, this) {
            showLightAnim = false
        }
    }

    /**
     * 绘制完成之后的统一绘制bitmap
     */
    fun showPaintedFinishBitmap() {
        val bitmap = mContentInfo.baseMapBitmap
        if (bitmap != null) {
            mDrawCanvas?.drawBitmap(bitmap, 0f, 0f, mBitmapPaint)
            invalidate()
        }
    }

    fun addRoundRect() {
        mDrawBitmap?.let {
            // The corner radius is divided by the matrix scale, so after concat it appears as 12dp
            // on screen. At scale 2 it is 6dp in bitmap units.
            val scaleX = mMatrixInfo.mMatrix.matrixScaleX
            mClipPath = Path().apply {
                val width = it.width.toFloat()
                val height = it.height.toFloat()
                addRoundRect(
                    0f, 0f, width, height,
                    12f.dp / scaleX, 12f.dp / scaleX, Path.Direction.CW
                )
            }
            invalidate()
        }
    }

    //提示动画相关
    private val mModePaint = Paint().apply {
        this.isAntiAlias = true
        this.isDither = true
        // OVERLAY blends the gradient with the pixels already on the view, brightening them.
        this.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
    }
    /**
     * The stops are spread evenly because no positions are passed. They are nearly transparent at
     * the center and the edge, with brighter white stops in between, so a bright ring appears.
     */
    private val gradientColor = intArrayOf(
        Color.parseColor("#01000000"),
        Color.parseColor("#01000000"),
        Color.parseColor("#81FFFFFF"),
        Color.parseColor("#B4FFFFFF"),
        Color.parseColor("#81FFFFFF"),
        Color.parseColor("#01000000"),
    )
    /**
     * The setter does not run for the initial value, so mModePaint has no shader until radius is
     * first assigned. Each assignment rebuilds the gradient around the painted center.
     */
    var radius: Float = 10f
        set(value) {
            field = value
            val shader = RadialGradient(
                mMatrixInfo.paintedCenterX, mMatrixInfo.paintedCenterY,
                radius, gradientColor, null, Shader.TileMode.CLAMP
            )
            mModePaint.shader = shader
            invalidate()
        }
}
