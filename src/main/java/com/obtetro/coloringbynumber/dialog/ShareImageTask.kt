/*
 * Shares the template image at a path; when no file exists there, the dialog writes the picture
 * first and then ShareImageAction shares it.
 */
package com.obtetro.coloringbynumber.dialog

import java.io.File

class ShareImageTask(
    private val path: String,
    private val dialog: TemplateDialog
) {
    suspend operator fun invoke() {
        val saveFile = File(path)
        // The share is reported only after shareFile returns.
        if (saveFile.exists()) {
            dialog.shareFile(path, "image")
            dialog.eventReportTaskSaveOrShareSuccess("share")
        } else {
            dialog.saveTemplatePic {
                ShareImageAction(dialog, path).invoke()
            }
        }
    }
}
