/*
 * Writes bitmaps, and views drawn into bitmaps, to PNG files. saveViewBitmapToFile renders a view
 * at a chosen width and passes the bitmap to saveBitmapToFile.
 */
package com.base.module.tools.model_base.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    fun saveBitmapToFile(mBitmap: Bitmap, path: String): String? {
        val file = File(path)
        // Any existing file is deleted first; any exception inside runCatching yields null instead
        // of the path.
        if (file.exists()) {
            file.delete()
        }
        return runCatching {
            val out = FileOutputStream(path)
            out.use {
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            path
        }.getOrNull()
    }

    fun saveViewBitmapToFile(mView: View, path: String, saveBitmapWidth: Int): String? {
        return runCatching {
            val w = mView.width
            val h = mView.height
            // The height keeps the view's aspect ratio: a 200x100 view saved at width 400 gives
            // scale 2 and a 400x200 bitmap.
            val scale = saveBitmapWidth / w.toFloat()
            val bitmap = Bitmap.createBitmap(saveBitmapWidth, (h / w.toFloat() * saveBitmapWidth).toInt(), Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            c.save()
            c.scale(scale, scale)
            mView.draw(c)
            c.restore()
            saveBitmapToFile(bitmap, path)
            path
        }.getOrNull()
    }
}
