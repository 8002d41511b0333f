package com.obtetro.coloringbynumber.view.svg

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.view.View
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.appInterface.IPaintAnimListener
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.bean.BeanPaintAnim
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper

@SuppressLint("ViewConstructor")
class PathProView(context: Context) : View(context) {

    companion object

    private var mode = 0

    var mSvgEntity: SvgEntity? = null
    val checkedSvgPathWrapperList: MutableList<SvgPathWrapper> = ArrayList()

    private var mTextureBitmap: Bitmap? = null
    private var mPatternShader: BitmapShader? = null
    private val mPixelMap: MutableMap<Int, Int> = HashMap()
    private var bW: Int = 0
    private var bH: Int = 0
    private var picAspectRadio: Float = 0.0f//图片长宽比

    private var selectPathId: Int = 0
    private val mBlockHashMap: MutableMap<Int, SvgPathWrapper> = HashMap()//当前chunking pixelMap --》svg色块
    private val mSmallBlockHashMap: HashMap<Int, Int> = HashMap()//当前chunking difficultyPixelMap --》svg色块(小色块)
    val mClickPathId: MutableList<Int> = mutableListOf()

    var isHavePaint = false
    private var isPathAnimEnabled = false
    internal lateinit var mBeanPaintList: MutableList<BeanPaintAnim>
    private var mSpeedAnimAbTest: String? = null

    private var validCount = 0
    private var curPaintNumber = 0
    private lateinit var mComplementPaint: Paint
    internal lateinit var mFillPathPaint: Paint
    private var isTexturePic: Boolean = false
    internal var pathCanvas: Canvas? = null
    private var pathBitmap: Bitmap? = null
    private var mPixelIntArray: IntArray? = null
    private lateinit var mSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper>
    private lateinit var alreadyPaintedBlockList: ArrayList<SvgPathWrapper>
    private lateinit var mMatrixInfo: MatrixInfo

    private lateinit var inverseMatrix: Matrix
    internal lateinit var controlMatrix: Matrix
    private lateinit var temMatrix: Matrix
    private lateinit var bonusRectF: RectF
    private lateinit var temRectF: RectF
    private lateinit var mClickRectF: Rect

    var iPaintEventListener: IPaintEventListener? = null
    private var isAutoSmallBlock: Boolean = false
    var paintAddStrokeWidth: Boolean = false

    private var mCanvasScaleAnimator: ValueAnimator? = null//图片缩放动画

    private var flingAnimator: ValueAnimator? = null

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
        // Search radius shrinks as the canvas zooms in: at scale 2 it is 60 / 2 = 30 bitmap
        // pixels, at scale 8 it is 40 / 8 = 5, so a touch feels equally tolerant on screen at any
        // zoom.
        val step = ((if (adjustScale < 6) 60 else 40).coerceAtMost(if (adjustScale < 6) 60 else 40) / adjustScale).toInt()
        val startX = (x - step).coerceAtLeast(0)
        val startY = (y - step).coerceAtLeast(0)
        val endX = (x + step).coerceAtMost(bW)
        val endY = (y + step).coerceAtMost(bH)
        mClickRectF.set(startX, startY, endX, endY)
        // Scans a square around the touch point, clamped to the bitmap bounds, and stops at the
        // first pixel inside the region; a large radius on a miss costs (2 * step + 1) squared
        // lookups.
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
        if (!checkIsReady()) return
        //获取matrix信息
        retrieveMatrixInfo()
        //拿到matrix逆矩阵
        inverseMatrix.reset()
        // Screen coordinates must be mapped back through the inverse of the display matrix to get
        // bitmap coordinates before any hit test.
        controlMatrix.invert(inverseMatrix)
        //获取当前点击的点
        val pointIn = floatArrayOf(startPoint.x, startPoint.y)
        val pointOut = FloatArray(2)
        inverseMatrix.mapPoints(pointOut, pointIn)

        var startX = pointOut[0].toInt()
        var startY = pointOut[1].toInt()
        val stepX = if (mMatrixInfo.scale < 6) 60 else 40
        val stepY = if (mMatrixInfo.scale < 6) 60 else 40
        if (!mPixelIntArray.isNullOrEmpty() && mPixelIntArray!!.isNotEmpty()) {
            try {
                // Scans only right and down from the touch point, up to 60 pixels each way below
                // scale 6 and 40 at scale 6 or more, taking the first unfilled block found.
                loop@ for (x in startX..(startX + stepX)) {
                    for (y in startY..(startY + stepY)) {
                        // The pixel array is row-major with width bW, so index = y * bW + x; a
                        // point 2 px down and 3 px right of the origin with bW = 100 reads index
                        // 203. Indices past the end throw and are caught below, ending the search.
                        val pixelIndex = y * bW + x
                        val pixel = mPixelIntArray?.get(pixelIndex)
                        LogInfoUtils.d(
                            "tag_coloring_svg", "onLongPress color = $pixel"
                        )
                        // Pixel colors that are not keys of mPixelMap belong to no block and are
                        // skipped.
                        if (pixel != null && mPixelMap.containsKey(pixel)) {
                            val dbColorId = mPixelMap[pixel]
                            LogInfoUtils.d(
                                "tag_coloring_svg", "onLongPress color = $pixel  dbMarkId = $dbColorId"
                            )
                            val mSvgPathWrapper = mBlockHashMap[dbColorId]
                            // Already filled blocks are ignored so a long press only selects
                            // blocks still to be colored.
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
                for (mSvgPathWrapper in mSvgEntity!!.svgBlockPathWrapperList) {
                    if (mSvgPathWrapper.region != null) {
                        // The currently selected block is skipped so a long press moves the
                        // selection to a different unfilled block.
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
                        // Only the selected block can be filled by a tap, and a block already
                        // recorded in mClickPathId or already filled is not filled twice.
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
                    // The mapped bitmap point is passed on as the start point of the fill
                    // animation.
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
        // Animation is turned off first so every block is drawn straight onto pathBitmap instead
        // of queuing one animation per block.
        isPathAnimEnabled = false
        isHavePaint = true
        checkedSvgPathWrapperList.clear()
        // The start point is a placeholder since no animation runs when painting all blocks.
        val dst = floatArrayOf(1.0F, 1.0F)
        val mSvgBlockPathWrapperList = notPaintList()
        if (mSvgBlockPathWrapperList != null) {
            for (svgPathWrapper in mSvgBlockPathWrapperList) {
                // paintAll = true suppresses the per block count and finish callbacks; they are
                // sent once after the loop.
                clickPaintAboutBlock(svgPathWrapper, dst, true)
            }
        }
        iPaintEventListener?.paintEventNotifyAdapter()
        iPaintEventListener?.paintEventProgressFinish()
    }

    private fun notPaintList(): List<SvgPathWrapper>? {
        // Without a path canvas nothing can be drawn, so null is returned and paintAllBlock only
        // sends its callbacks.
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
        // Small blocks are colored automatically only when isAutoSmallBlock is set; otherwise this
        // does nothing.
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
        var mSmallCount = 0
        if (!isAutoSmallBlock) return mSmallCount
        if (mSmallBlockHashMap.isNotEmpty()) {
            for (entry in mSmallBlockHashMap) {
                // Marks every small block as clicked so later passes treat them as painted;
                // returns how many were added, 0 when disabled or empty.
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
        mClickPathId.add(svgPathWrapper.dbMarkId)
        isHavePaint = true
        validCount++
        //有动画 加入到list
        if (isPathAnimEnabled) {
            svgPathWrapper.isAnim = true
            // The block is marked filled now, before its animation ends, so taps and long presses
            // during the animation skip it.
            svgPathWrapper.isFillColor = true
            mBeanPaintList.add(
                BeanPaintAnim(svgPathWrapper, dst[0], dst[1], mSpeedAnimAbTest, object : IPaintAnimListener {
                    override fun refreshView() {
                        invalidate()
                    }

                    override fun animFinish(mBean: BeanPaintAnim) {
                        // Finished animations remove themselves from the list so it only holds
                        // running ones.
                        mBeanPaintList.remove(mBean)
                    }
                })
            )
        } else {
            //无动画直接填充色块
            svgPathWrapper.isFillColor = true
            canvasPathAboutPaint(svgPathWrapper, mFillPathPaint, null)
        }
        curPaintNumber++
        //恢复默认状态 （选中预览的变量）
        svgPathWrapper.customColor = Color.TRANSPARENT
        svgPathWrapper.customOriginalColor = Color.TRANSPARENT
        alreadyPaintedBlockList.add(svgPathWrapper)
        if (!paintAll) {
            iPaintEventListener?.paintEventCheckPathCount()
            // Finishing is detected by count: when the painted list reaches the number of blocks
            // in the id map, every block is done. A block painted twice would make this fire
            // early.
            if (alreadyPaintedBlockList.size == mSvgPathWrapperIdHashMap.values.size) {
                //全部填充完毕
                iPaintEventListener?.paintEventProgressFinish()
            }
        }
    }

    //单独绘制保存图片时 画的每一个色块，设置笔触，嵌入图片。更新到bitmap上

    internal fun canvasPathAboutPaint(svgPathWrapper: SvgPathWrapper, pathPaint: Paint, canvas: Canvas?) {
        canvasPathAboutPaint(svgPathWrapper.fillColor, svgPathWrapper, pathPaint, canvas)
    }

    private fun canvasPathAboutPaint(showColor: Int, svgPathWrapper: SvgPathWrapper, pathPaint: Paint, canvas: Canvas?) {
        if (isTexturePic) {
            //纹理图片
            mComplementPaint.shader = mPatternShader
            if (canvas != null) {
                canvas.drawPath(svgPathWrapper.path, pathPaint)
                if (paintAddStrokeWidth) {
                    // The complement paint is drawn over the fill only when paintAddStrokeWidth is
                    // set.
                    canvas.drawPath(svgPathWrapper.path, mComplementPaint)
                }
            } else {
                // With no canvas given, the block is drawn onto the shared pathCanvas that backs
                // pathBitmap.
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
        // An empty bound rectangle collapses to the view center, which keeps the picture covering
        // the center point.
        if (bonusRectF.isEmpty) bonusRectF.set(
            width / 2.0f,
            height / 2.0f,
            width / 2.0f,
            height / 2.0f
        )
        //图片原始区域
        if (mSvgEntity != null) {
            // The picture height is derived from its width and aspect ratio, e.g. bW = 1000 and
            // ratio 1.5 give a 1000 by 1500 rectangle.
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

        // The correction is applied in screen space after the existing transform; matrix must be
        // non-null.
        matrix!!.postTranslate(deltaX, deltaY)
    }

    private class MatrixInfo(var transX: Float, var transY: Float, var scale: Float)
}
