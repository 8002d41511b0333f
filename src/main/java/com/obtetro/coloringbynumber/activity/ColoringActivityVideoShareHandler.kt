/*
 * Shares the video at the given path from an IO coroutine in the activity's lifecycleScope and
 * reports a share success when the file exists.
 */
package com.obtetro.coloringbynumber.activity

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColoringActivityVideoShareHandler(
    private val activity: ColoringActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val fileCurrent = File(it)
            if (fileCurrent.exists()) {
                activity.shareFile(
                    it,
                    "video"
                )
                activity.eventReportTaskSaveOrShareSuccess("share")
            } else {
                // Unlike the image handler, nothing here shares or reports after the save.
                // Whatever follows is left to saveVideo(true).
                activity.saveVideo(true)
            }
        }
    }
}
