/*
 * Wraps one ColorVideoUtils to render a colored picture into a video, save a still image to the
 * album, or cancel the job. When an existing animation file is given, the picture is first
 * rendered to a BlockFileInfo path and then merged with the animation into the output by
 * VideoUtils.ffmpegMergeVideo. Otherwise rendering writes straight to the output.
 */
package com.obtetro.coloringbynumber.tools

import android.graphics.Bitmap
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.FileOpUtils
import com.tools.color.layout.info.callback.IVideoSaveListener
import com.tools.color.layout.info.correlation.ColorVideoUtils
import java.io.File

class BlockVideoUtils {

    /**
     * Kept for the object's lifetime so cancelDownload reaches the same renderer the start methods
     * used.
     */
    private val mColorVideoUtils = ColorVideoUtils()

    fun startSavePicturePathToVideoAboutAnimation(
        mBlockPath: String, mLinePath: String, mSolidPath: String,
        mColorListPath: String,
        outPutVideoPath: String,
        mWaterBitmap: Bitmap? = null,
        mAnimationPath: String? = null,
        mSvgName: String,
        mInterfaceVersion: Int?,
        mListener: IVideoSaveListener) {
        // The animation case is taken only when a path is given and its file exists.
        if (mAnimationPath != null && File(mAnimationPath).exists()) {
            val paintAnimPath = BlockFileInfo.originPaintAnimMp4Path(mSvgName, mInterfaceVersion)
            // Renders to paintAnimPath, not the output, because the merge step writes the final
            // file.
            mColorVideoUtils.startSavePicturePathToVideo(mBlockPath, mLinePath, mSolidPath, mColorListPath,
                paintAnimPath, mWaterBitmap,
                object : IVideoSaveListener {
                    override fun onSuccess(mVideoPath: String) {
                        // Merge progress is forwarded unscaled, and the boolean result chooses
                        // between success and the fallback below.
                        VideoUtils.ffmpegMergeVideo(paintAnimPath, mAnimationPath, outPutVideoPath, {
                            mListener.onProgress(it)
                        }, {
                            if (it) {
                                mListener.onSuccess(outPutVideoPath)
                            } else {
                                // When the merge fails, the rendered video alone is copied to the
                                // output, so the user still gets a video. The temporary file is
                                // removed on both paths.
                                if (FileOpUtils.copyFile(mVideoPath, outPutVideoPath)) {
                                    if (File(mVideoPath).exists()) {
                                        File(mVideoPath).delete()
                                    }
                                    mListener.onProgress(100)
                                    mListener.onSuccess(outPutVideoPath)
                                } else {
                                    if (File(mVideoPath).exists()) {
                                        File(mVideoPath).delete()
                                    }
                                    if (File(outPutVideoPath).exists()) {
                                        File(outPutVideoPath).delete()
                                    }
                                    // No partial output is left behind when the error is reported.
                                    mListener.onProgress(0)
                                    mListener.onError()
                                }
                            }
                        })
                    }
                    override fun onError() {
                        mListener.onProgress(0)
                        FileOpUtils.deleteFile(outPutVideoPath)
                        mListener.onError()
                    }

                    override fun onProgress(progress: Int) {
                        // Rendering fills the first 80 percent of the bar; for example, 50 from
                        // the renderer is reported as 40.
                        mListener.onProgress((progress * 0.8).toInt())
                    }

                    override fun cancelDownload() {
                        mListener.onProgress(0)
                        FileOpUtils.deleteFile(outPutVideoPath)
                        mListener.cancelDownload()
                    }

                })
        } else if (mAnimationPath == null) {
            // The caller's listener is passed straight through, so progress here is not scaled.
            mColorVideoUtils.startSavePicturePathToVideo(mBlockPath, mLinePath, mSolidPath, mColorListPath, outPutVideoPath, mWaterBitmap, mListener)
        }
    }

    fun startSavePicturePathToVideo(
        mBlockPath: String,
        mLinePath: String,
        mSolidPath: String,
        mColorListPath: String,
        outPutVideoPath: String,
        mWaterBitmap: Bitmap? = null,
        mListener: IVideoSaveListener
    ) {
        mColorVideoUtils.startSavePicturePathToVideo(
            mBlockPath,
            mLinePath,
            mSolidPath,
            mColorListPath,
            outPutVideoPath,
            mWaterBitmap,
            mListener
        )
    }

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
        return mColorVideoUtils.savePictureToAlbum(
            solidPath, pngLinePath,
            mWaterBitmap,
            albumPath, calendarFinishDate, calendarSlogan, mCalendarBgBitmap, mCalendarIconBitmap)
    }

    fun cancelDownload(){
        mColorVideoUtils.cancelDownload()
    }

}
