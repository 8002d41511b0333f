/*
 * Runs after template data loading is triggered. It reads the stored loading-animation test group
 * to decide whether a frame animation plays, then logs the task event and requests the template
 * for mDataId. The Boolean argument is only logged.
 */
package com.obtetro.coloringbynumber.activity

import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_LOADING_ANIM_402
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadDataCallback(private val type: Int, private val activity: ColoringActivity) : (Boolean) -> Unit {

    override fun invoke(isAd: Boolean) {
        LogInfoUtils.d("tag_4.0.3", "showInterstitialAdvAndTD $isAd type = $type " +
                " mShowAlpha = ${activity.mShowAlpha}  mShowTrans = ${activity.mShowTrans}")
        // The group lookup runs on IO, while the template dispatch below goes ahead at once
        // without waiting for it.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            var animType = CommonConstants.ABNums.noset.toString()
            animType = DataStoreManager.getDataFirst(KEY_ABTEST_LOADING_ANIM_402, animType)

            //  c、d组播放帧动画，其余直接标记加载动画完成
            if (animType == CommonConstants.ABNums.c.toString() || animType == CommonConstants.ABNums.d.toString()) {
                withContext(Dispatchers.Main) {
                    // In groups c and d, the frame animation starts only when both mShowAlpha and
                    // mShowTrans are true. Otherwise the loading animation is marked done right
                    // away.
                    if (!activity.mShowAlpha || !activity.mShowTrans) {
                        activity.mLoadingAnimResult = true
                        return@withContext
                    }
                    activity.startFrameAnim()
                }
            } else {
                activity.mLoadingAnimResult = true
            }

        }
        TDEventUtils.logTaskEvent("loading_data")
        activity.mDataId?.let { activity.dispatchLoadTemplateInfo(it, activity.mV25Data) }
    }

}
