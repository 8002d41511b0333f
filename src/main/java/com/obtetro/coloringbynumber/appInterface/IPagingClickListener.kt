/*
 * Callbacks for paged template items. A click passes the BeanResourceRelationTemplateInfo and its
 * view, and a like also passes the position and a LottieAnimationView.
 */
package com.obtetro.coloringbynumber.appInterface

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

interface IPagingClickListener {

    fun itemClickEvent(beanInfo: BeanResourceRelationTemplateInfo, mView: View)

    fun itemLikeEvent(beanInfo: BeanResourceRelationTemplateInfo, position: Int, lottieLike: LottieAnimationView)
}
