/*
 * Puts one file path and its mineType into one-element lists and passes them to SingleMediaScanner
 * with BaseApp.mBaseApp as the context.
 */
package com.base.module.tools.model_base.tools

import com.base.module.tools.model_base.BaseApp
import com.obtetro.coloringbynumber.tools.SingleMediaScanner

object ScanLocalMediaUtils {

    public const val IMAGE_TYPE = "image/*"
    public const val VIDEO_TYPE = "video/mp4"

    fun scanFileToAlbum(filePath: String, mineType: String) {
        val listPath = ArrayList<String>()
        val listType = ArrayList<String>()
        listPath.add(filePath)
        listType.add(mineType)
        SingleMediaScanner((BaseApp.mBaseApp), listPath, listType).scanFile()
    }
}
