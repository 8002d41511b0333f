/*
 * Turns a coloured picture into a replay video and also into a single still image.
 * startSavePicturePathToVideo decodes the block, line-art and finished images and a JSON list of
 * colour blocks. startSavePictureToVideo then gives a ColorMediaVideoGenerator a frame callback:
 * first the finished picture, then the picture built up block by block, with success, error,
 * cancel and progress passed on to an IVideoSaveListener. The generator and the output path are
 * kept in fields so cancelDownload and downloadFailDeleteFile can reach the running job.
 * savePictureToAlbum draws the finished image, line art, optional calendar text and watermark into
 * one JPEG that is 1080 pixels wide.
 */
package com.tools.color.layout.info.correlation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.StaticLayout
import android.text.TextPaint

import com.base.module.tools.model_base.tools.FileOpUtils
import com.base.module.tools.model_base.tools.getDp
import com.base.module.tools.model_base.tools.getDpInt
import com.base.module.tools.model_base.tools.getSp
import com.base.module.tools.model_base.tools.measureTextSize
import com.base.module.tools.model_base.tools.toBitmap
import com.tools.color.layout.info.callback.IMediaVideoListener
import com.tools.color.layout.info.callback.IVideoSaveListener
import com.tools.color.layout.info.data.ColorBlock

import java.io.FileOutputStream

class ColorVideoUtils {
    /**
     * Set each time a video is started; a later start replaces it, and cancelDownload does nothing
     * before the first start.
     */
    private var mColorMediaVideoGenerator: ColorMediaVideoGenerator? = null

    fun startSavePicturePathToVideo(
        mBlockPath: String,
        mLinePath: String,
        mSolidPath: String,
        mColorListPath: String,
        mVideoPath: String,
        mWaterBitmap: Bitmap? = null,
        mListener: IVideoSaveListener
    ) {
        // If any of the three images fails to decode, nothing is started and the listener gets an
        // error.
        val mBlockBitmap = mBlockPath.toBitmap()
        val mLineBitmap = mLinePath.toBitmap()
        val mSolidBitmap = mSolidPath.toBitmap()
        // Blocks from every ColorInformation entry are flattened in file order, and this is the
        // order in which they are coloured in the video.
        val mColorList = mColorListPath.pathToMutableObject()
        val mColorBlockList = mutableListOf<ColorBlock>()
        mColorList.forEach {
            mColorBlockList.addAll(it.colorBlockList)
        }
        // Only the three images are checked; an empty block list is not rejected and gives a
        // totalDuration of 3 by the formula below.
        if (mBlockBitmap != null && mLineBitmap != null && mSolidBitmap != null) {
            startSavePictureToVideo(
                mBlockBitmap,
                mLineBitmap,
                mSolidBitmap,
                mWaterBitmap,
                mColorBlockList,
                mVideoPath,
                mListener
            )
        } else {
            mListener.onError()
        }
    }

    companion object {
        const val TAG = "VideoUtils"
    }

    private fun startSavePictureToVideo(
        mBlockBitmap: Bitmap,
        mLineBitmap: Bitmap,
        mSolidBitmap: Bitmap,
        mWaterBitmap: Bitmap? = null,
        mColorList: List<ColorBlock>,
        mVideoPath: String,
        mListener: IVideoSaveListener
    ) {
        try {
            // Stored so that the onError callback can delete a partial file through
            // downloadFailDeleteFile; a second start overwrites it.
            saveVideoPath = mVideoPath
            val blockW = mBlockBitmap.width

            val blockH = mBlockBitmap.height
            val videoW = 1080f
            // The video is 1080 wide and keeps the block image's aspect ratio: a 2000x3000 block
            // image gives videoH 1620 and scale 0.54.
            val videoH = (blockH.toFloat() / blockW.toFloat() * videoW).toInt()
            val scale = videoW / blockW
            val mWaterRect = Rect()
            val mWaterDestRect = RectF()
            // Computed in block-image pixels rather than video pixels, because frames draw the
            // watermark after canvas.scale.
            if (mWaterBitmap != null) {
                mWaterRect.set(0, 0, mWaterBitmap.width, mWaterBitmap.height)
                val waterH = blockH / 8f         // 水印高度
                val waterW =
                    mWaterBitmap.width.toFloat() / mWaterBitmap.height.toFloat() * waterH // 宽度
                val left = (blockW - waterW) - getDp(3f)                 // 定位到右侧
                val top = (blockH - waterH) - getDp(3f)               // 定位到底部
                mWaterDestRect.set(left, top, left + waterW, top + waterH)
            }
            // Off-screen picture that starts transparent and gains one block per frame; frames
            // draw it over white, so areas not yet coloured show white.
            val mBlockClickBitmap = Bitmap.createBitmap(blockW, blockH, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(mBlockClickBitmap)
            val mBitmapPaint = Paint().apply {
                isAntiAlias = true
                isDither = true
                // The shader makes anything drawn with this paint take its colours from
                // mSolidBitmap at the same coordinates; SRC_IN keeps that colour only where the
                // destination already has alpha.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                shader = BitmapShader(mSolidBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            mColorMediaVideoGenerator = ColorMediaVideoGenerator(
                60,
                object : IMediaVideoListener {
                    override fun onFrameGenerator(canvas: Canvas, curIndex: Int) {
                        // 前60帧只显示填色图和线稿
                        val newIndex = curIndex - 60
                        // Frame 60 maps to block 0, frame 61 to block 1, and so on; frames past
                        // the last block keep showing the completed build-up.
                        if (newIndex >= 0) {
                            canvas.drawColor(Color.WHITE)
                            canvas.save()
                            canvas.scale(scale, scale)
                            // The accumulated picture is drawn before this frame's block is
                            // composited, so block n first shows in frame 61+n.
                            canvas.drawBitmap(mBlockClickBitmap, 0f, 0f, null)
                            canvas.drawBitmap(mLineBitmap, 0f, 0f, null)
                            mWaterBitmap?.let {
                                canvas.drawBitmap(it, mWaterRect, mWaterDestRect, null)
                            }
                            canvas.restore()
                            if (newIndex < mColorList.size) {
                                val curClickBlock = mColorList[newIndex]
                                // Gives the block's x and y offset and a new bitmap for it; that
                                // bitmap is recycled right after compositing, so it must not be
                                // kept anywhere else.
                                val blockInformation =
                                    CalculateUtils.calculateCurClickBlockBitmap(
                                        curClickBlock,
                                        mBlockBitmap
                                    )
                                val startX = blockInformation.first
                                val startY = blockInformation.second
                                val blockBitmap = blockInformation.third
                                CalculateUtils.calculateBitmapCompose(
                                    mCanvas,
                                    blockBitmap,
                                    startX,
                                    startY,
                                    mBitmapPaint
                                )
                                blockBitmap.recycle()
                            }
                        } else {
                            canvas.drawColor(Color.WHITE)
                            canvas.save()
                            canvas.scale(scale, scale)
                            canvas.drawBitmap(mSolidBitmap, 0f, 0f, null)
                            canvas.drawBitmap(mLineBitmap, 0f, 0f, null)
                            mWaterBitmap?.let {
                                canvas.drawBitmap(it, mWaterRect, mWaterDestRect, null)
                            }
                            canvas.restore()
                        }

                    }

                    override fun onSuccess() {
                        // The shared build-up bitmap is freed only here and in onError, once the
                        // generator has finished asking for frames.
                        mBlockClickBitmap.recycle()
                        mListener.onSuccess(mVideoPath)
                    }

                    override fun onError(message: String) {
                        // Deletes whatever file saveVideoPath names at this moment.
                        downloadFailDeleteFile()
                        mBlockClickBitmap.recycle()
                        // A cancel is recognised only by this exact message text; any other
                        // message is reported as an ordinary error.
                        if (message == "cancel download") {
                            mListener.cancelDownload()
                        } else {
                            mListener.onError()
                        }

                    }

                    override fun onProgress(count: Int) {
                        mListener.onProgress(count)
                    }

                })

            val blockSize =
                mColorList.size + 60 //视频总时长 = (block数量 + 60) / 60 + 2秒

            // Example: 120 blocks give a blockSize of 180, a blockDuration of 3 and a
            // totalDuration of 5.
            val blockDuration = blockSize.toFloat() / 60f
            val totalDuration = 2f + blockDuration
            mColorMediaVideoGenerator?.generateVideo(totalDuration, videoW.toInt(), videoH, mVideoPath)
        } catch (e: Throwable) {
            mListener.onError()
        }
    }

    /**
     * Path of the most recent video start; it stays null until the first one.
     */
    private var saveVideoPath: String? = null
    internal fun downloadFailDeleteFile() {
        saveVideoPath?.let {
            FileOpUtils.deleteFile(it)
        }
    }

    /**
     * Does nothing if no video has been started yet.
     */
    fun cancelDownload() {
        mColorMediaVideoGenerator?.cancelDownload()
    }

    @Suppress("UNUSED")
    fun savePictureToAlbum(
        solidPath: String,
        pngLinePath: String,
        mWaterBitmap: Bitmap?,
        albumPath: String,
        calendarFinishDate: String?,
        calendarSlogan: String?,
        mCalendarBgBitmap: Bitmap?,
        mCalendarIconBitmap: Bitmap?
    ): Boolean {
        // Any exception, including a failed write to albumPath, makes the method return false.
        return try {
            val mSolidBitmap = solidPath.toBitmap()
            val mLineBitmap = pngLinePath.toBitmap()
            if (mSolidBitmap != null && mLineBitmap != null) {
                val width = 1080
                // The output is always 1080 wide and keeps the finished image's aspect ratio: a
                // 1500x2000 image gives a scale of 0.72 and a height of 1440.
                val scale = width.toFloat() / mSolidBitmap.width
                val height = (mSolidBitmap.height * scale).toInt()
                val clickBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val mCanvas = Canvas(clickBitmap)
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                // Scaling goes through the draw matrix, not the canvas, so the canvas stays in
                // output pixels for the calendar and the watermark drawn next.
                mCanvas.drawBitmap(mSolidBitmap, matrix, null)
                mCanvas.drawBitmap(mLineBitmap, matrix, null)
                drawCalendarSlogan(
                    mCanvas,
                    mCanvas.width,
                    mCanvas.height,
                    calendarFinishDate,
                    calendarSlogan,
                    mWaterBitmap,
                    mCalendarBgBitmap, mCalendarIconBitmap
                )
                // Drawn after the calendar text so it sits on top; its height is an eighth of the
                // output height, and it is placed 3dp in from the bottom-right corner.
                mWaterBitmap?.let {
                    val mWBWidth = it.width.toFloat()
                    val mWBHeight = it.height.toFloat()
                    val mWDH = height / 8f
                    val mWDW = mWBWidth / mWBHeight * mWDH
                    val mWBSRect = RectF(0f, 0f, mWBWidth, mWBHeight)
                    val left = width - mWDW - getDp(3f)
                    val top = height - mWDH - getDp(3f)
                    val mWBDDest = RectF(left, top, left + mWDW, top + mWDH)
                    val mWBDRect = Rect()
                    // Bitmap sizes are whole numbers, so roundOut gives the whole watermark bitmap
                    // as the source rectangle.
                    mWBSRect.roundOut(mWBDRect)
                    mCanvas.drawBitmap(it, mWBDRect, mWBDDest, null)
                }
                val result = albumPath.run {
                    FileOutputStream(this).use { out ->
                        clickBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        clickBitmap.recycle()
                        true
                    }
                }
                result
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    //保存图片专用
    private fun drawCalendarSlogan(
        canvas: Canvas,
        canvasWidth: Int,
        canvasHeight: Int,
        calendarFinishDate: String?,
        calendarSlogan: String?,
        waterMarkBitmap: Bitmap?,
        calendarBgBitmap: Bitmap?,
        calendarIconBitmap: Bitmap?
    ) {
        // Nothing is drawn, not even the background, unless both the date and the slogan are
        // given.
        if (calendarFinishDate == null || calendarSlogan == null) return
        // Clears any canvas transform so that all positions below are in canvas pixels.
        canvas.setMatrix(null)
        // 背景图：底部铺满宽度
        calendarBgBitmap?.let { bg ->
            val rect = calendarBgBitmap.height.toFloat() / calendarBgBitmap.width.toFloat()
            // Stretched to the full width with its aspect ratio kept and its bottom on the canvas
            // bottom: a 1080x400 background on a 1080x1440 canvas covers rows 1040 to 1440.
            canvas.drawBitmap(
                bg,
                Rect(0, 0, bg.width, bg.height),
                Rect(0, (canvasHeight - canvasWidth * rect).toInt(), canvasWidth, canvasHeight),
                null
            )
        }
        // 画文字
        val mTextPaint = TextPaint().apply {
            textSize = getSp(13f)
            color = Color.WHITE
        }
        // Replaces the 13 set just above with a value that grows with canvas height: 13 when the
        // canvas is as tall as getDp(385), and twice that at twice the height, before getSp
        // converts it.
        val dp385Scale = 13f * canvasHeight.toFloat() / getDp(385f)
        mTextPaint.textSize = getSp(dp385Scale)
        val sloganDestW: Float
        // With a watermark, the width leaves 15dp plus the watermark's raw pixel width; without
        // one, it leaves a 15dp margin on each side.
        if (waterMarkBitmap != null) {
            sloganDestW = canvasWidth - getDp(15f) - waterMarkBitmap.width
        } else {
            sloganDestW = canvasWidth.toFloat() - getDp(30f)
        }
        val sloganStaticLayout =
            StaticLayout.Builder
                .obtain(
                    calendarSlogan,
                    0,
                    calendarSlogan.length,
                    mTextPaint,
                    (sloganDestW).toInt()
                ).build()
        val mSloganLeft = getDp(15f)
        // The slogan's bottom edge sits 16dp above the canvas bottom, so each extra line pushes
        // its top higher.
        val mSloganTop = canvasHeight - (sloganStaticLayout.height + getDp(16f))
        canvas.save()
        // 移动位置
        canvas.translate(mSloganLeft, mSloganTop)
        // 绘制
        sloganStaticLayout.draw(canvas)
        canvas.restore()
        // 缩放
        val dp228Scale = 10f * canvasHeight.toFloat() / getDp(385f)
        mTextPaint.textSize = getSp(dp228Scale)
        // Only the second value of the measured pair is used, as a vertical offset for the date's
        // baseline below.
        val sloganFM = measureTextSize(calendarFinishDate, mTextPaint.textSize).second
        //绘制时间和icon
        calendarIconBitmap?.let { icon ->
            val srcRC = Rect(0, 0, icon.width, icon.height)
            // The icon size scales with canvas width, 12 by 13 relative to getDp(217), and then
            // passes through getDpInt.
            val dpW = (12f * canvasWidth / getDp(217f)).getDpInt()
            val mIconW = dpW
            val dpH = (13f * canvasWidth / getDp(217f)).getDpInt()
            val mIconH = dpH
            // The icon's bottom edge sits 9dp above the slogan's top, and the icon is left-aligned
            // with the slogan.
            val mIconTop = (mSloganTop - getDp(9f)) - mIconH
            val mIconLeft = mSloganLeft
            val mIconRight = mSloganLeft + mIconW
            val mIconBottom = mSloganTop - getDp(9f)
            val dstRC = Rect(
                mIconLeft.toInt(),
                mIconTop.toInt(),
                mIconRight.toInt(),
                mIconBottom.toInt()
            )
            canvas.drawBitmap(icon, srcRC, dstRC, null)
            // The date is drawn only when an icon is given; it starts 7dp right of the icon, with
            // its baseline at the icon's vertical centre plus a third of sloganFM.
            canvas.drawText(
                calendarFinishDate,
                mIconRight + getDp(7f),
                dstRC.centerY() + (sloganFM) / 3,
                mTextPaint
            )
        }
    }


}
