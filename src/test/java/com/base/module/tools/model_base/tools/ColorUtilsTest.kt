package com.base.module.tools.model_base.tools

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {

    /** A block template's cut image names each block by colour; the id must come back from its colour. */
    @Test
    fun blockIdRoundTripsThroughCutColour() {
        for (id in listOf(0, 1, 24, 25, 624, 625, 15624)) {
            assertEquals(id, ColorUtils.rgbChangeIndex(ColorUtils.indexToRgb(id)))
        }
        assertEquals(0, ColorUtils.rgbChangeIndex(Color.rgb(15, 19, 10)))
    }
}
