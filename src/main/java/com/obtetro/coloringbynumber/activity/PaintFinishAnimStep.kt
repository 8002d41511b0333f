/*
 * After a 50 ms pause, this switches to the main thread and, if auto-coloring is on, selects the
 * given color in the list.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ColoringActivity.paintFinishAnimStep(number: Int) {
    delay(50L)
    withContext(Dispatchers.Main) {
        // A number of -1 skips the whole step.
        if (SPFAppInfo.autoMaticColor && number != -1) {
            mPaintToolsBinding?.editColoringAnimView?.changeShowStatus(true)
            //将自动上色到的颜色 选中
            mColorListAdapter.selectPosition = number
            // selectPosition is set before this check, but the dispatch only happens for an index
            // inside the list.
            if (number in (0 until mColorListAdapter.mList.size)) {
                dispatchSelectedColorId((mColorListAdapter.mList[number] as BeanPaintColor).curColorIndex())
            }
        }
    }
}
