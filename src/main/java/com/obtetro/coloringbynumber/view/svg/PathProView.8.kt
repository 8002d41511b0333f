package com.obtetro.coloringbynumber.view.svg

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import com.base.module.tools.model_base.tools.BitmapUtils
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.getDpInt
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class PathProView : View {

    companion object {
        private val TAG2: String = PathProView::class.java.simpleName
    }

    var videoFileName: String? = null//视频文件名称
    private var mode = 0

    private val mSvgPathWrapperIdHashMap = HashMap<Int, SvgPathWrapper>()//引导点击id和数据对象匹配的Hash表

    private var isGuessingMode: Boolean = false//是否是猜图模式
    private var mShadowPaint: Paint? = null//阴影画笔
    internal var saveBitmapShader: BitmapShader? = null//着色图形阴影材质
    internal val mClickPathId: List<Int> = ArrayList()//当前已着色的 path id 集合
    internal val mFillPathPaint = Paint()//填充画笔
    private val mComplementPaint = Paint()//边界描边画笔
    private val mLinePathPaint = Paint()//线条画笔

    private val mTexturePaint = Paint()//纹理画笔
    private var mTextureBitmap: Bitmap? = null//纹理图片

    private var isTexturePic = false//是否是纹理图

    private var isFinish = false //是否是已完成作品

    private var mIsHaveBlockLayer = false//是否有【展示纹理picture】图层

    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null//绑定的案例数据

    var mSvgEntity: SvgEntity? = null

    private var mPatternShader: BitmapShader? = null//绘制纹理的 shader
    private var mPatternMatrix: Matrix? = null//绘制纹理的matrix
    private var mTBScale = 1f//纹理的缩放

    private var lineStrokeWidth = 0f//线条宽度
    internal var paintAddStrokeWidth = false//填充时是否额外描边

    private var picAspectRadio = 1f//图片原始宽高比
    private var picMaxZoomScale = 1f//图片的最大缩放倍数

    constructor(context: Context) : super(context)


    internal var pathCanvas: Canvas? = null//图形的绘制对象

    /**
     * 获取案例信息，生成指定画笔，纹理画笔，边框画笔
     */
    suspend fun initSvgEntityAndResourceInfo(svgEntity: SvgEntity, mBean: BeanResourceRelationTemplateInfo) {
        mRelationImageInfo = mBean
        mSvgEntity = svgEntity//设置当前模板对象

        // Must run before the path-id map and swipe bitmap are built, since both read the entity's
        // block data.
        svgEntity.checkMaxFiveNumberBlock()

        isTexturePic = mSvgEntity!!.isTexture//判断图片是否是纹理图

        picMaxZoomScale = 8f
        initSvgEntityInfo(svgEntity)

        initSvgPathWrapperHashMap()

        createSwipeBitmap()

        // Plain-colour pictures need no texture shader, so setup finishes here without loading a
        // texture.
        if (!isTexturePic) {//如果不是纹理画笔，则直接绘制上去

            setNewImageInfo()

            return
        }

        //处理纹理波纹
        mTextureBitmap = withContext(Dispatchers.IO){
            generatePatternBitmap(context)
        }
        // If generation returns null, the fill and complement paints keep no texture shader but
        // setup still completes.
        if (mTextureBitmap != null) {

            val textureShader =
                BitmapShader(mTextureBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

            mPatternShader = textureShader
            mPatternMatrix = Matrix()
            // One texture tile is scaled by this factor, and REPEAT tiling covers areas larger
            // than the bitmap.
            mPatternMatrix!!.postScale(mTBScale, mTBScale)
            textureShader.setLocalMatrix(mPatternMatrix)

            mFillPathPaint.style = Paint.Style.FILL
            mFillPathPaint.shader = textureShader

            mComplementPaint.style = Paint.Style.STROKE
            // The complement stroke shares the texture shader so edge strokes match the filled
            // interior and cover anti-aliasing seams.
            mComplementPaint.strokeWidth = lineStrokeWidth
            mComplementPaint.shader = textureShader

        }

        setNewImageInfo()
    }

    private var saveTextureMatrix: Matrix? = null
    private fun initSaveTextureMatrix(): Matrix {
        val matrix = Matrix()
        if (mTextureBitmap != null) {
            // Stretches one copy of the texture over the whole picture: SVG width / texture width
            // horizontally, and SVG height (width times aspect ratio) / texture height vertically.
            // With no texture bitmap the identity matrix is returned.
            matrix.postScale(
                mSvgEntity!!.width / mTextureBitmap!!.width,
                mSvgEntity!!.width * picAspectRadio / mTextureBitmap!!.height
            )
        }
        return matrix
    }

    /**
     * 返回当前着色的图片，宽度为（屏幕宽度 - 45dp）的一半，高度按图片宽高比计算
     */
    fun curPaintImg(): Bitmap {
        // Same sizing rule as the saved progress image: half of (screen width minus 45dp), height
        // from the aspect ratio. Unlike the saved copy, this bitmap is returned unrecycled and
        // belongs to the caller.
        val bitmapWidth: Int = (resources.displayMetrics.widthPixels - getDpInt(45f)) / 2
        val bitmapHeight = (bitmapWidth * picAspectRadio).toInt()
        val bitmapTemp = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            Bitmap.Config.RGB_565
        )
        bitmapTemp.eraseColor(Color.WHITE)
        val svgFactor = bitmapWidth / mSvgEntity!!.width
        val matrix = Matrix()

        matrix.postScale(svgFactor, svgFactor)

        val canvas = Canvas(bitmapTemp)

        // A finished wireless-frame picture is drawn as the whole texture bitmap stretched over
        // the thumbnail instead of path by path; if there is no texture bitmap the result stays
        // plain white.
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
                // Built once and cached; it depends on the texture bitmap and aspect ratio, so it
                // is not rebuilt if either changes later.
                if (saveTextureMatrix == null) {
                    saveTextureMatrix = initSaveTextureMatrix()
                }

                saveDraw(canvas, matrix, saveTextureMatrix)

            } else {
                canvas.save()
                canvas.setMatrix(matrix)

                //先绘制已着色区域，再叠加装饰层和线条层
                for (i in mClickPathId) {
                    // Ids with no matching wrapper are skipped silently.
                    val wrapper = mSvgPathWrapperIdHashMap[i.toInt()]
                    if (wrapper != null) {
                        if (isTexturePic) {
                            canvas.drawPath(wrapper.originalPath, mFillPathPaint)//先按照纹理画笔提供原图路径（初始状态）
                            if (paintAddStrokeWidth) {
                                canvas.drawPath(wrapper.originalPath, mComplementPaint)
                            }
                        } else {
                            // The shared fill paint's colour is overwritten per path, so it keeps
                            // the last drawn colour afterwards.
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
        var bitmapTemp: Bitmap? = null
        try {
            // Thumbnail width is half of (screen width minus 45dp); e.g. a 1080px screen at
            // density 3 gives (1080 - 135) / 2 = 472px. Height follows the stored aspect ratio.
            val bitmapWidth: Int = (resources.displayMetrics.widthPixels - getDpInt(45f)) / 2
            val bitmapHeight = (bitmapWidth * picAspectRadio).toInt()
            bitmapTemp = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
            bitmapTemp.eraseColor(Color.WHITE)
            // Scale from SVG units to thumbnail pixels; a 472px thumbnail of a 944-unit-wide SVG
            // gives 0.5.
            val svgFactor = bitmapWidth / mSvgEntity!!.width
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

            // The save location depends on the template's interface version when a relation bean
            // is bound, and uses null otherwise.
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
            // The bitmap is recycled on every path, including after a failed save, so it must not
            // be handed out or reused after this function returns.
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
        val fillColor = svgPathWrapper.fillColor

        if (pathPaint != null) {
            if (isTexturePic) {
                // An explicitly passed shader takes priority over the view's pattern shader; both
                // paints get the same one so fill and stroke line up.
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
                    // With no canvas argument the path is drawn onto the view's own path canvas;
                    // if that is also null nothing is drawn.
                    pathCanvas?.drawPath(svgPathWrapper.originalPath, pathPaint)
                    if (paintAddStrokeWidth) { pathCanvas?.drawPath(svgPathWrapper.originalPath, mComplementPaint) }
                }

            } else {
                // Colour is set before alpha because setting the colour also replaces the paint's
                // alpha.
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
        // Clears to white first so unfilled areas of the texture thumbnail do not show leftover
        // pixels.
        canvas.drawColor(Color.WHITE)
        val save = canvas.save()
        try {
            canvas.setMatrix(matrix)
            val shader = createBitmapShader()
            shader?.setLocalMatrix(saveTextureMatrix)
            drawTextureBlockLayout(canvas, mTexturePaint, shader)
            // In guessing mode only the texture blocks are drawn, with no decoration or outline
            // layer.
            if (!isGuessingMode) {
                drawDecorationLayer(canvas, mShadowPaint, saveBitmapShader)
                drawLineLayer(canvas, mLinePathPaint)
            }
        } finally {
            // Restoring to the saved count also undoes the matrix when drawing throws partway.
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

        // Pictures without a block layer contribute nothing here; only blocks marked as filled are
        // drawn.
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

}
