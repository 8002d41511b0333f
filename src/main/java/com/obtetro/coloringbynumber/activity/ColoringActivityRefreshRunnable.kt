/*
 * Emits the template on the app-wide refreshTemplateFlow after the activity's exitDelay. The
 * activity's refreshFlowResult flag is set before the coroutine launches, so later runs do nothing
 * while the flag stays true.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟后通过 refreshTemplateFlow 发送模板刷新的 Runnable 任务
 */
class ColoringActivityRefreshRunnable(
    private val activity: ColoringActivity,
    private val mBeanTemplate: BeanTemplateInfoDBM,
) : Runnable {

    override fun run() {
        LogInfoUtils.d("tag_coloring", "color 2 trans mSendRefreshRunnable start  exitDelay = ${activity.exitDelay}")
        if (!activity.refreshFlowResult) {
            activity.refreshFlowResult = true
            // The wait and the emit run on an IO coroutine, so run() returns at once.
            CoroutineScope(Dispatchers.IO).launch {
                delay(activity.exitDelay)
                LogInfoUtils.d("tag_coloring", "color 2 trans mSendRefreshRunnable delay  exitDelay = ${activity.exitDelay}")
                App.mInstance.refreshTemplateFlow.emit(mBeanTemplate.apply {
                    // apply changes mBeanTemplate itself, not a copy, and stamps it with the
                    // current time on each emit.
                    changeUpdateTag = System.currentTimeMillis()
                })
                LogInfoUtils.d("tag_coloring", "color 2 trans mSendRefreshRunnable emit success")
            }
        }
    }
}
