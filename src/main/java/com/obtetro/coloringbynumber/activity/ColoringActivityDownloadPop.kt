package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import java.io.File

/**
 * 设置下载弹窗的事件监听: the picture and video buttons hand the target file paths to the save
 * (or share) callbacks; closing a running video download cancels it.
 */
internal fun saveDownloadFiles(
    activity: ColoringActivity,
    savePicture: (String) -> Unit,
    pictureFile: File,
    saveVideoInfo: (String) -> Unit,
    videoFile: File
) {
    activity.mPopupDownload?.eventListener = object : PopupWindowDownloadPic.DownloadPicEventListener {
        override fun savePic() {
            savePicture.invoke(pictureFile.absolutePath)
        }

        override fun saveVideo() {
            saveVideoInfo.invoke(videoFile.absolutePath)
        }

        override fun sharePic() {
        }

        override fun shareVideo() {
        }

        override fun closeVideoDownload() {
            activity.dispatchVideoDownloadCancel()
        }
    }
}

/**
 * 显示下载弹窗, with the picture and video marked as already saved when their files exist.
 */
internal fun refreshDownloadState(activity: ColoringActivity, isSaveImage: Boolean, isSaveVideo: Boolean) {
    activity.mBinding?.root?.let {
        activity.mPopupDownload?.showPopWindow(it, isSaveImage, isSaveVideo)
    }
}
