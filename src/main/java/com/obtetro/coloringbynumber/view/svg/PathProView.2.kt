package com.obtetro.coloringbynumber.view.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.base.module.tools.model_base.tools.TemplateConfig
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.base.SwipePathBean
import com.obtetro.coloringbynumber.base.SwipePointBean
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.tools.color.layout.info.bg.BgConstant
import com.tools.color.layout.info.correlation.SPFColor
import java.io.IOException

class PathProView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    private val mTestTextPaint: TextPaint
        get() = mTestTextPaintLazy.value

    private val mModePaint: Paint
        get() = mModePaintLazy.value

    // 蒙版画笔
    private var mComplementPaint: Paint = Paint()

    internal var pathCanvas: Canvas? = null

    // 结束动画的圆角裁剪路径
    private var mClipPath: Path? = null

    var bW = 0

    private var bH = 0

    private var pathBitmap: Bitmap? = null

    private var animateOffset: Float = 0f

    var iPaintEventListener: IPaintEventListener? = null

    private var endCenterY: Float = 0f

    private var endCenterX: Float = 0f

    private lateinit var alreadyPaintedBlockList: ArrayList<SvgPathWrapper>

    private var isFinish: Boolean = false

    internal lateinit var mFillPathPaint: Paint

    private lateinit var mTestTextPaintLazy: Lazy<TextPaint>

    private lateinit var mTextureOriginRectF: RectF

    private lateinit var mModePaintLazy: Lazy<Paint>

    private var mode: Int = 0

    private lateinit var mSelectPaint: Paint
    internal lateinit var mSelectStrokePaint: Paint
    private lateinit var mBitmapPaint: Paint
    private lateinit var mDrawLinePaint: Paint

    private lateinit var mSwipePathHashMap: HashMap<Int, ArrayList<SwipePointBean>>
    private lateinit var mSelectedUnDoneSwipePathHashMap: HashMap<Int, SwipePathBean>
    private lateinit var mSwipingPath: Path

    private var showDrawLine: Boolean = false

    // 渐变的进度
    private var radius: Float = 0f

    // 渐变的颜色值
    lateinit var color: IntArray
        private set

    private var mRValue: Int = 0
    private var mGValue: Int = 0
    private var mBValue: Int = 0

    // 内部绘制图像坐标系矩阵
    internal lateinit var controlMatrix: Matrix

    private lateinit var mPrePaintSvgPathList: MutableList<SvgPathWrapper>

    internal var paintAddStrokeWidth: Boolean = false

    private var picAspectRadio: Float = 0f

    internal var videoFileName: String? = null

    private var isTexturePic: Boolean = true

    /**
     * 画笔的画线颜色透明度
     */
    private var mHideLineAlpha = 0

    private var selectedBitmap: Bitmap? = null

    private var showLightAnim: Boolean = false

    private var showOriginBitmap: Boolean = false

    private var xBorderLength: Float = 0f

    private var yBorderLength: Float = 0f

    private var isGuessingMode = false

    /**
     * 初始化选中色块的预览画笔
     */
    private fun settingPreviewPaint() {
        try {
            val selector: String = SPFColor.getHighlightSelectBlock()
            // Unknown selector values fall back to the gray block asset.
            val bitmap = when (selector) {
                BgConstant.SHADER_GRAY_COLOR -> {
                    Bitmap.createBitmap(
                        getDpInt(10f),
                        getDpInt(10f),
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        this.eraseColor(Color.parseColor(BgConstant.SHADER_GRAY_COLOR_VALUE))
                    }
                }
                BgConstant.SHADER_GRAY -> {
                    BitmapFactory.decodeStream(context.assets.open("gray_block2.png"))
                }
                BgConstant.SHADER_BLUE -> {
                    BitmapFactory.decodeStream(context.assets.open("blue2.png"))
                }
                else -> {
                    BitmapFactory.decodeStream(context.assets.open("gray_block2.png"))
                }
            }

            selectedBitmap = bitmap

            // 再次给画笔赋值
            BitmapShader(selectedBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).let {
                mSelectPaint.shader = it
                mSelectStrokePaint.shader = it
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置猜猜模式
     */
    fun setGuessingMode(isGuessingMode: Boolean) {
        this.isGuessingMode = isGuessingMode
    }

    private fun setSwipeToPaint() {
        togglePaintType()
    }

    /**
     * 清除轨迹数据
     */
    private fun clearSwipeData() {
        mSwipePathHashMap.clear()
        mSelectedUnDoneSwipePathHashMap.clear()
        mSwipingPath.reset()
    }

    /**
     * 切换画笔状态
     */
    private fun togglePaintType() {
        // The offscreen bitmap must exist before replaying. Otherwise pathCanvas stays null and
        // every drawPath below is skipped without error.
        createClickPaintBitmap()
        // 渐进-绘制已涂色块
        if (alreadyPaintedBlockList.size > 0) {
            for (svgPathWrapper in alreadyPaintedBlockList) {
                // Texture pictures keep the paint's shader, while plain pictures recolor the
                // shared paints for each block. For that reason the paint color is left at the
                // last block's color afterwards.
                if (isTexturePic) {
                    pathCanvas?.drawPath(svgPathWrapper.path, mFillPathPaint)
                    if (paintAddStrokeWidth) {
                        pathCanvas?.drawPath(svgPathWrapper.path, mComplementPaint)
                    }
                } else {
                    mFillPathPaint.color = svgPathWrapper.fillColor
                    pathCanvas?.drawPath(svgPathWrapper.path, mFillPathPaint)
                    if (paintAddStrokeWidth) {
                        mComplementPaint.color = svgPathWrapper.fillColor
                        pathCanvas?.drawPath(svgPathWrapper.path, mComplementPaint)
                    }
                }
            }
        }
        // Swipe trails are dropped only once the picture is finished. Unfinished pictures keep
        // them.
        if (isFinish) {
            clearSwipeData()
        }
        invalidate()
    }

    /**
     * 创建点击的路径图像
     */
    private fun createClickPaintBitmap() {
        // Created once, and only after bW and bH are known to be positive. Later calls reuse the
        // same bitmap and do not resize it.
        if (pathBitmap == null && bW > 0 && bH > 0) {
            pathBitmap = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888)
            pathBitmap?.eraseColor(Color.TRANSPARENT)
            pathCanvas = Canvas(pathBitmap!!)
        }
    }

    /**
     * 创建画笔
     */
    private fun createLinePaintBitmap() {
        val paint = Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
        }

        showDrawLine = false

        // Does nothing until the path bitmap exists.
        pathCanvas?.let {
            drawBasePath(paint, pathCanvas!!)
        }
    }

    fun setVideoFileName(videoFileName: String?) {
        // Null or empty names are ignored, so an earlier non-empty name is kept.
        if (videoFileName != null && videoFileName.isNotEmpty()) {
            this.videoFileName = videoFileName
        }
    }

    /**
     * 结束动画
     */
    fun showFinishV380(duration: Long, xOffset: Float, yOffset: Float) {
        // The picture spans the template width minus equal margins on both sides. Its height
        // follows from the aspect ratio, so a zero picAspectRadio gives a flat rect.
        val dw = TemplateConfig.dw - xOffset * 2
        val dh = dw * picAspectRadio
        // Scale from bitmap pixels to screen. This assumes bW is non-zero; if bW is 0 the float
        // division gives infinity.
        val radio = dw / bW
        val mRect = RectF().apply { set(xOffset, yOffset, xOffset + dw, yOffset + dh) }
        val mMatrix = Matrix().also {
            it.postScale(radio, radio)
            it.postTranslate(xOffset, yOffset)
        }

        // Uses the smaller of the width and height scale so the picture fits both border lengths.
        // Height is taken as bW * picAspectRadio, not bH. Example: borders 900x1200, bW=1000,
        // aspect 1.5 gives min(0.9, 0.8) = 0.8.
        val ratio = (xBorderLength / bW).coerceAtMost(yBorderLength / (bW * picAspectRadio))
        // The bottom edge of the fitted picture, passed to the frame animation as its vertical
        // start. With the numbers above it is yOffset + 1000 * 0.8 * 1.5 = yOffset + 1200.
        animateOffset = yOffset + bW * ratio * picAspectRadio

        // The rounded clip path is set only once the zoom finishes, so during the zoom the picture
        // is drawn without the clip.
        scaleZoomMin(controlMatrix, mMatrix, duration) {
            // called when zoom animation finish
            mClipPath = Path().apply {
                this.addRoundRect(mRect, getDp(12f), getDp(12f), Path.Direction.CW)
            }
            invalidate()
            iPaintEventListener?.paintEventStartFrameAnim(mRect, animateOffset)
        }
    }

    /**
     * 显示结果页到为终点的高光动画
     */
    fun showSecondFinish(duration: Long, mRect: RectF) {
        val rectSrc = Rect(0, 0, bW, bH)
        val mMatrix = Matrix().apply {
            endCenterX = mRect.centerX()
            endCenterY = mRect.centerY()
            // FILL maps the whole bitmap onto mRect and may scale each axis differently.
            this.setRectToRect(RectF(rectSrc), mRect, Matrix.ScaleToFit.FILL)
        }
        mTextureOriginRectF.set(mRect)

        // 开始画高光动画
        diffusionAnimator(
            50f,
            width * 3f,
            updateFun = { f ->
                this.radius = f
                val gradient = RadialGradient(
                    endCenterX, endCenterY, f, color, null, Shader.TileMode.CLAMP
                )
                mModePaint.shader = gradient
                invalidate()
            },
            startFun = {
                showLightAnim = true
            },
            endFun = {
                showLightAnim = false
            })

        // 缩放动画
        scaleZoomMin(controlMatrix, mMatrix, duration) {
            // called when zoom animation finish
            mClipPath = Path().apply {
                this.addRoundRect(mRect, getDp(10f), getDp(10f), Path.Direction.CW)
            }
            invalidate()
            iPaintEventListener?.paintEventEnterResultAnimFinish(mRect)
        }
    }

    /**
     * 画笔的透明度动画
     */
    fun showAlphaAnim(startPaintAnim: () -> Unit) {
        mDrawLinePaint.alpha = 255
        mHideLineAlpha = 255
        showOriginBitmap = false
        // While fading in, the bitmap paint alpha goes from 0 to 255. It is set back to 255 at the
        // end so rounding cannot leave it slightly transparent before the paint animation starts.
        mAlphaAnimator({
            showDrawLine = true
        }, {
            mBitmapPaint.alpha = (255 * it).toInt()
            invalidate()
        }, {
            mBitmapPaint.alpha = 255
            startPaintAnim.invoke()
        })
    }

    suspend fun saveDrawInfoToDataBase(paintProgress: Float) {
        // The image is saved before the template info is updated, so the stored progress refers to
        // an image that has already been written.
        savePaintImg()
        // 更新数据库状态
        updateTemplateInfo(paintProgress)
    }

    private fun initAlreadyPaintSvgList() {
        // Moves the pending list into the painted list and empties it, so calling this twice does
        // not add the blocks twice.
        alreadyPaintedBlockList.clear()
        if (mPrePaintSvgPathList.isNotEmpty()) {
            alreadyPaintedBlockList.addAll(mPrePaintSvgPathList)
        }
        mPrePaintSvgPathList.clear()
    }

    /**
     * 依次递增生成一个颜色值
     */
    private fun calculateRGB() {
        // Steps blue by 10 and carries into green, then green into red, like an odometer. After a
        // carry the lower channel restarts at 10, not 0, so 0 never reappears in a channel once it
        // has wrapped. Example: B=250 gives 260, which is over 255, so G becomes G+10 and B
        // becomes 10. Red is never capped here.
        mBValue += 10
        if (mBValue > 255) {
            mGValue += 10
            mBValue = 10
            if (mGValue > 255) {
                mRValue += 10
                mGValue = 10
            }
        }
    }
}
