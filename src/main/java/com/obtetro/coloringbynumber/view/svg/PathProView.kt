/*
 * Renders a colour-by-number picture from an SvgEntity as a zoomable, pannable Android view and
 * turns taps into filled blocks. Setup has two steps. First, initSvgEntityAndResourceInfo scales
 * every block into a working bitmap of bitmapWidth × bitmapHeight, builds a colour-coded hit map
 * and restores saved progress. Then setInitMatrix fixes the zoom limits, redraws the restored
 * blocks into pathBitmap and starts the outline tiles. Touches move controlMatrix, and each tap is
 * mapped back through its inverse to find a block of the selected number, which is drawn into
 * pathBitmap directly or through a BeanPaintAnim. onDraw stacks the selection hatch, pathBitmap,
 * fill animations, numbers and outlines, taking the outlines either from AsyncTask-rendered tiles
 * at several sample sizes or from vector paths, while the exporters redraw the SVG-unit
 * originalPath data into thumbnails, template images and video frames.
 */
package com.obtetro.coloringbynumber.view.svg

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.os.AsyncTask
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.base.module.tools.model_base.sharepf.SPFBase
import com.base.module.tools.model_base.tools.BitmapUtils
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.measureTextSize
import com.base.module.tools.model_base.tools.toIntArray
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.appInterface.IPaintAnimListener
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.base.SwipePathBean
import com.obtetro.coloringbynumber.base.SwipePointBean
import com.obtetro.coloringbynumber.bean.BeanPaintAnim
import com.obtetro.coloringbynumber.bean.BeanPathViewBitmapShader
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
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
import com.obtetro.coloringbynumber.tools.getStringFromFile
import com.obtetro.coloringbynumber.tools.sp
import com.qq.tools.constant.CommonConstants
import com.tools.color.layout.info.bg.BgConstant
import com.tools.color.layout.info.correlation.SPFColor
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext



/**
 * The view owns all drawing state for one template. controlMatrix is the single transform from
 * working-bitmap pixels to view pixels, and every hit test and tile placement is derived from it,
 * while the exports use svgEntityScale or their own SVG-unit matrices.
 * initSvgEntityAndResourceInfo must finish before setInitMatrix, because setInitMatrix reads
 * bitmapWidth, bitmapHeight and mPrePaintSvgPathList, which the former fills. release recycles the
 * bitmaps and shuts the tile executor, so no tile can be loaded afterwards.
 */
class PathProView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    companion object {
        private val TAG = "PathProView"

        /**
         * 空闲状态
         */
        private const val IDLE = 3

        /**
         * 滑动状态
         */
        private const val SWIPE = 4

        /**
         * 第一个手指按下
         */
        private const val DRAG = 1

        /**
         * 两个手指按下
         */
        private const val ZOOM = 2

        /**
         * 初始状态
         */
        private const val NONE = 0
        private const val LONGCLICK = 4
        private val TAG2 = "Link-PathProView"
    }

    /**
     * Snapshot of controlMatrix's x scale and translation, refreshed by retrieveMatrixInfo at the
     * start of onDraw and of each hit test, so drawText, checkVisible and checkRegionContains all
     * read one consistent value for a frame or a tap.
     */
    private class MatrixInfo {
        var scale: Float = 0f
        var transX: Float = 0f
        var transY: Float = 0f
    }

    // 是否为涂底色模式
    private var isPaintColor: Boolean = false

    // 视图动画－操作类型
    private var preMode = NONE

    /**
     * 是否获取到长按事件
     */
    private var isLongClick = false

    /**
     * IO-dispatcher scope used only by init to fetch the animation-speed group.
     * onDetachedFromWindow cancels it, so a fetch still running when the view leaves the window is
     * dropped and mSpeedAnimAbTest keeps its noset default.
     */
    private val mScope = CoroutineScope(Dispatchers.IO)

    var drawFinishTemplateCount = 0

    /**
     * Holds the share-animation flag and drives the timed sequences started by showShareAnimation
     * and startAutoPaintByTime; onTouchEvent and onDraw both check its mIsShowShareAnim flag
     * before doing anything else.
     */
    private val mPathProConfig = PathProConfig()

    /**
     * 步骤数
     */
    private var blockCount: Int = 0

    /**
     * paint画笔
     */
    internal val mFillPathPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
    }
    /**
     * Stroke width in pixels for the outline passes, divided by density so it is thinner on dense
     * screens: at density 3 it is 1 px, at density 2 it is 1.5 px. It is applied in working-bitmap
     * space, so its on-screen width grows with zoom.
     */
    private var lineStrokeWidth = 3f / resources.displayMetrics.density

    // 是否需要给 Path 设置线条宽度。
    internal var paintAddStrokeWidth: Boolean = true
    /**
     * Second pass of every block fill: it strokes the same path at lineStrokeWidth in the block's
     * colour, or with mPatternShader for texture pictures, so a painted block reaches half a
     * stroke beyond its edge. The pass is skipped when paintAddStrokeWidth is false.
     */
    private val mComplementPaint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
    }
    private val mLinePathPaint: Paint = Paint().apply {
        isDither = true
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Fills unfilled blocks of the selected number with the tiled highlight shader set by
     * settingPreviewPaint. Antialiasing, dithering and bitmap filtering are all off, and the
     * filter bit is also cleared from flags, so the tiled pattern is sampled without smoothing.
     */
    private val mSelectPaint: Paint = Paint().apply {
        isDither = false
        isAntiAlias = false
        style = Paint.Style.FILL
        isFilterBitmap = false
        // 去掉位图过滤标志
        flags = flags and Paint.FILTER_BITMAP_FLAG.inv()
    }
    /**
     * Stroke counterpart of mSelectPaint; settingPreviewPaint gives both paints the same
     * BitmapShader instance.
     */
    internal val mSelectStrokePaint: Paint = Paint().apply {
        isDither = false
        isAntiAlias = false
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
        isFilterBitmap = false
        flags = flags and Paint.FILTER_BITMAP_FLAG.inv()
    }
    /**
     * Draws pathBitmap onto the view in onDraw. Its alpha is the value that showAlphaAnim and
     * startHideLineView animate, so changing it fades all painted blocks at once.
     */
    private val mBitmapPaint: Paint = Paint().apply {
        isFilterBitmap = true
    }
    /**
     * Draws outline tiles in drawCurPaintLine; startHideLineView and setShowShareAnim change its
     * alpha to fade the tiled outlines.
     */
    private val mDrawLinePaint: Paint = Paint().apply {
        isFilterBitmap = true
    }
    /**
     * Fill paint handed to the fill animations. init gives it a repeating shader over
     * selectedBitmap.
     */
    internal val mAnimatePaint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    // 图片的x、y轴边界
    private var xBorderLength: Float = 0F
    /**
     * Size of the box the picture is fitted into at the initial zoom, stored by setInitMatrix
     * together with xBorderLength; showFinishV380 and initialFinish read both.
     */
    private var yBorderLength: Float = 0F

    //处理矩阵
    private val initControlMatrix: Matrix = Matrix()
    /**
     * initControlMatrix is the starting transform built by setInitMatrix and the default end of
     * scaleZoomMin. minControlMatrix is the most zoomed-out transform, at 0.62 of the initial
     * scale and centred in the border box; ACTION_UP animates back to it when the user pinches
     * below it.
     */
    private val minControlMatrix: Matrix = Matrix()
    /**
     * Maps working-bitmap pixels (bitmapWidth × bitmapHeight) to view pixels. Drags, pinches,
     * flings and scale animations all write it, checkBonus keeps it in range, and pathBitmap,
     * selection highlights, fill animations and tile placement are all drawn through it.
     */
    internal val controlMatrix: Matrix = Matrix()
    /**
     * Inverse of controlMatrix, rebuilt before each tap or long press to map a touch point back
     * into working-bitmap pixels.
     */
    private val inverseMatrix: Matrix = Matrix()
    private var temMatrix: Matrix = Matrix()
    /**
     * Finger distance at the previous pinch step. Each ACTION_MOVE scales by newDist / oldDis and
     * then stores newDist, so the zoom is applied in small increments.
     */
    private var oldDis: Float = 1f
    private val startPoint: PointF = PointF()
    private val midPoint: PointF = PointF()
    /**
     * A single point, not an area. setInitMatrix places it at the template centre, but
     * RectF.isEmpty is true for a zero-size rectangle, so checkBonus moves it to the view centre
     * before each use. The picture's mapped bounds are kept covering that point.
     */
    private val bonusRectF: RectF = RectF()
    private val temRectF: RectF = RectF()

    // 编辑的位图列表
    private var pathBitmap: Bitmap? = null
    /**
     * Canvas over pathBitmap, the working-bitmap-sized layer holding every block painted so far.
     * It exists only after createClickPaintBitmap has seen a non-zero bitmap size; until then
     * block draws through it are skipped and notPaintList returns null.
     */
    internal var pathCanvas: Canvas? = null
    private var selectedBitmap: Bitmap? = null

    private var alreadySwipeBitmap: Bitmap? = null
    private var alreadySwipeCanvas: Canvas? = null
    private var curSwipeBitmap: Bitmap? = null
    private var curSwipeCanvas: Canvas? = null

    /**
     * pathId, the number shown on blocks, that the user is painting. A value of -1 means nothing
     * is selected, and a tap then shows a tip instead of painting.
     */
    private var selectPathId = -1

    // 路径结构
    internal val mClickPathId = mutableListOf<Int>()
    /**
     * Keyed by dbMarkId and built once from the block list. mClickPathId above holds dbMarkIds in
     * the order blocks were painted, and shareAnim, curPaintImg and the video export look each id
     * up here. Its size is also the total that clickPaintAboutBlock compares against to detect
     * completion.
     */
    private val mSvgPathWrapperIdHashMap = hashMapOf<Int, SvgPathWrapper>()
    /**
     * Saved per-block data keyed by dbMarkId: custom colours here, materials as a name_modeOrdinal
     * string and original colours below. setNewImageInfo loads them from the template record, and
     * updateTemplateInfo writes them back, storing null for an empty map.
     */
    private val customColorAboutBlockHashMap = hashMapOf<Int, Int>()
    private val customMaterialAboutBlockHashMap = hashMapOf<Int, String>()
    private val customOriginalColorAboutBlockHashMap = hashMapOf<Int, Int>()
    /**
     * Blocks drawn into pathBitmap, in paint order. togglePaintType replays this list after
     * pathBitmap is created, and the picture counts as finished when its size reaches the block
     * count.
     */
    private val alreadyPaintedBlockList = arrayListOf<SvgPathWrapper>()
    /**
     * Fill animations in progress. Each BeanPaintAnim removes itself in animFinish, and pathAnim
     * draws every entry on each frame.
     */
    @Suppress("PrivatePropertyName")
    private val mBeanPaintList = mutableListOf<BeanPaintAnim>()

    // 位图着色器列表
    private val bitmapShaderList = arrayListOf<BeanPathViewBitmapShader>()

    /**
     * Touch state: 3 after ACTION_DOWN until the finger moves more than minTransDistance, then
     * DRAG, mode_double_pointer while pinching, and NONE after a finger lifts.
     */
    private var mode = 0
    private var isAllowClick = true

    /**
     * Movement in view pixels a finger may make after ACTION_DOWN and still count as a tap; 25 px
     * on either axis turns the gesture into a drag.
     */
    private val minTransDistance: Float = 20f

    private var isHavePaint = false

    fun isHavePaint() = isHavePaint

    fun setHavePaint(isHavePaint: Boolean) {
        this.isHavePaint = isHavePaint
    }

    internal var flingAnimator: ValueAnimator? = null

    // 惯性滑动和长按手势
    private val mFlingGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        // Starts inertial panning only after a real one-finger pan. A gesture that included a
        // pinch is ignored, as is a total displacement of 100 px or less on both axes or a speed
        // of 500 px/s or less on both axes. The velocity is passed scaled by 0.01, so a 2000 px/s
        // fling hands 20 to flingAnimator.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) {
                return true
            }
            if (preMode == ZOOM) {
                // 两指触发结束后松手
                return true
            }
            val x = e1.x - e2.x
            val y = e1.y - e2.y
            if (abs(x) > 100 || abs(y) > 100) {
                // 大于100可以触发fling
            } else {
                return true
            }
            if (abs(velocityX) > 500 || abs(velocityY) > 500) {
                preMode = NONE
                flingAnimator(velocityX * 0.01f, velocityY * 0.01f,
                        updateFun = FlingTranslateAction(this@PathProView),
                        startFun = FlingAnimatorSetter(this@PathProView),
                        endFun = FlingEndAction(this@PathProView))
            }
            return true
        }

        // Long press selects the number of the block under the finger. isLongClick makes the
        // following ACTION_UP return early, so the press is not also treated as a tap.
        override fun onLongPress(e: MotionEvent) {
            // 正在滑涂时不处理长按
            if (isSwipingPaint) {
                return
            }
            isLongClick = true
            startPoint.set(e.x, e.y)
            checkLongClickPoint(startPoint)
        }
    })

    // 是否开启动画
    private var isPathAnimEnabled = SPFBase.paintAnimControl

    // 是否为订阅用户
    private var isUserSubscription = false

    fun setUserSubscription(isUserSubscription: Boolean) {
        this.isUserSubscription = isUserSubscription
    }

    // 是否正在滑涂
    var isSwipingPaint = false

    // 是否显示高光动画
    private var showLightAnim: Boolean = false

    // 是否允许 fling
    private val flingEnabled = true

    /**
     * When true, onDraw first draws mTextureBitmap stretched into mTextureOriginRectF, underneath
     * the painted layers.
     */
    private var showOriginBitmap = false

    // 临时性的 paint
    private var tempPaint: Paint? = null

    // 临时性的 bitmapshader
    private var tempBitmapShader: BitmapShader? = null

    // 保存时使用的着色器
    internal var saveBitmapShader: BitmapShader? = null

    // 用于保存矩阵属性
    internal var mShareMatrix: Matrix? = null

    // 测试 text
    private val mTestTextPaint by lazy(TestTextPaintFactory)
    private val mTextureOriginRectF = RectF()

    private val mModePaint by lazy(ModePaintFactory)

    var mAnimEndMatrix: Matrix? = null

    /**
     * Colour stops for the radial gradient that showSecondFinish grows from the centre of the
     * result rectangle.
     */
    private val color = intArrayOf(
            Color.parseColor("#00000000"),
            Color.parseColor("#00000000"),
            Color.parseColor("#80FFFFFF"),
            Color.parseColor("#B3FFFFFF"),
            Color.parseColor("#80FFFFFF"),
            Color.parseColor("#00000000"))

    // 图案着色
    var mPatternMatrix: Matrix? = null
    var mPatternShader: BitmapShader? = null

    /**
     * Current radius of that gradient circle, updated on each frame by showSecondFinish and drawn
     * by onDraw while showLightAnim is true.
     */
    var radius = 10F

    // SVG 实体类
    internal var mSvgEntity: SvgEntity? = null

    // 已完成的路径
    private val mSwipePathHashMap = hashMapOf<Int, ArrayList<SwipePointBean>>()

    // 缓存的路径（还未完成的）
    private val mSelectedUnDoneSwipePathHashMap = hashMapOf<Int, SwipePathBean>()

    // 速度动画的 AB 测试分组
    private var mSpeedAnimAbTest: String = CommonConstants.ABNums.noset.toString()

    internal var recordIndex: Int = 0

    init {
        // settingPreviewPaint must run first because it loads selectedBitmap, which the animation
        // paint's shader below reuses.
        settingPreviewPaint()
        try {
            // selectedBitmap stays null when settingPreviewPaint could not read the highlight
            // asset; the !! then throws, the catch swallows it and mAnimatePaint keeps no shader.
            mAnimatePaint.shader = BitmapShader(selectedBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // mSpeedAnimAbTest is handed to each BeanPaintAnim that clickPaintAboutBlock creates, so
        // blocks painted before this fetch returns get the noset value.
        mScope.launch {
            mSpeedAnimAbTest = withContext(Dispatchers.IO) {
                fetchAnimationSpeedAbTest()
            }
        }
    }

    /**
     * Sample size of the lowest-resolution tile level. Tiles at this level stay loaded and act as
     * the fallback while tiles at larger sample sizes are loading.
     */
    private val baseFactor = 1

    /**
     * Layer flags set by initSvgEntityInfo; the layer drawing methods skip any layer whose flag is
     * false.
     */
    private var mIsHaveBlockLayer = false
    private var mIsHaveLineLayer = false
    private var mIsHaveDecorationLayer = false

    // 视图配置
    private val drawMatrix = Matrix()
    private val textMatrix = Matrix()
    /**
     * Working-bitmap pixels per SVG unit, bitmapWidth divided by the SVG width. SVG-unit data such
     * as text positions is mapped through it together with controlMatrix.
     */
    private var svgEntityScale = 1f

    // 辅助类的临时变量
    private val mMatrixInfo = MatrixInfo()

    // 临时变量
    private val mSmallBlockHashMap = hashMapOf<Int, Int>()
    /**
     * mSmallBlockHashMap above maps dbMarkId to pathId for blocks whose Region came out empty; a
     * tap cannot hit these, so they are coloured automatically. mBlockHashMap maps dbMarkId to
     * every other block, and the colour-coded hit map resolves to it.
     */
    private val mBlockHashMap: MutableMap<Int, SvgPathWrapper> = LinkedHashMap<Int, SvgPathWrapper>()
    private val mSmallTipsStringBuilder = StringBuilder()

    // 黑边
    private val mBlackLinePath = Path()
    /**
     * Outline paths other than plain black, unstyled ones; the black ones are merged into
     * mBlackLinePath.
     */
    private val mOtherLineList = mutableListOf<SvgPathWrapper>()

    // 临时 mPixel 阈值系统
    private var mRValue = 10
    private var mGValue = 10
    private var mBValue = 10
    /**
     * Lookup for the colour-coded hit map: each key is the unique colour a non-empty block was
     * drawn with in initSvgEntityInfo, and each value is that block's dbMarkId. mRValue, mGValue
     * and mBValue above hold the next colour to hand out.
     */
    private val mPixelMap = LinkedHashMap<Int, Int>()

    /**
     * Pixels of the colour-coded block bitmap, bitmapWidth × bitmapHeight, stored row by row, so
     * working-bitmap pixel (x, y) is at index y * bW + x; checkLongClickPoint reads it.
     */
    private var mPixelIntArray: IntArray? = null

    // 是否绘制线稿
    private var showDrawLine = true
    /**
     * Scratch path that drawPaintLinePath reuses for each outline transformed into view space.
     */
    private val mLinePath = Path()

    private val mDrawPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * True when the stored group equals CommonConstants.ABNums.b. It chooses between drawing
     * outlines as vector paths through controlMatrix and drawing them from pre-rendered tiles, and
     * setInitMatrix and onDraw make the same choice from it.
     */
    private val abTestBlackLine = SPFBase.abTestBlackLine == CommonConstants.ABNums.b.toString()

    private val mTestPaint = Paint().apply {
        color = Color.RED
    }

    private val mScalePaint = TextPaint().apply {
        color = Color.RED
        textSize = 28f.sp
    }

    private val mPath = Path()
    private val textCheckRf = RectF()
    /**
     * Unfilled blocks whose pathId is the selected one, rebuilt by refreshBaseTapCanvas on each
     * selection change. onDraw highlights them, and checkClickPoint hit-tests only them.
     */
    internal val checkedSvgPathWrapperList = mutableListOf<SvgPathWrapper>()

    /**
     * Last search square used by checkRegionContains, in working-bitmap pixels.
     */
    private var mClickRectF = Rect()
    private val mClickLock = ReentrantLock()

    private var isTexturePic = false

    /**
     * 是否自动处理小色块
     */
    private var isAutoSmallBlock = true

    private val mSwipingPath = Path()

    // 画布是否锁定
    internal var mIsLockCanvas = false

    /**
     * 是否为日历模板
     */
    private var isCalendarTemplate = true

    // 生成完成的日期
    var calendarFinishDate: String = "11月5日 周日"
    var calendarSlogan: String = "庆祝今天成为艺术家，用涂色治愈自己"

    // 当前tips 的底层的位置
    private var mCalendarRectF = RectF()

    private var mCalendarTextPaint = TextPaint().apply {
        textSize = 13f.sp
        color = Color.WHITE
    }

    /**
     * Decoded on first use by drawCalendarSlogan and kept for later exports.
     */
    private var mCalendarBgBitmap: Bitmap? = null
    private var mCalendarIconBitmap: Bitmap? = null

    // 图片宽高比
    private var picAspectRadio = 1F

    // 需要放大的比例值
    private var largerScale = 1F

    // 跳帧
    internal var jumpFrame = 1

    /**
     * Blocks restored as filled by setNewImageInfo, waiting for setInitMatrix to move them into
     * alreadyPaintedBlockList and draw them.
     */
    private val mPrePaintSvgPathList = mutableListOf<SvgPathWrapper>()

    // 是否已涂满
    private var isFinish = false

    // 当前涂色的编号
    var curPaintNumber = 0

    private var isGuessingMode = false

    /**
     * Apply-to-all material settings restored from and saved to the template record; the mode is
     * stored as its PorterDuff.Mode ordinal.
     */
    private var applyToAllMode = PorterDuff.Mode.SCREEN
    private var isApplyToAll = false
    private var applyToAllMaterialName: String? = null
    private var isUsedCustomColor = false

    var finishTimes = 1
    var isFirstClick = false

    // 最大值
    private var picMaxZoomScale = 0f

    // 最小
    private var picMinZoomScale = 0f

    // 上一次的 最小
    private var picLastMinZoomScale = 0f

    // 画笔缩放比例
    private var mPaintScale = 0f

    /**
     * Scale that makes the texture bitmap as wide as the working bitmap, set by
     * generatePatternBitmap. For example, a 2048 px texture with bitmapWidth 1296 gives about
     * 0.633.
     */
    private var mTBScale = 0f

    // 记录 x 轴坐标
    private var xOffset = 0f

    // 记录 y 轴坐标
    private var yOffset = 0f

    /**
     * View centre captured in setInitMatrix; scrollToColorArea moves the selected number to this
     * point and scales about it.
     */
    private var mCenterX = 0f
    private var mCenterY = 0f
    private var endCenterX = 0f
    private var endCenterY = 0f
    /**
     * Bottom edge, in view pixels, of the picture fitted into the border box. showFinishV380
     * computes it and passes it to the frame-animation listener.
     */
    private var animateOffset = 0f
    /**
     * Zoom that scrollToColorArea grows to when no scale is given; setInitMatrix sets it to 4.
     */
    private var mAnimColorScale = 0f
    /**
     * Number of clicked blocks shareAnim replays; showShareAnimation advances it by one on each
     * tick.
     */
    private var mAnimPathCount = 0
    private var mCanvasScaleAnimator: ValueAnimator? = null
    /**
     * Rounded rectangle set when a finish animation ends. From then on, onDraw and shareAnim clip
     * everything to it.
     */
    private var mClipPath: Path? = null

    /**
     * bw exposes bitmapWidth publicly; bW and bH are private shorthands for the working-bitmap
     * width and height.
     */
    val bw get() = bitmapWidth
    private val bW get() = bitmapWidth
    private val bH get() = bitmapHeight

    /**
     * touchCount counts accepted taps; validCount counts blocks painted by tap, by automatic
     * colouring or by paintAllBlock. initSvgEntityInfo resets both.
     */
    private var touchCount = 0
    private var userIntentTimes = 0
    private var validCount = 0

    /**
     * Outline tiles keyed by sample size, from baseFactor up to picMaxZoomScale. Each list covers
     * the whole picture rendered at that multiple of the working-bitmap size.
     */
    private var tileMap: LinkedHashMap<Int, List<Tile>>? = null
    /**
     * Number of base-level tiles queued by initialTileMap; onTileLoad calls initialFinish when
     * successTileCount reaches it.
     */
    private var initialTileCount = 0
    private var successTileCount = 0

    internal var iPaintEventListener: IPaintEventListener? = null

    fun setIPaintEventListener(iPaintEventListener: IPaintEventListener) {
        this.iPaintEventListener = iPaintEventListener
    }
    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null

    private var mTextureBitmap: Bitmap? = null
    /**
     * Maps the texture onto the SVG's own width and height for exports; initSaveTextureMatrix
     * builds it on first use.
     */
    private var saveTextureMatrix: Matrix? = null
    private var mShadowPaint: Paint? = null

    /**
     * Watermark that shareAnim draws into mDrawWaterBitmapRectF when it is set and the user is not
     * subscribed.
     */
    private var mDrawWaterBitmap: Bitmap? = null
    private var mDrawWaterBitmapRectF: RectF? = null
    /**
     * Logo scaled by initSaveWaterBitmap. Exports draw it as the watermark, and the calendar
     * slogan reserves room for it.
     */
    private var mSaveWaterBitmap: Bitmap? = null

    // 视频生成
    private var mediaVideoGenerator: MediaVideoGenerator? = null
    /**
     * Video-export paints, resized texture and block lookup, prepared by image2Video before
     * Image2Thread starts.
     */
    internal var mVideoFillPathPaint: Paint? = null
    internal var mVideoLinePathPaint: Paint? = null
    internal var mVideoSaveBitmap: Bitmap? = null
    internal var mVideoSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper>? = null
    internal var videoWidth = 0
    internal var videoHeight = 0

    private var mSvgName = ""
    private var mSvgNameVersion = ""
    /**
     * Base name for the progress image, the swipe-record JSON and the video file; setVideoFileName
     * ignores null or empty values.
     */
    internal var videoFileName = "colorByNumber"

    private val mTexturePaint = Paint().apply {
        style = Paint.Style.FILL
        isFilterBitmap = true
        isDither = true
        isAntiAlias = true
    }

    /**
     * Alpha for the vector outlines in drawPaintLinePath; startHideLineView animates it together
     * with the other paints.
     */
    private var mHideLineAlpha = 255

    /**
     * Runs TileLoadTask instances in parallel. release shuts it down, after which execute skips
     * new tasks.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Reused corner arrays for setPolyToPoly in drawCurPaintLine: four x, y pairs each, one for
     * the tile bitmap and one for its view rectangle.
     */
    private val srcArray = FloatArray(8)
    private val dstArray = FloatArray(8)

    private val mLock = ReentrantLock()



    /**
     * 初始化选中色块的预览画笔
     */
    private fun settingPreviewPaint() {
        // Picks the highlight pattern from SPFColor.highlightSelectBlock: a solid bitmap 10 dp
        // square for SHADER_GRAY_COLOR, an asset image for SHADER_GRAY or SHADER_BLUE, and the
        // grey asset for any other value. An IOException from opening an asset is printed and
        // leaves both selection paints without a shader.
        try {
            val selector: String = SPFColor.highlightSelectBlock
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
        // Drops finished and unfinished swipe records and the in-progress path; togglePaintType
        // calls this once the picture is finished.
        mSwipePathHashMap.clear()
        mSelectedUnDoneSwipePathHashMap.clear()
        mSwipingPath.reset()
    }

    /**
     * 切换画笔状态
     */
    private fun togglePaintType() {
        // Creates pathBitmap if needed and draws every block in alreadyPaintedBlockList into it.
        // Texture pictures use the shader already on mFillPathPaint, and other pictures use each
        // block's fillColor. setInitMatrix reaches this after initAlreadyPaintSvgList, which is
        // how restored progress becomes visible. If bitmapWidth or bitmapHeight is still 0,
        // nothing is created and the draws are skipped.
        createClickPaintBitmap()
        // 渐进-绘制已涂色块
        if (alreadyPaintedBlockList.size > 0) {
            for (svgPathWrapper in alreadyPaintedBlockList) {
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
        if (isFinish) {
            clearSwipeData()
        }
        invalidate()
    }

    /**
     * 创建点击的路径图像
     */
    private fun createClickPaintBitmap() {
        // Created only once. The size check keeps a zero-size bitmap from being requested before
        // initSvgEntityInfo has set bitmapWidth and bitmapHeight.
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
        // Bakes decorations and outlines into pathBitmap and turns showDrawLine off, so a finished
        // picture shows its lines from pathBitmap instead of redrawing them on each frame. Without
        // pathCanvas nothing is baked, although showDrawLine is still cleared.
        val paint = Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
        }

        showDrawLine = false

        pathCanvas?.let {
            drawBasePath(paint, pathCanvas!!)
        }
    }

    fun setVideoFileName(videoFileName: String?) {
        if (videoFileName != null && videoFileName.isNotEmpty()) {
            this.videoFileName = videoFileName
        }
    }

    /**
     * 结束动画
     */
    fun showFinishV380(duration: Long, xOffset: Float, yOffset: Float) {
        // The target frame spans the template width minus xOffset on each side, with its height
        // from the aspect ratio, and mMatrix scales working-bitmap pixels into it. For example,
        // TemplateConfig.dw 1080 and xOffset 40 give dw 1000, and with bW 1296 the scale is about
        // 0.772.
        val dw = TemplateConfig.dw - xOffset * 2
        val dh = dw * picAspectRadio
        val radio = dw / bW
        val mRect = RectF().apply { set(xOffset, yOffset, xOffset + dw, yOffset + dh) }
        val mMatrix = Matrix().also {
            it.postScale(radio, radio)
            it.postTranslate(xOffset, yOffset)
        }

        // ratio fits the picture inside the border box by the tighter axis, so animateOffset is
        // the bottom edge of the fitted picture. For example, borders of 1000 × 1400, bW 1296 and
        // aspect 1.25 give ratio min(0.772, 0.864) = 0.772 and a bottom edge at yOffset + 1250.
        val ratio = (xBorderLength / bW).coerceAtMost(yBorderLength / (bW * picAspectRadio))
        animateOffset = yOffset + bW * ratio * picAspectRadio

        // When the zoom ends, everything is clipped to the rounded frame and the listener starts
        // the frame animation at that offset.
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
        // Two animations run together. The gradient circle grows from 50 px to three view widths
        // around the target rectangle's centre, and controlMatrix is animated so the whole working
        // bitmap fills mRect. mTextureOriginRectF is set to mRect, so the original texture, when
        // shown, lines up with the animated picture.
        val rectSrc = Rect(0, 0, bW, bH)
        val mMatrix = Matrix().apply {
            endCenterX = mRect.centerX()
            endCenterY = mRect.centerY()
            this.setRectToRect(RectF(rectSrc), mRect, Matrix.ScaleToFit.FILL)
        }
        mTextureOriginRectF.set(mRect)

        // 开始画高光动画
        diffusionAnimator(
            50f,
            width * 3f,
            mUpdateFun = { f ->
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
        // Resets the outline alphas, then passes three callbacks to mAlphaAnimator. They turn
        // outlines on, set mBitmapPaint's alpha to 255 × the animated value so pathBitmap fades,
        // and restore full alpha before calling startPaintAnim.
        mDrawLinePaint.alpha = 255
        mHideLineAlpha = 255
        showOriginBitmap = false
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
        // The progress image is written before the record is updated, so the
        // paintProgressBitmapFilePath that updateTemplateInfo stores names a file savePaintImg has
        // just tried to write.
        savePaintImg()
        // 更新数据库状态
        updateTemplateInfo(paintProgress)
    }

    private fun initAlreadyPaintSvgList() {
        // Moves the blocks restored by setNewImageInfo into alreadyPaintedBlockList, replacing
        // what it held, and empties the pending list, so a second call adds nothing.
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
        // Advances the next hit-map colour: blue steps by 10 from 10 to 250, then wraps to 10 and
        // bumps green, and green bumps red the same way. Starting from rgb(10,10,10), the 25th
        // call moves to rgb(10,20,10), so colours stay distinct for 25 × 25 × 25 = 15625 blocks.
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


    /**
     * Working-bitmap size chosen in initSvgEntityInfo. It is not the SVG's own size, and it stays
     * 0 until a template is loaded.
     */
    private var bitmapWidth = 0

    private var bitmapHeight = 0

    private fun initSvgEntityInfo(viewSvgEntity: SvgEntity?) {
        // A null entity, or one with zero width or height, returns with no state changed.
        if (viewSvgEntity == null || viewSvgEntity.width == 0 || viewSvgEntity.height == 0) {
            return
        }
        // Height is the smaller of 1.5 screen widths and twice the SVG height, capped at 2048, and
        // width follows the aspect ratio. With a 1080 px screen and a 1000 × 1300 SVG, height is
        // 1620 and width 1246. Because 1620 / 1246 is not exactly 1.3, height is then rounded down
        // to 1600 and width becomes 1230.
        picAspectRadio = viewSvgEntity.height.toFloat() / viewSvgEntity.width
        // 默认的放大高度
        val defaultBitmapHeight = (resources.displayMetrics.widthPixels * 1.5).toInt()
        // 确定使用的放大高度
        bitmapHeight = defaultBitmapHeight.coerceAtMost(viewSvgEntity.height * 2)
        if (bitmapHeight > 2048) {
            bitmapHeight = 2048
        }
        /*
         * bitmap的高度和宽度不是图片的高度和宽度
         * 需要与图片的高宽比一致
         * */
        bitmapWidth = (bitmapHeight / picAspectRadio).toInt()
        // The rounding to a multiple of 100 happens only for non-square pictures whose integer
        // width did not reproduce the aspect ratio exactly and whose height is above 100.
        if (picAspectRadio != 1.0f && bitmapHeight.toFloat() / bitmapWidth != picAspectRadio &&
            bitmapHeight > 100
        ) {
            // 让bitmap的高度是100的整数倍
            bitmapHeight = (bitmapHeight / 100f).toInt() * 100
            bitmapWidth = (bitmapHeight / picAspectRadio).toInt()
        }
        // Off-screen bitmap for the colour-coded hit map; its pixels are copied into
        // mPixelIntArray and it is recycled at the end.
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // Antialiasing is off so block edges keep exactly their assigned colour; blended edge
        // pixels would not be keys in mPixelMap.
        paint.isAntiAlias = false
        /*
         * ####### 按照 装饰图层、轮廓线图层、block图层来处理svg
         * */
        // 首先判断有没有 轮廓线图层、block图层、装饰性图层
        mIsHaveLineLayer = viewSvgEntity.svgLinePathWrapperList.size > 0
        mIsHaveBlockLayer = viewSvgEntity.svgBlockPathWrapperList.size > 0
        mIsHaveDecorationLayer = viewSvgEntity.svgDecorationPathWrapperList.size > 0
        // 图片path适配画布
        val matrix = Matrix()
        // 图片等比例放大的系数
        svgEntityScale = bitmapWidth.toFloat() / viewSvgEntity.width
        // Scales SVG units to working-bitmap pixels; for example, an SVG 1000 units wide with
        // bitmapWidth 1230 gives svgEntityScale 1.23. Every decoration, outline and block path
        // below is transformed by this matrix.
        matrix.postScale(svgEntityScale, svgEntityScale)
        // 1、处理装饰性图层
        if (mIsHaveDecorationLayer) {
            for (item in viewSvgEntity.svgDecorationPathWrapperList) {
                item.originalPath = item.path
                item.originalPath.transform(matrix, item.path)
            }
        }
        // 2、处理轮廓线图层
        if (mIsHaveLineLayer) {
            // Outlines are split here: black ones without a paint style are merged into
            // mBlackLinePath, and all others are kept in mOtherLineList.
            mBlackLinePath.reset()      //清空黑色轮廓path
            mOtherLineList.clear()      //清空其他颜色轮廓list
            for (item in viewSvgEntity.svgLinePathWrapperList) {
                item.originalPath = item.path
                item.originalPath.transform(matrix, item.path)
                if (item.fillColor == Color.BLACK && item.paintStyle == null) {
                    mBlackLinePath.addPath(item.originalPath)
                } else {
                    mOtherLineList.add(item)
                }
            }
            mBlackLinePath.transform(matrix)
        }
        // 3、处理Block图层，每个block用不同颜色画到bitmap上
        for (item in viewSvgEntity.svgBlockPathWrapperList) {
            // 保存原始 path
            item.originalPath = item.path
            // Each block keeps its scaled bounds as bonusRectF, and those sizes are passed to
            // checkRegionContains.
            val tempRectF = RectF()
            item.originalPath.transform(matrix, item.path)
            item.path.computeBounds(tempRectF, false)
            item.bonusRectF = tempRectF
            val path = Path(item.path)
            val localRectF = RectF()
            path.computeBounds(localRectF, false)
            // The Region is built from the scaled path, clipped to its integer bounds. A block too
            // thin to cover any whole pixel gives an empty Region.
            val region = Region()
            val tempRegion = Region(
                localRectF.left.toInt(), localRectF.top.toInt(),
                localRectF.right.toInt(), localRectF.bottom.toInt()
            )
            region.setPath(path, tempRegion)
            // Empty-region blocks cannot be found by tapping or by colour, so they are kept apart
            // for automatic colouring. Every other block gets the next unique colour, is drawn
            // into the hit bitmap and is recorded in mPixelMap under that colour.
            if (region.isEmpty) {     //构不成region的小block单独记录
                mSmallBlockHashMap[item.dbMarkId] = item.pathId
            } else {
                mBlockHashMap[item.dbMarkId] = item
                paint.color = Color.rgb(mRValue, mGValue, mBValue)
                canvas.drawPath(item.path, paint)
                mPixelMap[paint.color] = item.dbMarkId
                calculateRGB()
            }
            // Every block keeps its Region, empty or not, for checkRegionContains.
            item.region = region
        }
        // Resets the counters for the newly loaded template; blockCount includes the small blocks.
        blockCount = viewSvgEntity.svgBlockPathWrapperList.size
        touchCount = 0
        validCount = 0
        // The hit bitmap's pixels are copied before it is recycled; checkLongClickPoint reads only
        // this array.
        mPixelIntArray = bitmap.toIntArray()
        bitmap.recycle()
    }

    /**
     * Draws decorations and outlines in working-bitmap coordinates onto any canvas. TileLoadTask
     * calls it on a background thread with a matrix that selects one tile, and
     * createLinePaintBitmap calls it on pathCanvas. For pictures that are not wireless frames, the
     * pattern shader, when present, is set on the paint.
     */
    private fun drawBasePath(paint: Paint, mCanvas: Canvas) {
        if (mSvgEntity?.isWirelessFrame == false) {
            mPatternShader?.let {
                paint.shader = it
            }
        }
        // Decorations are filled and stroked at lineStrokeWidth. The style is then reset to FILL
        // before outlines, and an outline may switch the paint to the style, cap, join and width
        // stored on its path.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = lineStrokeWidth
        /* 1.先绘制原画面的装饰性图层，如果有的话 */
        if (mIsHaveDecorationLayer) {
            mSvgEntity?.svgDecorationPathWrapperList?.forEach {
                paint.color = it.fillColor
                mCanvas.drawPath(it.path, paint)
            }
        }
        paint.style = Paint.Style.FILL
        /* 2.绘制轮廓线，有些轮廓是stroke样式 */
        if (mIsHaveLineLayer) {
            mSvgEntity?.svgLinePathWrapperList?.forEach {
                it.paintStyle?.let { style ->
                    paint.style = style
                    it.strokeLineCap?.let { cap -> paint.strokeCap = cap }
                    it.strokeLinJoin?.let { join -> paint.strokeJoin = join }
                    it.strokeWidth?.let { width -> paint.strokeWidth = width }
                }
                paint.color = it.fillColor
                mCanvas.drawPath(it.path, paint)
            }
        }

    }

    /**
     * Draws every outline's originalPath, which is in SVG units, in its own colour at the given
     * alpha, so the caller's canvas must already map SVG units to output pixels. A null paint
     * draws nothing.
     */
    internal fun drawLineLayer(canvas: Canvas, paint: Paint?,mPaintAlpha: Int = 255 ){
        if (!mIsHaveLineLayer){
            return
        }
        paint?.let {
            mSvgEntity?.svgLinePathWrapperList?.forEach {svgPathWrapper ->
                it.color = svgPathWrapper.fillColor
                it.alpha = mPaintAlpha
                canvas.drawPath(svgPathWrapper.originalPath, it)
            }
        }
    }

    /**
     * Draws decoration originalPaths in SVG units. A null paint is replaced by a new antialiased
     * fill paint, and a null shader by saveBitmapShader. Texture pictures colour the shapes with
     * the shader; other pictures use each shape's fillColor. The given alpha applies in both
     * cases.
     */
    internal fun drawDecorationLayer(canvas: Canvas,
                                     paint: Paint?,
                                     shader: BitmapShader?,
                                     mPaintAlpha: Int = 255 ){
        if (!mIsHaveDecorationLayer){
            return
        }
        tempPaint = paint
        tempBitmapShader = shader
        if (tempPaint == null) {
            tempPaint = Paint().apply {
                isDither = true
            }
            tempPaint?.isAntiAlias = true
            tempPaint?.style = Paint.Style.FILL
        }
        if (tempBitmapShader == null) {
            createSaveBitmapShader()
            tempBitmapShader = saveBitmapShader
        }
        if (isTexturePic) {
            tempBitmapShader?.let {
                tempPaint?.shader = it
            }
        }
        mSvgEntity?.svgDecorationPathWrapperList?.forEach {
            if (!isTexturePic) {
                tempPaint?.color = it.fillColor
            }
            tempPaint?.apply {
                alpha = mPaintAlpha
                canvas.drawPath(it.originalPath, this)
            }
        }
        // Takes the shader off again so the paint does not keep the texture for later drawing.
        if (isTexturePic && mPatternShader != null) {
            tempPaint?.shader = null
        }
    }

    /**
     * Draws filled blocks in their fillColor using SVG-unit originalPaths. Texture pictures draw
     * nothing here, because getTemplateBitmap and drawTextureBlockLayout draw their blocks with a
     * shader.
     */
    private fun drawBlockLayer(canvas: Canvas,selectPaint:Paint){
        if (!mIsHaveBlockLayer){
            return
        }
        mSvgEntity?.svgBlockPathWrapperList?.forEach {
            if (it.isFillColor ){
                if (!isTexturePic){
                    canvasOriginalPath(it,selectPaint,canvas,null)
                }
            }
        }
    }

    /**
     * Replays the painting for the share animation. The first mAnimPathCount entries of
     * mClickPathId are drawn through controlMatrix in the order they were painted, inside the clip
     * path when one is set. Counts past the end of mClickPathId are skipped, and the outlines are
     * then added by the same choice onDraw makes.
     */
    private fun shareAnim(canvas: Canvas) {
        canvas.save()
        mClipPath?.let { canvas.clipPath(it) }
        /**
         * 纹理图 和  纯颜色画 绘制方式不一样
         *
         */
        //1、画当前选中区域
        if (isTexturePic) {
            // For texture pictures the stroke pass is switched to STROKE with the pattern shader
            // before the blocks are replayed.
            mComplementPaint.style = Paint.Style.STROKE
            mComplementPaint.shader = mPatternShader
            canvas.setMatrix(controlMatrix)
            for (i in 0 until mAnimPathCount) {
                if (i >= mClickPathId.size) continue
                if (mSvgPathWrapperIdHashMap[mClickPathId[i]] != null) {
                    mSvgPathWrapperIdHashMap[mClickPathId[i]]?.let {
                        canvasPathAboutPaint(it, mFillPathPaint, canvas)
                    }
                }
            }
        } else {
            canvas.setMatrix(controlMatrix)
            for (i in 0 until mAnimPathCount) {
                if (i >= mClickPathId.size) continue
                if (mSvgPathWrapperIdHashMap[mClickPathId[i]] != null) {
                    mSvgPathWrapperIdHashMap[mClickPathId[i]]?.let {
                        canvasPathAboutPaint(it, mFillPathPaint, canvas)
                    }
                }
            }
        }
        canvas.restore()
        if (abTestBlackLine) {
            if (mSvgEntity?.isWirelessFrame == true) { // 无线图
                drawPaintLinePath(canvas, controlMatrix)
            } else {
                if (isTexturePic) {
                    drawCurPaintLine(canvas, getSuitableScale())
                } else {
                    drawPaintLinePath(canvas, controlMatrix)
                }
            }
        } else {
            drawCurPaintLine(canvas, getSuitableScale())
        }
        // Non-subscribers also get the watermark bitmap, when one has been set.
        if (!isUserSubscription && mDrawWaterBitmap != null) {
            canvas.drawBitmap(mDrawWaterBitmap!!, null, mDrawWaterBitmapRectF!!, null)
        }
    }

    /**
     * Layers are drawn in this order: white background, optional original texture, the hatch over
     * unfilled blocks of the selected number, pathBitmap through controlMatrix, fill animations,
     * numbers, outlines, then the gradient circle. While the share animation runs, shareAnim
     * replaces everything after the background. Any exception is logged, and the frame keeps
     * whatever was drawn before it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            if(mSvgEntity == null) return
            if (width == 0 || height == 0) return
            mClipPath?.let { canvas.clipPath(it) }
            canvas.drawColor(Color.WHITE)
            // Snapshot used by drawText and checkVisible for this frame.
            retrieveMatrixInfo()
            if (mPathProConfig.mIsShowShareAnim) {
                canvas.drawColor(Color.WHITE)
                shareAnim(canvas)
                return
            }
            if (showOriginBitmap) {
                mTextureBitmap?.apply {
                    canvas.drawBitmap(this, null, mTextureOriginRectF, null)
                }
            }
            updateCheckedSvgPathWrapper(canvas, mSelectPaint)
            pathBitmap?.apply {
                canvas.drawBitmap(this, controlMatrix, mBitmapPaint);
            }
            LogInfoUtils.d(
                "tag_coloring_svg",
                "onDraw pathBitmap  showDrawLine = $showDrawLine showOriginBitmap = $showOriginBitmap"
            )
            pathAnim(canvas)
            // Numbers appear only once the zoom reaches mPaintScale and the picture is not
            // finished.
            if (mMatrixInfo.scale >= mPaintScale && !isFinish) {
                drawText(canvas)
            }
            //画轮廓线
            canvas.save()
            // Outlines come from vector paths or from tiles depending on abTestBlackLine and the
            // wireless-frame and texture flags, matching the branch setInitMatrix used to decide
            // whether tiles exist.
            if (showDrawLine) {
                if (abTestBlackLine) {
                    if (mSvgEntity?.isWirelessFrame == true) { // 无线图
                        drawPaintLinePath(canvas, controlMatrix)
                    } else {
                        if (isTexturePic) {
                            drawCurPaintLine(canvas, getSuitableScale())
                        } else {
                            drawPaintLinePath(canvas, controlMatrix)
                        }
                    }
                } else {
                    drawCurPaintLine(canvas, getSuitableScale())
                }
            }
            canvas.restore()
            if (showLightAnim) {
                canvas.save()
                canvas.drawCircle(endCenterX, endCenterY, radius, mModePaint)
                canvas.restore()
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.message ?: "")
        }
    }

    /**
     * Transforms each decoration and outline path from working-bitmap pixels into view pixels and
     * draws it with mDrawPaint, so lines stay sharp at any zoom. Every path is drawn at
     * mHideLineAlpha.
     */
    private fun drawPaintLinePath(canvas: Canvas, controlMatrix: Matrix) {
        if (mIsHaveDecorationLayer) {
            mSvgEntity?.svgDecorationPathWrapperList?.forEach {
                it.path.transform(controlMatrix, mLinePath)
                mDrawPaint.color = it.fillColor
                mDrawPaint.alpha = mHideLineAlpha
                canvas.drawPath(mLinePath, mDrawPaint)
            }
        }
        if (mIsHaveLineLayer) {
            mSvgEntity?.svgLinePathWrapperList?.forEach {
                it.path.transform(controlMatrix, mLinePath)
                it.paintStyle?.let { style ->
                    mDrawPaint.style = style
                    it.strokeLineCap?.let { cap -> mDrawPaint.strokeCap = cap }
                    it.strokeLinJoin?.let { join -> mDrawPaint.strokeJoin = join }
                    it.strokeWidth?.let { width -> mDrawPaint.strokeWidth = width }
                }
                mDrawPaint.color = it.fillColor
                mDrawPaint.alpha = mHideLineAlpha
                canvas.drawPath(mLinePath, mDrawPaint)
            }
        }
    }


    /**
     * mode 两个手指触碰屏幕
     */
    private val mode_double_pointer = 2

    /**
     * Draws outline tiles for the sample size curScale from getSuitableScale. If any visible tile
     * at that level is still loading or has no bitmap, every visible and loaded tile of every
     * level is drawn instead, so the base tiles stand in until sharper ones arrive. In guessing
     * mode nothing is drawn until the picture is finished. tileMap must exist, which setInitMatrix
     * arranges on the branches that call this.
     */
    private fun drawCurPaintLine(mCanvas: Canvas, curScale: Int) {


        var isCurTileNotReady = false
        var curTileList = tileMap!![curScale]
        curTileList?.forEach { curTile ->
            if (curTile.visible) {
                if (curTile.loading || curTile.bitmap == null) {
                    isCurTileNotReady = true
                    return@forEach
                }
            }
        }

        if (!isGuessingMode || (isGuessingMode && isFinish)) {
            tileMap?.forEach { (scaleKey, tiles) ->
                // 判断是当前scale下加载 还是显示较小的缩放等级下的
                if (curScale == scaleKey || isCurTileNotReady) {
                    tiles.forEach { tile ->
                        if (tile.visible) {
                            if (!tile.loading && tile.bitmap != null) {

                                tile.bitmap?.let {
                                    // vRect is recomputed from sRect on every frame because
                                    // controlMatrix may have changed since the last draw.
                                    sourceToViewRect(tile)


                                    drawMatrix.reset()

                                    // The four corners of the tile bitmap are mapped onto the four
                                    // corners of vRect. With four point pairs, setPolyToPoly
                                    // yields the scale and translation that stretch a tile
                                    // rendered at sampleSize resolution onto its on-screen
                                    // rectangle.
                                    setMatrixArray(
                                        srcArray, 0f,
                                        0f, it.width.toFloat(),
                                        0f, it.width.toFloat(),
                                        it.height.toFloat(), 0f, it.height.toFloat()
                                    )
                                    if (tile.vRect != null) {
                                        val vRect = tile.vRect!!
                                        setMatrixArray(
                                            dstArray, vRect.left.toFloat(),
                                            vRect.top.toFloat(), vRect.right.toFloat(),
                                            vRect.top.toFloat(), vRect.right.toFloat(),
                                            vRect.bottom.toFloat(), vRect.left.toFloat(),
                                            vRect.bottom.toFloat()
                                        )
                                    }
                                    drawMatrix.setPolyToPoly(srcArray, 0, dstArray, 0, srcArray.size shr 1)

                                    mCanvas.drawBitmap(it, drawMatrix, mDrawLinePaint)

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 画小块提示
     */
    private fun drawSmallBlockTips(canvas: Canvas) {


        // Draws each line of mSmallTipsStringBuilder at the left edge, starting 16 dp down and
        // advancing by the second value measureTextSize returns for "A", plus 2 dp.
        if (mSmallTipsStringBuilder.isNotEmpty()) {

            canvas.save()
            val lineSpacing = 2f     // 行间距
            var lineHeight = measureTextSize("A", mTestTextPaint.textSize).second + getDp(lineSpacing) // 文字高度 + 行间距
            var textStartY = getDp(16f) // 第一行文字的起始绘制位置

            mSmallTipsStringBuilder.split("\n").forEach { text ->
                canvas.drawText(text, 0f, textStartY, mTestTextPaint)
                textStartY += lineHeight
            }
            canvas.restore()
        }
    }

    private fun updateCheckedSvgPathWrapper(canvas: Canvas, paint: Paint?) {
        // Paints the unfilled blocks of the selected number with the hatch paint in working-bitmap
        // space. restoreToCount in the finally block keeps the canvas state balanced even if a
        // draw throws.
        if (paint != null && checkedSvgPathWrapperList.isNotEmpty()) {
            val checkPoint = canvas.save()
            try {
                canvas.setMatrix(controlMatrix)
                checkedSvgPathWrapperList.forEach { svgPathWrapper ->
                    if (!svgPathWrapper.isFillColor) {
                        canvas.drawPath(svgPathWrapper.path, paint)
                    }
                }
            } finally {
                canvas.restoreToCount(checkPoint)
            }
        }
    }

    private fun setMatrixArray(array: FloatArray, f0: Float, f1: Float, f2: Float, f3: Float, f4: Float, f5: Float, f6: Float, f7: Float) {
        array[0] = f0
        array[1] = f1
        array[2] = f2
        array[3] = f3
        array[4] = f4
        array[5] = f5
        array[6] = f6
        array[7] = f7
    }

    private fun sourceToViewRect(tile: Tile) {
        // sRect is in pixels of the picture scaled by sampleSize, so dividing by sampleSize
        // returns to working-bitmap pixels before controlMatrix's scale and translation are
        // applied. For sampleSize 2, sRect.left 800 is bitmap x 400, shown at 400 × scale +
        // transX.
        tile.vRect!!.set(
            sourceToViewX(tile.sRect!!.left.toFloat() / tile.sampleSize).toInt(),
            sourceToViewY(tile.sRect!!.top.toFloat() / tile.sampleSize).toInt(),
            sourceToViewX(tile.sRect!!.right.toFloat() / tile.sampleSize).toInt(),
            sourceToViewY(tile.sRect!!.bottom.toFloat() / tile.sampleSize).toInt()
        )
    }

    private fun sourceToViewX(sx: Float): Float {
        return sx * getMatrixScaleX(controlMatrix) + getMatrixTransX(controlMatrix)
    }

    private fun sourceToViewY(sy: Float): Float {
        return sy * getMatrixScaleY(controlMatrix) + getMatrixTransY(controlMatrix)
    }

    private fun pathAnim(canvas: Canvas) {

        // Each running fill animation draws in its own saved layer over the whole view, through
        // controlMatrix, and that layer is restored before the next animation draws.
        // PathAnimCallback receives the canvas and this view.
        mBeanPaintList.forEach {
            val point = canvas.saveLayer(0f,0f, this.width.toFloat(), this.height.toFloat(), null)
            canvas.setMatrix(controlMatrix)
            it.drawPathAnimation(canvas, PathAnimCallback(canvas, this))
            canvas.restoreToCount(point)
        }
    }

    private fun initSvgPathWrapperHashMap(){
        // Built only when empty; later calls keep the existing entries.
        if (mSvgPathWrapperIdHashMap.isEmpty()){
            mSvgEntity?.svgBlockPathWrapperList?.forEach {
                mSvgPathWrapperIdHashMap[it.dbMarkId] = it
            }
        }
    }

    private fun drawText(canvas: Canvas) {
        // Draws block numbers in text coordinates, which are SVG units times 10: the canvas uses
        // controlMatrix pre-scaled by 0.1 and by svgEntityScale. Only blocks that are neither
        // filled nor animating get a number.
        val scale = mMatrixInfo.scale


        // drawType depends on zoom: 1 exactly at picLastMinZoomScale, 2 between that and
        // picMinZoomScale, 3 above picMinZoomScale, and 4 below picLastMinZoomScale. onDraw calls
        // this only at mPaintScale or above, which equals picLastMinZoomScale, so type 4 does not
        // occur from onDraw.
        val drawType = when {
            scale == picLastMinZoomScale -> {  // 1. 当还原到最小时
                1
            }
            scale > picLastMinZoomScale && scale <= picMinZoomScale -> {  // 2. 小于初始缩放的时候
                2
            }

            scale > picMinZoomScale -> {  // 3. 当超过初始缩放时
                3
            }
            else -> {   // 4.其他情况
                4
            }
        }

        canvas.save()
        textMatrix.reset()
        textMatrix.set(controlMatrix)
        textMatrix.preScale(0.1f, 0.1f)
        textMatrix.preScale(
            svgEntityScale,
            svgEntityScale
        )
        canvas.setMatrix(textMatrix)

        // View pixels per text unit; for example, svgEntityScale 1.23 at zoom 2 gives 0.246.
        // checkVisible uses it to place textRectF on screen.
        val adjustScale = svgEntityScale * 0.1f * mMatrixInfo.scale

        val checkScale = adjustScale


        // 1. 判断当前需要绘制的类型
        // 2. 当 i == 2 || i == 3 才会区分 最大数字 后面二种情况：
        //    2.1 当前是最大的数字
        //    2.2 当前数字是高亮颜色填充的数字
        mSvgEntity?.svgBlockPathWrapperList?.forEachIndexed { _, svgPathWrapper ->
            //判断是否已绘制 避免重复绘制
            if (!svgPathWrapper.isFillColor && !svgPathWrapper.isAnim) {

                // A number is drawn in three cases. The zoom is past the initial scale and its
                // text box passes checkVisible; the zoom is type 2 or 3 and the block holds its
                // number's largest box; or the block's pathId is the selected one.
                val flag = if (drawType == 3 && svgPathWrapper.textPaint != null
                    && checkVisible(svgPathWrapper.textRectF, checkScale)
                ) {
                    true
                } else {
                    if ((drawType == 2 || drawType == 3) && svgPathWrapper.isMaxNumberRect) {
                        true
                    } else {
                        svgPathWrapper.pathId == selectPathId
                    }

                }

                if (flag) {
                    canvas.drawText(
                        svgPathWrapper.pathId.toString() + "",
                        svgPathWrapper.textX,
                        svgPathWrapper.textY,
                        svgPathWrapper.textPaint!!
                    )
                }

            }
        }

        canvas.restore()
    }

    private fun checkVisible(rectF: RectF,adjustScale: Float): Boolean {
        // Maps a text box into view pixels using only scale and translation. Below half of
        // picMaxZoomScale, which is 4 with the usual 8, a box of 40 × 40 px or smaller is hidden.
        // Otherwise the result is whether the box overlaps the view at all.
        textCheckRf.set(
            rectF.left * adjustScale + mMatrixInfo.transX,
            rectF.top * adjustScale + mMatrixInfo.transY,
            rectF.right * adjustScale + mMatrixInfo.transX,
            rectF.bottom * adjustScale + mMatrixInfo.transY
        )

        if (mMatrixInfo.scale < picMaxZoomScale / 2 && (textCheckRf.width() <= 40 && textCheckRf.height() <= 40)) {
            return false
        }
        return if (textCheckRf.left > width) {
            false
        } else if (textCheckRf.right < 0) {
            false
        } else if (textCheckRf.top > height) {
            false
        } else {
            textCheckRf.bottom >= 0
        }

    }

    fun release() {
        // Frees every bitmap this view owns and stops the executor with shutdownNow, which
        // interrupts running tile tasks. Tiles are marked invisible first, so a task that reaches
        // its visibility check afterwards returns no bitmap.
        mPrePaintSvgPathList.clear()
        checkedSvgPathWrapperList.clear()

        executor?.shutdownNow()

        tileMap?.forEach { (_, tiles) ->
            tiles.forEach { tile ->
                tile.visible = false
                tile.bitmap?.recycle()
                tile.bitmap = null
            }
        }

        tileMap?.clear()


        pathBitmap?.recycle()
        pathBitmap = null

        mTextureBitmap?.recycle()
        mTextureBitmap = null

        bitmapShaderList.forEach {
            it.bitmap?.recycle()
            it.bitmap = null
        }

        mVideoSaveBitmap?.recycle()
        mVideoSaveBitmap = null

        selectedBitmap?.recycle()
        selectedBitmap = null

        mDrawWaterBitmap?.recycle()
        mDrawWaterBitmap = null

        alreadySwipeBitmap?.recycle()
        alreadySwipeBitmap = null

        curSwipeBitmap?.recycle()
        curSwipeBitmap = null

        mSvgEntity?.release()

    }

    private fun checkMaxScale(matrix: Matrix,scale: Float): Float {
        // Limits a pinch step so the x scale never passes picMaxZoomScale. At scale 6 with a step
        // of 1.5 the product 9 exceeds 8, so the step returned is 8 / 6 ≈ 1.333 and the zoom lands
        // exactly on 8. Steps that shrink are returned unchanged.
        val mCheckMatrix = scale * getMatrixScaleX(matrix)
        return if (mCheckMatrix > picMaxZoomScale) picMaxZoomScale / getMatrixScaleX(matrix) else scale
    }

    //控制触摸事件 实现拖动 两点缩放
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are consumed but ignored when there are no blocks, during the share animation
        // and while the canvas is locked.
        if (mSvgEntity == null || mSvgEntity?.svgBlockPathWrapperList.isNullOrEmpty()) {
            return true
        }

        if (mPathProConfig.mIsShowShareAnim) {
            return true
        }

        if (mIsLockCanvas) {
            return true
        }

        // A new touch stops any fling or scale animation, so it no longer writes controlMatrix
        // while the finger moves.
        cancelAnimator()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                startPoint.set(event.x, event.y)
                // isPaintColor marks the gesture as a possible tap. Any drag or pinch clears it,
                // and ACTION_UP paints only if it is still set.
                isPaintColor = true
                // 按下后尚未判断是点击还是拖动
                mode = 3
                preMode = 3
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger starts a pinch, measured from the current finger distance and
                // midpoint.
                oldDis = distance(event)
                midPoint.set(middle(event))
                mode = mode_double_pointer
            }
            MotionEvent.ACTION_UP -> {
                userIntentTimes = 0

                // When zoomed out past the lower bound, the device vibrates through the listener
                // and the view animates back to minControlMatrix.
                if (getMatrixScaleX(controlMatrix) < picLastMinZoomScale) {
                    iPaintEventListener?.paintEventStartVibrator()
                    scaleZoomMin(startMatrix = minControlMatrix )
                }
                isSwipingPaint = false
                // A long press has already chosen a number, so lifting the finger ends the gesture
                // without treating it as a tap.
                if (isLongClick) {
                    isLongClick = false
                    return true
                }
                mode = NONE

                LogInfoUtils.d("tag_coloring_svg", "onTouchEvent ACTION_UP")
                // At the final position, visible tiles at the settled zoom are loaded now; during
                // moves, loading depends on abTestBlackLine.
                refreshRequireTiles(true)


                // The first tap of a session zooms to an absolute scale of 1.2 around the finger
                // instead of painting; at scale 0.8 the factor passed is 1.5.
                if (isFirstClick){
                    scaleToTarget(1.2f / getMatrixScaleX(controlMatrix), event.x, event.y)
                    return true
                }else {
                    if (isPaintColor && isAllowClick) {

                        touchCount++
                        // 是否允许当前点击涂色操作
                        isPaintColor = false
                        startPoint.set(event.x, event.y)

                        // With no number selected, the tap shows a tip, the guessing tip in
                        // guessing mode. Otherwise the tap point is hit-tested.
                        if (isGuessingMode && selectPathId == -1) {
                            iPaintEventListener?.paintEventOnShowGuessTips()
                        } else if (selectPathId == -1) { // 当前点击未选中颜色
                            iPaintEventListener?.paintEventShowSelectColorTips()
                        } else {
                            checkClickPoint(startPoint)
                        }
                    }
                }
            }


            MotionEvent.ACTION_MOVE -> {
                if (mode == NONE) {

                } else if (mode == DRAG) { //一个手指拖动
                    // One-finger drag: translate by the finger's movement since the last event,
                    // clamp with checkBonus, then remember the new point.
                    isPaintColor = false
                    controlMatrix.postTranslate(event.x - startPoint.x, event.y - startPoint.y)//平移

                    checkBonus(controlMatrix)

                    startPoint.set(event.x, event.y)

                    LogInfoUtils.d("tag_coloring_svg", "onTouchEvent ACTION_MOVE  1")
                    refreshRequireTiles(abTestBlackLine)
                } else if (mode == mode_double_pointer) { //两个手指滑动
                    preMode = mode_double_pointer
                    isFirstClick = false
                    isPaintColor = false
                    val newDist = distance(event)
                    // Each move multiplies the current zoom by the ratio of finger distances,
                    // clamped by checkMaxScale and centred on the fingers' midpoint; fingers going
                    // from 200 px to 220 px apart zoom by 1.1.
                    if (oldDis > 0) {
                        var scale = newDist / oldDis
                        scale = checkMaxScale(controlMatrix, scale)
                        middlePoint(midPoint, event)
                        controlMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
                        checkBonus(controlMatrix)


                        val mValues = getMatrixValue(controlMatrix)
                        iPaintEventListener?.let {
                            // The third argument tells the listener whether the smaller axis scale
                            // differs from largerScale, the initial zoom.
                            it.paintEventOnCanvasScaleChange(mValues[Matrix.MSCALE_X],mValues[Matrix.MSCALE_Y],mValues[Matrix.MSCALE_X].coerceAtMost(mValues[Matrix.MSCALE_Y]) != largerScale)
                        }


                        LogInfoUtils.d("tag_coloring_svg", "onTouchEvent ACTION_MOVE  2")
                        refreshRequireTiles(abTestBlackLine)

                    }
                    oldDis = newDist
                } else if (mode == LONGCLICK) {
                    startPoint.set(event.x, event.y)
                } else {

                    // Still undecided since ACTION_DOWN: once the finger moves more than
                    // minTransDistance on either axis, the gesture becomes a drag and this move is
                    // applied at once.
                    if (abs(event.x - startPoint.x) > minTransDistance
                        || abs(event.y - startPoint.y) > minTransDistance
                    ) {
                        mode = DRAG
                        isPaintColor = false
                        controlMatrix.postTranslate(event.x - startPoint.x, event.y - startPoint.y)//平移

                        checkBonus(controlMatrix)

                        LogInfoUtils.d("tag_coloring_svg", "onTouchEvent ACTION_MOVE  3")
                        startPoint.set(event.x, event.y)
                        refreshRequireTiles(abTestBlackLine)

                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one of two fingers ends the pinch. The remaining finger does not drag
                // again until a new ACTION_DOWN, because moves in NONE are ignored.
                mode = NONE
            }
            else -> {
                performClick()
            }
        }

        // The fling detector sees every event after the state machine, so onFling reads preMode as
        // this gesture left it.
        if (flingEnabled) {
            mFlingGestureDetector.onTouchEvent(event)
        }

        invalidate()
        return true
    }


    private fun cancelAnimator() {
        if (flingAnimator != null) {
            if (null != flingAnimator && flingAnimator!!.isRunning) {
                flingAnimator?.cancel()
            }
        }
        if (mCanvasScaleAnimator != null) {
            if (null != mCanvasScaleAnimator && mCanvasScaleAnimator!!.isRunning) {
                mCanvasScaleAnimator?.cancel()
            }
        }
    }

    //戳图 获取matrix信息
    private fun retrieveMatrixInfo() {
        mMatrixInfo.scale = getMatrixScaleX(controlMatrix)
        mMatrixInfo.transX = getMatrixTransX(controlMatrix)
        mMatrixInfo.transY = getMatrixTransY(controlMatrix)
    }

    private fun checkIsReady(): Boolean {
        // Hit tests need pathBitmap, because painting a block draws into it.
        return pathBitmap != null && !pathBitmap!!.isRecycled
    }

    private fun checkRegionContains(
        region: Region,
        x: Int,
        y: Int,
        stepWidth: Float,
        stepHeight: Float,
        adjustScale: Float
    ): Boolean {
        // Search radius in working-bitmap pixels is 60 / scale below zoom 6 and 40 / scale from 6
        // up, so the tap tolerance stays near 60 or 40 view pixels. At scale 2 the step is 30, and
        // a square of up to 61 × 61 pixels is scanned.
        val step = ((if (adjustScale < 6) 60 else 40).coerceAtMost(if (adjustScale < 6) 60 else 40) / adjustScale).toInt()
        val startX = (x - step).coerceAtLeast(0)
        val startY = (y - step).coerceAtLeast(0)
        val endX = (x + step).coerceAtMost(bW)
        val endY = (y + step).coerceAtMost(bH)
        mClickRectF.set(startX, startY, endX, endY)
        // The square is clipped to the bitmap, and the scan stops at the first pixel inside the
        // Region.
        for (x in startX..endX) {
            for (y in startY..endY) {
                if (region.contains(x, y)) {
                    return true
                }
            }
        }
        return false
    }

    //处理长按事件
    private fun checkLongClickPoint(startPoint: PointF) {
        LogInfoUtils.d(
            "tag_coloring_svg",
            "checkLongClickPoint point x = ${startPoint.x} y = ${startPoint.y}"
        )
        // A long press picks the number of an unfilled block near the finger; nothing happens
        // until pathBitmap exists.
        if (!checkIsReady()) return
        //获取matrix信息
        retrieveMatrixInfo()
        //拿到matrix逆矩阵
        inverseMatrix.reset()
        controlMatrix.invert(inverseMatrix)
        //获取当前点击的点
        val pointIn = floatArrayOf(startPoint.x, startPoint.y)
        val pointOut = FloatArray(2)
        // Maps the finger position back into working-bitmap pixels through the inverse of
        // controlMatrix.
        inverseMatrix.mapPoints(pointOut, pointIn)

        var startX = pointOut[0].toInt()
        var startY = pointOut[1].toInt()
        // Scan size in bitmap pixels: 60 below zoom 6 and 40 from 6 up. Unlike
        // checkRegionContains, it is not divided by the zoom, and it covers only the square to the
        // right of and below the point.
        val stepX = if (mMatrixInfo.scale < 6) 60 else 40
        val stepY = if (mMatrixInfo.scale < 6) 60 else 40
        if (mPixelIntArray != null && mPixelIntArray!!.isNotEmpty()) {
            try {
                loop@ for (x in startX..(startX + stepX)) {
                    for (y in startY..(startY + stepY)) {
                        // Index into the row-major hit map. A point outside the bitmap can produce
                        // an index out of range; the surrounding catch logs it, which ends the
                        // scan.
                        val pixelIndex = y * bW + x
                        val pixel = mPixelIntArray?.get(pixelIndex)
                        LogInfoUtils.d(
                            "tag_coloring_svg", "onLongPress color = $pixel"
                        )
                        // A pixel resolves to a block only if its colour was assigned in
                        // initSvgEntityInfo. The first such block that is unfilled selects its
                        // number and ends the scan.
                        if (pixel != null && mPixelMap.containsKey(pixel)) {
                            val dbColorId = mPixelMap[pixel]
                            LogInfoUtils.d(
                                "tag_coloring_svg", "onLongPress color = $pixel  dbMarkId = $dbColorId"
                            )
                            val mSvgPathWrapper = mBlockHashMap[dbColorId]
                            if (mSvgPathWrapper != null && !mSvgPathWrapper.isFillColor) {
                                iPaintEventListener?.paintEventOnLongPress(mSvgPathWrapper.pathId)
                                setSelectPathId(mSvgPathWrapper.pathId)
                                invalidate()
                                break@loop
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                LogInfoUtils.d(
                    "tag_coloring_svg", "checkLongClickPoint onFailure = ${throwable.message}"
                )
            }
        } else {
            //遍历list
            if (mSvgEntity != null) {
                // Without a hit map, blocks are tested one by one by Region proximity, skipping
                // filled blocks and blocks already of the selected number.
                for (mSvgPathWrapper in mSvgEntity!!.svgBlockPathWrapperList) {
                    if (mSvgPathWrapper.region != null) {
                        if (mSvgPathWrapper.pathId != selectPathId && !mSvgPathWrapper.isFillColor) {
                            if (checkRegionContains(
                                    mSvgPathWrapper.region,
                                    startX,
                                    startY,
                                    mSvgPathWrapper.bonusRectF.width(),
                                    mSvgPathWrapper.bonusRectF.height(),
                                    mMatrixInfo.scale
                                )
                            ) {
                                LogInfoUtils.d(
                                    "tag_coloring_svg", "checkLongClickPoint onLongClickPoint 1111"
                                )
                                iPaintEventListener?.paintEventOnLongPress(mSvgPathWrapper.pathId)
                                setSelectPathId(mSvgPathWrapper.pathId)
                                invalidate()
                                LogInfoUtils.d(
                                    "tag_coloring_svg", "checkLongClickPoint onLongClickPoint 22222"
                                )
                                return
                            }
                        }
                    }
                }
            }
        }

        LogInfoUtils.d(
            "tag_coloring_svg", "checkLongClickPoint onLongClickPoint 33333"
        )
    }

    /**
     * 通过点击点 ，判断点击了哪个色块
     */
    private fun checkClickPoint(startPoint: PointF) {
        // Tap handler. The point is mapped into working-bitmap pixels and tested only against
        // unfilled blocks of the selected number that are not yet in mClickPathId; the first one
        // within checkRegionContains' tolerance is painted. The mapped point becomes the start of
        // the fill animation, and any failure is logged and drops the tap.
        if (!checkIsReady()) return
        try {
            LogInfoUtils.d(
                "tag_coloring_svg", "checkClickPoint 进入"
            )
            retrieveMatrixInfo()
            inverseMatrix.reset()
            controlMatrix.invert(inverseMatrix)

            val pointIn = floatArrayOf(startPoint.x, startPoint.y)
            val pointOut = FloatArray(2)
            inverseMatrix.mapPoints(pointOut, pointIn)
            val startX = pointOut[0].toInt()
            val startY = pointOut[1].toInt()

            var clickSvgPathWrapper: SvgPathWrapper? = null
            if (mSvgEntity != null) {
                for (mSvgPathWrapper in checkedSvgPathWrapperList) {
                    if (mSvgPathWrapper.region != null) {
                        if (mSvgPathWrapper.pathId == selectPathId && !mClickPathId.contains(mSvgPathWrapper.dbMarkId) && !mSvgPathWrapper.isFillColor) {
                            if (checkRegionContains(
                                    mSvgPathWrapper.region,
                                    startX,
                                    startY,
                                    mSvgPathWrapper.bonusRectF.width(),
                                    mSvgPathWrapper.bonusRectF.height(),
                                    mMatrixInfo.scale
                                )
                            ) {
                                clickSvgPathWrapper = mSvgPathWrapper
                                break
                            }
                        }
                    }
                }

                if (clickSvgPathWrapper != null) {
                    clickPaintAboutBlock(clickSvgPathWrapper, pointOut, false)
                }
            }

        } catch (e: Throwable) {
            LogInfoUtils.d(
                "tag_coloring_svg", "checkClickPoint 失败"
            )
            return
        }
        LogInfoUtils.d(
            "tag_coloring_svg", "checkClickPoint 成功"
        )
    }

    //一次性填充所有未填色块（无动画）
    fun paintAllBlock() {
        // Fills every block not yet in mClickPathId at once. Animations are switched off for the
        // rest of this view's life, so each block goes straight into pathBitmap, and the per-block
        // check and finish events are suppressed. The adapter and finish callbacks then fire once.
        isPathAnimEnabled = false
        isHavePaint = true
        checkedSvgPathWrapperList.clear()
        // Placeholder animation origin; with animations off, clickPaintAboutBlock does not read
        // it.
        val dst = floatArrayOf(1.0F, 1.0F)
        val mSvgBlockPathWrapperList = notPaintList()
        if (mSvgBlockPathWrapperList != null) {
            for (svgPathWrapper in mSvgBlockPathWrapperList) {
                clickPaintAboutBlock(svgPathWrapper, dst, true)
            }
        }
        iPaintEventListener?.paintEventNotifyAdapter()
        iPaintEventListener?.paintEventProgressFinish()
    }

    private fun notPaintList(): List<SvgPathWrapper>? {
        // Returns null until pathCanvas exists, because painted blocks are drawn into it.
        // Otherwise it returns the blocks whose dbMarkId is not in mClickPathId, or the entity's
        // own list when nothing has been clicked.
        if (pathCanvas == null) return null
        if (mSvgEntity == null) return null

        val mSvgBlockPathWrapperList =
            if (mClickPathId.isEmpty()) mSvgEntity!!.svgBlockPathWrapperList else {
                val tmpSvgBlockPathWrapperList = mutableListOf<SvgPathWrapper>()
                mSvgEntity?.svgBlockPathWrapperList?.forEach { mSvgPathWrapper ->
                    if (!mClickPathId.contains(mSvgPathWrapper.dbMarkId)) {
                        tmpSvgBlockPathWrapperList.add(mSvgPathWrapper)
                    }
                }
                tmpSvgBlockPathWrapperList
            }
        return mSvgBlockPathWrapperList
    }

    /**
     * 小色块自动染色
     */
    private fun autoColorSmallPaintAboutBlock(svgPathWrapper: SvgPathWrapper) {
        // Paints a small block at once, without animation and without advancing curPaintNumber. It
        // does nothing when automatic small-block handling is off.
        if (!isAutoSmallBlock) return
        mClickPathId.add(svgPathWrapper.dbMarkId)
        isHavePaint = true
        validCount++
        svgPathWrapper.isFillColor = true //标识当前区域滴色完成
        // 该色块染色 画在 pathBitmap 上
        canvasPathAboutPaint(svgPathWrapper, mFillPathPaint, null)
        //恢复默认状态 （选中预览的变量）
        svgPathWrapper.customColor = Color.TRANSPARENT
        svgPathWrapper.customOriginalColor = Color.TRANSPARENT
        alreadyPaintedBlockList.add(svgPathWrapper)
        iPaintEventListener?.paintEventCheckPathCount()
    }

    fun autoAddSmallBlockToClickPathId(): Int {
        // Marks every remaining small block as clicked without drawing it and returns how many
        // were added: 0 when the map is empty or the feature is off. The map itself is left
        // unchanged.
        var mSmallCount = 0
        if (!isAutoSmallBlock) return mSmallCount
        if (mSmallBlockHashMap.isNotEmpty()) {
            for (entry in mSmallBlockHashMap) {
                mClickPathId.add(entry.key)
            }
            mSmallCount = mSmallBlockHashMap.size
        }
        return mSmallCount
    }

    //设置当前点击色块
    internal fun clickPaintAboutBlock(
        svgPathWrapper: SvgPathWrapper, dst: FloatArray, paintAll: Boolean
    ) {
        // Central paint step for taps and paintAllBlock. The dbMarkId is recorded first. The block
        // is then either queued as a BeanPaintAnim starting at dst, in working-bitmap pixels, or
        // drawn straight into pathBitmap. It is marked filled in both branches, so drawText and
        // the selection hatch drop it on the next frame even while its animation plays.
        mClickPathId.add(svgPathWrapper.dbMarkId)
        isHavePaint = true
        validCount++
        //有动画 加入到list
        if (isPathAnimEnabled) {
            // isAnim keeps the number hidden while the animation runs; the animation removes
            // itself from mBeanPaintList when it finishes.
            svgPathWrapper.isAnim = true
            svgPathWrapper.isFillColor = true
            mBeanPaintList.add(
                BeanPaintAnim(svgPathWrapper, dst[0], dst[1], mSpeedAnimAbTest, object : IPaintAnimListener {
                    override fun refreshView() {
                        invalidate()
                    }

                    override fun animFinish(mBean: BeanPaintAnim) {
                        mBeanPaintList.remove(mBean)
                    }
                })
            )
        } else {
            //无动画直接填充色块
            svgPathWrapper.isFillColor = true
            canvasPathAboutPaint(svgPathWrapper, mFillPathPaint, null)
        }
        // Counts blocks painted through this method, including those from paintAllBlock, but not
        // automatically coloured small blocks.
        curPaintNumber++
        //恢复默认状态 （选中预览的变量）
        svgPathWrapper.customColor = Color.TRANSPARENT
        svgPathWrapper.customOriginalColor = Color.TRANSPARENT
        alreadyPaintedBlockList.add(svgPathWrapper)
        // For a single tap the listener re-checks the counts, and the picture is finished once
        // alreadyPaintedBlockList holds as many blocks as mSvgPathWrapperIdHashMap.
        if (!paintAll) {
            iPaintEventListener?.paintEventCheckPathCount()
            if (alreadyPaintedBlockList.size == mSvgPathWrapperIdHashMap.values.size) {
                //全部填充完毕
                iPaintEventListener?.paintEventProgressFinish()
            }
        }
    }

    internal fun canvasPathAboutPaint(svgPathWrapper: SvgPathWrapper, pathPaint: Paint, canvas: Canvas?) {
        // Draws a block in its own fillColor; a null canvas means pathBitmap, through pathCanvas.
        canvasPathAboutPaint(svgPathWrapper.fillColor, svgPathWrapper, pathPaint, canvas)
    }

    private fun canvasPathAboutPaint(showColor: Int, svgPathWrapper: SvgPathWrapper, pathPaint: Paint, canvas: Canvas?) {
        // Texture pictures rely on the shader already set on pathPaint, and only the stroke
        // paint's shader is set here; solid pictures set both paints to showColor. The stroke pass
        // follows the fill when paintAddStrokeWidth is true.
        if (isTexturePic) {
            //纹理图片
            mComplementPaint.shader = mPatternShader
            if (canvas != null) {
                canvas.drawPath(svgPathWrapper.path, pathPaint)
                if (paintAddStrokeWidth) {
                    canvas.drawPath(svgPathWrapper.path, mComplementPaint)
                }
            } else {
                pathCanvas?.drawPath(svgPathWrapper.path, pathPaint)
                if (paintAddStrokeWidth) pathCanvas?.drawPath(svgPathWrapper.path, mComplementPaint)
            }
        } else {
            //纯色
            pathPaint.color = showColor
            mComplementPaint.color = showColor
            if (canvas != null) {
                canvas.drawPath(svgPathWrapper.path, pathPaint)
                if (paintAddStrokeWidth) {
                    canvas.drawPath(svgPathWrapper.path, mComplementPaint)
                }
            } else {
                pathCanvas?.drawPath(svgPathWrapper.path, pathPaint)
                if (paintAddStrokeWidth) pathCanvas?.drawPath(svgPathWrapper.path, mComplementPaint)
            }
        }
    }

    /**
     * 加载 平铺图片
     */
    private fun createBitmapShader(): BitmapShader? {
        // Returns a new repeating shader over the texture on each call, or null when there is no
        // texture; callers set their own local matrix on it.
        return if (mTextureBitmap != null) {
            BitmapShader(
                mTextureBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
            )
        } else null
    }

    /**
     * 设置矩阵边界
     */
    fun checkBonus(matrix: Matrix?) {
        // Keeps the picture over the anchor point in bonusRectF. The picture's bounds, bW by bW ×
        // aspect, are mapped through the matrix. If the left edge lies to the right of the anchor,
        // the matrix moves left by the difference, and likewise for the other three sides; a
        // mapped left edge of 600 with the anchor at 540 shifts it by -60.
        if (bonusRectF.isEmpty) bonusRectF.set(
            width / 2.0f,
            height / 2.0f,
            width / 2.0f,
            height / 2.0f
        )
        //图片原始区域
        if (mSvgEntity != null) {
            temRectF.set(0f, 0f, bW.toFloat(), bW * picAspectRadio)
        }
        temMatrix.set(matrix)
        temMatrix.mapRect(temRectF)
        var deltaX = 0f
        var deltaY = 0f

        //控制左右边界
        if (temRectF.left > bonusRectF.left) {
            deltaX = -(temRectF.left - bonusRectF.left)
        }
        if (temRectF.right < bonusRectF.right) {
            deltaX = bonusRectF.right - temRectF.right
        }

        //控制上下边界
        if (temRectF.top > bonusRectF.top) {
            deltaY = -(temRectF.top - bonusRectF.top)
        }
        if (temRectF.bottom < bonusRectF.bottom) {
            deltaY = bonusRectF.bottom - temRectF.bottom
        }

        // matrix must not be null. The correction is applied with postTranslate, so it works in
        // view pixels.
        matrix!!.postTranslate(deltaX, deltaY)
    }


    fun setSelectPathId(value: Int) {
        // Selecting the same number again does nothing. A new number rebuilds
        // checkedSvgPathWrapperList. Every small block of that number found in the rebuilt list is
        // then coloured and removed from mSmallBlockHashMap through the iterator, so it is
        // coloured only once.
        LogInfoUtils.d("tag_coloring_svg", "setSelectPathId = $value")
        if (selectPathId == value)
            return
        selectPathId = value

        // 更新 base tap canvas
        refreshBaseTapCanvas()

        // Numbers of 0 or less, and templates without small blocks, skip the automatic colouring.
        if(selectPathId <= 0 || mSmallBlockHashMap.isEmpty())
            return
        val iterator = mSmallBlockHashMap.entries.iterator()
        while(iterator.hasNext()) {
            val item = iterator.next()
            if(item.value != selectPathId)
                continue
            for (svgWrapper in checkedSvgPathWrapperList) {
                if (svgWrapper.dbMarkId == item.key) {
                    autoColorSmallPaintAboutBlock(svgWrapper)
                    iterator.remove()
                }
            }
        }
    }

    fun getSelectPathId() = selectPathId

    private fun refreshBaseTapCanvas() {
        // Makes sure pathBitmap exists, then collects the unfilled blocks carrying the selected
        // number. Without pathCanvas the old list is kept.
        createClickPaintBitmap()

        if(pathCanvas != null){
            checkedSvgPathWrapperList.clear()
            mSvgEntity?.svgBlockPathWrapperList?.forEach {
                if(it.pathId == selectPathId && !it.isFillColor) {
                    checkedSvgPathWrapperList.add(it)
                }
            }
        }
    }

    private fun scaleToTarget(mScale: Float, mXOffset : Float, mYOffset : Float) {
        // Clears isFirstClick and animates over 200 ms by the factor mScale about the given view
        // point, with no extra translation.
        isFirstClick = false
        scaleToTargetScale(mScale, 0f, 0f, mXOffset, mYOffset, 200)
    }

    /**
     * 放大到当前展示的区域，展示区域的文字的中心点应该要在整个面板的中心
     */
    fun scrollToColorArea(mDuration: Long = 200, mScale: Float? = null) {
        // Brings the first unfilled block of the selected number that has a text box to the view
        // centre while zooming; blocks without textRectF are skipped.
        isFirstClick = false
        mSvgEntity?.svgBlockPathWrapperList?.forEach {
            if(it.pathId == selectPathId && !it.isFillColor) {
                val textRectF = it.textRectF ?: return@forEach
                // Unless a factor is given, the zoom grows to mAnimColorScale when it is below it
                // and stays as it is otherwise; at scale 2 with mAnimColorScale 4 the factor is 2.
                val targetScale = if (mScale != null) {
                    mScale
                } else {
                    if (getMatrixScaleX(controlMatrix) < mAnimColorScale) {
                        mAnimColorScale / getMatrixScaleX(controlMatrix)
                    } else 1f
                }
                // 计算文字中心点映射到当前视图中
                textMatrix.reset()
                // Same text-space matrix as drawText, so markRect is the number's box in view
                // pixels. The translation moves its centre onto the view centre before scaling
                // about that centre.
                textMatrix.set(controlMatrix)
                textMatrix.preScale(0.1f, 0.1f)
                textMatrix.preScale(svgEntityScale, svgEntityScale)
                val markRect = RectF()
                textMatrix.mapRect(markRect, textRectF)
                val mTargetX = mCenterX - markRect.centerX()
                val mTargetY = mCenterY - markRect.centerY()
                scaleToTargetScale(targetScale, mTargetX, mTargetY, mCenterX, mCenterY, mDuration)
                return
            }
        }
    }

    /**
     * @param targetScale 目标放大比例
     * @param mTargetX 中心点x移动
     * @param mTargetY 中心点y移动
     * @param mCenterX 缩放中心点中心x坐标
     * @param mCenterY 缩放中心点中心y坐标
     */
    private fun scaleToTargetScale(targetScale: Float, mTargetX: Float, mTargetY: Float, mCenterX: Float, mCenterY: Float, duration: Long) {
        // The end matrix is the current one, translated and then scaled about the given centre;
        // mAnimEndMatrix is reused between calls.
        if (mAnimEndMatrix == null)
            mAnimEndMatrix = Matrix()
        mAnimEndMatrix?.let {matrix ->
            matrix.reset()
            matrix.set(controlMatrix)
            matrix.postTranslate(mTargetX, mTargetY)
            matrix.postScale(targetScale, targetScale, mCenterX, mCenterY)
            scaleZoomMin(controlMatrix, matrix, duration)
        }
    }

    private fun createSaveBitmapShader() {
        // Built once: a repeating texture shader whose local matrix stretches the texture over the
        // SVG's own size, for drawing in SVG units. Without a texture it stays null and is tried
        // again on the next call.
        if(saveBitmapShader == null) {
            saveBitmapShader = createBitmapShader()
            saveBitmapShader?.let {
                if (saveTextureMatrix == null) {
                    saveTextureMatrix = initSaveTextureMatrix()
                }
                it.setLocalMatrix(saveTextureMatrix)
            }
        }
    }

    /**
     * 生成模板图片（白色底）
     */
    fun getTemplateBitmap(isUserSubscription: Boolean): Bitmap? {
        // Renders the picture 1024 px wide in RGB_565 on white, and returns null without an entity
        // or with zero width. The canvas is scaled by 1024 / SVG width so SVG-unit originalPaths
        // fill it: an SVG 512 wide gives scale 2, and aspect 1.25 gives a height of 1280.
        if (mSvgEntity == null || mSvgEntity?.width == 0) return null

        if(mTextureBitmap != null) {
            createSaveBitmapShader()
        }

        val bitmap = Bitmap.createBitmap(
            1024, (1024 * picAspectRadio).toInt(),
            Bitmap.Config.RGB_565
        )
        val mCanvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.postScale(1024f / mSvgEntity!!.width.toFloat(),
            1024f / mSvgEntity!!.width.toFloat())

        bitmap.eraseColor(Color.WHITE)
        // Wireless frames use the texture image itself, stretched to the bitmap, plus the
        // watermark for non-subscribers; without a texture the result is plain white.
        if(mSvgEntity?.isWirelessFrame == true) {
            mTextureBitmap?.let {
                mCanvas.drawBitmap(it, null,
                    RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), null)

                mCanvas.save()
                mCanvas.setMatrix(matrix)
                //加水印
                if(!isUserSubscription){
                    drawVideoWaterMark(mCanvas)
                }
                mCanvas.restore()
            }
            return bitmap
        }

        mCanvas.save()
        mCanvas.setMatrix(matrix)
        // Texture pictures draw every block with the save shader, filled or not. Then come the
        // solid filled blocks (none for texture pictures), shading, outlines, the calendar slogan
        // and the watermark, in that order.
        if(isTexturePic && mTextureBitmap != null) {
            for(i in 0 until mSvgEntity!!.svgBlockPathWrapperList.size) {
                canvasOriginalPath(mSvgEntity!!.svgBlockPathWrapperList[i], mFillPathPaint, mCanvas, saveBitmapShader)
            }
        }
        //先处理所有纯色块
        drawBlockLayer(mCanvas, mFillPathPaint)
        //阴影块
        drawDecorationLayer(mCanvas, mShadowPaint, saveBitmapShader)
        //画黑线
        drawLineLayer(mCanvas, mLinePathPaint)

        // 绘制日历标语
        drawCalendarSlogan(mCanvas, bitmap.width, bitmap.height)

        //加水印
        if(!isUserSubscription){
            drawVideoWaterMark(mCanvas)
        }
        mCanvas.restore()
        return bitmap
    }

    fun setCalendarData(isCalendarTemplate : Boolean, calendarFinishDate : String? = null, calendarSlogan : String? = null) {
        // A null date or slogan becomes an empty string, so drawCalendarSlogan then draws empty
        // text.
        this.isCalendarTemplate = isCalendarTemplate
        this.calendarFinishDate = calendarFinishDate ?: ""
        this.calendarSlogan = calendarSlogan ?: ""
    }

    private fun drawCalendarSlogan(canvas: Canvas, canvasWidth : Int, canvasHeight : Int) {
        // Draws in output pixels: the matrix is reset, so a caller that draws in SVG units
        // afterwards must set its own matrix again. The mask image is pinned to the bottom at full
        // width with its own aspect ratio, and text sizes scale with canvas height relative to 385
        // dp.
        if (!isCalendarTemplate) return
        if (mCalendarBgBitmap == null || mCalendarIconBitmap == null) {
            mCalendarBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_finish_mask)
            mCalendarIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_small_icon)
        }
        canvas.setMatrix(null)
        // 绘制底图
        mCalendarBgBitmap?.let {
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height),
                Rect(0, (canvasHeight - canvasWidth * (it.height.toFloat() / it.width)).toInt(), canvasWidth, canvasHeight), null)
        }
        // 绘制标语
        mCalendarTextPaint.textSize = (getSp(canvasHeight * 13f / getDp(385f)))
        // Non-subscribers keep room for the watermark at the right; subscribers get the full width
        // minus 30 dp.
        val maxTextWidth = if(!isUserSubscription) {
            if(mSaveWaterBitmap == null || mSaveWaterBitmap?.isRecycled == true) {
                initSaveWaterBitmap(canvas)
            }
            (canvasWidth - getDp(15f)) - mSaveWaterBitmap!!.width
        } else {
            canvasWidth - getDp(30f)
        }
        // The slogan wraps within that width and sits 15 dp from the left, with its layout ending
        // 16 dp above the bottom; the icon and date go 9 dp above the slogan.
        var staticLayout = StaticLayout.Builder.obtain(calendarSlogan, 0, calendarSlogan.length, mCalendarTextPaint, maxTextWidth.toInt()).build()
        var mTextOffsetX = getDp(15f)
        var mTextOffsetY = canvasHeight - (staticLayout.height + getDp(16f))
        canvas.save()
        canvas.translate(mTextOffsetX, mTextOffsetY)
        staticLayout.draw(canvas)
        canvas.restore()
        mCalendarTextPaint.textSize = (getSp(canvasHeight * 10f / getDp(385f)))
        val (_, dateWidth) = measureTextSize(calendarFinishDate, mCalendarTextPaint.textSize)
        mCalendarIconBitmap?.let {
            val mFrameRect =  Rect(0, 0, it.width, it.height)
            // Icon size scales with canvas width relative to 217 dp.
            val mLabelWidth = getDpInt(canvasWidth * 12f / getDp(217f))
            val mLabelHeight = getDpInt(canvasWidth * 13f / getDp(217f))
            val mLabelRect =  Rect(mTextOffsetX.toInt(), (mTextOffsetY - getDp(9f) - mLabelHeight).toInt(),
                (mTextOffsetX + mLabelWidth).toInt(), (mTextOffsetY - getDp(9f)).toInt())
            canvas.drawBitmap(it, mFrameRect, mLabelRect, null)
            canvas.drawText(calendarFinishDate, mTextOffsetX + mLabelWidth + getDp(7f), mLabelRect.centerY() + dateWidth/3, mCalendarTextPaint)
        }
    }

    fun setInitMatrix(aspectRadio : Float, minZoomScale: Float, xOffset: Float, yOffset: Float,
                      xBorderLength: Float, yBorderLength: Float) {
        // Must run after initSvgEntityAndResourceInfo and after layout, because it reads width,
        // height and the working-bitmap size. controlMatrix and initControlMatrix both become a
        // scale by minZoomScale followed by a translation by the offsets.
        controlMatrix.reset()
        initControlMatrix.reset()
        picAspectRadio = aspectRadio
        picMinZoomScale = minZoomScale
        // The lower zoom bound is 0.62 of the initial zoom; an initial zoom of 0.8 allows zooming
        // out to 0.496.
        picLastMinZoomScale = minZoomScale * 0.62f
        mCenterX = width/2f
        mCenterY = height/2f
        mPaintScale = if (mRelationImageInfo?.guess() == true) {
            picLastMinZoomScale
        } else {
            picLastMinZoomScale
        }
        mAnimColorScale = 4f
        controlMatrix.postScale(minZoomScale,  minZoomScale)
        controlMatrix.postTranslate(xOffset, yOffset)
        initControlMatrix.postScale(minZoomScale, minZoomScale)
        initControlMatrix.postTranslate(xOffset, yOffset)
        minControlMatrix.reset()
        // minControlMatrix centres the shrunken picture in the border box: each axis moves by 0.19
        // of the border, which is 190 px for a 1000 px border.
        minControlMatrix.postScale(picLastMinZoomScale, picLastMinZoomScale)
        minControlMatrix.postTranslate(xOffset + (xBorderLength-xBorderLength*0.62f)/2,
            yOffset + (yBorderLength-yBorderLength*0.62f)/2)
        largerScale = picMinZoomScale
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.xBorderLength = xBorderLength
        this.yBorderLength = yBorderLength

        bonusRectF.set(TemplateConfig.dw/2f, TemplateConfig.dh/2f, TemplateConfig.dw/2f, TemplateConfig.dh/2f)

        // Restored blocks are moved into alreadyPaintedBlockList before togglePaintType draws that
        // list into pathBitmap.
        initAlreadyPaintSvgList()
        setSwipeToPaint()
        // Tiles are built for texture pictures that are not wireless frames, or always when
        // abTestBlackLine is false, with each tile at most a quarter of the working bitmap per
        // side. Otherwise outlines are drawn as vectors and initialFinish fires at once. With
        // tiles, initialFinish waits until every base tile has loaded.
        if (abTestBlackLine) {
            if(isTexturePic && mSvgEntity?.isWirelessFrame == false) {
                // 初始化tileMap
                initialTileMap(PointF(bW * baseFactor/4f, bH * baseFactor/4f))
            } else {
                initialFinish()
                invalidate()
            }
        } else {
            // 初始化tileMap
            initialTileMap(PointF(bW * baseFactor/4f, bH * baseFactor/4f))
        }
    }

    private fun createSwipeBitmap() {
        // 绘制颜色Bitmap
        if (curSwipeBitmap == null && bW >0 && bH > 0) {
            // Two ARGB_4444 layers the size of the working bitmap, one for the swipe in progress
            // and one for finished swipes. Both are cleared on each call, and the second keeps its
            // first Canvas.
            curSwipeBitmap = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_4444)
        }
        curSwipeBitmap?.let {
            it.eraseColor(Color.TRANSPARENT)
            curSwipeCanvas = Canvas(it)
        }
        // 创建已涂色的动画bitmap
        if (alreadySwipeBitmap == null && bW >0 && bH > 0) {
            alreadySwipeBitmap = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_4444)
        }
        alreadySwipeBitmap?.let {
            it.eraseColor(Color.TRANSPARENT)
            if(alreadySwipeCanvas == null) {
                alreadySwipeCanvas = Canvas(it)
            }
        }
    }

    fun showShareAnimation() {
        // Starts the replay from zero. On each tick from mPathProConfig, either one more clicked
        // block is shown or, once all are shown, the end is reported and the share-animation flag
        // is cleared. postInvalidate works from any thread.
        mAnimPathCount = 0
        mPathProConfig.sharePaintedAnim {
            if(mAnimPathCount == mClickPathId.size) {
                iPaintEventListener?.paintEventColorAnimFinish()
                mPathProConfig.mIsShowShareAnim = false
            } else {
                mAnimPathCount++
            }
            postInvalidate()
        }
    }

    fun setLockCanvas(lockCanvas: Boolean) {
        mIsLockCanvas = lockCanvas
    }


    fun image2Video() {
        // Prepares the video paints and a copy of the block map, then starts Image2Thread. Frames
        // are 1000 px wide with their height from the aspect ratio, raised to an even number:
        // aspect 1.3333 gives 1333, which becomes 1334.
        mVideoFillPathPaint = Paint()

        mVideoFillPathPaint!!.isDither = true
        mVideoFillPathPaint!!.isAntiAlias = true
        mVideoLinePathPaint = Paint()
        mVideoLinePathPaint!!.isDither = true
        mVideoLinePathPaint!!.isAntiAlias = true
        mVideoSvgPathWrapperIdHashMap = hashMapOf()
        mVideoSvgPathWrapperIdHashMap!!.putAll(mSvgPathWrapperIdHashMap)
        // 初始化 画板
        recordIndex = 0
        jumpFrame = 1
        drawFinishTemplateCount = 0
        videoWidth = 1000
        videoHeight = ((videoWidth * picAspectRadio)).toInt()
// 创建一个bitmap 作为背景
        if (saveBitmapShader == null) {
            createSaveBitmapShader()
        }
        // 视频高度取偶数
        if (videoHeight % 2 != 0) {
            videoHeight += (videoHeight % 2)
        }
        // mShareMatrix maps SVG units to video pixels and is built once. For texture pictures, the
        // texture is resized to the video width and its shader is scaled by 1 / sx back into SVG
        // units, so under mShareMatrix it lands at video size.
        if (mShareMatrix == null) {
            mShareMatrix = Matrix()
            val sx = videoWidth / mSvgEntity!!.width.toFloat()
            mShareMatrix!!.postScale(sx, sx)
            if (isTexturePic) {
                mVideoFillPathPaint!!.reset()
                if (mTextureBitmap != null) {
                    val helperMatrix = Matrix()
                    val scale = (videoWidth * 1.0f) / mTextureBitmap!!.width
                    helperMatrix.postScale(scale, scale)
                    mVideoSaveBitmap = Bitmap.createBitmap(mTextureBitmap!!, 0, 0, mTextureBitmap!!.width, mTextureBitmap!!.height, helperMatrix, true)

                    helperMatrix.reset()
                    helperMatrix.postScale(1 / sx, 1 / sx)
                    mVideoSaveBitmap?.let {
                        val bitmapShader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        bitmapShader.setLocalMatrix(helperMatrix)
                        mVideoFillPathPaint?.shader = bitmapShader
                    }
                }
            }
        }
        Image2Thread().start()
    }

    /**
     * 初始化svg的名称
     * @param svgName svg文件名称
     * @param svgNameVersion 带版本名称
     */
    fun initSvgInfo(svgName: String, svgNameVersion: String) {
        mSvgName = svgName
        mSvgNameVersion = svgNameVersion
    }

    /**
     * 根据保存的图片信息恢复填充状态
     * 包括已填充的区域、自定义颜色、划线、材质和原色填充的数据
     */
    private fun setNewImageInfo() {
        // Restores saved progress only when the record has paintPathJson; otherwise nothing
        // changes. The saved ids are dbMarkIds in paint order.
        mRelationImageInfo?.let { it ->
            it.beanTemplateInfo?.also { beanTemplateInfo ->
                beanTemplateInfo.paintPathJson?.let {
                    // A finish count of 0 is stored as 1.
                    if (beanTemplateInfo.finishTimes == 0) {
                        beanTemplateInfo.finishTimes = 1
                    }
                    val gson = Utils.getIntGson(Gson())
                    val iSelectedRegionList: List<Int> = gson.fromJson(it, List::class.java) as MutableList<Int>
                    isApplyToAll = beanTemplateInfo.isApplyToAllMaterial
                    if (isApplyToAll) {
                        applyToAllMaterialName = beanTemplateInfo.applyToAllMaterialName
                        // The saved mode is a PorterDuff.Mode ordinal and indexes the enum
                        // entries.
                        applyToAllMode = PorterDuff.Mode.entries.toTypedArray()[beanTemplateInfo.applyToAllMaterialMode]
                    }
                    // The clicked ids are replaced entirely by the saved list.
                    mClickPathId.clear()
                    mClickPathId.addAll(iSelectedRegionList)
                    // 获取自定以颜色数据
                    beanTemplateInfo.blockAboutCustomColor?.let { blockAboutCustomColorStr ->
                        val customColorAboutBlockBean: HashMap<Int, Int> = Gson().fromJson(blockAboutCustomColorStr, object : TypeToken<HashMap<Int, Int>>() {}.type)
                        customColorAboutBlockHashMap.clear()
                        customColorAboutBlockHashMap.putAll(customColorAboutBlockBean)
                    }

                    // 获取到自定义划线数据
                    beanTemplateInfo.swipePointRecordFilePath?.also { swipeRecordPathStr ->
                        val swipeRecordFile = File(swipeRecordPathStr)
                        if (swipeRecordFile.exists()) {
                            val swipePathBean: HashMap<Int, ArrayList<SwipePointBean>>? = gson.fromJson(getStringFromFile(swipeRecordFile), object : TypeToken<HashMap<Int, ArrayList<SwipePointBean>>>() {}.type)
                            if (swipePathBean != null && swipePathBean.size > 0) {
                                mSwipePathHashMap.clear()
                                mSwipePathHashMap.putAll(swipePathBean)
                            }
                        }
                    }

                    // 取出自定义材质数据
                    beanTemplateInfo.blockAboutMaterialNameList?.also { customMaterialStr ->
                        val customMaterialBlockBean: HashMap<Int, String>? = Gson().fromJson(customMaterialStr, object : TypeToken<HashMap<Int, String>>() {}.type)
                        if (customMaterialBlockBean != null && customMaterialBlockBean.size > 0) {
                            customMaterialAboutBlockHashMap.clear()
                            customMaterialAboutBlockHashMap.putAll(customMaterialBlockBean)
                        }
                    }

                    // 取出原色填充的数据
                    beanTemplateInfo.blockAboutCustomOriginalColor?.also { originalColorStr ->
                        val customOriginalColorBlockBean: HashMap<Int, Int>? = Gson().fromJson(originalColorStr, object : TypeToken<HashMap<Int, Int>>() {}.type)
                        if (customOriginalColorBlockBean != null && customOriginalColorBlockBean.size > 0) {
                            customOriginalColorAboutBlockHashMap.clear()
                            customOriginalColorAboutBlockHashMap.putAll(customOriginalColorBlockBean)
                        }
                    }

                    // The per-block restoration below always runs, including marking the clicked
                    // blocks as filled.
                    run {
                        mSvgEntity?.also { svgEntity ->
                            // 设置自定义信息
                            svgEntity.svgBlockPathWrapperList.forEach { svgPathWrapper ->
                                if (customMaterialAboutBlockHashMap.containsKey(svgPathWrapper.dbMarkId)) {
                                    // 有自定义材质的情况
                                    customMaterialAboutBlockHashMap[svgPathWrapper.dbMarkId]?.also {
                                        // Material strings are a name and a mode ordinal joined by
                                        // an underscore; only strings that split into exactly two
                                        // parts are applied.
                                        if (it.contains("_")) {
                                            val materialArray = it.split(("_")).toTypedArray()
                                            if (materialArray.size == 2) {
                                                val material = materialArray[0]
                                                var mode = PorterDuff.Mode.entries[materialArray[1].toInt()]
                                                svgPathWrapper.material = material
                                                svgPathWrapper.mode = mode
                                            }
                                        }
                                    }
                                }

                                // Custom colours are written to the list entry at index dbMarkId,
                                // which relies on each block's dbMarkId being its position in
                                // svgBlockPathWrapperList; a missing value becomes 0.
                                if (customColorAboutBlockHashMap.containsKey(svgPathWrapper.dbMarkId)) {
                                    // 有自定义颜色的情况
                                    svgEntity.svgBlockPathWrapperList[svgPathWrapper.dbMarkId].customColor = customColorAboutBlockHashMap[svgPathWrapper.dbMarkId]
                                        ?: 0
                                }
                            }


                            /**
                             * 对已经填充的图进行填充，更新其属性
                             * 标记为已经填充了
                             */
                            mClickPathId.forEach {
                                // Saved ids beyond the block list are skipped. Every other id
                                // marks its block filled, queues it for setInitMatrix to redraw,
                                // and removes it from the small-block map so setSelectPathId will
                                // not colour it again.
                                if (svgEntity.svgBlockPathWrapperList.size <= it) {
                                    return@forEach
                                }
                                val svgPathWrapper = svgEntity.svgBlockPathWrapperList[it]
                                svgPathWrapper.isFillColor = true
                                mPrePaintSvgPathList.add(svgPathWrapper)
                                if (mSmallBlockHashMap.isEmpty()) {
                                    return@forEach
                                }
                                if (mSmallBlockHashMap.containsKey(it)) {
                                    mSmallBlockHashMap.remove(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateTemplateInfo(paintProgress: Float) {
        // Returns without writing when no block was clicked and there is no swipe record, no
        // unfinished swipe, or no drawn points in the unfinished swipes. Otherwise every field of
        // the template record is refreshed and handed to paintEventSaveTemplateInfo.
        if (mClickPathId.isEmpty()) {
            if (mSwipePathHashMap.isEmpty()) {
                // 没有任何被改变的区域
                return
            } else {
                if (mSelectedUnDoneSwipePathHashMap.isEmpty()) {
                    return
                } else {
                    // Sums drewPointSize over the unfinished swipes that have drawn points.
                    var haveCount = 0
                    mSelectedUnDoneSwipePathHashMap.forEach { (_, u) ->
                        if (u.drewPointSize > 0) {
                            haveCount += u.drewPointSize
                            return@forEach
                        }
                    }
                    if (haveCount <= 0) {
                        return
                    }
                }
            }
        }
        // 有填充信息才能进行操作下面内容
        mRelationImageInfo?.let {
            // isPainted becomes 2 for a finished picture and 1 otherwise.
            it.beanTemplateInfo?.also { bTemplateInfo ->
                bTemplateInfo.isPainted = if (isFinish) 2 else 1
                bTemplateInfo.paintProgress = paintProgress
                bTemplateInfo.updateTime = System.currentTimeMillis()

                bTemplateInfo.paintProgressBitmapFilePath = SvgFileInfo.svgPaintProgressFile(videoFileName, mRelationImageInfo?.beanTemplateInfo?.interfaceVersion)
                val gson = Gson()

                // Swipe points are written as JSON to SwipeRecord/<videoFileName>.json under the
                // app's external files directory, and the record keeps the file's absolute path.
                // If the write fails, the error is printed and the old path stays. With no swipe
                // data, the old file is deleted and the path is cleared.
                if (mSwipePathHashMap.isNotEmpty()) {
                    // 创建一个swipepathFile的文件夹

                    val swipePathRecordFolder = App.mInstance.getExternalFilesDir("").toString() + File.separator + "SwipeRecord"
                    val swipePathRecordFile = File(swipePathRecordFolder)
                    if (!swipePathRecordFile.exists()) {
                        swipePathRecordFile.mkdirs()
                    }
                    try {
                        val swipeRecordFile = File(swipePathRecordFile, "$videoFileName.json")
                        swipeRecordFile.writeText(gson.toJson(mSwipePathHashMap))
                        bTemplateInfo.swipePointRecordFilePath = swipeRecordFile.absolutePath
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    bTemplateInfo.swipePointRecordFilePath?.takeIf { it.isNotEmpty() }?.also {
                        val file = File(it)
                        if (file.exists()) {
                            file.delete()
                        }
                        bTemplateInfo.swipePointRecordFilePath = null
                    }
                }

                if (customColorAboutBlockHashMap.isNotEmpty()) {
                    bTemplateInfo.blockAboutCustomColor = gson.toJson(customColorAboutBlockHashMap)
                } else {
                    bTemplateInfo.blockAboutCustomColor = null
                }

                if (customMaterialAboutBlockHashMap.isNotEmpty()) {
                    bTemplateInfo.blockAboutMaterialNameList = Gson().toJson(customMaterialAboutBlockHashMap)
                } else {
                    bTemplateInfo.blockAboutMaterialNameList = null
                }

                if (customOriginalColorAboutBlockHashMap.isNotEmpty()) {
                    bTemplateInfo.blockAboutCustomOriginalColor = Gson().toJson(customOriginalColorAboutBlockHashMap)
                } else {
                    bTemplateInfo.blockAboutCustomOriginalColor = null
                }

                bTemplateInfo.isApplyToAllMaterial = isApplyToAll
                if (isApplyToAll) {
                    bTemplateInfo.applyToAllMaterialName = applyToAllMaterialName
                    bTemplateInfo.applyToAllMaterialMode = applyToAllMode.ordinal
                } else {
                    bTemplateInfo.applyToAllMaterialName = null
                }

                // Clicked dbMarkIds are stored in paint order, which is how setNewImageInfo reads
                // them back.
                bTemplateInfo.paintPathJson = gson.toJson(mClickPathId)
                // Custom-colour use is only ever switched on in the record, never off.
                if (!bTemplateInfo.isUsedCustomColor && isUsedCustomColor) {
                    bTemplateInfo.isUsedCustomColor = true
                }

                iPaintEventListener?.paintEventSaveTemplateInfo(bTemplateInfo)
            }
        }
    }


    /**
     * 获取案例信息，生成指定画笔，纹理画笔，边框画笔
     */
    suspend fun initSvgEntityAndResourceInfo(svgEntity: SvgEntity, mBean: BeanResourceRelationTemplateInfo?) {
        // Loads a template. The working bitmap and the id map are set up first, then solid
        // pictures restore progress and return. Texture pictures first load the texture off the
        // main thread and give both fill paints a repeating shader scaled by mTBScale, so texture
        // pixels line up with the working bitmap, and then restore progress.
        mRelationImageInfo = mBean
        mSvgEntity = svgEntity//设置当前模板对象

        svgEntity.checkMaxFiveNumberBlock()

        isTexturePic = mSvgEntity!!.isTexture//判断图片是否是纹理图

        // Highest zoom, and also the highest tile sample size; initialTileMap stops only at a
        // whole number reached by counting up from baseFactor.
        picMaxZoomScale = 8f
        initSvgEntityInfo(svgEntity)

        initSvgPathWrapperHashMap()

        createSwipeBitmap()

        if (!isTexturePic) {//如果不是纹理画笔，则直接绘制上去

            setNewImageInfo()

            return
        }

        //处理纹理波纹
        mTextureBitmap = withContext(Dispatchers.IO){
            // Null when no texture file exists or decoding fails; the paints then keep no texture
            // shader.
            generatePatternBitmap(context)
        }
        if (mTextureBitmap != null) {

            val textureShader =
                BitmapShader(mTextureBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

            mPatternShader = textureShader
            mPatternMatrix = Matrix()
            mPatternMatrix!!.postScale(mTBScale, mTBScale)
            textureShader.setLocalMatrix(mPatternMatrix)

            mFillPathPaint.style = Paint.Style.FILL
            mFillPathPaint.shader = textureShader

            mComplementPaint.style = Paint.Style.STROKE
            mComplementPaint.strokeWidth = lineStrokeWidth
            mComplementPaint.shader = textureShader

        }

        setNewImageInfo()
    }

    private fun initSaveTextureMatrix(): Matrix {
        // Stretches the texture to the SVG's width and to its width × aspect ratio: a 1024 × 1280
        // texture on an SVG 512 wide with aspect 1.25 gets 0.5 on both axes. Without a texture the
        // identity matrix is returned.
        val matrix = Matrix()
        if (mTextureBitmap != null) {
            matrix.postScale(
                mSvgEntity!!.width.toFloat() / mTextureBitmap!!.width,
                mSvgEntity!!.width * picAspectRadio / mTextureBitmap!!.height
            )
        }
        return matrix
    }

    /**
     * 返回当前着色的图片，宽度为（屏幕宽度 - 45dp）的一半，高度按图片宽高比计算
     */
    fun curPaintImg(): Bitmap {
        // Renders a thumbnail half of (screen width − 45 dp) wide, RGB_565 on white, in SVG units
        // scaled by svgFactor; if 45 dp is 135 px on a 1080 px screen, it is 472 px wide. A
        // finished wireless frame shows the stretched texture, texture pictures go through
        // saveDraw, and other pictures draw clicked blocks in paint order, then shading and
        // outlines. mSvgEntity must be set.
        val bitmapWidth: Int = (resources.displayMetrics.widthPixels - getDpInt(45f)) / 2
        val bitmapHeight = (bitmapWidth * picAspectRadio).toInt()
        val bitmapTemp = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            Bitmap.Config.RGB_565
        )
        bitmapTemp.eraseColor(Color.WHITE)
        val svgFactor = bitmapWidth.toFloat() / mSvgEntity!!.width
        val matrix = Matrix()

        matrix.postScale(svgFactor, svgFactor)

        val canvas = Canvas(bitmapTemp)

        if (mSvgEntity != null && mSvgEntity!!.isWirelessFrame && isFinish) {

            if (mTextureBitmap != null) {
                canvas.drawBitmap(
                    mTextureBitmap!!, null,
                    RectF(
                        0f, 0f,
                        bitmapTemp.width.toFloat(), bitmapTemp.height.toFloat()
                    ), null
                )
            }

        } else {

            if (mSvgEntity!!.isTexture) {
                if (saveTextureMatrix == null) {
                    saveTextureMatrix = initSaveTextureMatrix()
                }

                saveDraw(canvas, matrix, saveTextureMatrix)

            } else {
                canvas.save()
                canvas.setMatrix(matrix)

                //先绘制已着色区域，再叠加装饰层和线条层
                for (i in mClickPathId) {
                    val wrapper = mSvgPathWrapperIdHashMap[i.toInt()]
                    if (wrapper != null) {
                        if (isTexturePic) {
                            canvas.drawPath(wrapper.originalPath, mFillPathPaint)//先按照纹理画笔提供原图路径（初始状态）
                            if (paintAddStrokeWidth) {
                                canvas.drawPath(wrapper.originalPath, mComplementPaint)
                            }
                        } else {
                            mFillPathPaint.color = wrapper.fillColor
                            canvas.drawPath(wrapper.originalPath, mFillPathPaint)
                            if (paintAddStrokeWidth) {
                                mComplementPaint.color = wrapper.fillColor
                                canvas.drawPath(wrapper.originalPath, mComplementPaint)
                            }
                        }

                    }
                }
                drawDecorationLayer(canvas, mShadowPaint, saveBitmapShader)
                drawLineLayer(canvas, mLinePathPaint)


                canvas.restore()
            }
        }

        return bitmapTemp
    }

    private suspend fun savePaintImg() {
        // Same rendering as curPaintImg, then saved to the progress file for videoFileName.
        // Failures are logged, and the temporary bitmap is recycled in every case.
        var bitmapTemp: Bitmap? = null
        try {
            val bitmapWidth: Int = (resources.displayMetrics.widthPixels - getDpInt(45f)) / 2
            val bitmapHeight = (bitmapWidth * picAspectRadio).toInt()
            bitmapTemp = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
            bitmapTemp.eraseColor(Color.WHITE)
            val svgFactor = bitmapWidth.toFloat() / mSvgEntity!!.width
            val matrix = Matrix()

            matrix.postScale(svgFactor, svgFactor)

            val canvas = Canvas(bitmapTemp)

            if (mSvgEntity != null && mSvgEntity!!.isWirelessFrame && isFinish) {

                if (mTextureBitmap != null) {
                    canvas.drawBitmap(
                        mTextureBitmap!!, null,
                        RectF(
                            0f, 0f,
                            bitmapTemp.width.toFloat(), bitmapTemp.height.toFloat()
                        ), null
                    )
                }

            } else {

                if (mSvgEntity!!.isTexture) {
                    if (saveTextureMatrix == null) {
                        saveTextureMatrix = initSaveTextureMatrix()
                    }

                    saveDraw(canvas, matrix, saveTextureMatrix)

                } else {
                    canvas.save()
                    canvas.setMatrix(matrix)

                    //先绘制已着色区域，再叠加装饰层和线条层
                    for (i in mClickPathId) {
                        val wrapper = mSvgPathWrapperIdHashMap[i.toInt()]
                        if (wrapper != null) {
                            if (isTexturePic) {
                                canvas.drawPath(wrapper.originalPath, mFillPathPaint)//先按照纹理画笔提供原图路径（初始状态）
                                if (paintAddStrokeWidth) {
                                    canvas.drawPath(wrapper.originalPath, mComplementPaint)
                                }
                            } else {
                                mFillPathPaint.color = wrapper.fillColor
                                canvas.drawPath(wrapper.originalPath, mFillPathPaint)
                                if (paintAddStrokeWidth) {
                                    mComplementPaint.color = wrapper.fillColor
                                    canvas.drawPath(wrapper.originalPath, mComplementPaint)
                                }
                            }

                        }
                    }
                    drawDecorationLayer(canvas, mShadowPaint, saveBitmapShader)
                    drawLineLayer(canvas, mLinePathPaint)


                    canvas.restore()
                }
            }

            val fileSavePath = if (mRelationImageInfo != null){
                SvgFileInfo.svgPaintProgressFile(videoFileName, mRelationImageInfo?.beanTemplateInfo?.interfaceVersion)
            }else{
                SvgFileInfo.svgPaintProgressFile(videoFileName, null)
            }

            val file = File(fileSavePath)
            LogInfoUtils.d("tag_coloring_svg", "PathProView savePaintImg file = ${file.absolutePath}")
            BitmapUtils.saveBitmapToFile(bitmapTemp, file.absolutePath)
        } catch (e: Exception) {
            Logger.d(TAG2, "save paint img failure" + e.message)
        } finally {
            if (bitmapTemp != null && !bitmapTemp.isRecycled) {
                bitmapTemp.recycle()
            }
        }
    }

    internal fun canvasOriginalPath(
        svgPathWrapper: SvgPathWrapper,
        pathPaint: Paint?,
        canvas: Canvas?,
        originalShader: BitmapShader?,
        mPaintAlpha: Int = 255
    ) {
        // Draws a block's SVG-unit originalPath at the given alpha. Texture pictures use
        // originalShader, falling back to mPatternShader, on both the fill and the stroke paint.
        // Solid pictures use fillColor and draw no stroke. A null paint draws nothing, and a null
        // canvas means pathCanvas.
        val fillColor = svgPathWrapper.fillColor

        if (pathPaint != null) {
            if (isTexturePic) {
                pathPaint.shader = originalShader ?: mPatternShader
                mComplementPaint.shader = originalShader ?: mPatternShader
                pathPaint.alpha = mPaintAlpha
                mComplementPaint.alpha = mPaintAlpha

                if (canvas != null) {
                    canvas.drawPath(svgPathWrapper.originalPath, pathPaint)
                    if (paintAddStrokeWidth) {
                        canvas.drawPath(svgPathWrapper.originalPath, mComplementPaint)
                    }
                } else {
                    pathCanvas?.drawPath(svgPathWrapper.originalPath, pathPaint)
                    if (paintAddStrokeWidth) { pathCanvas?.drawPath(svgPathWrapper.originalPath, mComplementPaint) }
                }

            } else {
                pathPaint.color = fillColor
                pathPaint.alpha = mPaintAlpha
                if (canvas != null) {
                    canvas.drawPath(svgPathWrapper.originalPath, pathPaint)
                } else {
                    pathCanvas?.drawPath(svgPathWrapper.originalPath, pathPaint) ?: return
                }

            }
        }
    }

    private fun saveDraw(canvas: Canvas, matrix: Matrix, saveTextureMatrix: Matrix?) {
        // Clears to white, then draws the filled texture blocks with a fresh shader mapped by
        // saveTextureMatrix; shading and outlines follow except in guessing mode.
        canvas.drawColor(Color.WHITE)
        val save = canvas.save()
        try {
            canvas.setMatrix(matrix)
            val shader = createBitmapShader()
            shader?.setLocalMatrix(saveTextureMatrix)
            drawTextureBlockLayout(canvas, mTexturePaint, shader)
            if (!isGuessingMode) {
                drawDecorationLayer(canvas, mShadowPaint, saveBitmapShader)
                drawLineLayer(canvas, mLinePathPaint)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * 绘制纹理块图层
     */
    private fun drawTextureBlockLayout(
        canvas: Canvas, originalPaint: Paint?,
        originalShader: BitmapShader?,
    ) {

        // Draws only filled blocks, with the given paint and shader; nothing is drawn without a
        // block layer.
        if (!mIsHaveBlockLayer) {
            return
        }

        val svgBlockPathWrapperList = mSvgEntity?.svgBlockPathWrapperList
        if (svgBlockPathWrapperList != null) {
            for (path in svgBlockPathWrapperList) {
                if (path.isFillColor) {
                    canvasOriginalPath(path, originalPaint, canvas, originalShader)
                }
            }
        }
    }


    fun isFinish() = isFinish

    fun setFinish(value: Boolean) {
        // Finishing bakes the outlines into pathBitmap through createLinePaintBitmap; setting
        // false only clears the flag.
        isFinish = value
        if (value) {
            createLinePaintBitmap()
        }
    }

    private fun initSaveWaterBitmap(canvas: Canvas) {
        // Scales the logo to a fixed fraction of the canvas width, keeping its aspect ratio; on a
        // 1024 px canvas it comes out about 213 px wide.
        val res = resources
        val srcBitmap = BitmapFactory.decodeResource(res, R.drawable.img_logo)
        val bitmapWidth = srcBitmap.width
        val bitmapHeight = srcBitmap.height
        val paintW = canvas.width * 0.20772947f

        // 定义预转换的图片的宽度和高度
        val newWidth = paintW
        val newHeight = newWidth / bitmapWidth * bitmapHeight

        // 计算缩放比例
        val scaleWidth = newWidth / bitmapWidth
        val scaleHeight = newHeight / bitmapHeight

        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        // 得到新的图片
        mSaveWaterBitmap = Bitmap.createBitmap(srcBitmap,0,0,bitmapWidth,bitmapHeight,matrix,true)
    }

    internal fun drawVideoWaterMark(canvas: Canvas) {
        // Draws the logo 5 px from the bottom-right corner in output pixels, after resetting the
        // matrix. Subscribers get nothing, and any exception is ignored.
        if (isUserSubscription) {
            return
        }
        try{
            if (mSaveWaterBitmap==null || mSaveWaterBitmap!!.isRecycled) {
                initSaveWaterBitmap(canvas)
            }
            canvas.setMatrix(null)
            canvas.drawBitmap(
                mSaveWaterBitmap!!, (canvas.width - mSaveWaterBitmap!!.width - 5).toFloat(),
                (canvas.height - mSaveWaterBitmap!!.height - 5).toFloat(), null
            )
        } catch (e:Exception){

        }
    }

    fun startHideLineView(success: () -> Unit) {

        // Wireless frames fade from the line drawing to the original image. showOriginBitmap turns
        // on, and then pathBitmap, the tiled outlines and the vector outlines all take the
        // animated alpha; at the end the share flag is cleared and success runs. Other pictures
        // call success at once.
        if (mSvgEntity != null&&mSvgEntity!!.isWirelessFrame)
        {
            hideLineAnimator( { showOriginBitmap = true },{

                val t=  it

                mDrawLinePaint.alpha =  (t * 255).toInt()
                mBitmapPaint.alpha =  (t  * 255).toInt()
                mHideLineAlpha = (t  * 255).toInt()
                invalidate()
            },{
                mPathProConfig.mIsShowShareAnim = false
                success()
            })
        }
        else
        {
            success()
        }
    }

    fun setShowShareAnim(isShowShareAnim: Boolean) {
        mPathProConfig.mIsShowShareAnim = isShowShareAnim
        // For wireless frames, the drawn layers are hidden at once and the original image is
        // shown.
        if (mSvgEntity != null&&mSvgEntity!!.isWirelessFrame)
        {
            mBitmapPaint.alpha = 0
            mDrawLinePaint.alpha = 0
            mDrawPaint.alpha = 0
            showOriginBitmap = true
            invalidate()
        }
    }

    fun setIsColorTexture(isTexturePic: Boolean) {
        this.isTexturePic = isTexturePic
    }

    private suspend fun generatePatternBitmap( context: Context): Bitmap? {
        // Decodes the texture at full size in ARGB_8888 and sets mTBScale to bitmapWidth / texture
        // width, so initSvgEntityInfo must already have run. The stream is closed in the finally
        // block.
        var inputStream: FileInputStream? = null
        try {
             inputStream = getTextureBgFileStream(context)
            inputStream ?: return null
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            options.inSampleSize = 1
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            bitmap?.let {
                val bW: Float = bitmapWidth.toFloat()
                mTBScale = bW / bitmap.width
            }
            return bitmap
        } catch (e: Exception) {
            Logger.e("LMN==scale", e.message ?: "")
            return null
        } finally {
            Utils.closeStream(inputStream)
        }
    }

    /**
     * 获取纹理背景图文件流
     */
    private suspend fun getTextureBgFileStream( context: Context): FileInputStream? {
        // Returns a stream for the first file that exists, in this order: the versioned texture
        // path, then under filesDir the versioned folder's <name>.jpg, <version>.jpg, the folder's
        // <name>.png and <version>.png. Returns null if none exists or an error occurs.
        try {
            val version = mRelationImageInfo?.beanTemplateInfo?.interfaceVersion
            val svgFile = File(SvgFileInfo.texturePath(mSvgName,version))
            if (svgFile.exists()) {
                return withContext(Dispatchers.IO) { FileInputStream(svgFile) }
            }
            val textureJpgFile = File(context.filesDir.toString() + File.separator + mSvgNameVersion + File.separator + mSvgName + ".jpg")
            if (textureJpgFile.exists()) {
                return withContext(Dispatchers.IO) { FileInputStream(textureJpgFile) }
            }
            val textureJpgFile2 = File(context.filesDir.toString() + File.separator + mSvgNameVersion + ".jpg")
            if (textureJpgFile2.exists()) {
                return withContext(Dispatchers.IO) { FileInputStream(textureJpgFile2) }
            }
            val texturePngFile = File(context.filesDir.toString() + File.separator + mSvgNameVersion + File.separator + mSvgName + ".png")
            if (texturePngFile.exists()) {
                return withContext(Dispatchers.IO) { FileInputStream(texturePngFile) }
            }
            val texturePngFile2 = File(context.filesDir.toString() + File.separator + mSvgNameVersion + ".png")
            if (texturePngFile2.exists()) {
                return withContext(Dispatchers.IO) { FileInputStream(texturePngFile2) }
            }
            return null
        } catch (ex: Exception) {
        }
        return null
    }

    fun onTileLoad() {
        // Runs on the main thread after each tile task. Only the load that brings successTileCount
        // to initialTileCount calls initialFinish; every load after that just redraws.
        successTileCount++
        if (successTileCount < initialTileCount) {
            return
        }
        if (successTileCount == initialTileCount) {
            initialFinish()
        }
        invalidate()
    }

    private fun execute(asyncTask: TileLoadTask) {
        try
        {
            // Tasks are skipped once the executor is shut down, and any exception from submitting
            // one is logged.
            if (!executor!!.isShutdown)
            {
                asyncTask.executeOnExecutor(executor)
            }

        }
        catch (e:Exception)
        {
            Logger.e("LMN==executor", e.message ?: "")
        }

    }

    private fun initialTileMap(maxTileDimensions: PointF) {
        // Builds one tile grid per sample size, from baseFactor to picMaxZoomScale, splitting the
        // picture at sampleSize times the working-bitmap size until each tile fits within
        // maxTileDimensions. With bitmapWidth 1296 and a limit of 324, sample size 1 needs 4
        // columns of 324 px and sample size 2 needs 8, so tile bitmaps stay about the same pixel
        // size at every level.
        tileMap = LinkedHashMap()
        var sampleSize: Int = baseFactor
        while (true) {
            var width = bitmapWidth * sampleSize
            var height = bitmapHeight * sampleSize
            var xTiles = 1
            // Adds columns until the integer tile width fits; rows follow the same rule.
            while (width > maxTileDimensions.x) {
                xTiles++
                width = bitmapWidth * sampleSize / xTiles
            }
            var yTiles = 1
            while (height > maxTileDimensions.y) {
                yTiles++
                height = bitmapHeight * sampleSize / yTiles
            }
            val tileGrid: MutableList<Tile> = ArrayList()
            for (x in 0 until xTiles) {
                for (y in 0 until yTiles) {
                    val tile = Tile()
                    tile.sampleSize = sampleSize
                    // Only base-level tiles start visible.
                    tile.visible = sampleSize == baseFactor
                    tile.sRect = Rect(
                        x * width, y * height, (x * width + width).coerceAtMost(bitmapWidth * sampleSize),
                        (y * height + height).coerceAtMost(bitmapHeight * sampleSize)
                    )
                    tile.vRect = Rect()
                    tileGrid.add(tile)
                }
            }
            tileMap!![sampleSize] = tileGrid
            // The loop stops only when sampleSize equals picMaxZoomScale, so that value must be a
            // whole number not below baseFactor.
            if (sampleSize.toFloat() == picMaxZoomScale) {
                break
            }
            sampleSize++
        }
        // Base tiles are queued for loading now, and their count becomes the target onTileLoad
        // waits for.
        val tiles = tileMap!![baseFactor]
        if (tiles != null) {
            initialTileCount = tiles.size
            for (i in tiles.indices) {
               execute(TileLoadTask( this, tiles[i]))
            }
        }
    }

    private fun initialFinish() {
        // Reports the picture's initial on-screen box, built from the offsets and border sizes
        // given to setInitMatrix.
        val bRectF = RectF(
            xOffset,
            yOffset,
            xOffset + xBorderLength,
            yOffset + yBorderLength
        )
        iPaintEventListener?.paintEventInitialFinish(bRectF)
    }

    private fun getSuitableScale(): Int {
        // Sample size for the current zoom: the ratio of the picture's on-screen width to the view
        // width, clamped to the range from baseFactor to picMaxZoomScale and truncated. With
        // bitmapWidth 1296, view width 1080 and scale 4 the ratio is 4.8, giving 4; at scale 0.8
        // it is 0.96, raised to 1.
        val visibleBitmapViewWidthScale: Float = bitmapWidth * getMatrixScaleX(controlMatrix) / getWidth()
        return Math.max(
            baseFactor.toFloat(),
            Math.min(picMaxZoomScale, visibleBitmapViewWidthScale)
        ).toInt()
    }


    internal fun refreshRequireTiles(load: Boolean) {
        // Brings tile state in line with the current zoom and position. At the matching sample
        // size, tiles in view become visible and, when load is true, are queued unless already
        // loaded or loading. Higher-level tiles out of view or at other sample sizes are hidden
        // and their bitmaps recycled. Base tiles are never recycled, only marked visible or not,
        // so they remain as a fallback. Errors are caught and logged.
        runCatching {
            val sampleSize = getSuitableScale()

            tileMap?.let { mutableTileMap ->
                for (mutableList in mutableTileMap.values) {
                    for (tile in mutableList) {
                        if (tile.sampleSize == sampleSize) {
                            val visible = tileVisible(tile)
                            if (visible) {
                                tile.visible = true
                                if (!tile.loading && tile.bitmap == null && load) {
                                    execute(TileLoadTask(this, tile))
                                }

                            } else if (tile.sampleSize != baseFactor) {
                                tile.visible = false
                                if (tile.bitmap != null) {
                                    tile.bitmap?.recycle()
                                    tile.bitmap = null
                                }
                            }
                        } else if (tile.sampleSize != baseFactor) {
                            tile.visible = false
                            if (tile.bitmap != null) {
                                tile.bitmap?.recycle()
                                tile.bitmap = null
                            }
                        } else {
                            tile.visible = tileVisible(tile)
                        }
                    }
                }
            }
        }.onSuccess {
            LogInfoUtils.d(
                "tag_coloring_svg",
                "refreshRequireTiles onSuccess"
            )
        }.onFailure {
            LogInfoUtils.d(
                "tag_coloring_svg",
                "refreshRequireTiles onFailure"
            )
        }

    }

    private fun tileVisible(tile: Tile): Boolean {
        // Maps the view's corners into working-bitmap pixels, scales them by the tile's sampleSize
        // to match sRect, and reports any overlap, touching edges included.
        val left = viewToSourceX(0f) * tile.sampleSize
        val right = viewToSourceX(width.toFloat()) * tile.sampleSize
        val top = viewToSourceY(0f) * tile.sampleSize
        val bottom = viewToSourceY(height.toFloat()) * tile.sampleSize
       return !(left > tile.sRect!!.right || tile.sRect!!.left > right ||
                top > tile.sRect!!.bottom || tile.sRect!!.top > bottom)
    }

    /**
     * One piece of the outline at one sample size: sRect in sampled pixels, vRect its current
     * on-screen rectangle, and a bitmap present only while loaded.
     */
    inner class Tile {
        var sRect: Rect? = null
        var vRect: Rect? = null
        var visible: Boolean = false
        var bitmap: Bitmap? = null
        var loading = false

        var sampleSize = 1
    }

    /**
     * Renders one tile off the main thread. Weak references keep a pending task from holding the
     * view or tile. loading is set in the constructor, so refreshRequireTiles does not queue the
     * same tile twice.
     */
    class TileLoadTask(view: PathProView, tile: Tile) :
        AsyncTask<Void?, Void?, Bitmap?>() {
        private var viewRef: WeakReference<PathProView?>
        private var tileRef: WeakReference<Tile?>
        private val lineStrokeWidth: Float
        var exception: Exception? = null

        init {
            viewRef = WeakReference(view)
            tileRef = WeakReference(tile)
            tile.loading = true
            val res: Resources = view.context.resources
            lineStrokeWidth = 4.0f / res.displayMetrics.density
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Bitmap? {
            // A tile that is no longer visible, or whose view or tile is gone, is dropped with
            // loading cleared and no bitmap.
            try {
                val view = viewRef.get()
                val tile = tileRef.get()
                if (tile != null && view != null && tile.visible) {
                    val paintWidth = tile.sRect!!.width()
                    val paintHeight = tile.sRect!!.height()
                    // The bitmap is the size of the tile's sRect, so it is already at sampleSize
                    // resolution, in ARGB_4444.
                    val bitmap = Bitmap.createBitmap(paintWidth, paintHeight, Bitmap.Config.ARGB_4444)

                    val paint = Paint()
                    paint.isDither = true
                    paint.isAntiAlias = true
                    paint.style = Paint.Style.FILL_AND_STROKE

                    val canvas = Canvas(bitmap)
                    val matrix = Matrix()

                    // Scaling by sampleSize and then shifting by minus sRect's corner makes
                    // drawBasePath's working-bitmap coordinates land inside this tile.
                    matrix.postScale(tile.sampleSize.toFloat(), tile.sampleSize.toFloat())
                    matrix.postTranslate(
                        -tile.sRect!!.left.toFloat(),
                        -tile.sRect!!.top.toFloat()
                    )
                    canvas.setMatrix(matrix)

                    view.drawBasePath(paint, canvas)
                    return bitmap
                } else {
                    tile?.loading = false
                }
            } catch (e: Exception) {
                // Exceptions and out-of-memory errors are stored and the task returns null, so the
                // tile stays without a bitmap.
                exception = Exception(e)
            } catch (e: OutOfMemoryError) {
                exception = Exception(e)
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(bitmap: Bitmap?) {
            // On the main thread, clears loading, keeps the bitmap if one was made, and lets the
            // view count the load and redraw, even when the load failed.
            super.onPostExecute(bitmap)
            val view = viewRef.get()
            val tile = tileRef.get()

            if (tile != null) {
                tile.loading = false
                if (bitmap != null) {
                    tile.bitmap = bitmap
                }
                if(view!=null){
                    view.onTileLoad()
                }
            }
        }
    }

    private fun viewToSourceX(vx: Float): Float {
        // Inverse of sourceToViewX: converts view pixels into working-bitmap pixels using
        // controlMatrix's scale and translation.
        return (vx - getMatrixTransX(controlMatrix)) / getMatrixScaleX(controlMatrix)
    }

    private fun viewToSourceY(vy: Float): Float {
        return (vy - getMatrixTransY(controlMatrix)) / getMatrixScaleY(controlMatrix)
    }

    //最小缩放
    fun scaleZoomMin(startMatrix: Matrix = controlMatrix, endMatrix: Matrix = initControlMatrix, mDuration: Long = 300, objectAnimatorEndFun: (() -> Unit)? = null) {
        // Animates controlMatrix from startMatrix to endMatrix over mDuration, cancelling any
        // running scale animation first; with no arguments it returns to the initial view in 300
        // ms. Each frame writes the interpolated values into controlMatrix and reports the scale
        // unless the picture is finished. objectAnimatorEndFun runs once the animation ends.
        if (mCanvasScaleAnimator != null && mCanvasScaleAnimator!!.isRunning) {
            mCanvasScaleAnimator?.cancel()
        }
        canvasScaleAnim(
            startMatrix = startMatrix,
            endMatrix = endMatrix,
            mDuration = mDuration,
            updateAnim = { mResult, f ->
                controlMatrix.setValues(mResult)
                if (!isFinish) {
                    iPaintEventListener?.apply {
                        paintEventOnCanvasScaleChange(
                            mResult[Matrix.MSCALE_X],
                            mResult[Matrix.MSCALE_Y],
                            mResult[Matrix.MSCALE_X].coerceAtMost(mResult[Matrix.MSCALE_Y]) != largerScale
                        )
                    }
                }
                // 只有 f 达到 1 时才加载新的分块
                refreshRequireTiles(f >= 1f)
                invalidate()
            },
            startAnim = {
                mCanvasScaleAnimator = it
            },
            endAnim = {
                mCanvasScaleAnimator = null
                objectAnimatorEndFun?.invoke()

            }
        )
    }

    //开始自动上色
    fun startAutoPaintByTime(autoPaintTime: Long) {
        // Needs a selected number and an unlocked canvas. The view first returns to its initial
        // zoom, then auto-painting starts with lock callbacks before and after.
        if (selectPathId > 0 && !mIsLockCanvas) {
            //最小缩放
           scaleZoomMin{
               val m1 = Matrix()
               // m1 is the same SVG-text scale drawText uses, 0.1 × svgEntityScale.
               m1.postScale(0.1f * svgEntityScale, 0.1f * svgEntityScale)
               mPathProConfig.startAutoPainted(
                   autoPaintTime,
                   AutoPaintLockOn(this),
                   AutoPaintStep(this, m1),
                   AutoPaintLockOff(this)
               )
            }
        }

    }

    fun closeVideo() {
        mediaVideoGenerator?.closeVideo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the scope stops a pending animation-speed fetch.
        mScope.cancel()
    }

    fun saveBeanTemplateInfo() {
        // Hands the record to the listener as it is, without the refresh that updateTemplateInfo
        // performs.
        mRelationImageInfo?.beanTemplateInfo?.let {
            iPaintEventListener?.paintEventSaveTemplateInfo(it)
        }
    }

    inner class Image2Thread : Thread() {
        /**
         * Encodes the painting replay to MP4 on its own thread. If the animation file already
         * exists, the output goes to the progress-animation path, otherwise to the share save
         * path, and any existing output file is deleted first.
         */
        override fun run() {
            super.run()
            var videoName = "$videoFileName.mp4"
            val videoDirectories = videoFileName
            val videoPath = SvgFileInfo.svgAnimationMp4Path(videoDirectories,mRelationImageInfo?.beanTemplateInfo?.interfaceVersion)
            val videoPathFile = File(videoPath)
            val videoFile: File = if (videoPathFile.exists()) {
                File(SvgFileInfo.svgPaintProgressAnimationMp4Path(videoDirectories,mRelationImageInfo?.beanTemplateInfo?.interfaceVersion))
            } else {
                File(ShareUtils.getVideoSavePathNew( context,videoName))
            }

            val frameRate = 36
            mVideoFillPathPaint?.alpha = 255
            mVideoLinePathPaint?.alpha = 255
            mediaVideoGenerator = MediaVideoGenerator(Image2ThreadVideoListener(this@PathProView, frameRate, Ref.IntRef().apply { element = 255 }, 7, videoPathFile, videoFile), 2)
            // 如果文件已存在，则先删除文件
            if (videoFile.exists()) {
                videoFile.delete()
            }
            mediaVideoGenerator?.setFrameRate(frameRate)

            // The frame budget is one frame per clicked block plus three seconds at 36 fps, and
            // jumpFrame thins long replays. For example, 500 blocks give 608 frames, jumpFrame
            // round(6.08) = 6, and a run time of 500 / 6 / 36 + 2 ≈ 4.3 s.
            val f = ((mClickPathId.size/ frameRate.toFloat()+3)*frameRate)
            //特殊处理，前期会加一些帧,进行跳帧
            jumpFrame = when {
                f < 300 -> 1
                f < 600 -> (f/200).roundToInt()
                f < 2000 ->  (f/100).roundToInt()
                else -> (f/50).roundToInt()
            }
            val myRunTime = mClickPathId.size.toFloat()/jumpFrame/ frameRate+2
            mediaVideoGenerator?.generateVideo(myRunTime,videoWidth,videoHeight,videoFile.absolutePath)
        }
    }
}
