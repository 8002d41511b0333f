/*
 * Animator listener that sets the given painted view to INVISIBLE when an animation ends, so it
 * keeps its layout space; start, cancel and repeat do nothing.
 */
package com.obtetro.coloringbynumber.activity

import android.animation.Animator
import android.view.View
import com.obtetro.coloringbynumber.view.ColorPaintedView

class HideViewOnEndListener(private val view: ColorPaintedView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
