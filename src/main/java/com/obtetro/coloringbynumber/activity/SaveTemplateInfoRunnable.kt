/*
 * Publishes an updated template record to App.mInstance.refreshTemplateFlow after the activity's
 * exitDelay. It does this at most once while refreshFlowResult stays true, using its own IO
 * coroutine scope rather than the activity's lifecycle scope.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveTemplateInfoRunnable(private val activity: ColoringActivity, private val dbm: BeanTemplateInfoDBM) : Runnable  {

    override fun run() {
        LogInfoUtils.d("tag_coloring", "color 3 trans mSendRefreshRunnable" +
                " start  exitDelay = ${activity.exitDelay}")
        //  只发送一次模板刷新事件
        if (!activity.refreshFlowResult) {
            // The flag is set before the coroutine starts, so a second run during the delay emits
            // nothing.
            activity.refreshFlowResult = true

            CoroutineScope(Dispatchers.IO).launch {
                //  延迟exitDelay后再发送刷新
                delay(activity.exitDelay)
                LogInfoUtils.d("tag_coloring", "color 3 trans mSendRefreshRunnable" +
                        " delay  exitDelay = ${activity.exitDelay}")
                // apply changes the same dbm instance in place, setting changeUpdateTag to the
                // current time in milliseconds before it is emitted.
                App.mInstance.refreshTemplateFlow.emit(dbm.apply {
                    changeUpdateTag = System.currentTimeMillis()
                })
                LogInfoUtils.d("tag_coloring", "color 3 trans mSendRefreshRunnable" +
                        " emit success")
            }

        }
    }
}
