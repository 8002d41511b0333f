/*
 * Shows the tip at activity.countIndex in the preview loading label, and does nothing when the
 * binding is absent.
 */
package com.obtetro.coloringbynumber.activity

/**
 * 展示当前下标对应的加载 Tip
 */
internal fun previewLoadingDefaultText(activity: ColoringActivity, loadingList: MutableList<String>) {
    activity.mBinding?.editIncludePreviewLayout?.previewLoadingContent?.text = loadingList[activity.countIndex]
}
