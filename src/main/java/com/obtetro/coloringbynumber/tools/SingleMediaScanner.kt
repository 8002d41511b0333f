package com.obtetro.coloringbynumber.tools

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Has the media scanner add the files to the album; the lists are read when scanFile runs, so a
 * caller may refill them and scan again.
 */
class SingleMediaScanner(
    private val context: Context? = null,
    private val filePaths: List<String> = emptyList(),
    private val mimeTypes: List<String> = emptyList()
) {

    fun scanFile() {
        val ctx = context ?: return
        MediaScannerConnection.scanFile(
            ctx.applicationContext, filePaths.toTypedArray(), mimeTypes.toTypedArray(), null
        )
    }
}
