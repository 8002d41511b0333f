/*
 * Mutable prop state whose icon and light bitmaps, with their full-size bounds, are decoded from
 * resources through the app instance only when first requested.
 */
package com.obtetro.coloringbynumber.bean

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

import com.obtetro.coloringbynumber.App

/**
 * 功能描述：道具信息
 */
data class PropInfo(
    var id: Int = 0,
    var propIcon: Int,
    var propGrayIcon: Int,
    var propLightIcon: Int,
    var bellPrice: Int,
    var iconCount: Int,
    var alreadyAddCount: Int,
    //道具信息
    var itemProp: List<Prop>,
    //道具
    var mPropBitmap: Bitmap? = null,
    var mPropRect: Rect? = null,
    //道具光暗Bitmap
    var mLightBitmap: Bitmap? = null,
    var mLightRect: Rect? = null
) {

    /**
     * Each field is filled only while null, so repeated calls reuse the bitmaps and rects already
     * cached.
     */
    fun createBitmap() {
        if (mPropBitmap == null) {
            mPropBitmap =
                BitmapFactory.decodeResource(App.mInstance.resources, propIcon)
        }
        // Rect spans the whole bitmap from the origin, e.g. a 64x48 icon gives Rect(0, 0, 64, 48);
        // skipped if decoding produced null.
        if (mPropRect == null && mPropBitmap != null) {
            mPropRect = Rect(0, 0, mPropBitmap!!.width, mPropBitmap!!.height)
        }
        if (mLightBitmap == null) {
            mLightBitmap =
                BitmapFactory.decodeResource(App.mInstance.resources, propLightIcon)
        }
        if (mLightRect == null && mLightBitmap != null) {
            mLightRect = Rect(0, 0, mLightBitmap!!.width, mLightBitmap!!.height)
        }
    }

    override fun toString(): String {
        return "PropInfo(alreadyAddCount=$alreadyAddCount, itemProp=$itemProp, id=$id)"
    }
}
