package com.obtetro.coloringbynumber.view.svg

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.measureTextSize
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.getSp

@SuppressLint("ViewConstructor")
class PathProView @JvmOverloads constructor(context: Context) : View(context) {
    var isUserSubscription = false

    internal var mIsLockCanvas = false
    private var mSvgEntity : SvgEntity? = null
    private var pathCanvas : Canvas? = null

    internal var saveBitmapShader: BitmapShader? = null
    private var saveTextureMatrix: Matrix? = null

    private val mPathProConfig = PathProConfig()
    internal val mFillPathPaint = Paint()
    private val mLinePathPaint = Paint()
    private val initControlMatrix = Matrix()
    private val minControlMatrix = Matrix()

    internal val controlMatrix = Matrix()
    private val bonusRectF = RectF()

    /**
     * Setting the same id again returns at once, so the tap canvas and the checked list are
     * rebuilt only when the selection really changes.
     */
    var selectPathId : Int = -1
        set(value) {
            LogInfoUtils.d("tag_coloring_svg", "setSelectPathId = $value")
            if (field == value)
                return
            field = value

            // 更新 base tap canvas
            refreshBaseTapCanvas()

            // Ids of zero or below, or an empty small-block map, skip the auto-coloring pass.
            if(field <= 0 || mSmallBlockHashMap.isEmpty())
                return
            // An explicit iterator is used so matched entries can be removed while the map is
            // being walked. Each small block is then auto-colored only once.
            val iterator = mSmallBlockHashMap.entries.iterator()
            while(iterator.hasNext()) {
                val item = iterator.next()
                if(item.value != field)
                    continue
                for (svgWrapper in checkedSvgPathWrapperList) {
                    if (svgWrapper.dbMarkId == item.key) {
                        autoColorSmallPaintAboutBlock(svgWrapper)
                        iterator.remove()
                    }
                }
            }
        }
    internal val mClickPathId : MutableList<Int> = ArrayList()
    private val baseFactor = 1

    private var mCenterX : Float = 0f
    private var mCenterY : Float = 0f
    private val textMatrix = Matrix()
    private var svgEntityScale = 1f

    private val mSmallBlockHashMap : HashMap<Int, Int> = HashMap()

    private var isFirstClick = true

    // 黑线实验
    private val abTestBlackLine : Boolean = false

    internal val checkedSvgPathWrapperList : MutableList<SvgPathWrapper> = ArrayList()

    private lateinit var mShadowPaint : Paint

    private var bW = -1
    private var bH = -1

    private var curSwipeBitmap: Bitmap? = null
    private var curSwipeCanvas: Canvas? = null
    private var alreadySwipeBitmap: Bitmap? = null
    private var alreadySwipeCanvas: Canvas? = null

    private var mAnimPathCount = 0
    private var mAnimColorScale = 1f
    private var mAnimEndMatrix: Matrix? = null

    var iPaintEventListener : IPaintEventListener? = null
    private var mSaveWaterBitmap: Bitmap? = null

    private var mPaintScale = 0f 	//填色居中的最大程度
    private var picAspectRadio = 0f //模板长宽比，高/宽
    private var picMinZoomScale = 0f //初始图片放大到自适应屏幕的比例
    private var picLastMinZoomScale = 0f //变换后的图片自适应屏幕的比例
    private var largerScale = 0f
    private var xOffset = 0f
    private var yOffset = 0f
    private var xBorderLength = 0f
    private var yBorderLength = 0f

    private var mTextureBitmap : Bitmap? = null
    private var isTexturePic = false

    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null

    /** 日历模板：标语、完成日期、底图和小icon */
    private var isCalendarTemplate = false
    private var calendarFinishDate = ""
    private var calendarSlogan = ""
    private var mCalendarTextPaint = TextPaint().apply {

        color = context.resources.getColor(com.base.module.tools.R.color.white)
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }
    private var mCalendarBgBitmap : Bitmap? = null
    private var mCalendarIconBitmap : Bitmap? = null

    private fun refreshBaseTapCanvas() {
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
        isFirstClick = false
        scaleToTargetScale(mScale, 0f, 0f, mXOffset, mYOffset, 200)
    }

    /**
     * 放大到当前展示的区域，展示区域的文字的中心点应该要在整个面板的中心
     */
    fun scrollToColorArea(mDuration: Long = 200, mScale: Float? = null) {
        // Only the first unfilled block of the selected path is used, because the method returns
        // after it is handled. Blocks without a textRectF are skipped.
        isFirstClick = false
        mSvgEntity?.svgBlockPathWrapperList?.forEach {
            if(it.pathId == selectPathId && !it.isFillColor) {
                val textRectF = it.textRectF ?: return@forEach
                val targetScale = if (mScale != null) {
                    mScale
                } else {
                    // The target scale is relative to the current one. For example, a current
                    // scale of 2 with mAnimColorScale 4 gives a further 2x. At or above 4 the view
                    // only pans.
                    if (getMatrixScaleX(controlMatrix) < mAnimColorScale) {
                        mAnimColorScale / getMatrixScaleX(controlMatrix)
                    } else 1f
                }
                // 计算文字中心点映射到当前视图中
                textMatrix.reset()
                textMatrix.set(controlMatrix)
                // The text rect is in a space 10 times larger and unscaled by the entity. It is
                // shrunk by 0.1 and svgEntityScale before controlMatrix maps it into view
                // coordinates.
                textMatrix.preScale(0.1f, 0.1f)
                textMatrix.preScale(svgEntityScale, svgEntityScale)
                val markRect = RectF()
                textMatrix.mapRect(markRect, textRectF)
                // This is the pan that brings the label's center onto the view center before the
                // zoom is applied.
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
        if (mAnimEndMatrix == null)
            mAnimEndMatrix = Matrix()
        mAnimEndMatrix?.let {matrix ->
            matrix.reset()
            matrix.set(controlMatrix)
            // The translation is posted before the scale, so the pan happens first and the zoom is
            // then taken around (mCenterX, mCenterY). Swapping the two would move the label off
            // center.
            matrix.postTranslate(mTargetX, mTargetY)
            matrix.postScale(targetScale, targetScale, mCenterX, mCenterY)
            scaleZoomMin(controlMatrix, matrix, duration)
        }
    }

    private fun createSaveBitmapShader() {
        // The shader and its texture matrix are built once and reused by later exports.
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
        if (mSvgEntity == null || mSvgEntity?.width == 0) return null

        if(mTextureBitmap != null) {
            createSaveBitmapShader()
        }

        // The output is always 1024 px wide and keeps the template ratio. For example,
        // picAspectRadio 1.5 gives 1024x1536. RGB_565 has no alpha, so the white erase below is
        // the background.
        val bitmap = Bitmap.createBitmap(
            1024, (1024 * picAspectRadio).toInt(),
            Bitmap.Config.RGB_565
        )
        val mCanvas = Canvas(bitmap)
        val matrix = Matrix()
        // The SVG coordinates are scaled uniformly so that the entity's width maps to 1024 px. The
        // height follows picAspectRadio.
        matrix.postScale(1024f / mSvgEntity!!.width.toFloat(),
            1024f / mSvgEntity!!.width.toFloat())

        bitmap.eraseColor(Color.WHITE)
        // Wireless-frame templates export only the stretched texture plus the watermark. No paths
        // or lines are drawn.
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
        this.isCalendarTemplate = isCalendarTemplate
        this.calendarFinishDate = calendarFinishDate ?: ""
        this.calendarSlogan = calendarSlogan ?: ""
    }

    private fun drawCalendarSlogan(canvas: Canvas, canvasWidth : Int, canvasHeight : Int) {
        if (!isCalendarTemplate) return
        if (mCalendarBgBitmap == null || mCalendarIconBitmap == null) {
            mCalendarBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_finish_mask)
            mCalendarIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_small_icon)
        }
        // The matrix is reset so the calendar art is laid out in output-bitmap pixels rather than
        // SVG units. The caller's restore() puts the SVG matrix back for the watermark.
        canvas.setMatrix(null)
        // 绘制底图
        mCalendarBgBitmap?.let {
            // The mask keeps its aspect ratio and is pinned to the bottom edge. For example, a
            // 400x200 mask on a 1024-wide bitmap is 512 tall and starts at canvasHeight - 512.
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height),
                Rect(0, (canvasHeight - canvasWidth * (it.height.toFloat() / it.width)).toInt(), canvasWidth, canvasHeight), null)
        }
        // 绘制标语
        mCalendarTextPaint.textSize = (getSp(canvasHeight * 13f / getDp(385f)))
        // Without a subscription the slogan wraps short of the watermark bitmap's width, so the
        // two do not overlap.
        val maxTextWidth = if(!isUserSubscription) {
            if(mSaveWaterBitmap == null || mSaveWaterBitmap?.isRecycled == true) {
                initSaveWaterBitmap(canvas)
            }
            (canvasWidth - getDp(15f)) - mSaveWaterBitmap!!.width
        } else {
            canvasWidth - getDp(30f)
        }
        var staticLayout = StaticLayout.Builder.obtain(calendarSlogan, 0, calendarSlogan.length, mCalendarTextPaint, maxTextWidth.toInt()).build()
        var mTextOffsetX = getDp(15f)
        // The slogan block sits 16 dp above the bottom edge. The icon and date are placed above
        // it.
        var mTextOffsetY = canvasHeight - (staticLayout.height + getDp(16f))
        canvas.save()
        canvas.translate(mTextOffsetX, mTextOffsetY)
        staticLayout.draw(canvas)
        canvas.restore()
        mCalendarTextPaint.textSize = (getSp(canvasHeight * 10f / getDp(385f)))
        val (_, dateWidth) = measureTextSize(calendarFinishDate, mCalendarTextPaint.textSize)
        mCalendarIconBitmap?.let {
            val mFrameRect =  Rect(0, 0, it.width, it.height)
            val mLabelWidth = getDpInt(canvasWidth * 12f / getDp(217f))
            val mLabelHeight = getDpInt(canvasWidth * 13f / getDp(217f))
            // The icon is placed 9 dp above the slogan's top and scales with the canvas width
            // against a 217 dp reference width.
            val mLabelRect =  Rect(mTextOffsetX.toInt(), (mTextOffsetY - getDp(9f) - mLabelHeight).toInt(),
                (mTextOffsetX + mLabelWidth).toInt(), (mTextOffsetY - getDp(9f)).toInt())
            canvas.drawBitmap(it, mFrameRect, mLabelRect, null)
            canvas.drawText(calendarFinishDate, mTextOffsetX + mLabelWidth + getDp(7f), mLabelRect.centerY() + dateWidth/3, mCalendarTextPaint)
        }
    }

    fun setInitMatrix(aspectRadio : Float, minZoomScale: Float, xOffset: Float, yOffset: Float,
                      xBorderLength: Float, yBorderLength: Float) {
        controlMatrix.reset()
        initControlMatrix.reset()
        picAspectRadio = aspectRadio
        picMinZoomScale = minZoomScale
        // The minimum zoom is 62% of the fit-to-screen scale.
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
        minControlMatrix.postScale(picLastMinZoomScale, picLastMinZoomScale)
        // This offset recenters the shrunk image. For example, a 1000 px border becomes 620 px, so
        // it moves by (1000 - 620) / 2 = 190 px.
        minControlMatrix.postTranslate(xOffset + (xBorderLength-xBorderLength*0.62f)/2,
            yOffset + (yBorderLength-yBorderLength*0.62f)/2)
        largerScale = picMinZoomScale
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.xBorderLength = xBorderLength
        this.yBorderLength = yBorderLength

        // The rect is zero-sized at the design center.
        bonusRectF.set(TemplateConfig.dw/2f, TemplateConfig.dh/2f, TemplateConfig.dw/2f, TemplateConfig.dh/2f)

        initAlreadyPaintSvgList()
        setSwipeToPaint()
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

    /**
     * The bitmaps are allocated only once, and only after bW and bH are positive. Later calls just
     * clear them.
     */
    private fun createSwipeBitmap() {
        // 绘制颜色Bitmap
        if (curSwipeBitmap == null && bW >0 && bH > 0) {
            curSwipeBitmap = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_4444)
        }
        curSwipeBitmap?.let {
            it.eraseColor(Color.TRANSPARENT)
            // The current-swipe canvas is recreated on every call, while the already-painted
            // canvas is created only once.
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
        mAnimPathCount = 0
        // The callback advances one path per tick. When the count reaches mClickPathId.size, the
        // listener is told the animation is finished and the share flag is cleared.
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
}
