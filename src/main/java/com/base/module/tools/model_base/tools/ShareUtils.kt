/*
 * Opens the system share chooser for one local file, exposing it through a FileProvider content
 * URI.
 */
package com.base.module.tools.model_base.tools

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils {

    fun shareWithLocal(context: Context, subject: String?, filePath: String, type: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // Any type other than exactly "image" is shared as video.
            if (type == "image") {
                shareIntent.type = "image/*"
            } else {
                shareIntent.type = "video/*"
            }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

            // 使用 FileProvider 生成 URI
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName,
                File(filePath)
            )

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // NEW_TASK lets the chooser start even when context is not an Activity.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val chooser = Intent.createChooser(shareIntent, subject)
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        } catch (e: Throwable) {
        }
    }
}
