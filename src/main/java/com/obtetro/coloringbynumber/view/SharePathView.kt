/*
 * Renders a colored paint-by-number SVG into a share preview, replays the coloring as a timed
 * reveal, exports a still image, and drives video export. The svgEntity setter, onSizeChanged and
 * initViewMatrix fix the canvas size, scale and rounded clip. onDraw then paints the first
 * mAnimPathCount ids of mClickPathId, which showShareAnimation advances on an Rx interval,
 * followed by the line frames. Per-block custom colors and materials come from setNewTemplateInfo
 * and are composed into shaders by the canvas*AboutPaint methods, which are synchronized because
 * they swap shaders on shared paints. getTemplateBitmap and image2Video draw at their own output
 * sizes with their own matrices, adding calendar text and a logo watermark for non-subscribers.
 */
package com.obtetro.coloringbynumber.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray

import androidx.appcompat.widget.AppCompatImageView

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.delayOnLifecycle
import com.base.module.tools.model_base.tools.measureTextSize
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.bean.ActWaterMaskInfoBean
import com.obtetro.coloringbynumber.bean.BeanPathViewBitmapShader
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.gpmedia.MediaVideoGenerator
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.Utils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.getSp

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers

/**
 * State here is read and written from the main thread, an Rx computation thread and Image2Thread;
 * only the three path-drawing methods are synchronized.
 */
class SharePathView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var pathBitmap: Bitmap? = null
    /**
     * Drawable size inside the padding, recorded only the first time onSizeChanged sees a non-zero
     * size; the view matrix, the clip and the material scale are all derived from it.
     */
    private var pathCanvasWidth = 0
    private var pathCanvasHeight = 0
    /**
     * Off-screen target used by canvasPathAboutPaint and canvasNewPathAboutPaint when they are
     * passed a null canvas; it exists only after initPathCanvas has created pathBitmap.
     */
    private var pathCanvas: Canvas? = null
    private val mFillPathPaint = Paint()

    /**
     * Copied from mFillPathPaint on first access, so later changes to mFillPathPaint do not reach
     * it; image2Video resets it and gives it a video-sized texture shader.
     */
    internal val mVideoFillPathPaint by lazy {
        Paint(mFillPathPaint)
    }

    private val mLinePathPaint = Paint().apply {
        this.isDither = true
        this.strokeWidth = 4.0f
        this.style = Paint.Style.FILL
        this.isAntiAlias = true
    }

    internal val mVideoLinePathPaint by lazy {
        Paint(mLinePathPaint)
    }

    private val mBitmapPaint = Paint().apply {
        this.isFilterBitmap = true
        isDither = true
        this.isAntiAlias = true
    }
    /**
     * Outline width for filled blocks, half a dp as converted by getDpInt.
     */
    private val textureStokeWidth = getDpInt(0.5f)
    /**
     * Outline drawn after a fill, in the block's color in flat mode or with the pattern shader
     * that setIsColorTexture installs in texture mode.
     */
    private val mStrokePaint = Paint().apply {
        this.isDither = true
        this.isAntiAlias = true
        this.style = Paint.Style.STROKE
        this.strokeWidth = textureStokeWidth.toFloat()
    }

    private val mBgPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        this.style = Paint.Style.FILL
        this.color = Color.RED
    }

    private val mDstPaint = Paint().apply {
        this.style = Paint.Style.FILL
        this.isFilterBitmap = true
        isDither = true
        this.isAntiAlias = true
    }

    /**
     * 已经填充色块
     */
    internal val mClickPathId = ArrayList<Int>()

    /**
     * 从SVG文件中获取的信息
     */
    private val mSvgPathWrapperIdHashMap: SparseArray<SvgPathWrapper> = SparseArray()

    /**
     * When true, blocks are filled with the pattern shader from the texture image instead of their
     * flat colors, and getTemplateBitmap may size its output from that image.
     */
    internal var isColorTexture = false

    /**
     * Rounded rectangle around the drawn area, rebuilt by the svgEntity setter; onDraw clips to it
     * before painting the white background.
     */
    private val mBgPath = Path()
    private var bitmapMatrix: Matrix? = null
    /**
     * Same rectangle without rounding; the texture image is stretched into it when
     * showOriginBitmap is set.
     */
    private val mOriginRectF = RectF()
    private var mPatternShader: BitmapShader? = null
    private var textureBgBitmap: Bitmap? = null

    private var matrixValues: FloatArray = FloatArray(9)

    private var svgName: String? = null
    private var showOriginBitmap = false

    /**
     * Block id to a color int that overrides the block's own fillColor, loaded from JSON in
     * setNewTemplateInfo.
     */
    private val customColorAboutBlockHashMap: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Block id to a material string of the form name_modeIndex, for example wood_3, which
     * checkMaterialAndModeCreateBitmapShader splits into a file name and a PorterDuff.Mode
     * ordinal.
     */
    private val customMaterialAboutBlockHashMap: MutableMap<Int, String> = mutableMapOf()
    /**
     * When set, every block uses appLyMaterialName with applyMaterialMode and the per-block
     * material map is not consulted.
     */
    private var isApplyToMaterial = false

    private var appLyMaterialName: String? = null
    private var applyMaterialMode = PorterDuff.Mode.SCREEN

    //存储的BitmapShader
    private val bitmapShaderList = ArrayList<BeanPathViewBitmapShader>()

    /**
     * Shared by every material shader: each creation overwrites its scale before passing it to
     * setLocalMatrix.
     */
    private var materialBitmapMatrix: Matrix? = null

    internal var mSvgEntity: SvgEntity? = null

    /**
     * onDraw skips the line frames while guessPicture is set, unless isFinish is also set.
     */
    private var guessPicture = false

    private var isFinish = false

    internal var drawFinishTemplateCount = 0


    private var continueCount = 0

    /**
     * 是否显示分享界面的动画
     */
    private var mIsShowShareAnim = false
    /**
     * Interval subscription that advances the reveal; it is non-null only while a reveal runs, and
     * showShareAnimation does not subscribe again while it is set.
     */
    private var mTimeDisposable: Disposable? = null
    /**
     * How many leading entries of mClickPathId onDraw paints; -1 and 0 both paint none, since 0
     * until -1 is an empty range.
     */
    private var mAnimPathCount = 0

    /**
     * Maps SVG coordinates to view pixels; null makes onDraw rebuild it, which stopShareAnimation
     * relies on.
     */
    private var viewMatrix: Matrix? = null
    /**
     * Kept across calls; setNewTemplateInfo replaces it only when isPainted is below 2 and
     * paintPathJson is present.
     */
    private var mPaintedList: ArrayList<Int>? = null //已经染色的的色块信息

    private var mBeanTemplateInfoDBM: BeanTemplateInfoDBM? = null //模板信息

    internal var recordIndex = 0

    /**
     * Number of blocks per video frame; image2Video resets it to 1 and Image2Thread recomputes it
     * from the block count.
     */
    internal var jumpFrame = 1

    /**
     * 录制视频的宽
     */
    internal var videoWidth = 0

    /**
     *  录制视频的高
     */
    internal var videoHeight = 0
    private var videoFileName = "colorByNumber"

    internal var mVideoListener: IVideoListener? = null

    internal var mVideoSaveBitmap: Bitmap? = null
    /**
     * Scales SVG units to videoWidth pixels; image2Video sets it for frame drawing.
     */
    internal val mShareMatrix = Matrix()
    internal var mVideoSvgPathWrapperIdHashMap: SparseArray<SvgPathWrapper>? = null
    /**
     * Scale from SVG units to view pixels, set by initViewMatrix; the svgEntity setter, the
     * centering in onDraw and the material shaders read it, and release resets it to 1.
     */
    private var viewScale = 1f

    /**
     * 是否是日历模板
     */
    private var isCalendarTemplate = true

    /**
     *  日历模板左下角显示的完成日期
     */
    private var calendarFinishDate = "11月5日 周日"

    /**
     *  日历模板左下角显示的标语
     */
    private var calendarSlogan = "庆祝今天成为艺术家，用涂色治愈自己"
    /**
     * Decoded on the first calendar drawing and reused afterwards; release does not recycle these
     * two bitmaps.
     */
    private var mCalendarBgBitmap: Bitmap? = null
    private var mCalendarIconBitmap: Bitmap? = null
    /**
     * The text size is overwritten on every calendar drawing, scaled to the output canvas height.
     */
    private var mCalendarTextPaint = TextPaint().apply {
        this.textSize = getSp(13f)
        this.color = Color.WHITE
    }
    /**
     * Alpha applied to fills, outlines and line frames in onDraw; startAlphaAnim fades it from 255
     * to 0 so the texture drawn underneath shows through.
     */
    private var mAlpha = 255
    private var mFinishAnimListener: IFinishAnimListener? = null

    fun setMFinishAnimListener(listener: IFinishAnimListener?) {
        mFinishAnimListener = listener
    }

    private var mSvgName = ""
    private var mSvgNameVersion = ""

    /**
     * Created in Image2Thread; closeSaveVideo forwards to it.
     */
    private var mMediaVideoGenerator: MediaVideoGenerator? = null

    interface IFinishAnimListener {
        fun onFinish()
    }

    interface IVideoListener {
        fun onProgressChange(progressRate: Int)
        fun onSuccess(videoPath: String)
        fun onError()
    }

    private fun initPathCanvas() {
        if (pathCanvasWidth != 0 && pathCanvasHeight != 0) {
            pathBitmap = Bitmap.createBitmap(
                pathCanvasWidth, pathCanvasHeight, Bitmap.Config.ARGB_4444
            )
            if (pathBitmap != null) {
                pathCanvas = Canvas(pathBitmap!!)
            }
        }
    }

    /**
     * Returns early until an entity is set and the view has a size. The clip and white fill come
     * first, and the optional texture image is drawn before setMatrix so it stays in view
     * coordinates; fills and line frames then use viewMatrix. setMatrix replaces the whole canvas
     * matrix, so the centering translate affects only the clip and the texture, while viewMatrix
     * carries its own padding.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            if (mSvgEntity == null) {
                return
            }

            if (pathCanvasWidth == 0 || pathCanvasHeight == 0) {
                return
            }
            if (mSvgEntity != null) {
                // Portrait SVGs are centered horizontally: with a canvas 1000 wide and an SVG 500
                // wide at viewScale 1.25, the shift is (1000 - 625) / 2 = 187.5 px.
                if (mSvgEntity!!.width < mSvgEntity!!.height) {
                    //如果svg图是长的，需要居中显示
                    val mPaddingLeft =
                        ((pathCanvasWidth.toFloat() - mSvgEntity!!.width * this.viewScale) / 2f)
                    canvas.translate(mPaddingLeft, 0f)
                }

                canvas.clipPath(mBgPath)
                canvas.drawColor(Color.WHITE)

                // The id lookup is filled lazily here because the svgEntity setter clears it.
                if (mSvgPathWrapperIdHashMap.size() <= 0) {
                    initSvgPathWrapperHashMap()
                }

                if (viewMatrix == null) {
                    initViewMatrix()
                }

                if (showOriginBitmap) {
                    canvas.save()
                    textureBgBitmap?.also {
                        canvas.drawBitmap(it, null, mOriginRectF, null)
                    }
                    canvas.restore()
                }

                canvas.setMatrix(viewMatrix)
                // Both branches draw the blocks the same way. In texture mode the pattern shader's
                // local matrix is first scaled so that one copy of the texture spans the SVG size;
                // an SVG 600 wide over a 300 px texture gives scaleX 2.
                if (isColorTexture && textureBgBitmap != null) {
                    //绘制Block，根据索引判断填充与否
                    if (bitmapMatrix == null) {
                        initBitmapMatrix()
                        if (mPatternShader != null) {
                            val scaleX = mSvgEntity!!.width / textureBgBitmap!!.width.toFloat()
                            val scaleY = mSvgEntity!!.height / textureBgBitmap!!.height.toFloat()
                            bitmapMatrix?.postScale(scaleX, scaleY)
                            mPatternShader?.setLocalMatrix(bitmapMatrix)
                        }
                    }
                    // Blocks appear in mClickPathId order; the size check covers an mAnimPathCount
                    // larger than the list.
                    for (index in 0 until mAnimPathCount) {
                        if (index < mClickPathId.size) {
                            // An id with no wrapper yields null, which the catch inside
                            // canvasNewPathAboutPaint logs, and that block is skipped.
                            canvasNewPathAboutPaint(
                                mSvgPathWrapperIdHashMap[mClickPathId[index]],
                                mFillPathPaint,
                                canvas,
                                mAlpha
                            )
                        }
                    }
                } else {
                    for (index in 0 until mAnimPathCount) {
                        if (index < mClickPathId.size) {
                            canvasNewPathAboutPaint(
                                mSvgPathWrapperIdHashMap[mClickPathId[index]],
                                mFillPathPaint,
                                canvas,
                                mAlpha
                            )
                        }
                    }
                }

                if (!guessPicture || isFinish) {
                    //绘制线帧
                    drawLine(canvas, mLinePathPaint, mAlpha)
                }
            }
        } catch (e: Exception) {
            // Any failure ends the rest of this frame's drawing and is only logged.
            Logger.d("SharePathView", "error = ${e.message}")
        }

    }

    private fun getMatrixScaleX(matrix: Matrix): Float {
        matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    private fun getMatrixScaleY(matrix: Matrix): Float {
        matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_Y]
    }

    /**
     * Creates an identity matrix only when a texture and a canvas width exist; onDraw then adds
     * the SVG-to-texture scale once, because the matrix is only built while it is null.
     */
    private fun initBitmapMatrix() {
        if (textureBgBitmap == null || pathCanvasWidth <= 0 || textureBgBitmap!!.width <= 0) {
            return
        }

        bitmapMatrix = Matrix()
    }

    /**
     * viewScale fits the SVG inside the canvas: a 1000 x 1000 canvas with a 500 x 800 SVG gives
     * min(2, 1.25) = 1.25. Translating by the left padding and then scaling about that same point
     * maps x to padding + x * scale, so here x lands at 187.5 + x * 1.25.
     */
    private fun initViewMatrix() {
        // Before the first non-zero size nothing is built, and onDraw tries again on the next
        // frame.
        if (mSvgEntity == null || pathCanvasWidth <= 0 || mSvgEntity!!.width <= 0) {
            return
        }

        viewMatrix = Matrix()
        val viewScale = min(
            pathCanvasWidth.toFloat() / mSvgEntity!!.width,
            pathCanvasHeight.toFloat() / mSvgEntity!!.height
        )
        this.viewScale = viewScale

        var mPaddingLeft = 0f
        val mPaddingTop = 0f
        if (mSvgEntity!!.width < mSvgEntity!!.height) {
            mPaddingLeft =
                (pathCanvasWidth.toFloat() - (mSvgEntity!!.width * this.viewScale)) / 2f
        }

        Logger.d(
            "SharePathView",
            "mPaddingLeft = $mPaddingLeft mPaddingTop = $mPaddingTop viewScale = $viewScale"
        )

        viewMatrix?.postTranslate(mPaddingLeft, mPaddingTop)
        viewMatrix?.postScale(viewScale, viewScale, mPaddingLeft, mPaddingTop)
    }

    /**
     * Chooses how the flat color blends with the pattern: an HSV value above 0.6, as with white at
     * value 1, gives DARKEN, and darker colors such as black at value 0 give SCREEN.
     */
    private fun getModeByColorLight(fillColor: Int): PorterDuff.Mode {
        val hsv = FloatArray(3)
        Color.colorToHSV(fillColor, hsv)
        return if (hsv[2] > 0.6f) {
            PorterDuff.Mode.DARKEN
        } else {
            PorterDuff.Mode.SCREEN
        }
    }

    /**
     * Only the first non-zero size is recorded; later size changes leave the canvas size, the
     * matrices and the clip as they were.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pathCanvasWidth == 0 || pathCanvasHeight == 0) {
            pathCanvasWidth = w - paddingStart - paddingEnd
            pathCanvasHeight = h - paddingTop - paddingBottom
        }

    }

    /**
     * Keys each block wrapper by dbMarkId; if two wrappers share an id, the later one in list
     * order is kept.
     */
    private fun initSvgPathWrapperHashMap() {
        mSvgEntity?.svgBlockPathWrapperList?.forEach {
            mSvgPathWrapperIdHashMap.put(it.dbMarkId, it)
        }
    }

    /**
     * Line-frame paths are drawn in their own colors. Decoration paths reuse whatever color the
     * paint last held, or the pattern shader in texture mode, and the shader is cleared at the end
     * so the shared paint is left without one.
     */
    internal fun drawLine(canvas: Canvas, paint: Paint, settingAlpha: Int) {
        //绘制线帧
        mSvgEntity?.svgLinePathWrapperList?.forEach {
            paint.color = it.fillColor
            paint.alpha = settingAlpha
            canvas.drawPath(it.path, paint)
        }

        //绘制装饰线帧
        if (isColorTexture) {
            mPatternShader?.also {
                paint.shader = it
            }
        }
        paint.alpha = settingAlpha
        svgEntity?.svgDecorationPathWrapperList?.forEach {
            canvas.drawPath(it.path, paint)
        }
        paint.shader = null
    }

    /**
     *   设置是否是花纹色
     */
    fun setIsColorTexture(isTexture: Boolean, context: Context, svgName: String?) {
        // The texture is loaded in a delayOnLifecycle block given Dispatchers.IO; until that block
        // has run, textureBgBitmap and mPatternShader are null and texture-mode drawing has no
        // pattern. initSvgInfo must already have set the names that the file lookup uses.
        this.svgName = svgName
        this.isColorTexture = isTexture

        if (isTexture) {
            delayOnLifecycle(this, 0, Dispatchers.IO) {
                textureBgBitmap = generatePatternBitmap(context)
                textureBgBitmap?.also {
                    mPatternShader = BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
                mStrokePaint.style = Paint.Style.STROKE
                mStrokePaint.shader = mPatternShader
            }
        }
    }

    /**
     *   生成花纹填充色块色
     */
    private fun generatePatternBitmap(context: Context): Bitmap? {
        // Decodes at half the width and height in RGB_565; any exception yields null.
        val options = BitmapFactory.Options()
        options.inSampleSize = 2
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return try {
            val inputStream = getTextureBgFileStream(context)
            BitmapFactory.decodeStream(inputStream, null, options)
        } catch (e: Exception) {
            null
        }
    }

    /**
     *   获取花纹背景图
     */
    private fun getTextureBgFileStream(context: Context): FileInputStream? {
        // Tries candidate files in a fixed order and returns the first that exists: the
        // texturePath for the name and interface version, then jpg files under filesDir keyed by
        // name or versioned name, then the png equivalents. It returns null if none exists or if
        // any step throws.
        try {
            var file = File(
                SvgFileInfo.texturePath(
                    mSvgName,
                    mBeanTemplateInfoDBM?.interfaceVersion
                )
            )
            if (file.exists()) {
                return FileInputStream(file)
            }

            file = File("${context.filesDir}${File.separator}$mSvgName${File.separator}$mSvgName.jpg")
            if (file.exists()) {
                return FileInputStream(file)
            }
            file = File("${context.filesDir}${File.separator}$mSvgNameVersion${File.separator}$mSvgName.jpg")
            if (file.exists()) {
                return FileInputStream(file)
            }
            file = File("${context.filesDir}${File.separator}$mSvgNameVersion.jpg")
            if (file.exists()) {
                return FileInputStream(file)
            }

            file = File("${context.filesDir}${File.separator}$mSvgNameVersion${File.separator}$mSvgName.png")
            if (file.exists()) {
                return FileInputStream(file)
            }
            file = File("${context.filesDir}${File.separator}$mSvgNameVersion.png")
            if (file.exists()) {
                return FileInputStream(file)
            }
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * In flat-color mode it paints white, then every block in list order with its custom color or
     * material, then the line frames. In texture mode it only saves and restores, so the canvas is
     * left as it was.
     */
    private fun drawPath(canvas: Canvas, matrix: Matrix) {
        if (isColorTexture) {
            canvas.save()
        } else {
            canvas.drawColor(Color.WHITE)
        }
        canvas.setMatrix(matrix)
        if (!isColorTexture) {
            //绘制Block，根据索引判断填充与否
            mSvgEntity?.svgBlockPathWrapperList?.forEach {
                canvasPathAboutPaint(it, mFillPathPaint, canvas)
            }
        }

        if (isColorTexture) {
            canvas.restore()
        } else {
            drawLine(canvas, mLinePathPaint, 255)
        }
    }

    /**
     * 获取当前绘制的画布的大小
     */
    fun getCanvasSize(): Pair<Int, Int> {
        // Matches the sizing in getTemplateBitmap: a portrait SVG with a loaded texture uses the
        // texture's size, otherwise the width is 1024 and the height follows the aspect ratio, so
        // 600 x 900 gives 1024 x 1536. Without an entity both dimensions default to 1 and the
        // result is 1024 x 1024.
        val scaleHeight = (mSvgEntity?.height?.toFloat() ?: 1f) / (mSvgEntity?.width?.toFloat() ?: 1f)
        if (scaleHeight > 1f && isColorTexture && textureBgBitmap != null) {
            return Pair((textureBgBitmap?.width ?: 1), (textureBgBitmap?.height ?: 1))
        } else {
            return Pair(1024, (1024 * scaleHeight).toInt())
        }
    }

    /**
     * 设置日历模板的信息
     */
    fun setCalendarData(isCalendarTemplate: Boolean, calendarFinishDate: String?, calendarSlogan: String?) {
        this.isCalendarTemplate = isCalendarTemplate
        this.calendarFinishDate = calendarFinishDate ?: ""
        this.calendarSlogan = calendarSlogan ?: ""
    }

    /**
     * 绘制日历模板的左下角的信息
     */
    private fun drawCalendarSlogan(canvas: Canvas, canvasWidth: Int, canvasHeight: Int) {
        // Draws in output pixels after setMatrix(null). The mask image spans the full width at its
        // own aspect ratio and is anchored at the bottom. The slogan is laid out by StaticLayout
        // above a 16 dp bottom margin, and the date with its icon sits 9 dp above the slogan. Font
        // sizes scale with the canvas height relative to 385 dp.
        if (isCalendarTemplate) {
            if (mCalendarBgBitmap == null || mCalendarIconBitmap == null) {
                mCalendarBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_finish_mask)
                mCalendarIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_small_icon)
            }


            canvas.setMatrix(null)
            mCalendarBgBitmap?.also {
                //透明背景的RectF
                val bgRectF = RectF(
                    0f,
                    (canvasHeight - (canvasWidth.toFloat() * (it.height.toFloat() / it.width.toFloat()))),
                    canvasWidth.toFloat(),
                    canvasHeight.toFloat()
                )

                //用于裁切的rect
                val rectSrc = Rect(0, 0, it.width, it.height)
                //画布上显示的rect
                val rectFDst = Rect(0, bgRectF.top.toInt(), bgRectF.width().toInt(), bgRectF.bottom.toInt())
                canvas.drawBitmap(it, rectSrc, rectFDst, null)
            }
            mCalendarTextPaint.textSize = getSp(13f * canvasHeight.toFloat() / getDp(385f))


            // The slogan's wrap width leaves room for the logo watermark whenever the logo will be
            // drawn, so text and logo do not overlap; a missing logo is decoded here at this
            // canvas's width.
            val maxLength = if (isUserSubscription) {
                canvasWidth - getDp(30f)
            } else {
                if (mSaveWaterBitmap == null || mSaveWaterBitmap!!.isRecycled) {
                    initSaveWaterBitmap(canvas)
                }
                canvasWidth - getDp(15f) - mSaveWaterBitmap!!.width.toFloat()
            }.toInt()

            //最底部的padding距离
            val paddingBottom = getDp(16f)
            val staticLayout = StaticLayout.Builder.obtain(calendarSlogan, 0, calendarSlogan.length, mCalendarTextPaint, maxLength).build()

            //最左侧的padding距离
            val paddingLeft = getDp(15f)

            //绘制的文字总高度
            val drawStringHeight = staticLayout.height + paddingBottom
            canvas.save()

            canvas.translate(paddingLeft, canvasHeight.toFloat() - drawStringHeight)
            staticLayout.draw(canvas)
            canvas.restore()


            mCalendarTextPaint.textSize = getSp(10f * canvasHeight.toFloat() / getDp(385f))
            val dateFinishLength = measureTextSize(calendarFinishDate, mCalendarTextPaint.textSize).second.toFloat()
            mCalendarIconBitmap?.also {
                val rectSrc = Rect(0, 0, it.width, it.height)
                // The icon's width and height come from 12 and 13 scaled by canvasWidth over 217
                // dp, so the icon grows with the output width.
                val bottomPadding = getDpInt(12f * canvasWidth.toFloat() / getDp(217f))
                val size = getDpInt(13f * canvasWidth.toFloat() / getDp(217f))
                val rectFDst = Rect(
                    paddingLeft.toInt(),
                    (canvasHeight.toFloat() - drawStringHeight - getDp(9f) - size).toInt(),
                    (paddingLeft + bottomPadding).toInt(),
                    (canvasHeight.toFloat() - drawStringHeight - getDp(9f)).toInt()
                )
                canvas.drawBitmap(it, rectSrc, rectFDst, null)
                // The date starts 7 dp to the right of the icon and is offset vertically from the
                // icon's center.
                canvas.drawText(calendarFinishDate, paddingLeft + bottomPadding + getDp(7f), rectFDst.centerY() + dateFinishLength / 3, mCalendarTextPaint)
            }

        }
    }

    /**
     * Renders a share image on a new RGB_565 bitmap and returns null without an entity or when its
     * width is zero. The matrix scales both axes by output width over SVG width; for a 600 x 900
     * SVG that is 1024 / 600 = 1.707, so the 900 height fills the 1536-pixel bitmap.
     */
    fun getTemplateBitmap(bean: ActWaterMaskInfoBean?): Bitmap? {
        if (mSvgEntity == null || mSvgEntity?.width == 0) return null
        mSvgEntity?.also {
            val scaleHeight = it.height.toFloat() / it.width.toFloat()
            val bitmap = if (scaleHeight > 1f && isColorTexture && textureBgBitmap != null) {
                Bitmap.createBitmap(textureBgBitmap!!.width, textureBgBitmap!!.height, Bitmap.Config.RGB_565)
            } else {
                Bitmap.createBitmap(1024, (1024 * scaleHeight).toInt(), Bitmap.Config.RGB_565)
            }
            val matrix = Matrix()
            val scaleX = bitmap.width.toFloat() / it.width
            val scaleY = scaleX
            matrix.postScale(scaleX, scaleY)

            val canvas = Canvas(bitmap)
            // For isWirelessFrame entities the texture image is the whole picture and is stretched
            // over the bitmap, so textureBgBitmap must be loaded here; the caller's watermark from
            // bean is not drawn in this branch.
            if (it.isWirelessFrame) {
                canvas.drawBitmap(textureBgBitmap!!, null, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), null)
                //日历模板绘制
                drawCalendarSlogan(canvas, bitmap.width, bitmap.height)
                if (!isUserSubscription) {
                    if (mSaveWaterBitmap == null) {
                        initSaveWaterBitmap(canvas)
                    }
                    canvas.setMatrix(null)
                    drawVideoWaterMark(canvas)
                }
            } else {
                val mYoneComicBitmap = textureBgBitmap
                // Texture mode draws each block through canvasTexturePathAboutPaint, which layers
                // pattern, custom color and material; if the texture has been recycled, no blocks
                // or line frames are drawn.
                if (isColorTexture && mYoneComicBitmap != null) {
                    if (!mYoneComicBitmap.isRecycled) {
                        canvas.setMatrix(matrix)
                        // Every stored block is drawn, looked up by position with valueAt.
                        if (mSvgPathWrapperIdHashMap.size() <= 0) {
                            initSvgPathWrapperHashMap()
                        }
                        for (index in 0 until mSvgPathWrapperIdHashMap.size()) {
                            canvasTexturePathAboutPaint(
                                mSvgPathWrapperIdHashMap.valueAt(index),
                                mDstPaint, canvas
                            )
                        }
                        //绘制线帧
                        drawLine(canvas, mLinePathPaint, 255)
                    }
                } else {
                    drawPath(canvas = canvas, matrix = matrix)
                }

                //日历模板绘制
                drawCalendarSlogan(canvas, bitmap.width, bitmap.height)

                // The logo watermark is drawn only for non-subscribers, in output pixels at the
                // bottom right; drawVideoWaterMark rebuilds it at this canvas's width.
                if (!isUserSubscription) {
                    if (mSaveWaterBitmap == null) {
                        initSaveWaterBitmap(canvas)
                    }
                    canvas.setMatrix(null)
                    drawVideoWaterMark(canvas)
                }
                // The caller-supplied watermark is drawn last, over everything else, in bitmap
                // pixel coordinates.
                val watermarkBitmap = bean?.bitmap
                val dstRect = bean?.dstRect
                if (watermarkBitmap != null && dstRect != null) {
                    canvas.setMatrix(null)
                    canvas.drawBitmap(watermarkBitmap, null, dstRect, null)
                }
            }
            return bitmap
        }
        return null
    }

    /**
     * Recycles the path, texture and video bitmaps and the cached material bitmaps, clears the
     * custom maps and drops the entity, so onDraw returns early until a new entity is set. The
     * calendar bitmaps are not touched.
     */
    fun release() {
        pathBitmap?.recycle()
        pathBitmap = null
        textureBgBitmap?.recycle()
        textureBgBitmap = null
        mVideoSaveBitmap?.recycle()
        mVideoSaveBitmap = null
        customColorAboutBlockHashMap.clear()
        customMaterialAboutBlockHashMap.clear()
        mSvgEntity?.release()
        mSvgEntity = null
        viewScale = 1f
        bitmapShaderList.forEach {
            it.bitmap?.recycle()
            it.bitmap = null
        }
        bitmapShaderList.clear()
        if (bitmapMatrix != null) {
            bitmapMatrix = null
        }
        if (mSaveWaterBitmap != null) {
            mSaveWaterBitmap?.recycle()
            mSaveWaterBitmap = null
        }
    }

    /**
     * 从material文件夹中根据名字创建
     */
    private fun checkAndCreateBitmapShader(
        materialName: String?, mode: PorterDuff.Mode
    ): BeanPathViewBitmapShader? {
        // Returns a cached shader by material name when one exists, so a later call with the same
        // name gets the mode of the first creation. A null name throws at the !!, and an empty one
        // returns null. A decoding failure is logged and returns null, and the stream is handed to
        // Utils.closeStream in every case.
        var beanBitmapShader: BeanPathViewBitmapShader? = null
        if (materialName!!.isEmpty()) {
            return beanBitmapShader
        }

        val bitmapShader = bitmapShaderList.find {
            it.name == materialName
        }
        if (bitmapShader != null) {
            return bitmapShader
        }

        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(getMaterialPath(materialName))
            val bitmap = BitmapFactory
                .decodeStream(stream)

            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

            if (materialBitmapMatrix == null) {
                materialBitmapMatrix = Matrix()
            }
            //按画布尺寸设置素材的缩放
            materialBitmapMatrix?.also {
                // After the canvas matrix scales by viewScale, the material covers the canvas
                // once: a canvas 900 wide, a 300 px image and viewScale 1.5 give 900 / 300 / 1.5 =
                // 2, and 2 x 1.5 = 3 stretches the 300 px image to 900 px.
                val scale = pathCanvasWidth.toFloat() / bitmap.width.toFloat() / viewScale
                it.setScale(scale, pathCanvasHeight.toFloat() / bitmap.height.toFloat() / viewScale)
                shader.setLocalMatrix(it)
            }

            val beanPathViewBitmapShader = BeanPathViewBitmapShader(
                bitmap, shader, materialName, mode, shader, false
            )
            beanBitmapShader = beanPathViewBitmapShader
            bitmapShaderList.add(beanPathViewBitmapShader)
        } catch (e: Exception) {
            LogInfoUtils.e("PathView", "error create BitmapShader error msg = ${e.message}")
        } finally {
            Utils.closeStream(stream)
        }

        return beanBitmapShader
    }

    /**
     * 获取material的图片完整路径
     */
    private fun getMaterialPath(materialName: String): String {
        return "${ShareUtils.getMaterialSavePath(context, "material")}/$materialName.jpg"
    }

    /**
     * 根据需要根据素材名字和融合模式创建新的BitmapShader
     */
    private fun checkMaterialAndModeCreateBitmapShader(dbMarkId: Int): BeanPathViewBitmapShader? {
        // Apply-to-all takes priority over per-block entries. A per-block entry must split into
        // exactly two parts: wood_3 gives the material wood with the mode at ordinal 3, while
        // dark_wood_3 splits into three parts and gets no shader. A non-numeric or out-of-range
        // mode part throws to the caller.
        var beanPathViewBitmapShader: BeanPathViewBitmapShader? = null
        if (isApplyToMaterial) {
            //是全部应用素材
            beanPathViewBitmapShader = checkAndCreateBitmapShader(
                appLyMaterialName, applyMaterialMode
            )
        } else {
            //不是全部应用色块，但是有其中的色块涂过材质
            if (customMaterialAboutBlockHashMap.containsKey(dbMarkId)) {
                val split = customMaterialAboutBlockHashMap[dbMarkId]?.let {
                    if (it.contains("_")) {
                        it.split("_").dropLastWhile { p -> p.isEmpty() }.toTypedArray()
                    } else {
                        arrayOf()
                    }
                } ?: arrayOf()
                if (split.size == 2) {
                    beanPathViewBitmapShader = checkAndCreateBitmapShader(
                        split[0], PorterDuff.Mode.values()[split[1].toInt()]
                    )
                }
            }
        }
        return beanPathViewBitmapShader
    }

    /**
     * Texture-mode drawing of one block for export, in four cases. With a custom color and a
     * material, the pattern is composed with a solid color using getModeByColorLight's mode, then
     * with the material using the material's own mode. With a material only, pattern and material
     * are composed; with a custom color only, pattern and color. With neither, the block is filled
     * with the pattern and given the textured outline, the only case that draws mStrokePaint. The
     * shader is cleared after each draw because the paint is reused.
     */
    @Synchronized
    internal fun canvasTexturePathAboutPaint(
        wrapper: SvgPathWrapper?, pathPaint: Paint?, canvas: Canvas?
    ) {
        if (!isColorTexture) {
            return
        }

        val mode = getModeByColorLight(wrapper!!.fillColor)

        val wrapperSelectedColor = getWrapperSelectedColor(wrapper)
        val containsKey =
            customColorAboutBlockHashMap.containsKey(wrapper.dbMarkId)

        val beanBitmapShader: BeanPathViewBitmapShader? =
            checkMaterialAndModeCreateBitmapShader(wrapper.dbMarkId)

        if (containsKey || beanBitmapShader != null) {
            if (beanBitmapShader != null && containsKey) {
                // A LinearGradient whose two ends share one color acts as a solid color in Shader
                // form, which ComposeShader needs in order to combine a color with bitmap shaders.
                val linearGradient = LinearGradient(
                    0f, 0f, pathCanvasWidth.toFloat(), pathCanvasHeight.toFloat(),
                    wrapperSelectedColor, wrapperSelectedColor, Shader.TileMode.REPEAT
                )
                val shader = if (mPatternShader != null) {
                    val colorShader = ComposeShader(
                        mPatternShader!!, linearGradient, mode
                    )
                    ComposeShader(colorShader, beanBitmapShader.bitmapShader!!, beanBitmapShader.mode)
                } else {
                    ComposeShader(linearGradient, beanBitmapShader.bitmapShader!!, beanBitmapShader.mode)
                }

                pathPaint!!.shader = shader
                canvas?.drawPath(wrapper.path, pathPaint)
                pathPaint.shader = null
            } else if (beanBitmapShader != null) {
                if (mPatternShader != null) {
                    pathPaint!!.shader = ComposeShader(
                        mPatternShader!!, beanBitmapShader.bitmapShader!!, beanBitmapShader.mode
                    )
                } else {
                    pathPaint!!.shader = beanBitmapShader.bitmapShader
                }
                canvas?.drawPath(wrapper.path, pathPaint!!)
                pathPaint!!.shader = null
            } else {
                //自定义颜色
                val linearGradient = LinearGradient(
                    0f, 0f, pathCanvasWidth.toFloat(), pathCanvasHeight.toFloat(),
                    wrapperSelectedColor, wrapperSelectedColor, Shader.TileMode.REPEAT
                )
                if (mPatternShader != null) {
                    val shader = ComposeShader(
                        mPatternShader!!, linearGradient, mode
                    )
                    pathPaint!!.shader = shader
                } else {
                    pathPaint!!.shader = linearGradient
                }

                canvas?.drawPath(wrapper.path, pathPaint!!)
                pathPaint!!.shader = null
            }
        } else {
            if (mPatternShader != null) {
                pathPaint!!.shader = mPatternShader
            }
            canvas?.drawPath(wrapper.path, pathPaint!!)
            canvas?.drawPath(wrapper.path, mStrokePaint)
            pathPaint!!.shader = null
        }
    }

    /**
     * Flat-color drawing of one block. With a material, the block's chosen color is composed with
     * the material using the wrapper's own mode rather than the mode stored with the material;
     * otherwise the chosen color fills and outlines the block. A null canvas draws to pathCanvas.
     * Errors, including a missing pathCanvas, are logged and the block is skipped.
     */
    @Synchronized
    internal fun canvasPathAboutPaint(
        wrapper: SvgPathWrapper, pathPaint: Paint, canvas: Canvas?
    ) {

        val beanBitmapShader: BeanPathViewBitmapShader? =
            checkMaterialAndModeCreateBitmapShader(wrapper.dbMarkId)
        val wrapperSelectedColor = getWrapperSelectedColor(wrapper)
        try {
            if (beanBitmapShader != null) {
                val linearGradient = LinearGradient(
                    0F, 0F, pathCanvasWidth.toFloat(), pathCanvasHeight.toFloat(),
                    wrapperSelectedColor, wrapperSelectedColor, Shader.TileMode.REPEAT
                )
                val shader = ComposeShader(
                    linearGradient, beanBitmapShader.bitmapShader!!, wrapper.mode
                )
                pathPaint.shader = shader
                if (canvas != null) {
                    canvas.drawPath(wrapper.path, pathPaint)
                } else {
                    pathCanvas!!.drawPath(wrapper.path, pathPaint)
                }
                pathPaint.shader = null
            } else {
                //自定义颜色
                pathPaint.color = wrapperSelectedColor
                mStrokePaint.color = wrapperSelectedColor
                if (canvas != null) {
                    canvas.drawPath(wrapper.path, pathPaint)
                    canvas.drawPath(wrapper.path, mStrokePaint)
                } else {
                    pathCanvas!!.drawPath(wrapper.path, pathPaint)
                    pathCanvas!!.drawPath(wrapper.path, mStrokePaint)
                }
            }
        } catch (e: Exception) {
            LogInfoUtils.e("SharePathView", "canvasPathAboutPaint ${e.message}")
        }
    }

    /**
     * Used by the reveal in onDraw. It ignores custom colors and materials and paints either the
     * pattern or the block's original fillColor, applying the given alpha to fill and outline. The
     * alpha set on mStrokePaint stays after the call.
     */
    @Synchronized
    internal fun canvasNewPathAboutPaint(
        wrapper: SvgPathWrapper?, pathPaint: Paint?, canvas: Canvas?, mPaintAlpha: Int
    ) {

        try {
            if (isColorTexture) {
                pathPaint!!.shader = mPatternShader
                pathPaint.alpha = mPaintAlpha
                mStrokePaint.alpha = mPaintAlpha
                if (canvas != null) {
                    canvas.drawPath(wrapper!!.path, pathPaint)
                    canvas.drawPath(wrapper.path, mStrokePaint)
                } else {
                    pathCanvas!!.drawPath(wrapper!!.path, pathPaint)
                    pathCanvas!!.drawPath(wrapper.path, mStrokePaint)
                }
                pathPaint.shader = null
            } else {
                pathPaint!!.color = wrapper!!.fillColor
                mStrokePaint.color = wrapper.fillColor
                pathPaint.alpha = mPaintAlpha
                mStrokePaint.alpha = mPaintAlpha
                if (canvas != null) {
                    canvas.drawPath(wrapper.path, pathPaint)
                    canvas.drawPath(wrapper.path, mStrokePaint)
                } else {
                    pathCanvas!!.drawPath(wrapper.path, pathPaint)
                    pathCanvas!!.drawPath(wrapper.path, mStrokePaint)
                }
            }

        } catch (e: Exception) {
            LogInfoUtils.e("SharePathView", "canvasPathAboutPaint ${e.message}")
        }
    }

    private fun getWrapperSelectedColor(wrapper: SvgPathWrapper?): Int {
        return getWrapperSelectedColor(wrapper!!.dbMarkId, wrapper.fillColor)
    }

    /**
     * A custom color overrides the block's own, and a key mapped to null falls back to fillColor.
     */
    private fun getWrapperSelectedColor(dbMarkId: Int, wrapperFillColor: Int): Int {
        return if (customColorAboutBlockHashMap.containsKey(dbMarkId)) {
            customColorAboutBlockHashMap[dbMarkId] ?: wrapperFillColor
        } else {
            wrapperFillColor
        }
    }

    fun getGuessPicture(): Boolean {
        return guessPicture
    }

    fun setGuessPicture(guessPicture: Boolean) {
        this.guessPicture = guessPicture
    }

    fun isFinish(): Boolean {
        return isFinish
    }

    fun setFinish(finish: Boolean) {
        isFinish = finish
    }

    /**
     * Must run before setIsColorTexture, because the texture lookup builds its file names from
     * these two values.
     */
    fun initSvgInfo(svgName: String, svgNameVersion: String) {
        this.mSvgName = svgName
        this.mSvgNameVersion = svgNameVersion
    }

    /**
     * Clears the custom color and material maps and reloads them from JSON; for example {"5": -1}
     * maps block 5 to the color int -1, which is opaque white. A parse error or an out-of-range
     * mode ordinal is logged and skips the remaining steps, leaving the maps with whatever was
     * loaded before the failure.
     */
    fun setNewTemplateInfo(templateInfo: BeanTemplateInfoDBM?) {
        if (templateInfo == null) return
        try {
            this.mBeanTemplateInfoDBM = templateInfo

            customColorAboutBlockHashMap.clear()
            customMaterialAboutBlockHashMap.clear()
            if (templateInfo.blockAboutCustomColor != null) {
                val blockMap: HashMap<Int, Int> =
                    Gson().fromJson(
                        templateInfo.blockAboutCustomColor,
                        object : TypeToken<HashMap<Int, Int>>() {}.type
                    )
                customColorAboutBlockHashMap.putAll(blockMap)
            }
            if (templateInfo.blockAboutMaterialNameList != null) {
                val blockMaterialMap: HashMap<Int, String> = Gson().fromJson(
                    templateInfo.blockAboutMaterialNameList,
                    object : TypeToken<HashMap<Int, String>>() {}.type
                )
                customMaterialAboutBlockHashMap.putAll(blockMaterialMap)
            }
            // appLyMaterialName and applyMaterialMode keep their previous values when apply-to-all
            // is off.
            isApplyToMaterial = templateInfo.isApplyToAllMaterial
            if (isApplyToMaterial) {
                appLyMaterialName = templateInfo.applyToAllMaterialName
                applyMaterialMode =
                    PorterDuff.Mode.values()[templateInfo.applyToAllMaterialMode]
            }

            // mPaintedList is replaced only when isPainted is below 2 and a path list exists;
            // otherwise an earlier list stays.
            if (templateInfo.isPainted < 2 && templateInfo.paintPathJson != null) {
                mPaintedList = Utils.getIntGson(Gson())
                    .fromJson(templateInfo.paintPathJson, object : TypeToken<ArrayList<Int>>() {}.type)
            }
        } catch (e: Exception) {
            LogInfoUtils.e("SharePathView", "error e = ${e.message}")
        }
    }


    /**
     * Setting an entity computes viewMatrix if it is absent, clears the id lookup so onDraw
     * rebuilds it, and rebuilds the clip with 12 dp corners. Portrait SVGs get a rect as wide as
     * the scaled SVG, for example 500 x 1.25 = 625 px, and others get the full canvas. Before the
     * view has a size, initViewMatrix builds nothing and viewScale keeps its old value, so the
     * entity needs to be set after layout.
     */
    var svgEntity: SvgEntity?
        get() = mSvgEntity
        set(value) {
            mSvgEntity = value
            if (mSvgEntity != null) {
                if (viewMatrix == null) {
                    initViewMatrix()
                }
                mSvgPathWrapperIdHashMap.clear()
                mBgPath.reset()
                val rect = if (mSvgEntity!!.width < mSvgEntity!!.height) {
                    RectF(
                        0f, 0f, mSvgEntity!!.width * viewScale, pathCanvasHeight.toFloat()
                    )
                } else {
                    RectF(0f, 0f, pathCanvasWidth.toFloat(), pathCanvasHeight.toFloat())
                }
                mOriginRectF.set(rect)
                mBgPath.addRoundRect(rect, getDp(12f), getDp(12f), Path.Direction.CW)
            }
        }


    fun initSvgEntity(entity: SvgEntity?) {
        svgEntity = entity
    }

    /**
     * Fills mClickPathId from the painted record, or with all blocks in SVG order if there is no
     * record, then reveals one more block per tick: the first tick comes after 200 ms, the rest
     * every 60 ms. Starting from -1, the count reaches N on tick N and the next tick ends the run,
     * so 50 blocks finish at 200 + 51 x 60 = 3260 ms. It does nothing while a reveal is running,
     * and with an empty list the ticks keep coming without effect.
     */
    fun showShareAnimation() {
        if (mSvgEntity != null && !mIsShowShareAnim) {
            mIsShowShareAnim = true
            mAlpha = 255
            showOriginBitmap = false
            mClickPathId.clear()
            if (mPaintedList == null) {
                //没有涂色记录时按顺序显示全部色块
                mSvgEntity!!.also {
                    for (index in 0 until it.svgBlockPathWrapperList.size) {
                        mClickPathId.add(it.svgBlockPathWrapperList[index].dbMarkId)
                    }
                }
            } else {
                //根据涂色记录信息显示涂色部分视图
                mClickPathId.addAll(mPaintedList!!)
            }

            continueCount = -1
            mAnimPathCount = -1
            if (mTimeDisposable == null) {
                mTimeDisposable =
                    Observable.interval(200, 60, TimeUnit.MILLISECONDS).subscribeOn(
                        Schedulers.computation()
                    ).observeOn(Schedulers.computation()).subscribe {
                        if (mClickPathId.isNotEmpty()) {
                            //显示动画
                            if (mAnimPathCount < mClickPathId.size) {
                                // postInvalidate is used because the ticks arrive on a computation
                                // thread.
                                mAnimPathCount++
                                postInvalidate()
                            } else {
                                //绘制结束，去掉订阅
                                mIsShowShareAnim = false
                                // A finished wireless-frame picture hands off to the main thread
                                // through mHandler to run the fade. Other finished pictures call
                                // onFinish directly on the computation thread, and unfinished ones
                                // just stop.
                                if (mSvgEntity!!.isWirelessFrame && isFinish()) {
                                    mHandler.sendEmptyMessage(100)
                                } else if (isFinish()) {
                                    mFinishAnimListener?.onFinish()
                                }
                                mTimeDisposable!!.dispose()
                                mTimeDisposable = null
                            }
                        }
                    }
            }
        }
    }

    /**
     * Fades mAlpha from 255 to 0 over one second while showOriginBitmap draws the texture beneath;
     * an animated value of 0.5 gives alpha 127. onFinish fires when the fade ends. ValueAnimator
     * needs a looper thread, which mHandler provides.
     */
    private fun startAlphaAnim() {
        showOriginBitmap = true
        ValueAnimator().apply {
            this.setFloatValues(1f, 0f)
            this.duration = 1000
            this.addUpdateListener {
                val radius = it.animatedValue as Float
                val value = (255 * radius).toInt()
                Logger.d("SharePathView", "radius = $radius value = $value")
                mAlpha = value
                this@SharePathView.invalidate()
            }
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mFinishAnimListener?.onFinish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            this.start()
        }
    }

    /**
     * Stops the reveal and shows its end state at once. A finished wireless-frame picture shows
     * only the texture, with alpha 0, and any other picture shows every block at full alpha.
     * onFinish is called in both cases, even for unfinished pictures.
     */
    fun skipPaintAnimation() {
        stopShareAnimation()

        mAlpha = if (mSvgEntity != null && mSvgEntity!!.isWirelessFrame && isFinish) {
            showOriginBitmap = true
            0
        } else {
            showOriginBitmap = false

            255
        }
        mAnimPathCount = mClickPathId.size
        invalidate()
        mFinishAnimListener?.onFinish()
    }

    /**
     * Clearing viewMatrix makes onDraw rebuild it, and the count of -1 draws no blocks until a new
     * reveal or a skip.
     */
    fun stopShareAnimation() {
        mIsShowShareAnim = false
        mTimeDisposable?.dispose()
        mTimeDisposable = null
        viewMatrix = null
        mAnimPathCount = -1
    }


    /**
     * 是否是订阅用户
     */
    private var isUserSubscription = false

    fun isUserSubscription(): Boolean {
        return isUserSubscription
    }

    fun setUserSubscription(userSubscription: Boolean) {
        isUserSubscription = userSubscription
    }

    /**
     * 视频水印
     */
    private var mSaveWaterBitmap: Bitmap? = null

    /**
     * Canvas绘制水印
     */
    internal fun drawVideoWaterMark(canvas: Canvas) {
        // Rebuilds the logo at this canvas's width on every call and draws it flush with the
        // bottom-right corner in pixel coordinates; any failure is skipped without logging.
        try {
            if (!isUserSubscription) {
                initSaveWaterBitmap(canvas)
                canvas.setMatrix(null)
                canvas.drawBitmap(
                    mSaveWaterBitmap!!,
                    canvas.width - mSaveWaterBitmap!!.width.toFloat(),
                    canvas.height - mSaveWaterBitmap!!.height.toFloat(),
                    null
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun initSaveWaterBitmap(canvas: Canvas) {
        val saveWaterBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_logo)
        val oldWidth = saveWaterBitmap.width
        val oldHeight = saveWaterBitmap.height
        // The logo width is a fixed fraction of the canvas width, so a canvas 1024 wide gives
        // about 212.7 px. Both axes use the same factor, because scale * oldHeight / oldHeight is
        // just scale, so a 300 x 100 logo becomes about 213 x 71.
        val mWaterWidth = 0.20772947f * canvas.width
        val scale = mWaterWidth / oldWidth
        val matrix = Matrix()
        matrix.postScale(mWaterWidth / oldWidth, scale * oldHeight.toFloat() / oldHeight)
        mSaveWaterBitmap =
            Bitmap.createBitmap(saveWaterBitmap, 0, 0, oldWidth, oldHeight, matrix, true)
    }

    /**
     * Prepares the video drawing state and starts Image2Thread, which does not start without an
     * entity. The video is 1000 px wide and its height follows the SVG ratio, raised to an even
     * number: 700 x 999 gives 1427, which becomes 1428.
     */
    fun image2Video(listener: IVideoListener?) {
        mVideoListener = listener
        mVideoSvgPathWrapperIdHashMap = SparseArray()
        // The video lookup is this view's own SparseArray, so both share the same wrappers.
        mVideoSvgPathWrapperIdHashMap = mSvgPathWrapperIdHashMap
        recordIndex = 0
        jumpFrame = 1
        drawFinishTemplateCount = 0

        videoWidth = 1000

        mSvgEntity?.also {
            val scaleHeight = it.height.toFloat() / it.width.toFloat()
            videoHeight = (videoWidth * scaleHeight).toInt()
            if (videoHeight % 2 != 0) {
                videoHeight += (videoHeight % 2)
            }

            mShareMatrix.reset()
            val scale = videoWidth.toFloat() / it.width.toFloat()
            mShareMatrix.postScale(scale, scale)

            // In texture mode the texture is scaled to 1000 px wide and its shader shrunk by 1 /
            // scale, so that together with mShareMatrix it lands pixel for pixel. With an SVG 500
            // wide, scale is 2; a 750 px texture becomes 1000 px, the shader spans 500 SVG units,
            // and that is 1000 px in the frame.
            if (isColorTexture) {
                mVideoFillPathPaint.reset()
                val mYoneComicBitmap = textureBgBitmap
                if (mYoneComicBitmap != null) {
                    val matrix = Matrix()
                    val bitmapScale = videoWidth.toFloat() / mYoneComicBitmap.width.toFloat()
                    matrix.postScale(bitmapScale, bitmapScale)
                    mVideoSaveBitmap = Bitmap.createBitmap(
                        mYoneComicBitmap,
                        0,
                        0,
                        mYoneComicBitmap.width,
                        mYoneComicBitmap.height,
                        matrix,
                        true
                    )
                    if (mVideoSaveBitmap != null) {
                        matrix.reset()
                        matrix.postScale(1 / scale, 1 / scale)
                        val shader = BitmapShader(
                            mVideoSaveBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
                        )
                        shader.setLocalMatrix(matrix)
                        mVideoFillPathPaint.shader = shader
                    }
                }
            }
            Image2Thread().start()
        }
    }

    fun setVideoFileName(videoFileName: String) {
        this.videoFileName = videoFileName
    }

    fun closeSaveVideo() {
        mMediaVideoGenerator?.closeVideo()
    }

    /**
     * Any message on the main looper starts the fade; the message code is not read.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            startAlphaAnim()
        }
    }

    /**
     * Picks the output file, configures the generator at 36 fps and passes it the duration. When
     * an earlier animation MP4 exists at svgAnimationMp4Path, the output goes to a separate Edit
     * folder under filesDir as name_2.mp4; otherwise it goes to ShareUtils' video path. Any
     * existing output file is deleted first.
     */
    inner class Image2Thread : Thread() {
        override fun run() {
            super.run()
            val videoName = "$videoFileName.mp4"
            val videoPathOld: File = File(
                SvgFileInfo.svgAnimationMp4Path(
                    videoFileName,
                    mBeanTemplateInfoDBM?.interfaceVersion
                )
            )
            val videoPathFile = if (videoPathOld.exists()) {
                val videoPathNew = File(context.filesDir.absolutePath + File.separator + videoFileName + "Edit")
                if (!videoPathNew.exists()) {
                    videoPathNew.mkdirs()
                }
                File("${videoPathNew.absolutePath}${File.separator}${videoFileName}_2.mp4")
            } else {
                File(ShareUtils.getVideoSavePathNew(context, videoName))
            }

            val alphas = intArrayOf(255)
            mMediaVideoGenerator = MediaVideoGenerator(ImageToVideoListener(
                videoPathNew = videoPathFile,
                videoPathOld = videoPathOld,
                videoName = videoName,
                this@SharePathView, 18 * 2, alphas, 7
            ), 2)
            if (videoPathFile.exists()) {
                videoPathFile.delete()
            }
            mMediaVideoGenerator?.frameRate = 18 * 2
            // jumpFrame grows with the block count plus 108 spacer frames: 400 blocks give 508 in
            // total, which is under 600, so 508 / 200 = 2.54 rounds to 3 blocks per frame. The
            // duration is then 400 / 3 / 36 + 2, about 5.7 s; 100 blocks give jumpFrame 1 and
            // about 4.8 s.
            val spaceJumpFrame = 3 * 18 * 2
            val totalFrame = mClickPathId.size + spaceJumpFrame.toFloat()
            jumpFrame = when {
                totalFrame < 300f -> 1
                totalFrame < 600f -> {
                    (totalFrame / 200f).roundToInt()
                }
                totalFrame < 2000f -> {
                    (totalFrame / 100f).roundToInt()
                }
                else -> {
                    (totalFrame / 50f).roundToInt()
                }
            }

            val totalTime = mClickPathId.size.toFloat() / jumpFrame / (18f * 2) + 2f
            val path = videoPathFile.absolutePath
            mMediaVideoGenerator!!.generateVideo(totalTime, videoWidth, videoHeight, path)
        }
    }

}
