/*
 * Waits one second, then fades the dialog's thumbnail icon from opaque to transparent over 500 ms
 * and calls refreshAnim(false) when the fade ends. The delay suspends in the caller's context, and
 * only the animation is switched to the main thread.
 */
package com.obtetro.coloringbynumber.dialog

import android.animation.Animator
import android.animation.ObjectAnimator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun TemplateDialog.initLoadingFinish() {
    delay(1000)
    withContext(Dispatchers.Main) {
        val alpha = ObjectAnimator.ofFloat(mBinding?.dialogTemplateThumbnailIcon, "alpha", 1.0f, 0.0f)
        alpha?.duration = 500
        alpha?.addListener(object:Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                refreshAnim(false)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        alpha?.start()
    }
}
