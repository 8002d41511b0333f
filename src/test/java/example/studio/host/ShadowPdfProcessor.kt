// A stand-in for the PDF renderer (pdfium) behind android.graphics.pdf.PdfRenderer, which Robolectric, the host
// here, lacks. It reads the page count and page sizes (MediaBox) from the file and draws nothing, so the code
// that opens, renders and closes a page (LineData, PDFUtils) runs. Registered in robolectric.properties.
package example.studio.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {

    private var pageSizes: List<Pair<Int, Int>>? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF")) throw IOException("file not in PDF format or corrupted")
        val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""")
        pageSizes = Regex("""/Type\s*/Page\b""").findAll(text).map { page ->
            val m = box.find(text, page.range.first) ?: box.find(text) ?: throw IOException("no MediaBox")
            val (x0, y0, x1, y1) = m.groupValues.drop(1).map { it.toDouble() }
            Pair((x1 - x0).toInt(), (y1 - y0).toInt())
        }.toList()
    }

    @Implementation
    fun getNumPages(): Int = pageSizes!!.size

    @Implementation
    fun getPageWidth(index: Int): Int = pageSizes!![index].first

    @Implementation
    fun getPageHeight(index: Int): Int = pageSizes!![index].second

    @Implementation
    fun retainPage(index: Int) {
    }

    @Implementation
    fun releasePage(index: Int) {
    }

    @Implementation
    fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {
    }

    @Implementation
    fun ensurePdfDestroyed() {
        pageSizes = null
    }
}
