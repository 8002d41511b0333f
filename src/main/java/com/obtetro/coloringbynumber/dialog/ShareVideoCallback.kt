/*
 * Success callback for a video written before sharing: it shares the file at the path, then
 * reports a share.
 */
package com.obtetro.coloringbynumber.dialog

class ShareVideoCallback(
    private val dialog: TemplateDialog,
    private val path: String
) : Function0<Unit> {
    override fun invoke() {
        dialog.shareFile(path, "video")
        dialog.eventReportTaskSaveOrShareSuccess("share")
    }
}
