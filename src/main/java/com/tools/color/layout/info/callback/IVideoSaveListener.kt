/*
 * Reports the video save outcome: progress, the saved path, an error or cancellation.
 */
package com.tools.color.layout.info.callback

interface IVideoSaveListener {
    fun onSuccess(mVideoPath: String)
    fun onError()
    fun onProgress(progress: Int)
    fun cancelDownload()
}
