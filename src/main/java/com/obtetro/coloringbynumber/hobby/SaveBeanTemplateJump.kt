/*
 * Builds an unpainted template record for user "0" from the resource, inserts it through the
 * template DAO, waits briefly, then opens the player screen with rewardUnLock set.
 */
package com.obtetro.coloringbynumber.hobby

import android.view.View
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Saves the resource as a local template record, waits briefly, then continues on the main thread.
 */
internal suspend fun saveBeanTemplateJumpActivity(
    beanInput: BeanResourceRelationTemplateInfo,
    activity: HobbyCollectionActivity,
    view: View?,
): Unit {
    val model = BeanTemplateInfoDBM()
    val src = beanInput
    model.updateTime = System.currentTimeMillis()
    model.isPainted = 0
    model.isRewardStatus = 2
    // Null ids are stored as empty strings.
    model.packageResourceId = src.itemResourceId() ?: ""
    model.packageId = src.businessPackageId() ?: ""
    model.resourceCode = src.itemCode()
    model.userId = "0"
    model.isSvgDone = 0
    // The insert finishes before the delay, so the player screen opens only after the write.
    DBUserManager.INSTANCE.daoTemplate().insertJavaSingleTemplateInfo(model)
    delay(100L)
    // Only the navigation switches to Main; the insert runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        activity.startPlayerActivity(beanInput, rewardUnLock = true, mView = view)
    }
}
