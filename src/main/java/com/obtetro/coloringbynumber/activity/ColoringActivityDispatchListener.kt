/*
 * Plays the exit animation from the current painting progress. The activity hands back a progress
 * bitmap, and Glide loads it with rounded corners into the exit-finish view. Whether the load
 * succeeds or fails, the view is made visible and faded in through showAlphaView. When the fade
 * completes, the background view is shown and the activity exits. Inside the listener, a missing
 * binding or finish view makes the activity exit at once.
 */
package com.obtetro.coloringbynumber.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtetro.coloringbynumber.tools.getDpInt

/**
 * 取当前涂色进度图，展示退出动画后退出页面
 */
class ColoringActivityDispatchListener(
    private val activity: ColoringActivity,
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is never read, so both values run the same flow.
     */
    override fun invoke(value: Boolean) {
        activity.dispatchCurProgressPaintBitmap { bitmap ->
            activity.mPathBinding?.editPathExitFinishView?.let {
                // getDpInt(10f) turns 10 dp into pixels for the corner radius. The listener is
                // attached before into(it), so both load outcomes reach the exit path.
                Glide.with(activity).load(bitmap).transform(RoundedCorners(getDpInt(10f))).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load takes the same path as a successful one, so the page still
                        // closes without the progress image.
                        activity.mPathBinding?.editPathExitFinishView?.visibility = View.VISIBLE
                        activity.mPathBinding?.editPathExitFinishView?.let {
                            activity.showAlphaView(it) {
                                activity.mPathBinding?.editPathExitBgView?.visibility = View.VISIBLE
                                activity.exitActivity()
                            }
                        } ?: activity.exitActivity()
                        // Returning false lets Glide continue its own failure handling for the
                        // target. The exit flow has already been started above.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity.mPathBinding?.editPathExitFinishView?.visibility = View.VISIBLE
                        activity.mPathBinding?.editPathExitFinishView?.let {
                            activity.showAlphaView(it) {
                                activity.mPathBinding?.editPathExitBgView?.visibility = View.VISIBLE
                                activity.exitActivity()
                            }
                        } ?: activity.exitActivity()
                        // Returning false lets Glide set the drawable on the target, so the
                        // faded-in view shows the progress image.
                        return false
                    }

                }).into(it)
            }
        }
    }

}
