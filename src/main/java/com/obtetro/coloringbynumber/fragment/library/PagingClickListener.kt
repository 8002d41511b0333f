/*
 * Handles taps and likes coming from the paging adapter. A tap on an item with isPainted 2 opens a
 * single template dialog. Any other tap opens the player directly, or, for reward items, first
 * runs a reward video unless the user is subscribed. A like attaches a LikeAnimationListener and
 * plays the animation, and the request is sent when it ends.
 */
package com.obtetro.coloringbynumber.fragment.library

import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.obtetro.coloringbynumber.adapter.AdapterPagingItem
import com.obtetro.coloringbynumber.appInterface.IPagingClickListener
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils

@Suppress("IMPLICIT_CAST_TO_ANY")
internal class PagingClickListener(
    private val fragment: PaintLibraryItemFragment,
    private val item: AdapterPagingItem
) : IPagingClickListener {
    override fun itemClickEvent(beanInfo: BeanResourceRelationTemplateInfo, mView: View) {
        // runCatching is inline, so each return inside it leaves itemClickEvent; any exception in
        // the block, including the non-null assertion below, is caught and dropped. Reporting
        // comes before the 1000 ms throttle, so throttled taps are still reported.
        runCatching {
            //点击事件上报
            fragment.clickEventReporting(beanInfo)

            //防止频繁点击
            if (ClickUtils.isFastDoubleClick(1000)) return
            //isPainted 为 2 时弹出模板对话框
            if (beanInfo.beanTemplateInfo?.isPainted == 2) {
                // Only one template dialog is held at a time; TemplateDialogCallback.closeDialog
                // clears this reference, after which a tap can open a new one.
                if (fragment.mTemplateDialog != null) return
                fragment.mTemplateDialog = TemplateDialog().apply {
                    mTemplateListener = TemplateDialogCallback(fragment)
                    mBeanResourceRelationTemplateInfo = beanInfo
                    show(fragment.childFragmentManager, fragment.mCategoryId)
                }
                return
            }

            // The same view is handed to startPlayerActivity, so its transition name is set to the
            // item's resource id first.
            mView.transitionName = beanInfo.itemResourceId()
            if (beanInfo.showReward.not())
                beanInfo.v25BeanResourceContents()?.let {
                    fragment.startPlayerActivity(
                        it,
                        beanInfo.beanTemplateInfo,
                        beanInfo.v25ThumbnailUrlOrPath(),
                        beanInfo.aspectRadio(),
                        beanInfo.objectKey,
                        mView
                    )
                }
            else
                beanInfo.v25BeanResourceContents()?.let {
                    // Non-subscribers get a reward video, with the picture code and contents
                    // stored on the fragment before it starts; subscribers skip the video, log an
                    // ad event and open the player as for free items.
                    if (!SPFAppInfo.isSubscribed()) {
                        fragment.apply {
                            picId = it.contentSnapshot!!.code.orEmpty()
                            newRewardData = it
                            showRewardVideo(false, mView)
                        }
                    } else {
                        TDEventUtils.logAdErrorEvent(
                            "picture",
                            501,
                            "reward"
                        )
                        fragment.startPlayerActivity(
                            it,
                            beanInfo.beanTemplateInfo,
                            beanInfo.v25ThumbnailUrlOrPath(),
                            beanInfo.aspectRadio(),
                            beanInfo.objectKey,
                            mView
                        )
                    }
                }
        }.onFailure { }
    }

    override fun itemLikeEvent(
        beanInfo: BeanResourceRelationTemplateInfo,
        position: Int,
        lottieLike: LottieAnimationView
    ) {
        // Each like registers its own LikeAnimationListener, which sends the like and removes
        // itself when the animation ends.
        lottieLike.addAnimatorListener(
            LikeAnimationListener(
                item,
                fragment,
                beanInfo,
                position,
                lottieLike
            )
        )
        lottieLike.playAnimation()
    }
}
