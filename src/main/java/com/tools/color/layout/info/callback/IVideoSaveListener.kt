package com.tools.color.layout.info.callback

interface IVideoSaveListener {
    /**
     * The video path may be null even on success.
     */
    fun onSuccess(mVideoPath: String?)
    fun onError()
    fun onProgress(progress: Int)
    fun cancelDownload()
}
