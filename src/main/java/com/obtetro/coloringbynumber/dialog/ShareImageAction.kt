/*
 * Shares the image at the stored path through the dialog, then reports a share; it runs after the
 * picture is written.
 */
package com.obtetro.coloringbynumber.dialog

class ShareImageAction(
    private val dialog: TemplateDialog,
    private val path: String
) {
    suspend operator fun invoke() {
        dialog.shareFile(path, "image")
        dialog.eventReportTaskSaveOrShareSuccess("share")
    }
}
