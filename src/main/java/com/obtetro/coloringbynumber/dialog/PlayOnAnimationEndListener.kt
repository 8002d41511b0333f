/*
 * Animator listener that starts the wrapped ExoPlayer when the animation reaches its end; the
 * start, cancel and repeat callbacks are left empty.
 */
package com.obtetro.coloringbynumber.dialog

import android.animation.Animator

import androidx.media3.exoplayer.ExoPlayer

class PlayOnAnimationEndListener(private val player:ExoPlayer):Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        player.play()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
