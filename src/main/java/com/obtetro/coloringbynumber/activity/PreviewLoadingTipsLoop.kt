/*
 * Shows the three loading tips in shuffled order, rotating every 2 s while the activity is
 * loading. The current index lives in activity.countIndex, and previewLoadingTextUpdate reads it
 * on the main thread.
 */
package com.obtetro.coloringbynumber.activity

import com.calvofen.by.number.paint.ly.pixel.art.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun previewLoadingTipsLoop(activity: ColoringActivity) {
    val loadingList: MutableList<String> = mutableListOf(
        activity.getString(R.string.loading_tips_1),
        activity.getString(R.string.loading_tips_2),
        activity.getString(R.string.loading_tips_3)
    )
    // Shuffling on each run changes which tip appears first.
    loadingList.shuffle()

    if (!activity.loading) return

    withContext(Dispatchers.Main) {
        previewLoadingTextUpdate(activity, loadingList)
    }

    while (true) {
        activity.countIndex++
        if (activity.countIndex == 3) activity.countIndex = 0
        delay(2000L)
        // Checked after the delay, so no tip is shown once loading has ended, even though the
        // index has already advanced.
        if (!activity.loading) break
        withContext(Dispatchers.Main) {
            previewLoadingTextUpdate(activity, loadingList)
        }
    }
}
