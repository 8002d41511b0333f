/*
 * Polls once a second until the layout manager reports one last completely visible position per
 * configured span, at least one is non-negative and the adapter has items. It then calls
 * recyclerViewScrollRewardTd once and returns.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig

import kotlinx.coroutines.delay

internal suspend fun PaintLibraryItemFragment.watchScrollReward(mRecycler: RecyclerView) {
    while (true) {
        delay(1000)
        val positions =
            (mBinding?.fragmentLibraryItemRecycler?.layoutManager as StaggeredGridLayoutManager)
                .findLastCompletelyVisibleItemPositions(null)
        positions.forEach {
            LogInfoUtils.d(
                "tag_4.0.3",
                "loadTemplateInfo lastPosition size = ${positions.size} position = $it"
            )
        }
        // Spans with no fully visible item report -1; with two spans, [-1, 3] passes since the max
        // is 3, while [-1, -1] waits another second.
        if (positions.size == TemplateConfig.templateSpanCount
            && positions.max() >= 0
        ) {
            val datasetSize = mPagingAdapter.itemCount
            if (datasetSize <= 0 || positions.max() < 0) {
                continue
            }
            recyclerViewScrollRewardTd(mRecycler)
            break
        }
    }
}
