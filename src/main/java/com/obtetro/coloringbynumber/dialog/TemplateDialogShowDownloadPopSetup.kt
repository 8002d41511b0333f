/*
 * Installs the download popup's event listener. The save picture and save video buttons pass the
 * absolute paths of the given files to their callbacks, and the share buttons do nothing. Closing
 * a video download cancels either mBlockVideoUtils or the share path view's save, depending on
 * whether the template counts as blocked.
 */
package com.obtetro.coloringbynumber.dialog

import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import java.io.File

/*设置下载弹窗的事件监听*/
internal class TemplateDialogShowDownloadPopSetup(
    private val mDialog : TemplateDialog,
    private val savePicture : (String) -> Unit,
    private val pictureFile : File,
    private val saveVideoInfo : (String) -> Unit,
    private val videoFile : File,
){
    suspend operator fun invoke(){
        // If mPopupDownload is null, no listener is attached, so the popup must exist before this
        // runs.
        mDialog.mPopupDownload?.eventListener = object : PopupWindowDownloadPic.DownloadPicEventListener {
            override fun savePic() {
                savePicture.invoke(pictureFile.absolutePath)
            }

            override fun sharePic() {

            }

            override fun saveVideo() {
                saveVideoInfo.invoke(videoFile.absolutePath)
            }

            override fun shareVideo() {

            }
            override fun closeVideoDownload() {
                val mBlockResourceBean = mDialog.mBeanResourceRelationTemplateInfo
                // It starts as false, so a missing mBeanResourceRelationTemplateInfo leads to the
                // closeSaveVideo branch.
                var mIsBlock = false
                if(mBlockResourceBean != null){
                    mIsBlock = mBlockResourceBean.judgeBlockTemplate()
                }
                //关闭视频下载之后的状态
                if(mIsBlock){
                    mDialog.mBlockVideoUtils.cancelDownload()
                }else{
                    mDialog.mBinding?.dialogTemplateSharePathView?.closeSaveVideo()
                }
            }
        }
    }
}
