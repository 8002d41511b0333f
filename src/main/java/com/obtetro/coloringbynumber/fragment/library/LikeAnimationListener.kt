/*
 * Runs the like request once an item's like animation finishes. It resets the item's long-click
 * position, then passes the resource contents, template info and list position to the fragment's
 * like view model, and finally detaches itself.
 */
package com.obtetro.coloringbynumber.fragment.library

import android.animation.Animator

import com.airbnb.lottie.LottieAnimationView
import com.obtetro.coloringbynumber.adapter.AdapterPagingItem
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

internal class LikeAnimationListener(
    private val item: AdapterPagingItem,
    private val fragment: PaintLibraryItemFragment,
    private val beanInfo: BeanResourceRelationTemplateInfo,
    private val position: Int,
    private val lottieLike: LottieAnimationView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        item.setLongClickPosition(
            -1,
            null
        )
        fragment.mLikeViewModel.likeRes(
            beanInfo.v25BeanResourceContents(), beanInfo.beanTemplateInfo, position
        )
        // PagingClickListener adds a fresh listener before each play, so removing this one stops a
        // later play from sending the like again.
        lottieLike.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
