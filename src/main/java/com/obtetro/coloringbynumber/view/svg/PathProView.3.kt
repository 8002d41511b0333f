package com.obtetro.coloringbynumber.view.svg

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.View
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.toIntArray
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.Logger
import java.util.HashMap

/**
 * View that lays out the layers of an SVG picture and draws the colouring canvas.
 */
class PathProView : View {
    companion object {
        private val TAG = PathProView::class.java.simpleName
    }

    private val mPathProConfig = PathProConfig()
    private var isTexturePic = false
    internal lateinit var mFillPathPaint: Paint      //画图的画笔吧
    private lateinit var mComplementPaint: Paint
    private lateinit var mSelectPaint: Paint
    private lateinit var mBitmapPaint: Paint
    internal lateinit var controlMatrix: Matrix
    private lateinit var mMatrixInfo: MatrixInfo
    private lateinit var mSmallBlockHashMap: HashMap<Int, Int>
    private lateinit var mBlockHashMap: MutableMap<Int, SvgPathWrapper>
    private lateinit var mBlackLinePath: Path           //黑色轮廓的path
    private lateinit var mOtherLineList: MutableList<SvgPathWrapper>        //其他颜色轮廓路径list
    private var mRValue = 0
    private var mGValue = 0
    private var mBValue = 0
    private var blockCount = 0  //一共有多少个可选择的Block
    private var touchCount = 0
    private var validCount = 0
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var mPixelIntArray: IntArray? = null

    private lateinit var mPixelMap: MutableMap<Int, Int>

    private lateinit var mDrawPaint: Paint
    private lateinit var mLinePath: Path
    internal lateinit var mClickPathId: List<Int>
    private var mAnimPathCount = 0
    private var mIsHaveLineLayer = false        //是否存在轮廓线图层
    private var mIsHaveBlockLayer = false       //是否存在可涂色或装饰block图层
    private var mIsHaveDecorationLayer = false  //是否存在装饰图层
    internal var mSvgEntity: SvgEntity? = null
    private var mTextureBitmap: Bitmap? = null
    private lateinit var mSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper>
    private var mPatternShader: BitmapShader? = null        //这个是背后的图案
    internal var saveBitmapShader: BitmapShader? = null
    private lateinit var mTextureOriginRectF: RectF  //原图的绘制区域
    private var mPaintScale = 0f
    private var pathBitmap: Bitmap? = null
    private var lineStrokeWidth = 0f
    private var svgEntityScale = 0f
    private var mClipPath: Path? = null         //裁切区域path
    private var mDrawWaterBitmapRectF: RectF? = null    //水印图片的区域
    private var radius = 0f
    private var endCenterX = 0f
    private var endCenterY = 0f

    private var showLightAnim = false
    private var isFinish = false
    private var isUserSubscription = false      //用户是否订阅了 true 代表订阅过 false代表没有订阅
    private var mDrawWaterBitmap: Bitmap? = null

    //A/B 测试黑色轮廓
    private var abTestBlackLine = false

    //图片的宽高比
    private var picAspectRadio = 0f

    private var showOriginBitmap = false

    private var showDrawLine = false

    private var mHideLineAlpha: Int = 0

    private var tempPaint: Paint? = null
    private var tempBitmapShader: BitmapShader? = null

    private fun initSvgEntityInfo(viewSvgEntity: SvgEntity?) {
        if (viewSvgEntity == null || viewSvgEntity.width == 0 || viewSvgEntity.height == 0) {
            return
        }
        // Height over width, so a 600x900 picture gives 1.5. The early return above ensures the
        // width is never zero here.
        picAspectRadio = viewSvgEntity.height.toFloat() / viewSvgEntity.width
        // 默认的放大高度
        val defaultBitmapHeight = (resources.displayMetrics.widthPixels * 1.5).toInt()
        // 确定使用的放大高度
        bitmapHeight = defaultBitmapHeight.coerceAtMost(viewSvgEntity.height * 2)
        // Caps the offscreen bitmap at 2048 pixels high. Example: a 1080 px wide screen gives
        // 1620, a 1000 px high SVG allows 2000, so 1620 is kept.
        if (bitmapHeight > 2048) {
            bitmapHeight = 2048
        }
        /*
         * bitmap的高度和宽度不是图片的高度和宽度
         * 需要与图片的高宽比一致
         * */
        bitmapWidth = (bitmapHeight / picAspectRadio).toInt()
        // Bitmap height is truncated to a whole multiple of 100 so the width derived from the
        // aspect ratio rounds less. Example: height 1620 with ratio 1.5 gives 1600, then width
        // 1066. Square pictures and heights of 100 or less are left as computed.
        if (picAspectRadio != 1.0f && bitmapHeight.toFloat() / bitmapWidth != picAspectRadio &&
            bitmapHeight > 100
        ) {
            // 让bitmap的高度是100的整数倍
            bitmapHeight = (bitmapHeight / 100f).toInt() * 100
            bitmapWidth = (bitmapHeight / picAspectRadio).toInt()
        }
        // This bitmap is only a lookup map from colour to block: each block is painted in its own
        // unique RGB value and read back as pixels, then the bitmap is recycled.
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // Anti-aliasing stays off so edge pixels never blend two key colours into a value that
        // maps to no block.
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
        matrix.postScale(svgEntityScale, svgEntityScale)
        // 1、处理装饰性图层
        if (mIsHaveDecorationLayer) {
            for (item in viewSvgEntity.svgDecorationPathWrapperList) {
                // originalPath keeps the untransformed reference while path receives the scaled
                // copy, so both unscaled and canvas-sized shapes stay available.
                item.originalPath = item.path
                item.originalPath.transform(matrix, item.path)
            }
        }
        // 2、处理轮廓线图层
        if (mIsHaveLineLayer) {
            mBlackLinePath.reset()      //清空黑色轮廓path
            mOtherLineList.clear()      //清空其他颜色轮廓list
            for (item in viewSvgEntity.svgLinePathWrapperList) {
                item.originalPath = item.path
                item.originalPath.transform(matrix, item.path)
                // Only plain filled black outlines are merged into one path; coloured or stroked
                // outlines keep their own style and go to mOtherLineList.
                if (item.fillColor == Color.BLACK && item.paintStyle == null) {
                    mBlackLinePath.addPath(item.originalPath)
                } else {
                    mOtherLineList.add(item)
                }
            }
            // mBlackLinePath was built from the unscaled originalPath values, so the same scale is
            // applied once to the merged path.
            mBlackLinePath.transform(matrix)
        }
        // 3、处理Block图层，每个block用不同颜色画到bitmap上
        for (item in viewSvgEntity.svgBlockPathWrapperList) {
            // 保存原始 path
            item.originalPath = item.path
            val tempRectF = RectF()
            item.originalPath.transform(matrix, item.path)
            item.path.computeBounds(tempRectF, false)
            item.bonusRectF = tempRectF
            val path = Path(item.path)
            val localRectF = RectF()
            path.computeBounds(localRectF, false)
            val region = Region()
            val tempRegion = Region(
                localRectF.left.toInt(), localRectF.top.toInt(),
                localRectF.right.toInt(), localRectF.bottom.toInt()
            )
            region.setPath(path, tempRegion)
            // A block too thin to form a region cannot be hit by pixel lookup, so it gets no key
            // colour and is only recorded by id.
            if (region.isEmpty) {     //构不成region的小block单独记录
                mSmallBlockHashMap[item.dbMarkId] = item.pathId
            } else {
                mBlockHashMap[item.dbMarkId] = item
                paint.color = Color.rgb(mRValue, mGValue, mBValue)
                canvas.drawPath(item.path, paint)
                // The key colour maps back to dbMarkId; calculateRGB then advances the colour so
                // the next block gets a different one.
                mPixelMap[paint.color] = item.dbMarkId
                calculateRGB()
            }
            item.region = region
        }
        // Counts every block, including small ones that never received a key colour.
        blockCount = viewSvgEntity.svgBlockPathWrapperList.size
        touchCount = 0
        validCount = 0
        // Pixels are copied out before recycle, since the bitmap cannot be read afterwards.
        mPixelIntArray = bitmap.toIntArray()
        bitmap.recycle()
    }

    private fun drawBasePath(paint: Paint, mCanvas: Canvas) {
        // The pattern shader is applied only when isWirelessFrame is explicitly false; a null
        // SvgEntity leaves the shader unset.
        if (mSvgEntity?.isWirelessFrame == false) {
            mPatternShader?.let {
                paint.shader = it
            }
        }
        // Decorations are filled and stroked with lineStrokeWidth so neighbouring shapes overlap
        // without hairline gaps.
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
                // Only outlines that carry their own style change the paint, and the change is not
                // reset, so later outlines without a style inherit the last one set.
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
    internal fun drawLineLayer(canvas: Canvas, paint: Paint?,mPaintAlpha: Int = 255 ){
        if (!mIsHaveLineLayer){
            return
        }
        paint?.let {
            mSvgEntity?.svgLinePathWrapperList?.forEach {svgPathWrapper ->
                it.color = svgPathWrapper.fillColor
                it.alpha = mPaintAlpha
                // Draws originalPath, the unscaled shape, so the caller's canvas must already be
                // in SVG coordinates.
                canvas.drawPath(svgPathWrapper.originalPath, it)
            }
        }
    }
    internal fun drawDecorationLayer(canvas: Canvas,
                                     paint: Paint?,
                                     shader: BitmapShader?,
                                     mPaintAlpha: Int = 255 ){
        if (!mIsHaveDecorationLayer){
            return
        }
        // The passed paint and shader are kept in fields, so the next call reuses them and changes
        // to tempPaint affect the caller's paint.
        tempPaint = paint
        tempBitmapShader = shader
        if (tempPaint == null) {
            tempPaint = Paint().apply {
                isDither = true
            }
            tempPaint?.isAntiAlias = true
            tempPaint?.style = Paint.Style.FILL
        }
        // Without a shader, one is created through createSaveBitmapShader and saveBitmapShader is
        // reused.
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
            // Texture pictures take their colour from the shader, so the fill colour is only set
            // for plain-colour pictures.
            if (!isTexturePic) {
                tempPaint?.color = it.fillColor
            }
            tempPaint?.apply {
                alpha = mPaintAlpha
                canvas.drawPath(it.originalPath, this)
            }
        }
        // The shader is cleared so the shared paint does not carry the texture into later drawing.
        if (isTexturePic && mPatternShader != null) {
            tempPaint?.shader = null
        }
    }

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
    private fun shareAnim(canvas: Canvas) {
        canvas.save()
        // The clip is set between save and restore, so the outline and watermark drawn after
        // restore are not clipped by it.
        mClipPath?.let { canvas.clipPath(it) }
        /**
         * 纹理图 和  纯颜色画 绘制方式不一样
         *
         */
        //1、画当前选中区域
        if (isTexturePic) {
            mComplementPaint.style = Paint.Style.STROKE
            mComplementPaint.shader = mPatternShader
            canvas.setMatrix(controlMatrix)
            for (i in 0 until mAnimPathCount) {
                // mAnimPathCount may exceed the number of clicked ids, so indexes past the list
                // are skipped.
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
                    drawCurPaintLine(canvas)
                } else {
                    drawPaintLinePath(canvas, controlMatrix)
                }
            }
        } else {
            drawCurPaintLine(canvas)
        }
        if (!isUserSubscription && mDrawWaterBitmap != null) {
            // When drawn, both the watermark bitmap and its rect must be set; only the bitmap is
            // null-checked.
            canvas.drawBitmap(mDrawWaterBitmap!!, null, mDrawWaterBitmapRectF!!, null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            if(mSvgEntity == null) return
            if (width == 0 || height == 0) return
            // Clipping happens before the white fill, so only the clip area is cleared.
            mClipPath?.let { canvas.clipPath(it) }
            canvas.drawColor(Color.WHITE)
            retrieveMatrixInfo()
            // During the share animation only that animation is drawn and the normal layers are
            // skipped.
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
            // Numbers are drawn only when zoomed in to at least mPaintScale and the picture is not
            // finished.
            if (mMatrixInfo.scale >= mPaintScale && !isFinish) {
                drawText(canvas)
            }
            //画轮廓线
            canvas.save()
            if (showDrawLine) {
                if (abTestBlackLine) {
                    if (mSvgEntity?.isWirelessFrame == true) { // 无线图
                        drawPaintLinePath(canvas, controlMatrix)
                    } else {
                        if (isTexturePic) {
                            drawCurPaintLine(canvas)
                        } else {
                            drawPaintLinePath(canvas, controlMatrix)
                        }
                    }
                } else {
                    drawCurPaintLine(canvas)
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

    private fun drawPaintLinePath(canvas: Canvas, controlMatrix: Matrix) {
        if (mIsHaveDecorationLayer) {
            mSvgEntity?.svgDecorationPathWrapperList?.forEach {
                // The scaled path is mapped again into screen space through controlMatrix into the
                // reused mLinePath, which avoids allocating a path per frame.
                it.path.transform(controlMatrix, mLinePath)
                mDrawPaint.color = it.fillColor
                // mHideLineAlpha controls how visible the outlines are during these passes.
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
}
