package com.base.module.tools.model_base.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Makes the view visible and fades it in from 0 to 1.
 */
fun showAlphaInAnimation(view: View?, duration: Long, complete: (() -> Unit)? = null) {
    view ?: return
    view.visibility = View.VISIBLE
    alphaAnimator(view, 0f, 1f, duration, 0, complete).start()
}

@JvmName("showAlphaInAnimationOf")
fun View?.showAlphaInAnimation(duration: Long, onEnd: (() -> Unit)? = null) =
    showAlphaInAnimation(this, duration, onEnd)

/**
 * Fades the view from its alpha to toAlpha, then hides it (GONE) and restores alpha 1.
 */
fun showAlphaOutAnimation(
    view: View?,
    duration: Long,
    startDelay: Long = 0,
    toAlpha: Float = 0f,
    onEnd: (() -> Unit)? = null
) {
    view ?: return
    alphaAnimator(view, view.alpha, toAlpha, duration, startDelay) {
        view.visibility = View.GONE
        view.alpha = 1f
        onEnd?.invoke()
    }.start()
}

/**
 * Fades the view from its alpha to toAlpha, then makes it INVISIBLE (it keeps its place).
 */
fun showAlphaOutAnimationINVISIBLE(
    view: View?,
    duration: Long,
    startDelay: Long = 0,
    toAlpha: Float = 0f,
    onEnd: (() -> Unit)? = null
) {
    view ?: return
    alphaAnimator(view, view.alpha, toAlpha, duration, startDelay) {
        view.visibility = View.INVISIBLE
        onEnd?.invoke()
    }.start()
}

/**
 * Scales the view up to 1.2 and back to 1 (300 ms).
 */
fun scaleToLargeToSmall(view: View?, onEnd: (() -> Unit)? = null) {
    view ?: return
    val set = AnimatorSet()
    set.playTogether(
        ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
    )
    set.duration = 300
    set.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    })
    set.start()
}

private fun alphaAnimator(
    view: View,
    from: Float,
    to: Float,
    duration: Long,
    startDelay: Long,
    onEnd: (() -> Unit)?
) = ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
    this.duration = duration
    this.startDelay = startDelay
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    })
}
