package com.obtetro.coloringbynumber.view.svg

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.measureTextSize
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.bean.BeanPaintAnim
import com.obtetro.coloringbynumber.bean.BeanPathViewBitmapShader
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.getDp
import java.util.concurrent.ExecutorService
import kotlin.math.abs

class PathProView : View {

    private var picLastMinZoomScale: Float = 0.0f

    // 原来的最小放大比例
    private var picMinZoomScale: Float = 0.0f

    // 最大放大倍数
    private var picMaxZoomScale: Float = 0.0f

    private val mPathProConfig = PathProConfig()

    /**
     * 是否锁定点击
     */
    internal var mIsLockCanvas = false

    /**
     * 绘制线条
     */
    private lateinit var mDrawLinePaint: Paint

    /**
     * 画笔的缩放矩阵
     */
    internal lateinit var controlMatrix: Matrix
    private lateinit var minControlMatrix: Matrix

    /**
     * 记录手势动作模式
     */
    private var mode = 0
    private var preMode = 0

    /**
     * 记录第二点触点距离
     */
    private var oldDis = 0f

    /**
     * 记录起始坐标
     */
    private lateinit var startPoint: PointF

    /**
     * 记录两触点中点
     */
    private lateinit var midPoint: PointF

    companion object {
        /**
         * 记录手势动作模式
         */
        private const val NONE = 0
        private const val DRAG = 1
        private const val LONGCLICK = 4
    }


    private var pathBitmap: Bitmap? = null

    // 涂色选中部分的id
    private var selectPathId = 0

    private lateinit var mSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper>
    private lateinit var mBeanPaintList: MutableList<BeanPaintAnim>

    private lateinit var bitmapShaderList: ArrayList<BeanPathViewBitmapShader>

    /**
     * mode 两个手指触碰屏幕
     */
    private val mode_double_pointer = 2

    // 是否允许点击，如果是，就点击制定的颜色值， 否则就不允许当前点击事件
    private var isAllowClick = false


    private var mDrawWaterBitmap: Bitmap? = null
    private var mTextureBitmap: Bitmap? = null
    private var selectedBitmap: Bitmap? = null

    internal var mVideoSaveBitmap: Bitmap? = null
    private var isLongClick = false

    /**
     * 认为是在滑动的最小距离
     */
    private var minTransDistance = 0f

    /**
     * 图片缩放手势与双击手势
     */
    private lateinit var mFlingGestureDetector: GestureDetector
    private var flingEnabled = false


    private var tileMap: LinkedHashMap<Int, MutableList<Tile>>? = null


    private var alreadySwipeBitmap: Bitmap?=null
    private var curSwipeBitmap: Bitmap?=null



    private lateinit var mMatrixInfo: MatrixInfo



    private var isPaintColor = false


    private var touchCount = 0

    private var isFirstClick = false

    private var userIntentTimes = 0

    internal var mSvgEntity: SvgEntity? = null

    private var iPaintEventListener: IPaintEventListener? = null

    private var isGuessingMode = false

    private var isFinish = false

    internal val checkedSvgPathWrapperList: MutableList<SvgPathWrapper> = ArrayList()

    private var executor: ExecutorService? = null


    // abTest 情况下是否开启显示黑色边框 1.开启， 0.关闭
    private var abTestBlackLine = false

    private var largerScale = 0f
    private lateinit var mPrePaintSvgPathList: MutableList<SvgPathWrapper>



    @SuppressLint("InflateParams")
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    private fun drawCurPaintLine(mCanvas: Canvas, curScale: Int) {


        var isCurTileNotReady = false
        // Decides whether the current scale's visible tiles are all ready; if any visible tile is
        // still loading or has no bitmap, tiles from every other scale level are drawn as well, so
        // coarser tiles cover the gap instead of leaving blank areas.
        var curTileList = tileMap!![curScale]
        curTileList?.forEach { curTile ->
            if (curTile.visible) {
                if (curTile.loading || curTile.bitmap == null) {
                    isCurTileNotReady = true
                    // Only skips the remaining checks for this tile; the forEach over the list
                    // keeps going, but the flag is already set and cannot be cleared.
                    return@forEach
                }
            }
        }

        // Tile bitmaps are drawn only outside guessing mode, or in guessing mode once the picture
        // is finished.
        if (!isGuessingMode || (isGuessingMode && isFinish)) {
            tileMap?.forEach { (scaleKey, tiles) ->
                // 判断是当前scale下加载 还是显示较小的缩放等级下的
                if (curScale == scaleKey || isCurTileNotReady) {
                    tiles.forEach { tile ->
                        if (tile.visible) {
                            if (!tile.loading && tile.bitmap != null) {

                                tile.bitmap?.let {
                                    sourceToViewRect(tile)


                                    drawMatrix.reset()

                                    // Source quad is the four corners of the tile bitmap in
                                    // clockwise order: top-left, top-right, bottom-right,
                                    // bottom-left.
                                    setMatrixArray(
                                        srcArray, 0f,
                                        0f, it.width.toFloat(),
                                        0f, it.width.toFloat(),
                                        it.height.toFloat(), 0f, it.height.toFloat()
                                    )
                                    // When vRect is null, dstArray keeps whatever corners it held
                                    // from the previous tile.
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
                                    // Four point pairs (8 floats shr 1 = 4) give a full
                                    // perspective mapping of the bitmap corners onto the tile's
                                    // view rectangle.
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

    private lateinit var mSmallTipsStringBuilder: StringBuilder

    /**
     * 画小块提示
     */
    private fun drawSmallBlockTips(canvas: Canvas) {


        if (mSmallTipsStringBuilder.isNotEmpty()) {

            canvas.save()
            val lineSpacing = 2f     // 行间距
            // Each line advances by the height of "A" in the test paint plus 2dp, so multi-line
            // tips do not overlap.
            var lineHeight = measureTextSize("A", getMTestTextPaint().textSize).second + getDp(lineSpacing) // 文字高度 + 行间距
            var textStartY = getDp(16f) // 第一行文字的起始绘制位置

            mSmallTipsStringBuilder.split("\n").forEach { text ->
                canvas.drawText(text, 0f, textStartY, getMTestTextPaint())
                textStartY += lineHeight
            }
            canvas.restore()
        }
    }

    private var isSwipingPaint = false

    private fun updateCheckedSvgPathWrapper(canvas: Canvas, paint: Paint?) {
        if (paint != null && checkedSvgPathWrapperList.isNotEmpty()) {
            // The save count is restored in finally, so the canvas matrix is reset even if drawing
            // throws.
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

    private val srcArray = FloatArray(8)
    private val dstArray = FloatArray(8)
    private val drawMatrix = Matrix()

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

    /**
     * Source coordinates are divided by the tile's sample size before mapping. For example, left
     * 800 with sampleSize 2, matrix scale 1.5 and transX 10 gives 800 / 2 * 1.5 + 10 = 610.
     */
    private fun sourceToViewRect(tile: Tile) {
        tile.vRect!!.set(
            sourceToViewX(tile.sRect!!.left.toFloat() / tile.sampleSize).toInt(),
            sourceToViewY(tile.sRect!!.top.toFloat() / tile.sampleSize).toInt(),
            sourceToViewX(tile.sRect!!.right.toFloat() / tile.sampleSize).toInt(),
            sourceToViewY(tile.sRect!!.bottom.toFloat() / tile.sampleSize).toInt()
        )
    }


    /**
     * Uses only the scale and translation of controlMatrix, so any rotation or skew in the matrix
     * is ignored here.
     */
    private fun sourceToViewX(sx: Float): Float {
        return sx * getMatrixScaleX(controlMatrix) + getMatrixTransX(controlMatrix)
    }


    private fun sourceToViewY(sy: Float): Float {
        return sy * getMatrixScaleY(controlMatrix) + getMatrixTransY(controlMatrix)
    }


    private fun pathAnim(canvas: Canvas) {

        mBeanPaintList.forEach {
            // Each animation is drawn in its own layer the size of the view, so its paint blending
            // stays within that layer.
            val point = canvas.saveLayer(0f,0f, this.width.toFloat(), this.height.toFloat(), null)
            canvas.setMatrix(controlMatrix)
            it.drawPathAnimation(canvas) { path, paint ->
                canvas.drawPath(path, paint)
                // Requests another frame on every animated draw, so the animation keeps running
                // while paths are still being drawn.
                invalidate()
            }
            canvas.restoreToCount(point)
        }
    }

    private fun initSvgPathWrapperHashMap(){
        // The map is filled only once, while it is empty, so entries added or changed later are
        // not picked up by another call.
        if (mSvgPathWrapperIdHashMap.isEmpty()){
            mSvgEntity?.svgBlockPathWrapperList?.forEach {
                mSvgPathWrapperIdHashMap[it.dbMarkId] = it
            }
        }
    }

    private fun drawText(canvas: Canvas) {
        val scale = mMatrixInfo.scale


        // Sorts the current scale against the minimum zoom levels: 1 means exactly at the lowest
        // minimum, 2 means between the two minimums, 3 means above the initial minimum, and 4
        // covers anything else, such as a scale below the lowest minimum.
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
        // The text coordinates are stored at 1/10 scale and in entity units, so both factors are
        // applied in front of the view matrix.
        textMatrix.preScale(0.1f, 0.1f)
        textMatrix.preScale(
            svgEntityScale,
            svgEntityScale
        )
        canvas.setMatrix(textMatrix)

        // This is the effective factor from text coordinates to screen coordinates. For example,
        // svgEntityScale 2 and view scale 3 give 2 * 0.1 * 3 = 0.6.
        val adjustScale = svgEntityScale * 0.1f * mMatrixInfo.scale

        val checkScale = adjustScale


        // 1. 判断当前需要绘制的类型
        // 2. 当 i == 2 || i == 3 才会区分 最大数字 后面二种情况：
        //    2.1 当前是最大的数字
        //    2.2 当前数字是高亮颜色填充的数字
        mSvgEntity?.svgBlockPathWrapperList?.forEachIndexed { _, svgPathWrapper ->
            //判断是否已绘制 避免重复绘制
            if (!svgPathWrapper.isFillColor && !svgPathWrapper.isAnim) {

                // At type 3 a number is drawn whenever its label is visible on screen. At types 2
                // and 3 the block's max-number label is always drawn. Otherwise only the numbers
                // of the selected color are drawn.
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

    private val textMatrix = Matrix()
    private var svgEntityScale = 0f


    private val textCheckRf = RectF()

    private fun checkVisible(rectF: RectF,adjustScale: Float): Boolean {
        textCheckRf.set(
            rectF.left * adjustScale + mMatrixInfo.transX,
            rectF.top * adjustScale + mMatrixInfo.transY,
            rectF.right * adjustScale + mMatrixInfo.transX,
            rectF.bottom * adjustScale + mMatrixInfo.transY
        )

        // Below half of the maximum zoom, any label 40px or smaller on screen on both sides is
        // treated as too small and hidden.
        if (mMatrixInfo.scale < picMaxZoomScale / 2 && (textCheckRf.width() <= 40 && textCheckRf.height() <= 40)) {
            return false
        }
        // The label is visible unless its rectangle lies entirely outside the view bounds.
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
        mPrePaintSvgPathList.clear()
        checkedSvgPathWrapperList.clear()

        // shutdownNow is called first, so running tile work is interrupted before the bitmaps it
        // might use are recycled.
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

    /**
     * Clamps the incremental scale so the total matrix scale never goes above picMaxZoomScale. For
     * example, with current scale 4, max 5 and a request of 1.5, the result is 5 / 4 = 1.25.
     */
    private fun checkMaxScale(matrix: Matrix,scale: Float): Float {
        val mCheckMatrix = scale * getMatrixScaleX(matrix)
        return if (mCheckMatrix > picMaxZoomScale) picMaxZoomScale / getMatrixScaleX(matrix) else scale
    }

    //控制触摸事件 实现拖动 两点缩放
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are consumed but ignored while nothing is loaded, while the share animation
        // runs, or while the canvas is locked.
        if (mSvgEntity == null || mSvgEntity?.svgBlockPathWrapperList.isNullOrEmpty()) {
            return true
        }

        if (mPathProConfig.mIsShowShareAnim) {
            return true
        }

        if (mIsLockCanvas) {
            return true
        }

        // Any running animator is cancelled first, so it does not fight the user's gesture over
        // controlMatrix.
        cancelAnimator()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                startPoint.set(event.x, event.y)
                isPaintColor = true
                // 按下后尚未判断是点击还是拖动
                mode = 3
                preMode = 3
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDis = distance(event)
                midPoint.set(middle(event))
                mode = mode_double_pointer
            }
            MotionEvent.ACTION_UP -> {
                userIntentTimes = 0

                // If the user has pinched below the lowest allowed scale, lifting the finger
                // vibrates and snaps back to the minimum matrix.
                if (getMatrixScaleX(controlMatrix) < picLastMinZoomScale) {
                    iPaintEventListener?.paintEventStartVibrator()
                    scaleZoomMin(matrix1 = minControlMatrix )
                }
                isSwipingPaint = false
                // A long click ends here, so it never counts as a paint tap.
                if (isLongClick) {
                    isLongClick = false
                    return true
                }
                mode = NONE

                LogInfoUtils.d("tag_coloring_svg", "onTouchEvent ACTION_UP")
                refreshRequireTiles(true)


                if (isFirstClick){
                    // The first click zooms to an absolute scale of 1.2 around the tapped point,
                    // instead of painting.
                    scaleToTarget(1.2f / getMatrixScaleX(controlMatrix), event.x, event.y)
                    return true
                }else {
                    if (isPaintColor && isAllowClick) {

                        touchCount++
                        // 是否允许当前点击涂色操作
                        isPaintColor = false
                        startPoint.set(event.x, event.y)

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
                    // oldDis is checked first, because the scale is the ratio newDist / oldDis and
                    // a zero distance would divide by zero.
                    if (oldDis > 0) {
                        var scale = newDist / oldDis
                        scale = checkMaxScale(controlMatrix, scale)
                        middlePoint(midPoint, event)
                        controlMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
                        checkBonus(controlMatrix)


                        val mValues = getMatrixValue(controlMatrix)
                        iPaintEventListener?.let {
                            // The last argument reports whether the smaller of the two axis scales
                            // is now different from largerScale.
                            it.paintEventOnCanvasScaleChange(mValues[Matrix.MSCALE_X],mValues[Matrix.MSCALE_Y],mValues[Matrix.MSCALE_X].coerceAtMost(mValues[Matrix.MSCALE_Y]) != largerScale)
                        }


                        LogInfoUtils.d("tag_coloring_svg", "onTouchEvent ACTION_MOVE  2")
                        refreshRequireTiles(abTestBlackLine)

                    }
                    // The distance is updated on every move, so each step applies only the
                    // relative change since the last event.
                    oldDis = newDist
                } else if (mode == LONGCLICK) {
                    startPoint.set(event.x, event.y)
                } else {

                    // While the first finger is down and the gesture is still undecided (mode 3),
                    // movement only counts as a drag once it passes minTransDistance. Smaller
                    // jitter stays a tap, so painting is still possible.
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
                // Lifting any finger of a pinch ends the gesture; the remaining finger does not go
                // back to dragging until a new ACTION_DOWN.
                mode = NONE
            }
            else -> {
                performClick()
            }
        }

        if (flingEnabled) {
            mFlingGestureDetector.onTouchEvent(event)
        }

        invalidate()
        return true
    }

}
