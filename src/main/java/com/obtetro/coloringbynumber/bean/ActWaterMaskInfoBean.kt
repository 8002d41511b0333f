package com.obtetro.coloringbynumber.bean

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * The bitmap and dstRect fields are mutable and empty by default, so they are filled in at runtime
 * rather than parsed, and type 0 shows everything.
 */
data class ActWaterMaskInfoBean(
    var bitmap: Bitmap? = null,
    var dstRect: RectF? = null,
    val id: String = "1",//id
    val position: Int = 0,//位置
    val positionDes: String = "",//位置描述
    val url: String = "",//图标url
    val type: Int = 0//展示类型 0 展示全部， 1 展示海报
)
