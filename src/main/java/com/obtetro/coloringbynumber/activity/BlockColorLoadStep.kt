/*
 * Saves the init bean on the activity, then waits until both launched setup coroutines finish
 * before loading the color list into the activity.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.DrawInitBean
import com.tools.color.layout.info.data.ColorInformation
import kotlinx.coroutines.coroutineScope

internal class BlockColorLoadStep(
    private val activity: BlockColorActivity,
    private val initBean: DrawInitBean,
    private val colorList: List<ColorInformation>
) {
    suspend fun run() {
        activity.mDrawInitBean = initBean
        LogInfoUtils.d("tag_coloring_block", "step 1 start")
        // coroutineScope suspends until every child launched inside it completes, so "step 1
        // continue" is logged only after steps 3 and 4 end.
        coroutineScope {
            BlockColorLaunchStep(activity, initBean).run(this)
        }
        LogInfoUtils.d("tag_coloring_block", "step 1 continue")
        activity.loadColorViewData(colorList, initBean)
        LogInfoUtils.d("tag_coloring_block", "step 1 end")
    }
}
