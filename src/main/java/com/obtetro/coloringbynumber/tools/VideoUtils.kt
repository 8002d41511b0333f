/*
 * Builds ffmpeg argument lists and runs them through RxFFmpegInvoke. The merge function joins the
 * video streams of two inputs one after the other into a single output with no audio. It reports
 * progress and a success flag through the caller's callbacks. The convert function re-encodes one
 * input at 30 fps with a caller-supplied scale filter and reports nothing back. In both functions,
 * an exception thrown while building or starting the command is caught here.
 */
package com.obtetro.coloringbynumber.tools

import com.base.module.tools.model_base.tools.LogInfoUtils

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

object VideoUtils {

    const val TAG = "VideoUtils"

    /**
     * 合成视频
     */
    fun ffmpegMergeVideo(mainVideoPath: String,
                         mergeVideoPath: String,
                         outVideoPath: String,
                         curProgressFun: (Int) -> Unit,
                         result: (Boolean) -> Unit) {
        try {
            val commands = RxFFmpegCommandList()
            commands.append("-i")
            commands.append(mainVideoPath)
            commands.append("-i")
            commands.append(mergeVideoPath)
            commands.append("-filter_complex")
            // Both inputs are scaled to 1000x1000 at 30 fps before concat, because concat needs
            // its video segments to match. With a=0, no audio is carried into the output.
            commands.append("[0:v]scale=1000:1000,fps=30[v0];[1:v]scale=1000:1000,fps=30[v1];[v0][v1]concat=n=2:v=1:a=0[outv]")
            commands.append("-map")
            commands.append("[outv]")
            // Overwrites outVideoPath without prompting if it already exists.
            commands.append("-y")
            commands.append(outVideoPath)
            // Progress starts at 80 and rises by 1 on each onProgress event, whatever value ffmpeg
            // reports. For example, 19 events reach 99, where it holds until onFinish sets 100.
            var curProgress = 80
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands.build())
                .subscribe(object : RxFFmpegSubscriber() {

                    override fun onFinish() {
                        curProgress = 100
                        curProgressFun(curProgress)
                        result(true)
                    }

                    // The progress and progressTime arguments are ignored; only the number of
                    // events moves the counter.
                    override fun onProgress(progress: Int, progressTime: Long) {
                        curProgress++
                        if (curProgress >= 99) {
                            curProgress = 99
                        }
                        curProgressFun(curProgress)
                    }

                    // Cancel and error both report false to the caller, and the error message is
                    // not passed on.
                    override fun onCancel() {
                        result(false)
                    }

                    override fun onError(message: String?) {
                        result(false)
                    }
                })
        } catch (e: Throwable) {
            // Only a log line is written here; neither curProgressFun nor result is called on this
            // path.
            LogInfoUtils.d(TAG, "onFailure")
        }
    }

    /**
     * 转换视频属性
     */
    fun ffmpegConvertAttributeVideo(videoPath: String, changeVideoPath: String, aspectRatio: String) {
        try {
            val startTime = System.currentTimeMillis()
            val commands = RxFFmpegCommandList()
            commands.append("-i")
            commands.append(videoPath)
            commands.append("-r")
            commands.append("30")
            commands.append("-vf")
            // aspectRatio is inserted as-is into the scale filter, so it must be in a form scale
            // accepts, such as width:height.
            commands.append("scale=$aspectRatio")
            commands.append(changeVideoPath)
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands.build())
                .subscribe(object : RxFFmpegSubscriber() {

                    override fun onFinish() {
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                    }

                    override fun onCancel() {
                    }

                    override fun onError(message: String?) {
                    }
                })
        } catch (e: Throwable) {
        }
    }
}
