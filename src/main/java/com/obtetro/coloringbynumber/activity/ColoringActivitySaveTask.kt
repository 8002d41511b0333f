/*
 * Reports a save success event, then switches to the main dispatcher to show the short saved
 * toast, because Toast has to be shown from the main thread.
 */
package com.obtetro.coloringbynumber.activity

import android.widget.Toast
import com.calvofen.by.number.paint.ly.pixel.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报保存成功，并在主线程提示“已保存”的任务
 */
class ColoringActivitySaveTask(
    private val activity: ColoringActivity
) {

    suspend operator fun invoke() {
        activity.eventReportTaskSaveOrShareSuccess("save")
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show()
        }
    }
}
