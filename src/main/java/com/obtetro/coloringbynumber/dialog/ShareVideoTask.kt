/*
 * Shares the template video at a path, asking the dialog to write it first when no file exists
 * there; the callbacks share it on success or show a toast on failure.
 */
package com.obtetro.coloringbynumber.dialog

import java.io.File

class ShareVideoTask(
    private val path: String,
    private val dialog: TemplateDialog
) {
    suspend operator fun invoke() {
        val saveFile = File(path)
        if (saveFile.exists()) {
            dialog.shareFile(path, "video")
            dialog.eventReportTaskSaveOrShareSuccess("share")
        } else {
            dialog.saveTemplateVideo(
                ShareVideoCallback(dialog, path),
                ShareFailedToastCallback(dialog)
            )
        }
    }
}
