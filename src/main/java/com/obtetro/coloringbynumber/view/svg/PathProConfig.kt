/*
 * Runs two timed animations: a background thread calls a callback every 30 ms while a shared flag
 * stays true, and a coroutine calls a paint callback on the main thread every 300 ms, then an end
 * callback.
 */
package com.obtetro.coloringbynumber.view.svg

import com.base.module.tools.model_base.tools.LogInfoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.floor

class PathProConfig {

    /**
     * Nothing in this class clears the flag, so the caller must set it false to stop the share
     * loop.
     */
    var mIsShowShareAnim = false

    fun sharePaintedAnim(animProgress: () -> Unit) {
        // Returning early allows only one share thread per instance at a time.
        if (mIsShowShareAnim) return
        mIsShowShareAnim = true
        /** 每30毫秒回调一次，直到 mIsShowShareAnim 被置为 false */
        Thread {
            // If the sleep or the callback throws, the loop ends and the error is only logged.
            runCatching {
                while (mIsShowShareAnim) {
                    Thread.sleep(30)
                    animProgress()
                }
            }.onFailure {
                LogInfoUtils.d("tag_catch_error", "ShareAnim it message = ${it.message}")
            }.onSuccess {
                LogInfoUtils.d("tag_catch_success", "ShareAnim onSuccess")
            }
        }.start()
    }

    /**
     * 自动填充
     */
    fun startAutoPainted(
        duration: Long = 5000,
        startPaint: () -> Unit,
        paintFun: () -> Unit,
        endPaint: () -> Unit
    ) {
        /** 准备开始 */
        startPaint.invoke()
        /** 在IO协程中按间隔切回主线程绘制 */
        CoroutineScope(Dispatchers.IO).launch {
            /**
             * 每300毫秒调用一次
             * 5000毫秒为例：会执行17次
             */
            val count = floor(duration / 300f).toInt()
            // The range includes count, so a duration under 300 still paints once.
            for (index in 0..count) {
                withContext(Dispatchers.Main) {
                    paintFun.invoke()
                }
                // The delay also follows the last paint, so the end callback comes about 300 ms
                // after it.
                delay(300)
            }
            withContext(Dispatchers.Main) {
                endPaint.invoke()
            }
        }
    }

}
