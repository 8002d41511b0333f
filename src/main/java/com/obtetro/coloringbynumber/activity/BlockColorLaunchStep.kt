/*
 * Starts two sibling coroutines in the caller's scope and returns without waiting for them. One
 * initializes draw data, and the other runs the paint-view step on the main dispatcher.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.DrawInitBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BlockColorLaunchStep(
    private val activity: BlockColorActivity,
    private val initBean: DrawInitBean
) {
    fun run(scope: CoroutineScope) {
        LogInfoUtils.d("tag_coloring_block", "step 2 start")
        scope.launch {
            BlockColorInitDrawStep(activity, initBean).run()
        }
        // The two launches are independent, so the paint-view work may run before draw-data
        // initialization finishes.
        scope.launch(Dispatchers.Main) {
            BlockColorPaintViewStep(activity).run()
        }
        LogInfoUtils.d("tag_coloring_block", "step 2 end")
    }
}
