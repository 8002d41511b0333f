/*
 * Completes a video save, but the path argument is ignored. The scanned file is rebuilt through
 * ShareUtils from the context and mSvgName plus ".mp4".
 */
package com.obtetro.coloringbynumber.dialog

import com.obtetro.coloringbynumber.tools.ShareUtils
import java.io.File

/*视频保存成功*/
internal class TemplateDialogSaveVideoSuccess(private val mDialog : TemplateDialog,private val downloadSuccess : () -> Unit) :
    (String) -> Unit {
    override fun invoke(path: String) {
        mDialog.run {
            // With no context nothing runs, and videoSaving stays set.
            if(mContext == null){
                return
            }
            //扫描文件
            val file = File(ShareUtils.getVideoSavePathNew(mContext, "$mSvgName.mp4"))
            scanFile(*arrayOf(file.absolutePath, "video/mp4"))
            downloadSuccess.invoke()
            videoSaving = false
        }
    }
}
