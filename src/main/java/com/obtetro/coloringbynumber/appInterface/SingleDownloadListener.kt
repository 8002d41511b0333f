package com.obtetro.coloringbynumber.appInterface

/**
 * Progress of one file download (SingleDownloadTextureFileThread).
 */
interface SingleDownloadListener {

    fun onStart()

    fun onSuccess()

    fun onFailure()
}
