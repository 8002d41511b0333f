/*
 * Shows curProgress on the paint progress bar and as percent text, so 42 gives "42%".
 */
package com.obtetro.coloringbynumber.activity

internal fun refreshProgressUpdate(activity: ColoringActivity, curProgress: Int) {
    activity.mPaintToolsBinding?.paintProgressBar?.progress = curProgress
    activity.mPaintToolsBinding?.paintProgressTv?.text = "$curProgress%"
}
