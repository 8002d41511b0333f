/*
 * Finishes a picture save by setting the popup's progress to 100, then runs the suspend success
 * callback.
 */
package com.obtetro.coloringbynumber.dialog

/*图片保存完成*/
internal class TemplateDialogSaveTemplatePicDone(private val mDialog : TemplateDialog,private val saveSuccess : suspend () -> Unit){
    suspend operator fun invoke(){
        mDialog.mPopupDownload?.settingDownloadPicProgress(100)
        saveSuccess.invoke()
    }
}
