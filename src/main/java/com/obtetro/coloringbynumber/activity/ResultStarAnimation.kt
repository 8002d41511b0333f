/*
 * Places the result star Lottie view over the given rectangle and plays one of two animations,
 * chosen by whether the rectangle is square.
 */
package com.obtetro.coloringbynumber.activity

import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout

internal suspend fun ColoringActivity.showResultStarAnimation(mRect: RectF) {
    mPathBinding?.editPathResultSecondLottie?.apply {
        // 设置位置
        val layoutParams =
            (layoutParams as RelativeLayout.LayoutParams).apply {
                width = mRect.width().toInt()
                height = mRect.height().toInt()
                topMargin = mRect.top.toInt()
            }
        this@apply.layoutParams = layoutParams
        visibility = View.VISIBLE

        // The comparison is exact on floats: a 300 by 300 rectangle plays result_star_1.json,
        // while 300 by 299 plays result_star_2.json.
        if (mRect.width() == mRect.height()) {
            this@apply.setAnimation("result_star_1.json")
        } else {
            setAnimation("result_star_2.json")
        }
        playAnimation()
    }
}
