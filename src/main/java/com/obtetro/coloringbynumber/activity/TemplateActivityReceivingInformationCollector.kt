/*
 * Decides, per template update, whether to show the comment guide dialog. Users whose score test
 * group is "b" and sessions with the guide turned off return early. For an unfinished guide and a
 * template with isPainted == 2, it stores a runnable on the activity that marks the guide finished
 * and shows the dialog if the scope is still active. The runnable runs and is cleared at once when
 * the template screen is showing; otherwise it stays stored on the activity.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.dialog.DialogBottomGuide
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_USER_SCORE
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.qq.tools.constant.CommonConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class TemplateActivityReceivingInformationCollector(
    private val activity: TemplateActivity,
    private val scope: CoroutineScope
) : FlowCollector<BeanTemplateInfoDBM> {

    override suspend fun emit(value: BeanTemplateInfoDBM) {
        val userScore = DataStoreManager.getDataFirstOrNull(KEY_ABTEST_USER_SCORE)
        if (userScore == CommonConstants.ABNums.b.toString()) {
            return
        }
        if (!SPFAppInfo.showCommentGuide) {
            return
        }
        if (!SPFAppInfo.showCommentGuideFinish && value.isPainted == 2) {
            // While a runnable is stored, no new one is built, so at most one pending guide
            // exists.
            if (activity.mGuideRunnable == null) {
                activity.mGuideRunnable = Runnable {
                    SPFAppInfo.showCommentGuideFinish = true
                    if (scope.isActive) {
                        activity.mDialogGuide.show(
                            activity.supportFragmentManager,
                            DialogBottomGuide::class.java.simpleName
                        )
                    }
                }
                if (activity.showTemplate) {
                    activity.mGuideRunnable?.run()
                    activity.mGuideRunnable = null
                }
            }
        }
    }
}
