/*
 * Finishes paint-view setup once the loading animation has completed. It passes the view rectangle
 * to the activity, starts template parsing and clears mStartRunnable. While mLoadingAnimResult is
 * false, a run does nothing and mStartRunnable stays set.
 */
package com.obtetro.coloringbynumber.activity

import android.graphics.RectF
import com.base.module.tools.model_base.tools.LogInfoUtils

class PaintInitialFinishRunnable(private val activity: ColoringActivity, private val rectF: RectF) : Runnable {

    override fun run() {
        LogInfoUtils.d("tag_coloring", "paintEventInitialFinish mLoadingAnimResult -> ${activity.mLoadingAnimResult}")
        if (activity.mLoadingAnimResult) {
            activity.pathProViewInitFinish(rectF)

            activity.pvBeginTemplateParse()
            //  置空runnable
            activity.mStartRunnable = null
        }

    }
}
