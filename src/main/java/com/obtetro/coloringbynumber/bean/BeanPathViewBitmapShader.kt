package com.obtetro.coloringbynumber.bean

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.PorterDuff

/**
 * A material bitmap loaded for painting, with its shader and blend mode, cached by material name.
 */
data class BeanPathViewBitmapShader(
    var bitmap: Bitmap?,
    val bitmapShader: BitmapShader?,
    val name: String,
    val mode: PorterDuff.Mode,
    val saveBitmapShader: BitmapShader?,
    val isApplyToAll: Boolean
)
