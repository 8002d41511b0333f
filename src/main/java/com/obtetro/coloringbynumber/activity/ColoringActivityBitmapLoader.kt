/*
 * Plays the exit animation of the coloring screen with a finished bitmap. When invoked, Glide
 * draws the bitmap with rounded corners into the exit-finish view. Whether the load succeeds or
 * fails, the same steps run: the watermark icons are hidden, the finish view is shown and passed
 * to showAlphaView, and only that call's callback shows the exit background and calls
 * exitActivity.
 */
package com.obtetro.coloringbynumber.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtetro.coloringbynumber.tools.getDpInt

class ColoringActivityBitmapLoader(
    private val activity: ColoringActivity,
    private val bitmap: Bitmap
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // Runs only when both the binding and its exit-finish view exist. Otherwise no load
        // starts, so no listener path runs and exitActivity is not reached from here.
        activity.mPathBinding?.editPathExitFinishView?.let {
            Glide.with(activity)
                .load(bitmap)
                .transform(RoundedCorners(getDpInt(10f)))
                .listener(object : RequestListener<Drawable> {
                    // A failed load runs the same steps as onResourceReady, so the screen exits
                    // whether or not the preview was drawn.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity.mPathBinding?.editPathWaterMaskIcon?.visibility = View.GONE
                        activity.mPathBinding?.editPathWaterMaskCloseIcon?.visibility = View.GONE
                        // The finish view is made visible before it is handed to showAlphaView.
                        activity.mPathBinding?.editPathExitFinishView?.visibility = View.VISIBLE
                        activity.mPathBinding?.editPathExitFinishView?.let {
                            // The exit background and exitActivity wait inside this callback, so
                            // the exit happens only when showAlphaView invokes it.
                            activity.showAlphaView(it) {
                                activity.mPathBinding?.editPathExitBgView?.visibility = View.VISIBLE
                                activity.exitActivity()
                            }
                        } ?: activity.exitActivity()
                        // Returning false lets Glide go on to notify the target as usual after
                        // this listener.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity.mPathBinding?.editPathWaterMaskIcon?.visibility = View.GONE
                        activity.mPathBinding?.editPathWaterMaskCloseIcon?.visibility = View.GONE
                        activity.mPathBinding?.editPathExitFinishView?.visibility = View.VISIBLE
                        activity.mPathBinding?.editPathExitFinishView?.let {
                            activity.showAlphaView(it) {
                                activity.mPathBinding?.editPathExitBgView?.visibility = View.VISIBLE
                                activity.exitActivity()
                            }
                        } ?: activity.exitActivity()
                        // Returning false lets Glide still set the drawable into the view.
                        // Returning true would mark the resource as handled, and the view would
                        // stay empty.
                        return false
                    }
                })
                .into(it)
        }
    }
}
