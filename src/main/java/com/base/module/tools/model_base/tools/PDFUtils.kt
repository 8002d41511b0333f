/*
 * Copies named assets into app storage and renders PDF pages to bitmaps. Each copy method writes
 * an asset to the given path only when no file exists there yet. The asset is read from a folder
 * with the same name as the file, such as "name/name.pdf". pdfCreateBitmap opens the file
 * read-only and wraps it in a PdfRenderer. It then hands the renderer to renderPage, which draws
 * page 0 stretched to the requested bitmap size.
 */
package com.base.module.tools.model_base.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object PDFUtils {

    fun copyPdfFile(context: Context, pdfFilePath: String, pdfFileName: String) {
        val pdfFile = File(pdfFilePath)
        // An existing file is never overwritten, even if it is empty or holds different content.
        if (!pdfFile.exists()) {
            pdfFile.createNewFile()
            // For pdfFileName "apple", the asset read is "apple/apple.pdf".
            context.assets.open("$pdfFileName/$pdfFileName.pdf").use { input ->
                FileOutputStream(pdfFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    fun copyPngFile(context: Context, pngLinePath: String, pngFileName: String) {
        val pngFile = File(pngLinePath)
        if (!pngFile.exists()) {
            pngFile.createNewFile()
            context.assets.open("$pngFileName/$pngFileName.png").use { input ->
                FileOutputStream(pngFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    fun copyPdfLineFile(context: Context, pdfFilePath: String, pdfFileName: String) {
        val pdfFile = File(pdfFilePath)
        if (!pdfFile.exists()) {
            pdfFile.createNewFile()
            // For pdfFileName "apple", the asset read is "apple/apple_line.pdf", the line version
            // of the same asset.
            context.assets.open("$pdfFileName/${pdfFileName}_line.pdf").use { input ->
                FileOutputStream(pdfFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    fun pdfCreateBitmap(file: File, bitmapWidth: Int, bitmapHeight: Int): Bitmap? {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            .use { fileDescriptor ->
                val pdfRenderer = PdfRenderer(fileDescriptor)
                // Only the first page is rendered, whatever the page count.
                val bitmap = renderPage(pdfRenderer, 0, bitmapWidth, bitmapHeight)
                // The renderer is closed before use closes the descriptor; the return inside use
                // still lets use close the descriptor on the way out.
                pdfRenderer.close()
                return bitmap
            }
    }

    /**
     * 将 PDF 页面渲染为 Bitmap
     */
    private fun renderPage(
        pdfRenderer: PdfRenderer,
        pageIndex: Int,
        bitmapWidth: Int,
        bitmapHeight: Int
    ): Bitmap {
        // 获取指定索引的页面
        val page = pdfRenderer.openPage(pageIndex)

        // 创建用于绘制的 Bitmap，设置 ARGB_8888 格式以保留透明度
        val bitmap = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        // The matrix scales the page from its point size to the bitmap size, so the whole page
        // fits the bitmap.
        val matrix = Matrix()
        Log.e("tag_3.9.7", "pdf renderPage width = $bitmapWidth  height = $bitmapHeight")
        // Each axis is scaled on its own, so the aspect ratio is not kept. For example, a 612x792
        // point page drawn into a 1000x1000 bitmap is scaled about 1.63 across and 1.26 down.
        matrix.postScale(bitmapWidth.toFloat() / page.width, bitmapHeight.toFloat() / page.height)
        // 将页面渲染到 Bitmap 的整个区域
        page.render(
            bitmap,
            Rect(0, 0, bitmapWidth, bitmapHeight),
            matrix,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )

        // 关闭页面以释放资源
        page.close()

        // The caller owns the returned bitmap and must recycle it.
        return bitmap
    }

}
