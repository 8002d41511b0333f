/*
 * Reads the progress-bar AB value on the IO dispatcher, then returns to the caller's dispatcher.
 * There it creates the success view and dispatches painting with that value, in that order.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BlockColorPaintViewStep(
    private val activity: BlockColorActivity
) {
    suspend fun run() {
        val progressBarAB = withContext(Dispatchers.IO) {
            BlockColorProgressBarLoader().run()
        }
        LogInfoUtils.d("tag_coloring_block", "step 4 start")
        activity.initSuccessViewCreate()
        activity.dispatchPaintView(progressBarAB)
        LogInfoUtils.d("tag_coloring_block", "step 4 end")
    }
}
