/*
 * Function object that stores the animator it receives as the view's current fling animator.
 */
package com.obtetro.coloringbynumber.view.svg

import android.animation.ValueAnimator

internal class FlingAnimatorSetter(private val pathProView: PathProView) : (ValueAnimator) -> Unit {
    override fun invoke(it: ValueAnimator) {
        pathProView.flingAnimator = it
    }
}
