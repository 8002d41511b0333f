package com.obtetro.coloringbynumber.view.svg

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.View
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.gpmedia.MediaVideoGenerator
import com.obtetro.coloringbynumber.tools.ShareUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class PathProView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val initControlMatrix = Matrix()
    val controlMatrix = Matrix()
    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null
    private var mCanvasScaleAnimator: ValueAnimator? = null
    //锁定画布（不可操作）
    private var mIsLockCanvas = false
    private var tileMap: LinkedHashMap<Int, MutableList<Tile>>? = null

    private var mediaVideoGenerator: MediaVideoGenerator? = null
    private val mPathProConfig = PathProConfig()

    private val mScope = CoroutineScope(Dispatchers.IO)

    private val baseFactor = 10

    private var selectPathId = 0

    val mClickPathId = mutableListOf<Int>()

    private var largerScale = 0f
    private var isFinish = false
    // 持久化画笔
    private var mVideoLinePathPaint: Paint? = null
    private var mVideoFillPathPaint: Paint? = null

    private var videoWidth = 0
    private var videoHeight = 0
    private var jumpFrame = 0
    private var videoFileName:String? = null

    private var iPaintEventListener: IPaintEventListener? = null


    /**
     * Only tiles whose sampleSize equals the current suitable scale are loaded; other tiles are
     * recycled to free memory. Tiles with sampleSize equal to baseFactor are never recycled here,
     * so a complete low-detail layer always stays resident to draw under the finer tiles.
     */
    private fun refreshRequireTiles(load: Boolean) {
        runCatching {
            val sampleSize = getSuitableScale()

            tileMap?.let { mutableTileMap ->
                for (mutableList in mutableTileMap.values) {
                    for (tile in mutableList) {
                        // A tile is queued only when it is visible, has no bitmap and is not
                        // already loading. This stops the same tile from being queued twice while
                        // a load is in flight.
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
                            // Base tiles keep their bitmap, but their visibility is still updated
                            // so drawing can skip them.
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

    /**
     * Converts the view edges to source coordinates, then scales them by the tile's sampleSize so
     * they share a space with sRect. For example, with transX -100, scaleX 2 and sampleSize 4,
     * view x 0 maps to (0 + 100) / 2 * 4 = 200. The tile counts as visible if its rectangle
     * overlaps the view in any way.
     */
    private fun tileVisible(tile: Tile): Boolean {
        val left = viewToSourceX(0f) * tile.sampleSize
        val right = viewToSourceX(width.toFloat()) * tile.sampleSize
        val top = viewToSourceY(0f) * tile.sampleSize
        val bottom = viewToSourceY(height.toFloat()) * tile.sampleSize
       return !(left > tile.sRect!!.right || tile.sRect!!.left > right ||
                top > tile.sRect!!.bottom || tile.sRect!!.top > bottom)
    }

    inner class Tile {
        var sRect: Rect? = null
        var vRect: Rect? = null
        var visible: Boolean = false
        var bitmap: Bitmap? = null
        var loading = false

        var sampleSize = 1
    }

    /**
     * Holds only weak references, so a pending load does not keep a detached view or a dropped
     * tile alive.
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
            // loading is set on the calling thread before the task runs, so the next refresh
            // already sees this tile as busy.
            tile.loading = true
            val res: Resources = view.context.resources
            // For example, at a density of 2 the stroke width is 4 / 2 = 2.
            lineStrokeWidth = 4.0f / res.displayMetrics.density
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Bitmap? {
            try {
                val view = viewRef.get()
                val tile = tileRef.get()
                // A tile that became invisible before the task started is not drawn. Clearing
                // loading here lets a later refresh queue it again.
                if (tile != null && view != null && tile.visible) {
                    val paintWidth = tile.sRect!!.width()
                    val paintHeight = tile.sRect!!.height()
                    val bitmap = Bitmap.createBitmap(paintWidth, paintHeight, Bitmap.Config.ARGB_4444)

                    val paint = Paint()
                    paint.isDither = true
                    paint.isAntiAlias = true
                    paint.style = Paint.Style.FILL_AND_STROKE

                    val canvas = Canvas(bitmap)
                    val matrix = Matrix()

                    // Scaling comes before translating, so a source point is first scaled by
                    // sampleSize and then shifted so that sRect's top-left corner lands at the
                    // bitmap's origin (0, 0).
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
                exception = Exception(e)
            } catch (e: OutOfMemoryError) {
                exception = Exception(e)
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            val view = viewRef.get()
            val tile = tileRef.get()

            // This runs on the main thread. loading is cleared even when the bitmap is null, so a
            // failed tile can be retried on the next refresh.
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
        return (vx - getMatrixTransX(controlMatrix)) / getMatrixScaleX(controlMatrix)
    }

    private fun viewToSourceY(vy: Float): Float {
        return (vy - getMatrixTransY(controlMatrix)) / getMatrixScaleY(controlMatrix)
    }

    //最小缩放
    fun scaleZoomMin(startMatrix: Matrix = controlMatrix, endMatrix: Matrix = initControlMatrix, mDuration: Long = 300, endFun: (() -> Unit)? = null) {
        // Any running scale animation is cancelled first, so two animators never write to
        // controlMatrix at the same time.
        if (mCanvasScaleAnimator != null && mCanvasScaleAnimator!!.isRunning) {
            mCanvasScaleAnimator?.cancel()
        }
        canvasScaleAnim(
            startMatrix = startMatrix,
            endMatrix = endMatrix,
            duration = mDuration,
            canvasScale = { mResult, f ->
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
            onStart = {
                mCanvasScaleAnimator = it
            },
            onEnd = {
                mCanvasScaleAnimator = null
                endFun?.invoke()

            }
        )
    }

    //开始自动上色
    fun startAutoPaintByTime(autoPaintTime: Long) {
        // Auto paint starts only when a path is selected and the canvas is not locked. It begins
        // after the zoom-out animation has finished.
        if (selectPathId > 0 && !mIsLockCanvas) {
            //最小缩放
           scaleZoomMin{
               val m1 = Matrix()
               m1.postScale(0.1f, 0.1f)
               mPathProConfig.startAutoPainted(
                   autoPaintTime,
                   AutoPaint1(this),
                   AutoPaint2(this, m1),
                   AutoPaint3(this)
               )
            }
        }

    }

    fun closeVideo() {
        mediaVideoGenerator?.closeVideo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled scope cannot be restarted, so coroutines launched on mScope after a
        // re-attach will not run.
        mScope.cancel()
    }

    fun saveBeanTemplateInfo() {
        mRelationImageInfo?.beanTemplateInfo?.let {
            iPaintEventListener?.paintEventSaveTemplateInfo(it)
        }
    }

    companion object

    inner class Image2Thread : Thread() {
        override fun run() {
            super.run()
            var videoName = "$videoFileName.mp4"
            val videoDirectories = videoFileName
            val videoPath = SvgFileInfo.svgAnimationMp4Path(videoDirectories,mRelationImageInfo?.beanTemplateInfo?.interfaceVersion)
            val videoPathFile = File(videoPath)
            // If the animation video already exists, the output goes to the progress-animation
            // path. Otherwise it goes to the share save path.
            val videoFile: File = if (videoPathFile.exists()) {
                File(SvgFileInfo.svgPaintProgressAnimationMp4Path(videoDirectories,mRelationImageInfo?.beanTemplateInfo?.interfaceVersion))
            } else {
                File(ShareUtils.getVideoSavePathNew( context,videoName))
            }

            val frameRate = 36
            // Both video paints are reset to full opacity before frames are generated.
            mVideoFillPathPaint?.alpha = 255
            mVideoLinePathPaint?.alpha = 255
            mediaVideoGenerator = MediaVideoGenerator(Image2ThreadRunListener(this@PathProView,frameRate,255,7,videoPathFile,videoFile), 2)
            // 如果文件已存在，则先删除文件
            if (videoFile.exists()) {
                videoFile.delete()
            }
            mediaVideoGenerator?.setFrameRate(frameRate)

            // Total frames are one per clicked path plus 3 seconds of frames. For example, 360
            // paths at 36 fps give (360 / 36 + 3) * 36 = 468 frames.
            val f = ((mClickPathId.size/ frameRate.toFloat()+3)*frameRate)
            //特殊处理，前期会加一些帧,进行跳帧
            jumpFrame = when {
                f < 300 -> 1
                f < 600 -> (f/200).roundToInt()
                f < 2000 ->  (f/100).roundToInt()
                else -> (f/50).roundToInt()
            }
            // Run time is the number of frames after skipping, converted to seconds, plus 2. For
            // example, 360 / 2 / 36 + 2 = 7 seconds.
            val myRunTime = mClickPathId.size.toFloat()/jumpFrame/ frameRate+2
            mediaVideoGenerator?.generateVideo(myRunTime,videoWidth,videoHeight,videoFile.absolutePath)
        }
    }

  
    private class MatrixInfo {
        var scale = 0f

        var transX = 0f

        var transY = 0f
    }
}
