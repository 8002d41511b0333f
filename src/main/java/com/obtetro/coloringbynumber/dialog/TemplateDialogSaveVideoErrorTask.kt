/*
 * Ends a failed video save by showing the popup's error state, running the failure callback and
 * clearing videoSaving.
 */
package com.obtetro.coloringbynumber.dialog

/*视频保存失败*/
internal class TemplateDialogSaveVideoErrorTask(private val mDialog : TemplateDialog,private val downloadFail : () -> Unit){
    suspend operator fun invoke(){
        mDialog.run {
            // With no context it returns early, so videoSaving stays set.
            if(mContext == null){
                return
            }
            mPopupDownload?.downloadVideoError()
            downloadFail.invoke()
            videoSaving = false
        }
    }
}
