// A stand-in for the device's video encoder input surface (MediaCodec.createInputSurface), which
// Robolectric, the host here, lacks. The encoder hands out a Surface whose canvas draws on a
// frame-sized bitmap; each posted frame is compressed as JPEG and queued through Robolectric's own
// pass-through codec, so it comes out as one output buffer that MediaMuxer writes to the file. Like a
// device's encoder it holds the last two frames back until later frames or the end of input come.
// The file holds the JPEG frames one after another, not H.264. Registered in robolectric.properties;
// under native graphics every Surface keeps Robolectric's own native shadow.
package example.studio.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNativeSurface
import org.robolectric.shadows.ShadowSurface
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

@Implements(MediaCodec::class)
class ShadowVideoEncoder : ShadowMediaCodec() {

    @RealObject
    private lateinit var codec: MediaCodec

    @Implementation
    fun createInputSurface(): Surface {
        val format = codec.inputFormat
        val frame = Bitmap.createBitmap(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), Bitmap.Config.ARGB_8888)
        return Surface().also { Shadow.extract<ShadowInputSurface>(it).attach(this, frame) }
    }

    private val held = ArrayDeque<ByteArray>()

    /** Takes one drawn frame; the frame drawn two before it is queued as input. */
    internal fun post(frame: Bitmap) {
        posted++
        held.add(ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        if (held.size > 2) queue(held.removeFirst(), 0)
    }

    /** The held frames are queued, then an empty end-of-stream buffer. */
    @Implementation
    fun signalEndOfInputStream() {
        while (held.isNotEmpty()) queue(held.removeFirst(), 0)
        queue(ByteArray(0), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }

    /** Queues one input buffer; the buffers grow to its size when needed. */
    private fun queue(bytes: ByteArray, flags: Int) {
        val index = codec.dequeueInputBuffer(-1)
        if (getBuffers(true)[index].capacity() < bytes.size) {
            getBuffers(true)[index] = ByteBuffer.allocateDirect(bytes.size)
            getBuffers(false)[index] = ByteBuffer.allocateDirect(bytes.size)
        }
        codec.getInputBuffer(index)!!.put(bytes)
        codec.queueInputBuffer(index, 0, bytes.size, System.nanoTime() / 1000, flags)
    }

    companion object {
        /** Frames drawn on any encoder's input surface. */
        @Volatile var posted = 0
    }
}

@Implements(value = Surface::class, shadowPicker = ShadowInputSurface.Picker::class)
class ShadowInputSurface : ShadowSurface() {

    class Picker : GraphicsShadowPicker<Any>(ShadowInputSurface::class.java, ShadowNativeSurface::class.java)

    private var encoder: ShadowVideoEncoder? = null
    private var frame: Bitmap? = null

    internal fun attach(encoder: ShadowVideoEncoder, frame: Bitmap) {
        this.encoder = encoder
        this.frame = frame
    }

    @Implementation
    override fun lockCanvas(inOutDirty: Rect?): Canvas =
        super.lockCanvas(inOutDirty).also { canvas -> frame?.let { canvas.setBitmap(it) } }

    @Implementation
    override fun unlockCanvasAndPost(canvas: Canvas) {
        super.unlockCanvasAndPost(canvas)
        frame?.let { encoder!!.post(it) }
    }
}
