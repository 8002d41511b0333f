/*
 * Passes video save events on to the dialog. Progress updates the download popup right away.
 * Success hops to the main thread, scans the file and runs the success callback. Error and cancel
 * finish on the calling thread. videoSaving is cleared on every ending path, except a success that
 * arrives with no context.
 */
package com.obtetro.coloringbynumber.dialog

import com.tools.color.layout.info.callback.IVideoSaveListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/*视频保存的监听*/
class TemplateDialogSaveVideoListenerB(
    private val mDialog : TemplateDialog,
    private val saveVideoPath : String,
    private val  downloadSuccess : () -> Unit,
    private val downloadFail : ()-> Unit
) : IVideoSaveListener{
    override fun onSuccess(mVideoPath: String) {
        mDialog.mPopupDownload?.settingDownloadVideoProgress(100)
        // This emission exists only to move work onto the main thread, and its empty value is
        // never read.
        val observable = Observable.just("").observeOn(AndroidSchedulers.mainThread())
        observable.subscribe {
            if(mDialog.mContext == null){
                return@subscribe
            }
            //扫描文件
            val file = File(saveVideoPath)
            // Scans saveVideoPath as an mp4 and ignores the mVideoPath argument.
            mDialog.scanFile(*arrayOf(file.absolutePath, "video/mp4"))
            downloadSuccess.invoke()
            mDialog.videoSaving = false
        }
    }

    /**
     * Runs on the caller's thread and does not go through the main-thread hop used by onSuccess.
     */
    override fun onError() {
        mDialog.mPopupDownload?.downloadVideoError()
        downloadFail.invoke()
        mDialog.videoSaving = false
    }

    override fun onProgress(progress: Int) {
        mDialog.mPopupDownload?.settingDownloadVideoProgress(progress)
    }

    override fun cancelDownload() {
        mDialog.videoSaving = false
    }
}
