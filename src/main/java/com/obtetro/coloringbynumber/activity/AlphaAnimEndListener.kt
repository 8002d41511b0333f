/*
 * When a previous animation ends, this shows the bottom tools. It then plays the supplied alpha
 * animator for 500 ms in a new set, and BottomToolsEndListener handles that set's end.
 */
package com.obtetro.coloringbynumber.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

internal class AlphaAnimEndListener(
    private val activity: ColoringActivity,
    private val alphaAnim: ObjectAnimator,
) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            activity.showBottomToolsLayoutAnim()
            val mAnimSet = AnimatorSet()
            mAnimSet.play(alphaAnim)
            mAnimSet.duration = 500
            mAnimSet.addListener(BottomToolsEndListener(activity))
            mAnimSet.start()

            // Clears the activity's animator-set field after the follow-up set has already
            // started.
            activity.mAnimSet = null
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
