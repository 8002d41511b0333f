/*
 * Runs when the bottom-tools animation set ends. It hides the preview layout, ends loading and
 * records the open-edit time. It may then show a one-time colour-picking popup and a banner ad,
 * and finally sets the paint stage to 2.
 */
package com.obtetro.coloringbynumber.activity

import android.animation.Animator
import android.view.View
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.spf.SPFAppInfo

internal class BottomToolsEndListener(
    private val activity: ColoringActivity,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        activity.mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.GONE

        // 恢复动画结束，可以结束loading了呢
        activity.loading = false

        activity.lastOpenEditTime()

        LogInfoUtils.d("tag_coloring", "Block init Finish")
        if (SPFAppInfo.showPickColorPopup) {
            val toolsLayoutHeight =
                activity.mPaintToolsBinding?.activityEditPathBottomLayout
            // The popup needs a bottom layout to anchor to and curStatus true; otherwise
            // showPickColorPopup stays true.
            if (toolsLayoutHeight != null && activity.curStatus) {
                activity.mPopupSelectColor.showPopup(toolsLayoutHeight)
                SPFAppInfo.showPickColorPopup = false
                activity.mHandler.sendEmptyMessageDelayed(311, 3000)
            }
        }

        // The banner is requested only when the user is neither subscribed nor has removeAdv set.
        if (!SPFAppInfo.isSubscribed() && !SPFAppInfo.removeAdv) {
            activity.initOrShowBannerAd()
        }

        activity.curPaintStage = 2
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
