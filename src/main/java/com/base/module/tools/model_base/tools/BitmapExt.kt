package com.base.module.tools.model_base.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * The pixels row by row (index = y * width + x).
 */
fun Bitmap.toIntArray(): IntArray {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return pixels
}

/**
 * Decodes the image file at this path; null when it cannot be decoded.
 */
fun String.toBitmap(): Bitmap? = BitmapFactory.decodeFile(this)

/**
 * Page 0 of the PDF file at the path, rendered at the given size; null when there is no such file.
 */
fun pdfPathToBitmap(pdfPath: String?, bitmapWidth: Int, bitmapHeight: Int): Bitmap? {
    val file = pdfPath?.let { File(it) } ?: return null
    if (!file.isFile) return null
    return PDFUtils.pdfCreateBitmap(file, bitmapWidth, bitmapHeight)
}
