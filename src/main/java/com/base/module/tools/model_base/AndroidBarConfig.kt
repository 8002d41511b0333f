/*
 * Reads a named dimension that the Android platform defines and returns its pixel size, either
 * straight from system resources or rescaled from the app's resources by the ratio of the two
 * display densities.
 */
package com.base.module.tools.model_base

import android.content.Context
import android.content.res.Resources
import android.os.Build

object AndroidBarConfig {

    fun getInternalDimensionSize(context: Context, key: String): Int {
        var result = 0

        try {
            val resourceId: Int = Resources.getSystem().getIdentifier(key, "dimen", "android")
            if (resourceId > 0) {
                val sizeOne = context.getResources().getDimensionPixelSize(resourceId)
                val sizeTwo = Resources.getSystem().getDimensionPixelSize(resourceId)
                // The system value is kept when it is no smaller than the app's, and either the
                // API level is below 29 or the key is status_bar_height.
                if (sizeTwo >= sizeOne && (Build.VERSION.SDK_INT < 29 || key == "status_bar_height")) {
                    result = sizeTwo
                } else {
                    val densityOne = context.getResources().getDisplayMetrics().density
                    val densityTwo = Resources.getSystem().getDisplayMetrics().density
                    // Example: 48 px at app density 2.0 with system density 3.0 gives 72.
                    val sizeThree = sizeOne * densityTwo / densityOne
                    // Rounds half away from zero.
                    val temp = if (sizeThree >= 0.0f) 0.5f else -0.5f
                    result = (sizeThree + temp).toInt()
                }
            }
        } catch (throwable: Resources.NotFoundException) {
            return result
        }

        return result
    }
}
