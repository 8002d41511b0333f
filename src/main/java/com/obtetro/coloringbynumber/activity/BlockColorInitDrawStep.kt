/*
 * Performs step 3 of block-coloring setup by handing the given DrawInitBean to the activity's
 * initDrawData, with log lines before and after.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.DrawInitBean

internal class BlockColorInitDrawStep(
    private val activity: BlockColorActivity,
    private val initBean: DrawInitBean
) {
    suspend fun run() {
        LogInfoUtils.d("tag_coloring_block", "step 3 start")
        activity.initDrawData(initBean)
        LogInfoUtils.d("tag_coloring_block", "step 3 end")
    }
}
