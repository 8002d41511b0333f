/*
 * Runs after the dialog writes the picture: it reports a save, then shows the dialog's toast
 * update on the main thread.
 */
package com.obtetro.coloringbynumber.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTemplatePicAction(private val dialog: TemplateDialog) {
    suspend operator fun invoke() {
        dialog.eventReportTaskSaveOrShareSuccess("save")
        withContext(Dispatchers.Main) {
            dialog.saveTemplateToastUpdate()
        }
    }
}
