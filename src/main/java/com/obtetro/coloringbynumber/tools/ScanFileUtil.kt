/*
 * Makes saved images and videos visible in the device media collections. On API 30 and above, each
 * path gets a new MediaStore row, in Movies for paths ending in "mp4" and in Pictures otherwise,
 * and the file's bytes are copied into that row. Below API 30, the supplied SingleMediaScanner's
 * scanFile is called instead, and the path list is not used.
 */
package com.obtetro.coloringbynumber.tools

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlin.jvm.JvmStatic

object ScanFileUtil {

    @JvmStatic
    fun scanFile(
        filePathList: List<String>,
        context: Context,
        mediaScanner: SingleMediaScanner
    ) {
        if (Build.VERSION.SDK_INT >= 30) {
            for (filePath in filePathList) {
                val type = if (filePath.endsWith("mp4")) "video/mp4" else "image/*"
                val bucket = if (filePath.endsWith("mp4")) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                val mediaUri = if (filePath.endsWith("mp4")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                val values = ContentValues()
                // The file name is stored as the display name, and the file bytes are copied into
                // the new row.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, File(filePath).name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, type)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, bucket)

                val uri = context.contentResolver.insert(mediaUri, values)
                // If the insert returns null, the file is skipped with no error. A null output
                // stream also copies nothing.
                if (uri != null) {
                    context.contentResolver.openOutputStream(uri)?.use { out ->
                        File(filePath).inputStream().use { it.copyTo(out) }
                    }
                }
            }
        } else {
            mediaScanner.scanFile()
        }
    }
}
