/*
 * If a file exists at path, this reports a save event and shows a toast on Main. Otherwise it
 * calls saveVideo and shows no toast here.
 */
package com.obtetro.coloringbynumber.activity

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ColoringActivity.saveVideoRoutine(path: String) {
        val file = File(path)
        if (file.exists()) {
            eventReportTaskSaveOrShareSuccess("save")
            withContext(Dispatchers.Main) {
                showSavedToast()
            }
        } else {
            saveVideo()
        }
}
