/*
 * Holds fixed strings for reading bundled assets and for naming saved pictures.
 */
package com.obtetro.coloringbynumber.constant

object FilePathConstants {
    /**
     * 保存相关
     */
    const val ASSETS_PATH = "file:///android_asset/"
    const val SAVE_PATH = "/Paint By Number/"
    const val SAVE_PATH_EDIT = "Edit"
    const val SAVE_FILE_NAME_END = "paint"
}
