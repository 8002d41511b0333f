package com.obtetro.coloringbynumber.view.svg

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.base.module.tools.model_base.sharepf.SPFBase
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.base.SwipePathBean
import com.obtetro.coloringbynumber.base.SwipePointBean
import com.obtetro.coloringbynumber.bean.BeanPaintAnim
import com.obtetro.coloringbynumber.bean.BeanPathViewBitmapShader
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.gpmedia.MediaVideoGenerator
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.sp
import com.qq.tools.constant.CommonConstants
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PathProView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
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
        private val TAG2 = "Link-PathProView"
    }

    /**
     * Holds a scale and translation pulled from a matrix, reused to avoid allocating during
     * gestures.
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
     * This scope has no parent job and nothing shown cancels it, so launched work can outlive the
     * view.
     */
    private val mScope = CoroutineScope(Dispatchers.IO)

    var drawFinishTemplateCount = 0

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
     * Dividing by density makes the stroke thinner on denser screens, e.g. 3 / 3.0 = 1 px at
     * density 3.
     */
    private var lineStrokeWidth = 3f / resources.displayMetrics.density

    // 是否需要给 Path 设置线条宽度。
    internal var paintAddStrokeWidth: Boolean = true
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
     * Antialiasing, dithering and filtering are all off, so the drawn edges keep exact pixel
     * colours.
     */
    private val mSelectPaint: Paint = Paint().apply {
        isDither = false
        isAntiAlias = false
        style = Paint.Style.FILL
        isFilterBitmap = false
        // 去掉位图过滤标志
        flags = flags and Paint.FILTER_BITMAP_FLAG.inv()
    }
    internal val mSelectStrokePaint: Paint = Paint().apply {
        isDither = false
        isAntiAlias = false
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
        isFilterBitmap = false
        flags = flags and Paint.FILTER_BITMAP_FLAG.inv()
    }
    private val mBitmapPaint: Paint = Paint().apply {
        isFilterBitmap = true
    }
    private val mDrawLinePaint: Paint = Paint().apply {
        isFilterBitmap = true
    }
    internal val mAnimatePaint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    // 图片的x、y轴边界
    private var xBorderLength: Float = 0F
    private var yBorderLength: Float = 0F

    //处理矩阵
    private val initControlMatrix: Matrix = Matrix()
    private val minControlMatrix: Matrix = Matrix()
    internal val controlMatrix: Matrix = Matrix()
    private val inverseMatrix: Matrix = Matrix()
    private var temMatrix: Matrix = Matrix()
    /**
     * Starts at 1 so a pinch ratio never divides by zero before the first two-finger distance is
     * recorded.
     */
    private var oldDis: Float = 1f
    private val startPoint: PointF = PointF()
    private val midPoint: PointF = PointF()
    private val bonusRectF: RectF = RectF()
    private val temRectF: RectF = RectF()

    // 编辑的位图列表
    private var pathBitmap: Bitmap? = null
    /**
     * The canvas draws into pathBitmap; both stay null until a bitmap is created.
     */
    internal var pathCanvas: Canvas? = null
    private var selectedBitmap: Bitmap? = null

    private var alreadySwipeBitmap: Bitmap? = null
    private var alreadySwipeCanvas: Canvas? = null
    private var curSwipeBitmap: Bitmap? = null
    private var curSwipeCanvas: Canvas? = null

    /**
     * -1 means no block is selected.
     */
    private var selectPathId = -1

    // 路径结构
    internal val mClickPathId = mutableListOf<Int>()
    private val mSvgPathWrapperIdHashMap = hashMapOf<Int, SvgPathWrapper>()
    private val customColorAboutBlockHashMap = hashMapOf<Int, Int>()
    private val customMaterialAboutBlockHashMap = hashMapOf<Int, String>()
    private val customOriginalColorAboutBlockHashMap = hashMapOf<Int, Int>()
    private val alreadyPaintedBlockList = arrayListOf<SvgPathWrapper>()
    @Suppress("PrivatePropertyName")
    private val mBeanPaintList = mutableListOf<BeanPaintAnim>()

    // 位图着色器列表
    private val bitmapShaderList = arrayListOf<BeanPathViewBitmapShader>()

    private var mode = 0
    private var isAllowClick = true

    /**
     * The shortest travel in px that counts as a move rather than a tap.
     */
    private val minTransDistance: Float = 20f

    private var isHavePaint = false

    internal var flingAnimator: ValueAnimator? = null

    // 惯性滑动和长按手势
    private val mFlingGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the down event there is no travel distance to measure, so the event is
            // consumed and nothing moves.
            if (e1 == null) {
                return true
            }
            // A fling that comes right after a pinch is ignored, so lifting two fingers does not
            // throw the canvas.
            if (preMode == ZOOM) {
                // 两指触发结束后松手
                return true
            }
            val x = e1.x - e2.x
            val y = e1.y - e2.y
            // A fling needs the finger to travel more than 100 px on either axis from the down
            // event; shorter flicks are consumed without moving the canvas.
            if (abs(x) > 100 || abs(y) > 100) {
                // 大于100可以触发fling
            } else {
                return true
            }
            // Even after the distance check, a speed of 500 px/s or less on both axes starts no
            // animation.
            if (abs(velocityX) > 500 || abs(velocityY) > 500) {
                // Resetting preMode here keeps a later fling from being taken as the end of a
                // two-finger gesture.
                preMode = NONE
                // Both arguments are derived from velocityX, so the fling moves along the diagonal
                // of the horizontal speed; velocityY is not used here. For example, velocityX =
                // 2000 gives a step of 20 on both axes.
                flingAnimator(velocityX * 0.01f, velocityX * 0.01f,
                        onFlingCallback1 = { dx: Float, dy: Float ->
                            controlMatrix.postTranslate(dx, dy)
                            invalidate()
                        },
                        onFlingCallback2 = { animator: ValueAnimator ->
                            flingAnimator = animator
                        },
                        onFlingCallback3 = {
                            flingAnimator = null
                        })
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // 正在滑涂时不处理长按
            if (isSwipingPaint) {
                return
            }
            // The flag is set before checkLongClickPoint so that code reached from the check can
            // already see that a long press is in progress.
            isLongClick = true
            startPoint.set(e.x, e.y)
            checkLongClickPoint(startPoint)
        }
    })

    // 是否开启动画
    private var isPathAnimEnabled = SPFBase.paintAnimControl

    // 是否为订阅用户
    private var isUserSubscription = false

    // 是否正在滑涂
    var isSwipingPaint = false

    // 是否显示高光动画
    private var showLightAnim: Boolean = false

    // 是否允许 fling
    private val flingEnabled = true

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
    private val mTestTextPaint by lazy {
        TextPaint().apply {
            color = Color.RED
        }
    }
    private val mTextureOriginRectF = RectF()

    private val mModePaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    var mAnimEndMatrix: Matrix? = null

    /**
     * A six-stop gradient: transparent at both ends and brighter white in the middle, 0x80, 0xB3,
     * 0x80 alpha, giving a light band.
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
     * Radius in view units.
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

    /**
     * settingPreviewPaint runs before any of the properties declared below this block are
     * initialised, since Kotlin initialises properties and init blocks in textual order; anything
     * it reads from later declarations still holds its default value.
     */
    init {
        settingPreviewPaint()
        try {
            // selectedBitmap is still null when init runs, so the !! throws and the catch swallows
            // it; mAnimatePaint is left without a shader until one is assigned later.
            mAnimatePaint.shader = BitmapShader(selectedBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The A/B group is read off the main thread, so mSpeedAnimAbTest keeps the noset value
        // until the coroutine finishes; code reading it early must handle that default.
        mScope.launch {
            mSpeedAnimAbTest = withContext(Dispatchers.IO) {
                SPFBase.speedAnimAbTest
            }
        }
    }

    private val baseFactor = 1

    private var mIsHaveBlockLayer = false
    private var mIsHaveLineLayer = false
    private var mIsHaveDecorationLayer = false

    // 视图配置
    private val drawMatrix = Matrix()
    private val textMatrix = Matrix()
    private var svgEntityScale = 1f

    // 辅助类的临时变量
    private val mMatrixInfo = MatrixInfo()

    // 临时变量
    private val mSmallBlockHashMap = hashMapOf<Int, Int>()
    /**
     * A LinkedHashMap keeps blocks in insertion order, so iterating it is repeatable.
     */
    private val mBlockHashMap: MutableMap<Int, SvgPathWrapper> = LinkedHashMap<Int, SvgPathWrapper>()
    private val mSmallTipsStringBuilder = StringBuilder()

    // 黑边
    private val mBlackLinePath = Path()
    private val mOtherLineList = mutableListOf<SvgPathWrapper>()

    // 临时 mPixel 阈值系统
    private var mRValue = 10
    private var mGValue = 10
    private var mBValue = 10
    /**
     * Insertion order is kept here as well.
     */
    private val mPixelMap = LinkedHashMap<Int, Int>()

    private var mPixelIntArray: IntArray? = null

    // 是否绘制线稿
    private var showDrawLine = true
    private val mLinePath = Path()

    private val mDrawPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * This is read once at construction, so a later change to the stored group takes effect only
     * in a new view.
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
    internal val checkedSvgPathWrapperList = mutableListOf<SvgPathWrapper>()

    private var mClickRectF = Rect()
    /**
     * Guards click handling that may run off the main thread.
     */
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

    private var mCalendarBgBitmap: Bitmap? = null
    private var mCalendarIconBitmap: Bitmap? = null

    // 图片宽高比
    private var picAspectRadio = 1F

    // 需要放大的比例值
    private var largerScale = 1F

    // 跳帧
    internal var jumpFrame = 1

    private val mPrePaintSvgPathList = mutableListOf<SvgPathWrapper>()

    // 是否已涂满
    var isFinish = false

    // 当前涂色的编号
    var curPaintNumber = 0

    var isGuessingMode = false

    /**
     * SCREEN lightens: the result is never darker than either input.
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

    private var mTBScale = 0f

    // 记录 x 轴坐标
    private var xOffset = 0f

    // 记录 y 轴坐标
    private var yOffset = 0f

    private var mCenterX = 0f
    private var mCenterY = 0f
    private var endCenterX = 0f
    private var endCenterY = 0f
    private var animateOffset = 0f
    private var mAnimColorScale = 0f
    private var mAnimPathCount = 0
    private var mCanvasScaleAnimator: ValueAnimator? = null
    private var mClipPath: Path? = null

    private var bW = 0
    private var bH = 0

    private var touchCount = 0
    private var userIntentTimes = 0
    private var validCount = 0

    private var tileMap: LinkedHashMap<Int, List<Tile>>? = null
    private var initialTileCount = 0
    private var successTileCount = 0

    private var iPaintEventListener: IPaintEventListener? = null
    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null

    private var mTextureBitmap: Bitmap? = null
    private var saveTextureMatrix: Matrix? = null
    private var mShadowPaint: Paint? = null

    private var mDrawWaterBitmap: Bitmap? = null
    private var mDrawWaterBitmapRectF: RectF? = null
    private var mSaveWaterBitmap: Bitmap? = null

    // 视频生成
    private var mediaVideoGenerator: MediaVideoGenerator? = null
    internal var mVideoFillPathPaint: Paint? = null
    internal var mVideoLinePathPaint: Paint? = null
    internal var mVideoSaveBitmap: Bitmap? = null
    internal var mVideoSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper>? = null
    internal var videoWidth = 0
    internal var videoHeight = 0

    private var mSvgName = ""
    private var mSvgNameVersion = ""
    internal var videoFileName = "colorByNumber"

    private val mTexturePaint = Paint().apply {
        style = Paint.Style.FILL
        isFilterBitmap = true
        isDither = true
        isAntiAlias = true
    }

    /**
     * 255 is fully opaque, so lines are shown until this is lowered.
     */
    private var mHideLineAlpha = 255

    /**
     * A cached pool creates threads on demand and reuses idle ones, so there is no upper bound on
     * threads.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Eight floats hold four x,y corner points for Matrix.mapPoints; src and dst are kept apart so
     * the input is not overwritten.
     */
    private val srcArray = FloatArray(8)
    private val dstArray = FloatArray(8)

    /**
     * A separate lock from mClickLock; the two guard different work.
     */
    private val mLock = ReentrantLock()

}
