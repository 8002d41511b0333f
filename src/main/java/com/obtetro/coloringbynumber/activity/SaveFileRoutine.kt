/*
 * If a file already exists at path, this reports a save event and shows a toast. Otherwise it
 * calls saveTemplatePic and shows the toast from its callback.
 */
package com.obtetro.coloringbynumber.activity

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ColoringActivity.saveFileRoutine(path: String) {
        val file = File(path)
        if (file.exists()) {
            eventReportTaskSaveOrShareSuccess("save")
            // Switches to Main because the toast is a UI call made from IO work.
            withContext(Dispatchers.Main) {
                showSavedToast()
            }
        } else {
            saveTemplatePic {
                withContext(Dispatchers.Main) {
                    showSavedToast()
                }
            }
        }
}
