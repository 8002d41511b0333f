/*
 * Implements every Animator callback with an empty body, so callers can pass a listener that
 * reacts to nothing.
 */
package com.obtetro.coloringbynumber.activity

import android.animation.Animator

class NoOpAnimatorListener : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
