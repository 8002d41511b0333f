package com.obtetro.coloringbynumber.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import com.obtetro.coloringbynumber.gpmedia.IMediaVideoListener
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.VideoUtils
import java.io.File

/**
 * Draws each video frame of the preview's replay (finished picture, colouring in fill order,
 * fade-out for wireless-frame pictures), then joins the template's own animation when there is
 * one, and reports to the view's IVideoListener.
 */
class ImageToVideoListener(
    private val videoPathNew: File,
    private val videoPathOld: File,
    private val videoName: String,
    private val view: SharePathView,
    private val frameRate: Int,
    private val alphas: IntArray,
    private val alphaDecreasing: Int
) : IMediaVideoListener {

    private fun drawBlocks(canvas: Canvas, count: Int, alpha: Int) {
        canvas.save()
        canvas.setMatrix(view.mShareMatrix)
        for (index in 0 until count) {
            view.mVideoSvgPathWrapperIdHashMap?.get(view.mClickPathId[index])?.let {
                view.canvasNewPathAboutPaint(it, view.mVideoFillPathPaint, canvas, alpha)
            }
        }
        view.drawLine(canvas, view.mVideoLinePathPaint, alpha)
        canvas.restore()
    }

    override fun onFrameGenerate(canvas: Canvas) {
        view.mSvgEntity ?: return
        canvas.drawColor(Color.WHITE)
        if (view.drawFinishTemplateCount < frameRate) {
            // About one second of the finished picture first.
            drawBlocks(canvas, view.mClickPathId.size, 255)
            ++view.drawFinishTemplateCount
        } else if (view.recordIndex <= view.mClickPathId.size) {
            drawBlocks(canvas, view.recordIndex, 255)
            view.recordIndex += view.jumpFrame
        } else if (view.mSvgEntity?.isWirelessFrame == true) {
            // Wireless-frame pictures fade their blocks and lines out over the texture.
            alphas[0] -= alphaDecreasing
            view.mVideoSaveBitmap?.let {
                canvas.drawBitmap(it, null, RectF(0f, 0f, view.videoWidth.toFloat(), view.videoHeight.toFloat()), null)
            }
            if (alphas[0] > 0) {
                drawBlocks(canvas, view.mClickPathId.size, alphas[0])
            }
        } else {
            drawBlocks(canvas, view.mClickPathId.size, 255)
        }
        view.drawVideoWaterMark(canvas)
    }

    override fun onSuccess() {
        if (!videoPathOld.exists()) {
            view.mVideoListener?.onSuccess(videoPathNew.absolutePath)
            return
        }
        val output = ShareUtils.getVideoSavePathNew(view.context, videoName)
        VideoUtils.ffmpegMergeVideo(videoPathNew.absolutePath, videoPathOld.absolutePath, output, { progress ->
            view.mVideoListener?.onProgressChange(80 + progress / 5)
        }) { isSuccess ->
            videoPathNew.delete()
            if (isSuccess) {
                view.mVideoListener?.onSuccess(output)
            } else {
                view.mVideoListener?.onError()
            }
        }
    }

    override fun onError(errorMessage: String) {
        if (videoPathNew.exists()) {
            videoPathNew.delete()
        }
        view.mVideoListener?.onError()
    }

    override fun onProgressChange(progress: Int) {
        // With an animation still to join, recording is the first 80 %.
        view.mVideoListener?.onProgressChange(if (videoPathOld.exists()) progress * 4 / 5 else progress)
    }
}
