package com.obtetro.coloringbynumber.tools

import android.os.Handler
import android.os.Looper
import android.widget.ImageView

/**
 * Frame-by-frame animations on an ImageView.
 */
class AnimationsContainer private constructor() {

    /**
     * Shows the drawables once in order on the view, spread over the duration.
     */
    fun createProgressDialogAnim(imageView: ImageView?, frames: IntArray) =
        FramesSequenceAnimation(imageView, frames)

    class FramesSequenceAnimation(private val imageView: ImageView?, private val frames: IntArray) {

        private val handler = Handler(Looper.getMainLooper())
        private var duration = 1000L
        private var index = 0
        private var running = false
        private var listener: OnAnimationListener? = null

        private val nextFrame = object : Runnable {
            override fun run() {
                if (!running) return
                if (index >= frames.size) {
                    running = false
                    listener?.onAnimationEnd(this@FramesSequenceAnimation)
                    return
                }
                imageView?.setImageResource(frames[index++])
                handler.postDelayed(this, duration / frames.size.coerceAtLeast(1))
            }
        }

        fun setOnAnimStopListener(listener: OnAnimationListener) {
            this.listener = listener
        }

        fun setDuration(duration: Long) {
            this.duration = duration
        }

        fun start() {
            if (running) return
            running = true
            index = 0
            listener?.onAnimationStart(this)
            handler.post(nextFrame)
        }

        fun cancel() {
            if (!running) return
            running = false
            handler.removeCallbacks(nextFrame)
            listener?.onAnimationStopOrCancel(this)
        }
    }

    interface OnAnimationListener {

        fun onAnimationStart(animation: FramesSequenceAnimation)

        fun onAnimationEnd(animation: FramesSequenceAnimation)

        fun onAnimationStopOrCancel(animation: FramesSequenceAnimation)
    }

    companion object {
        private val mInstance by lazy { AnimationsContainer() }

        @JvmStatic
        fun getInstance() = mInstance
    }
}
