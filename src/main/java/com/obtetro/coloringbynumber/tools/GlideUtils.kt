package com.obtetro.coloringbynumber.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {

    /**
     * Loads an image from the app's assets into the view.
     */
    fun assetsLoad(context: Context, imageView: ImageView, assetName: String) {
        Glide.with(context).load("file:///android_asset/$assetName").into(imageView)
    }
}
