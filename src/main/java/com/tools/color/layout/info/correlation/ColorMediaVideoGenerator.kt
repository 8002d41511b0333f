/*
 * Renders frames through a listener onto an encoder input surface and writes the H.264 output into
 * an MP4 file. generateVideo sets up the file, the encoder and the muxer, and then loops. Each
 * pass locks the surface canvas, lets onFrameGenerator draw frame curFrame, posts the frame,
 * reports progress and drains any ready output. After the last frame it signals end of stream and
 * drains until the final buffer. cancelDownload sets the stop flag between frames, which turns the
 * run into an onError call.
 */
package com.tools.color.layout.info.correlation

import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.view.Surface
import com.tools.color.layout.info.callback.IMediaVideoListener
import java.io.File

class ColorMediaVideoGenerator(
    private var frameRate: Int,
    private var iListener: IMediaVideoListener
) {

    companion object {
        const val TAG = "MediaVideoGenerator"
    }

    private var isStartMuxer = false
    private var totalFrame = 0
    private var curFrame = 0
    private var generateVideoDone = false
    /**
     * Set only by cancelDownload(); it makes a finished run report failure and is cleared in
     * onFailure.
     */
    private var cancelDownload = false

    fun generateVideo(
        duration: Float,
        mVideoWidth: Int,
        mVideoHeight: Int,
        mVideoPath: String
    ) {
        // The loop draws frames 0 through totalFrame, so 2.5 s at 24 fps gives totalFrame 60 and
        // 61 frames.
        totalFrame = (duration * frameRate).toInt()
        runCatching {
            var muxerTrackIndex = -1
            val mFile = File(mVideoPath)
            // Any old file at the path is replaced rather than appended to.
            if (mFile.exists()) {
                mFile.delete()
            }
            mFile.createNewFile()
            val mMuxer = MediaMuxer(mVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val mTrackFormat =
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mVideoWidth, mVideoHeight)
            val mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            mTrackFormat.setInteger(
                MediaFormat.KEY_BIT_RATE,
                if (Build.VERSION.SDK_INT >= 30) {
                    // On API 30 and up the bit rate is four bits per pixel per frame, e.g. 720 x
                    // 1280 at 30 fps gives 110,592,000; older devices get a fixed 2,500,000.
                    mVideoWidth * mVideoHeight * frameRate * 4
                } else {
                    2500000
                }
            )
            mTrackFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            mTrackFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            // One key frame per second of video.
            mTrackFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            val mRect = Rect(0, 0, mVideoWidth, mVideoHeight)
            mEncoder.configure(mTrackFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The input surface has to be created after configure and before start.
            val mSurface = mEncoder.createInputSurface()
            mEncoder.start()
            var mBufferInfo = MediaCodec.BufferInfo()
            var outputFrame = 0
            // Writes whatever output the encoder has ready; at end of stream a timeout of -1
            // blocks until the last buffer arrives.
            fun drainEncoder(endOfStream: Boolean) {
                while (true) {
                    val outputBufferIndex =
                        mEncoder.dequeueOutputBuffer(mBufferInfo, if (endOfStream) -1L else 0L)
                    if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) break
                    // Other negative results, such as a format change, are skipped and the encoder
                    // is polled again.
                    if (outputBufferIndex < 0) continue
                    // The track is added from the encoder's output format once output begins, and
                    // the muxer is started only once.
                    if (!isStartMuxer) {
                        val mediaFormat: MediaFormat = mEncoder.outputFormat
                        muxerTrackIndex = mMuxer.addTrack(mediaFormat)
                        mMuxer.start()
                        isStartMuxer = true
                    }
                    val mSpsPpsBuffer = mEncoder.getOutputBuffer(outputBufferIndex)
                    if (mSpsPpsBuffer != null && mBufferInfo.size != 0) {
                        // Timestamps come from the count of written buffers, not from the encoder.
                        mBufferInfo.presentationTimeUs = computePresentationTime(outputFrame, frameRate)
                        mMuxer.writeSampleData(muxerTrackIndex, mSpsPpsBuffer, mBufferInfo)
                        outputFrame++
                    }
                    mEncoder.releaseOutputBuffer(outputBufferIndex, false)
                    if ((mBufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break
                }
            }
            while (!generateVideoDone) {
                val mCanvas: Canvas = mSurface.lockCanvas(mRect)
                iListener.onFrameGenerator(mCanvas, curFrame)
                mSurface.unlockCanvasAndPost(mCanvas)
                // With totalFrame 60, frame 30 reports 50 and the last frame reports 100.
                iListener.onProgress((curFrame.toFloat() / totalFrame * 100f).toInt())
                // Output is collected without waiting, as the encoder may hold several frames
                // before releasing any.
                drainEncoder(false)
                // Checked before the increment, so the frame numbered totalFrame is still
                // drawn before the loop ends.
                if (curFrame == totalFrame) {
                    generateVideoDone = true
                }
                curFrame++
            }
            mEncoder.signalEndOfInputStream()
            drainEncoder(true)
            mSurface.release()
            mEncoder.stop()
            mEncoder.release()
            mMuxer.stop()
            mMuxer.release()
            // Thrown only after the encoder and muxer are stopped and released, so onFailure
            // receives "cancel download".
            if (cancelDownload) {
                throw Throwable("cancel download")
            }
        }.also {
            // Resets the state so the same instance can generate again, after a success, a
            // failure or a cancel.
            generateVideoDone = false
            isStartMuxer = false
            curFrame = 0
        }.onFailure {
            cancelDownload = false
            iListener.onError(it.message ?: "generateVideo fail")
        }.onSuccess {
            iListener.onSuccess()
        }
    }

    private fun computePresentationTime(frameIndex: Int, frameRate: Int): Long {
        // The Long literal keeps the product from overflowing; frame 3 at 30 fps gives 100,000
        // microseconds.
        return frameIndex * 1000000L / frameRate
    }

    fun cancelDownload() {
        cancelDownload = true
        // Also ends the frame loop after the frame in progress.
        generateVideoDone = true
    }

}
