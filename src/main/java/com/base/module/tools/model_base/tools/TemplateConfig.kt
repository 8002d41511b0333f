/*
 * Holds screen-dependent layout sizes as shared mutable state. Until init runs, the fields keep
 * their defaults, such as 100-pixel templates and 2 columns. init reads the real display size and
 * decides between the tablet and phone layout. It then derives the column count, a square template
 * size and the color ball size from the screen width.
 */
package com.base.module.tools.model_base.tools

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager

object TemplateConfig {
    const val COVER_SCALE = 1f
    const val TAG = "TemplateConfig"

    var dw: Int = 0
    var dh: Int = 0
    var devicePad: Boolean = false

    var templateNewWidth = 100
    var templateNewHeight = 100
    var colorBallSize = 100f
    var templateSpanCount = 2

    fun init(context: Context) {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay

        val point = Point()
        display.getRealSize(point)
        dw = point.x
        dh = point.y

        devicePad = isTabletDevice(context)

        templateSpanCount = if (devicePad) 3 else 2

        // Subtracts the outer margin from the width, divides the rest among the columns, then
        // subtracts the per-item spacing.
        templateNewHeight = if (devicePad) {
            ((dw - getDp(72f)) / templateSpanCount - getDp(24f)).toInt()
        } else {
            ((dw - getDp(20f)) / templateSpanCount - getDp(14f)).toInt()
        }

        colorBallSize = if (devicePad) {
            // On a 1080-pixel-wide phone the phone branch gives 1080 × 0.14 = 151.2.
            dw * 0.12f
        } else {
            dw * 0.14f
        }
        //正方形
        templateNewWidth = templateNewHeight
    }

    private fun isTabletDevice(context: Context): Boolean {
        // Infix and binds tighter than >=, so the size bits are masked first. Both large and
        // xlarge screens count as tablets.
        return context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
