/*
 * Reports a save for a template picture path, and asks the dialog to write the picture first when
 * no file exists at the path yet.
 */
package com.obtetro.coloringbynumber.dialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTemplatePathTask(
    private val path: String,
    private val dialog: TemplateDialog
) {
    suspend operator fun invoke() {
        val saveFile = File(path)
        // An existing file counts as already saved, so nothing is written; only the dialog update
        // is switched to the main thread.
        if (saveFile.exists()) {
            dialog.eventReportTaskSaveOrShareSuccess("save")
            withContext(Dispatchers.Main) {
                dialog.saveTemplateMainUpdate()
            }
        } else {
            dialog.saveTemplatePic {
                SaveTemplatePicAction(dialog).invoke()
            }
        }
    }
}
