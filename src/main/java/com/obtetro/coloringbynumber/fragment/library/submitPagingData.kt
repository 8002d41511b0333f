/*
 * Hands each page snapshot to the adapter. Only the first call also starts the scroll-reward
 * watcher and, in the "All" category, logs list_loaded and calls finishLoad.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PaintLibraryItemFragment.submitPagingData(data: PagingData<BeanResourceRelationTemplateInfo>) {
    if (!firstEventReport) {
        firstEventReport = true
        mBinding?.fragmentLibraryItemRecycler?.let {
            // Posting waits until the recycler's queued work has run, and isResumed is checked
            // when the block runs, not when it is posted.
            it.post {
                if (isResumed) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        watchScrollReward(it)
                    }
                }
            }
        }
        if (mCategoryName == "All") {
            TDEventUtils.logTaskEvent("list_loaded")
            finishLoad?.invoke()
        }
    }
    mPagingAdapter.submitData(data)
}
