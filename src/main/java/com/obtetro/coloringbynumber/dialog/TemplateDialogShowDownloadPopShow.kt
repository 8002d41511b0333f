/*
 * Shows the download popup anchored on the binding's root view and passes pictureExit and
 * videoExit through. It does nothing when the binding or the popup is null.
 */
package com.obtetro.coloringbynumber.dialog

/*显示下载弹窗*/
internal class TemplateDialogShowDownloadPopShow(
    private val mDialog : TemplateDialog,
    private val pictureExit : Boolean,
    private val videoExit : Boolean
){
    suspend operator fun invoke(){
        mDialog.run {
            mBinding?.run {
                root.run {
                    mPopupDownload?.showPopWindow(this, pictureExit, videoExit)
                }
            }
        }
    }
}
