package com.obtetro.coloringbynumber.tools

import android.graphics.Bitmap
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BlockVideoUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun png(name: String) = File(tmp.root, name).also {
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", it)
    }.path

    /** The finished picture goes to the album as a JPEG, with the calendar date and slogan when given. */
    @Test
    fun finishedPictureIsSavedToTheAlbum() {
        val album = File(tmp.root, "album.jpg")
        val water = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        assertTrue(
            BlockVideoUtils().savePictureToAlbum(
                png("ok.png"), png("mask.png"), water, album.path, "2024.01.01", "Slogan", null, water
            )
        )
        assertTrue(album.exists())
    }
}
