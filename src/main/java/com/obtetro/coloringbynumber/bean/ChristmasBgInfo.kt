/*
 * Holds one image cut from a source region, with the rectangles, scale, bitmap and paint used to
 * show it on a canvas.
 */
package com.obtetro.coloringbynumber.bean

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/**
 * Each instance gets its own empty destination and animation rectangles; it starts at scale 0 and
 * hidden.
 */
data class ChristmasBgInfo(
     val bgId: Int,
     val icon: Int, //id
     val mSrcRect: Rect, //在bgId中的位置
     val mDstRect: RectF = RectF(), //在canvas中的位置
     val mAnimRect: RectF = RectF(), //动画中图片的位置
     var mShowBitmap: Bitmap? = null, //要显示的原图
     var curScale : Float = 0f, //当前放大的比例
     var showBg: Boolean = false, //是否显示这张图
     var mPaint: Paint? = null

)
