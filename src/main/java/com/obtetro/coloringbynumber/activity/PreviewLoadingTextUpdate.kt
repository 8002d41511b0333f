/*
 * Sets the preview loading label to the tip at activity.countIndex. A null binding leaves the
 * label unchanged.
 */
package com.obtetro.coloringbynumber.activity

internal fun previewLoadingTextUpdate(activity: ColoringActivity, loadingList: MutableList<String>) {
    activity.mBinding?.editIncludePreviewLayout?.previewLoadingContent?.text = loadingList[activity.countIndex]
}
