/*
 * While the activity is loading, cycles a highlight position over the three preview loading dots
 * every 300 ms. Each position is passed to the activity on the main thread.
 */
package com.obtetro.coloringbynumber.activity

import android.view.View

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun previewLoadingHighlightLoop(activity: ColoringActivity) {
    // Without the preview layout there are no dots to drive, so the loop never starts.
    val previewWrapLayout = activity.mBinding?.editIncludePreviewLayout ?: return
    val views = mutableListOf<View>().apply {
        previewWrapLayout.previewLoadingOne.let { add(it) }
        previewWrapLayout.previewLoadingTwo.let { add(it) }
        previewWrapLayout.previewLoadingThree.let { add(it) }
    }
    // Starts at 3, so the position runs through four states for three views: 3, 0, 1, 2, then 3
    // again.
    val curPosition = Ref.IntRef().apply {
        element = 3
    }
    while (activity.loading) {
        withContext(Dispatchers.Main) {
            activity.updatePreviewLoadingDots(views, curPosition)
        }
        curPosition.element = if (curPosition.element == 3) 0 else curPosition.element + 1
        delay(300L)
    }
}
