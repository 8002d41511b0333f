/*
 * Waits the activity's exitDelay, then stamps the template's changeUpdateTag with the current time
 * and emits it on the app-wide refreshTemplateFlow.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import kotlinx.coroutines.delay

internal class SaveProgressStep(
    private val activity: BlockColorActivity,
    private val template: BeanTemplateInfoDBM
) {
    suspend fun run() {
        delay(activity.exitDelay)
        LogInfoUtils.d("tag_coloring", "color 1 trans mSendRefreshRunnable delay  exitDelay = ${activity.exitDelay}")
        App.mInstance.refreshTemplateFlow.emit(
            template.apply {
                // apply changes the passed template object itself, so the caller's instance also
                // carries the new timestamp.
                changeUpdateTag = System.currentTimeMillis()
            }
        )
        LogInfoUtils.d("tag_coloring", "color 1 trans mSendRefreshRunnable emit success")
    }
}
