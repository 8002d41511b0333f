/*
 * Saves the template video for a path, or treats an existing file at that path as already saved.
 */
package com.obtetro.coloringbynumber.dialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTemplateVideoTask(
    private val path: String,
    private val dialog: TemplateDialog
) {
    suspend operator fun invoke() {
        val saveFile = File(path)
        // An existing file skips the write: the task reports a save, then shows the saved toast on
        // the main thread. Otherwise the dialog writes the video and calls either the saved or the
        // failed toast callback.
        if (saveFile.exists()) {
            dialog.eventReportTaskSaveOrShareSuccess("save")
            withContext(Dispatchers.Main) {
                ShowSavedToastTask(dialog).invoke()
            }
        } else {
            dialog.saveTemplateVideo(
                ShowSavedToastCallback(dialog),
                ShowSaveFailedToastCallback(dialog)
            )
        }
    }
}
