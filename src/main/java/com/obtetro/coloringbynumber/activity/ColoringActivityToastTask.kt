/*
 * Shows the short saved toast without switching dispatchers, so it has to be invoked from a
 * main-thread coroutine.
 */
package com.obtetro.coloringbynumber.activity

import android.widget.Toast
import com.calvofen.by.number.paint.ly.pixel.art.R

/**
 * 提示“已保存”的任务
 */
class ColoringActivityToastTask(
    private val activity: ColoringActivity
) {

    suspend operator fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show()
    }
}
