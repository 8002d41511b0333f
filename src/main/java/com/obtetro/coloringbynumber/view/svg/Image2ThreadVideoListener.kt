/*
 * Draws the frames of a coloring replay video from a PathProView's state and passes the recorder's
 * callbacks on to its paint-event listener. onFrameGenerate runs three phases, each driven by
 * counters on the view. First it holds the finished picture, then it replays the clicked paths
 * jumpFrame at a time, then it shows a tail that can fade out. onSuccess merges the recording with
 * gifVideoFile when that file exists and falls back to a plain copy if the merge fails.
 */
package com.obtetro.coloringbynumber.view.svg

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import com.base.module.tools.model_base.tools.FileOpUtils
import com.obtetro.coloringbynumber.gpmedia.IMediaVideoListener
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.VideoUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * alpha is a shared mutable holder, so the fade level lowered here carries over from frame to
 * frame. out is the recorded video and gifVideoFile is the optional clip merged into it.
 */
class Image2ThreadVideoListener(
    private val pathView: PathProView,
    private val frameRate: Int,
    private val alpha: Ref.IntRef,
    private val alphaDecreasing: Int,
    private val gifVideoFile: File,
    private val out: File
) : IMediaVideoListener {
    override fun onFrameGenerate(canvas: Canvas) {
        // Without an SVG entity the frame is left untouched.
        pathView.mSvgEntity ?: return

        canvas.drawColor(Color.WHITE)

        // Phase one draws every clicked path and counts the frames, so the finished picture is
        // held for frameRate frames before the replay starts.
        if (pathView.drawFinishTemplateCount < frameRate) {
            canvas.save()
            // The share matrix replaces the canvas transform to fit the SVG into the video. The
            // save/restore pair undoes it, so the watermark is drawn in plain video coordinates.
            canvas.matrix = pathView.mShareMatrix
            for (pathId in pathView.mClickPathId) {
                pathView.mVideoSvgPathWrapperIdHashMap?.get(pathId)?.let { svgPathWrapper ->
                    pathView.canvasOriginalPath(
                        svgPathWrapper,
                        pathView.mVideoFillPathPaint,
                        canvas,
                        pathView.saveBitmapShader
                    )
                }
            }
            pathView.drawDecorationLayer(
                canvas,
                pathView.mVideoLinePathPaint,
                pathView.saveBitmapShader
            )
            pathView.drawLineLayer(canvas, pathView.mVideoLinePathPaint)
            ++pathView.drawFinishTemplateCount
            canvas.restore()
            pathView.drawVideoWaterMark(canvas)
        } else {
            // Phase two draws only the first recordIndex clicked paths in click order, then
            // advances by jumpFrame. With 10 paths, jumpFrame 4 and recordIndex starting at 0, the
            // frames show 0, 4 and 8 paths, and then recordIndex 12 moves on to phase three.
            if (pathView.recordIndex <= pathView.mClickPathId.size) {
                canvas.save()
                canvas.matrix = pathView.mShareMatrix
                for (index in 0 until pathView.recordIndex) {
                    pathView.mVideoSvgPathWrapperIdHashMap?.get(pathView.mClickPathId[index])
                        ?.let { svgPathWrapper ->
                            pathView.canvasOriginalPath(
                                svgPathWrapper,
                                pathView.mVideoFillPathPaint,
                                canvas,
                                pathView.saveBitmapShader
                            )
                        }
                }
                pathView.drawDecorationLayer(
                    canvas,
                    pathView.mVideoLinePathPaint,
                    pathView.saveBitmapShader
                )
                pathView.drawLineLayer(canvas, pathView.mVideoLinePathPaint)
                canvas.restore()
                pathView.drawVideoWaterMark(canvas)
                pathView.recordIndex += pathView.jumpFrame
            } else {
                // Phase three: only wireless-frame entities fade. Alpha drops by alphaDecreasing
                // on each frame, and the saved bitmap is drawn at full opacity, stretched to the
                // video size, under the fading paths. Other entities keep their alpha.
                if (pathView.mSvgEntity?.isWirelessFrame == true) {
                    alpha.element -= alphaDecreasing
                    pathView.mVideoFillPathPaint?.alpha = alpha.element
                    pathView.mVideoLinePathPaint?.alpha = alpha.element
                    pathView.mVideoSaveBitmap?.apply {
                        canvas.drawBitmap(
                            this,
                            null,
                            RectF(0f, 0f, pathView.videoWidth.toFloat(), pathView.videoHeight.toFloat()),
                            null
                        )
                    }
                }

                // The picture stops being drawn once alpha reaches zero or below. Starting from
                // 255 with a step of 15, that happens on the 17th fading frame.
                if (alpha.element > 0) {
                    canvas.save()
                    canvas.matrix = pathView.mShareMatrix
                    for (pathId in pathView.mClickPathId) {
                        pathView.mVideoSvgPathWrapperIdHashMap?.get(pathId)?.let { svgPathWrapper ->
                            pathView.canvasOriginalPath(
                                svgPathWrapper,
                                pathView.mVideoFillPathPaint,
                                canvas,
                                pathView.saveBitmapShader,
                                alpha.element
                            )
                        }
                    }
                    pathView.drawDecorationLayer(
                        canvas,
                        pathView.mVideoLinePathPaint,
                        pathView.saveBitmapShader,
                        alpha.element
                    )
                    pathView.drawLineLayer(canvas, pathView.mVideoLinePathPaint, alpha.element)
                    canvas.restore()
                }
                pathView.drawVideoWaterMark(canvas)

            }
        }
    }

    override fun onSuccess() {
        // Without gifVideoFile, success is reported and out is left where it is.
        if (gifVideoFile.exists()) {
            val output = ShareUtils.getVideoSavePathNew(
                pathView.context,
                "${pathView.videoFileName}.mp4"
            )
            val videoFile = File(output)
            // The merge writes the recording plus the gif clip to the destination. Progress goes
            // straight to the listener, and the final lambda receives the merge result.
            VideoUtils.ffmpegMergeVideo(out.absolutePath,
                gifVideoFile.absolutePath, videoFile.absolutePath, { progress ->
                    pathView.iPaintEventListener?.paintEventSaveVideoProgress(progress)
                }) { isSuccess ->
                if (isSuccess) {
                    if (out.exists()) {
                        out.delete()
                    }
                    pathView.iPaintEventListener?.paintEventSaveVideoSuccess()
                } else {
                    // If the merge fails, the bare recording is copied to the destination instead,
                    // and progress is set to 100 explicitly on this path.
                    val result =
                        FileOpUtils.copyFile(out.absolutePath, videoFile.absolutePath)
                    if (result) {
                        if (out.exists()) {
                            out.delete()
                        }
                        pathView.iPaintEventListener?.paintEventSaveVideoProgress(100)
                        pathView.iPaintEventListener?.paintEventSaveVideoSuccess()
                    } else {
                        // If the copy also fails, the destination file and the recording are both
                        // deleted, progress is reset to 0 and an error is reported.
                        if (videoFile.exists()) {
                            videoFile.delete()
                        }
                        if (out.exists()) {
                            out.delete()
                        }
                        pathView.iPaintEventListener?.paintEventSaveVideoProgress(0)
                        pathView.iPaintEventListener?.paintEventSaveVideoError()
                    }
                }
            }
        } else {
            pathView.iPaintEventListener?.paintEventSaveVideoSuccess()
        }
    }

    /**
     * The recording file is deleted before the error is reported.
     */
    override fun onError(errorMessage: String) {
        if (out.exists()) {
            out.delete()
        }
        pathView.iPaintEventListener?.paintEventSaveVideoError()
    }

    /**
     * For example, recorder progress 50 shows as 40 when gifVideoFile exists and passes through
     * unchanged otherwise.
     */
    override fun onProgressChange(progress: Int) {
        if (gifVideoFile.exists()) {
            // The merge step with the gif video still follows, so recording only covers 80%
            pathView.iPaintEventListener?.paintEventSaveVideoProgress((progress * 0.8f).toInt())
        } else {
            pathView.iPaintEventListener?.paintEventSaveVideoProgress(progress)
        }
    }
}
