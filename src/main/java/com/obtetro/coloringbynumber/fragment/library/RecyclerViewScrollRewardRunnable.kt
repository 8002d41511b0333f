/*
 * Walks adapter positions from maxLast down to minFirst and logs a "pic" show event for each newly
 * visible item code. It then replaces the fragment's exposure list with the codes seen in this
 * pass.
 */
package com.obtetro.coloringbynumber.fragment.library

import com.obtetro.coloringbynumber.tools.TDEventUtils

/**
 * 滑动流水Runnable
 */
class RecyclerViewScrollRewardRunnable(
    private val maxLast: Int,
    private val minFirst: Int,
    private val fragment: PaintLibraryItemFragment,
) : Runnable {
    override fun run() {
        val list = mutableListOf<String>()
        var isItemVisibleBottom = false
        // Once isBottomItemVisible is true for one index, every lower index in range counts
        // without another check. For example, 10 down to 5 with 8 first visible gives 8, 7, 6 and
        // 5.
        for (i in maxLast downTo minFirst) {
            if (i in 0 until fragment.mPagingAdapter.itemCount) {
                if (!isItemVisibleBottom) {
                    isItemVisibleBottom = fragment.isBottomItemVisible(i)
                }

                if (isItemVisibleBottom) {
                    fragment.mPagingAdapter.itemInfo(i)?.let { beanResourceRelationTemplateInfo ->
                        beanResourceRelationTemplateInfo.itemCode()?.let { picId ->
                            list.add(picId)
                            // Only codes missing from the previous pass are logged, so an item
                            // that stays on screen across runs is reported once.
                            if (!fragment.mTemplateExposureList.contains(picId)) {
                                TDEventUtils.logShowEvent(
                                    "pic",
                                    "pic_id", picId,
                                    "project_id", "YOUR_PROJECT_ID",
                                    "platform", "paintlygp",
                                    "app_id", "YOUR_APP_ID"
                                )
                            }
                        }
                    }
                }
            }
        }
        // Refilling drops codes that left the screen, so an item that scrolls away and back is
        // logged again.
        fragment.mTemplateExposureList.clear()
        fragment.mTemplateExposureList.addAll(list)
    }
}
