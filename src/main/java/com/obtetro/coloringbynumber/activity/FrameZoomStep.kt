/*
 * In the callback that frameZoomAnim gets on the white frame, the rectangle it provides is inset
 * by 3 dp. The player view and the finish-animation layout are then sized and placed to match that
 * inner rectangle, and the exit view's margins are cleared. The title Lottie is shown and played
 * above the frame, and the inset rectangle is passed to dispatchFinishSecondAnim.
 */
package com.obtetro.coloringbynumber.activity

import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt

internal fun ColoringActivity.frameZoomStep() {
    mPathBinding?.editPathWhiteFrame?.frameZoomAnim {
        val rectFF = RectF(it)
        // inset trims 3 dp from each side, so the width and height each shrink by 6 dp.
        rectFF.inset(getDp(3F), getDp(3F))
        mPathBinding?.editPathPlayerView?.apply {
            // The cast requires the parent to be a RelativeLayout, and reassigning layoutParams
            // afterwards makes the change take effect.
            val params = layoutParams as RelativeLayout.LayoutParams
            params.width = rectFF.width().toInt()
            params.height = rectFF.height().toInt()
            params.topMargin = rectFF.top.toInt()
            layoutParams = params
        }
        mPathBinding?.editFinishAnimLayout?.apply {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.width = rectFF.width().toInt()
            params.height = rectFF.height().toInt()
            params.topMargin = rectFF.top.toInt()
            params.marginStart = rectFF.left.toInt()
            layoutParams = params
        }
        mPathBinding?.editPathExitFinishView?.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            layoutParams = params
        }
        mFinishResultBinding?.editPathFinishTitleLottie?.apply {
            visibility = View.VISIBLE
            val params = layoutParams as ConstraintLayout.LayoutParams
            // This measures from the untrimmed frame top, so the title sits 72 dp above the outer
            // frame edge.
            params.topMargin = (it.top - getDpInt(72F)).toInt()
            layoutParams = params

            addAnimatorListener(NoOpAnimatorListener())
            playAnimation()
        }
        // Receives the inset rectangle, not the one from the callback.
        dispatchFinishSecondAnim(rectFF)
    }
}
