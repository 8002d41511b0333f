/*
 * Suspends while saveTemplateInfo runs on the IO dispatcher, then resumes on the caller's context.
 * There it stores a new refresh runnable that runs SaveTemplateInfoRunnable for the same dbm, and
 * calls showRefreshRunnable to act on it.
 */
package com.obtetro.coloringbynumber.activity

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ColoringActivity.paintEventSaveTemplateInfo(dbm: BeanTemplateInfoDBM) {
    withContext(Dispatchers.IO) {
        saveTemplateInfo(dbm)
    }
    // Replace any pending refresh task once the template info has been saved
    if (mSendRefreshRunnable != null) {
        mSendRefreshRunnable = null
    }
    mSendRefreshRunnable = Runnable {
        SaveTemplateInfoRunnable(this, dbm).run()
    }
    showRefreshRunnable()
    LogInfoUtils.d(
        "tag_coloring_svg",
        "svg save end"
    )
}
