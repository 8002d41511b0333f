/*
 * Builds a File for the video path that ShareUtils gives for mSvgName plus ".mp4".
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.tools.ShareUtils
import java.io.File

internal fun ColoringActivity.videoFile(): File {
    val path = ShareUtils.getVideoSavePathNew(this, "$mSvgName.mp4")
    return File(path)
}
