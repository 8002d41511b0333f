/*
 * Shares the image at the given path from an IO coroutine in the activity's lifecycleScope. If the
 * file exists, it is shared and a share success is reported at once. Otherwise saveTemplatePic
 * runs first, and the same share and report happen in its callback.
 */
package com.obtetro.coloringbynumber.activity

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColoringActivityShareSaveHandler(
    private val activity: ColoringActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val fileCurrent = File(it)
            if (fileCurrent.exists()) {
                activity.shareFile(
                    it,
                    "image"
                )
                activity.eventReportTaskSaveOrShareSuccess("share")
            } else {
                // The callback shares the same path it was given, so the share relies on that file
                // being present once saveTemplatePic calls back.
                activity.saveTemplatePic {
                    activity.shareFile(
                        it,
                        "image"
                    )
                    activity.eventReportTaskSaveOrShareSuccess("share")
                }
            }
        }
    }
}
