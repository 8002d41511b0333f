package com.obtetro.coloringbynumber.view.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.Utils
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PathProView : View {

    private val mPathProConfig: PathProConfig = PathProConfig()
    private val baseFactor = 1
    


    private val executor: ExecutorService? = Executors.newFixedThreadPool(8)
    private var tileMap: LinkedHashMap<Int, List<Tile>>? = null


    private var initialTileCount = 0
    private var successTileCount = 0
    private var iPaintEventListener: IPaintEventListener? = null
    
    private var xBorderLength = 0f
    private var yBorderLength = 0f
    private var xOffset = 0f
    private var yOffset = 0f

    private var mSaveWaterBitmap: Bitmap? = null
    private var isUserSubscription = false
    private var showOriginBitmap = false

    internal var mSvgEntity: SvgEntity? = null
    private var picMaxZoomScale = 0f

    var isFinish = false
        set(value) {
            // Setting true builds the line paint bitmap on every assignment, not just on the first
            // change.
            field = value
            if (value) {
                createLinePaintBitmap()
            }
        }

    private val mBitmapPaint: Paint = Paint()
    private val mDrawLinePaint: Paint = Paint()
    internal val controlMatrix: Matrix = Matrix()
    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null
    private var mTBScale = 0f //线稿与底图scale
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private val mDrawPaint: Paint = Paint()
    private var mSvgName: String? = null
    private var isTexturePic = false
    private var mSvgNameVersion: String? = null
    private var mHideLineAlpha = 0


    private fun initSaveWaterBitmap(canvas: Canvas) {
        val res = resources
        val srcBitmap = BitmapFactory.decodeResource(res, R.drawable.img_logo)
        val bitmapWidth = srcBitmap.width
        val bitmapHeight = srcBitmap.height
        // The watermark is scaled to about 20.8% of the canvas width and keeps the logo's aspect
        // ratio.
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
        if (isUserSubscription) {
            return
        }
        try{
            // The watermark bitmap is rebuilt if it was never created or has been recycled.
            if (mSaveWaterBitmap==null || mSaveWaterBitmap!!.isRecycled) {
                initSaveWaterBitmap(canvas)
            }
            // The matrix is reset so the watermark sits in the canvas corner no matter the current
            // pan or zoom.
            canvas.setMatrix(null)
            canvas.drawBitmap(
                mSaveWaterBitmap!!, (canvas.width - mSaveWaterBitmap!!.width - 5).toFloat(),
                (canvas.height - mSaveWaterBitmap!!.height - 5).toFloat(), null
            )
        } catch (e:Exception){

        }
    }

    



    fun startHideLineView(success: () -> Unit) {

        if (mSvgEntity != null&&mSvgEntity!!.isWirelessFrame)
        {
            // Only wireless-frame images fade; all others call success right away.
            hideLineAnimator( { showOriginBitmap = true },{

                val t=  it

                // Both paints and mHideLineAlpha follow the animator value t, scaled from 0..1 to
                // 0..255.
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
        if (mSvgEntity != null&&mSvgEntity!!.isWirelessFrame)
        {
            // Paint alphas are zeroed so the share animation starts from the original bitmap
            // alone.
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
                // mTBScale maps texture pixels to line-art pixels, so a 2048 px bitmap over a 1024
                // px texture gives 2.
                mTBScale = bW / bitmap.width
            }
            return bitmap
        } catch (e: Exception) {
            Logger.e("LMN==scale", e.message)
            return null
        } finally {
            Utils.closeStream(inputStream)
        }
    }
    /**
     * 获取纹理背景图文件流
     */
    private suspend fun getTextureBgFileStream( context: Context): FileInputStream? {
        try {
            val version = mRelationImageInfo?.beanTemplateInfo?.interfaceVersion
            // Lookup order: the versioned texture path first, then jpg and png files under
            // filesDir, and the first file that exists wins.
            val svgFile = File(SvgFileInfo.texturePath(mSvgName,version))
            if (svgFile.exists()) {
                // The stream is opened on the IO dispatcher and closed by the caller in
                // generatePatternBitmap.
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
        successTileCount++
        if (successTileCount < initialTileCount) {
            return
        }
        // The equality check makes initialFinish fire once, on the exact tile that completes the
        // base grid; later loads only invalidate.
        if (successTileCount == initialTileCount) {
            initialFinish()
        }
        invalidate()
    }
    private fun execute(asyncTask: TileLoadTask) {
        try
        {
            // Tasks are skipped once the pool is shut down, so loads that arrive after teardown
            // are dropped instead of failing.
            if (!executor!!.isShutdown)
            {
                asyncTask.executeOnExecutor(executor)
            }

        }
        catch (e:Exception)
        {
            Logger.e("LMN==executor",e.message)
        }

    }
    private fun initialTileMap(maxTileDimensions: PointF) {
        tileMap = LinkedHashMap()
        var sampleSize: Int = baseFactor
        while (true) {
            var width = bitmapWidth * sampleSize
            var height = bitmapHeight * sampleSize
            var xTiles = 1
            // Each pass adds one column and recomputes the width with integer division until a
            // tile fits, so a 5000-wide bitmap at sampleSize 1 with a max of 2048 ends at 3
            // columns of 1666 px.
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
                    // Only the baseFactor level starts visible, and only its tiles are queued for
                    // loading below.
                    tile.isVisible = sampleSize == baseFactor
                    // The right and bottom edges are clamped to the scaled bitmap size, because
                    // the integer-divided width times the tile count can differ from the full
                    // width.
                    tile.sRect = Rect(
                        x * width, y * height, (x * width + width).coerceAtMost(bitmapWidth * sampleSize),
                        (y * height + height).coerceAtMost(bitmapHeight * sampleSize)
                    )
                    tile.vRect = Rect()
                    tileGrid.add(tile)
                }
            }
            tileMap!![sampleSize] = tileGrid
            // The loop stops only when sampleSize exactly equals picMaxZoomScale, so this relies
            // on that scale being a whole number no smaller than baseFactor.
            if (sampleSize.toFloat() == picMaxZoomScale) {
                break
            }
            sampleSize++
        }
        val tiles = tileMap!![baseFactor]
        if (tiles != null) {
            // The count is set before any task is queued, so onTileLoad compares against the final
            // total.
            initialTileCount = tiles.size
            for (i in tiles.indices) {
               execute(TileLoadTask( this, tiles[i]))
            }
        }
    }
    private fun initialFinish() {
        val bRectF = RectF(
            xOffset,
            yOffset,
            xOffset + xBorderLength,
            yOffset + yBorderLength
        )
        iPaintEventListener?.paintEventInitialFinish(bRectF)
    }
    private fun getSuitableScale(): Int {
        // The bitmap width times the current matrix scale, divided by the view width, gives how
        // many bitmap pixels cover one view pixel; it is clamped to [baseFactor, picMaxZoomScale]
        // and truncated to pick a tile level.
        val visibleBitmapViewWidthScale: Float = bitmapWidth * getMatrixScaleX(controlMatrix) / getWidth()
        return Math.max(
            baseFactor.toFloat(),
            Math.min(picMaxZoomScale, visibleBitmapViewWidthScale)
        ).toInt()
    }
}
