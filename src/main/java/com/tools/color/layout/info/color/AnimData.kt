/*
 * Holds the state of one radius-based paint animation and runs it through paintAnim. startAnim
 * builds the animator; each radius value is stored in mRadius and triggers a listener refresh, and
 * the end callback resets the fields, reports animEnd, then recycles the bitmap.
 */
package com.tools.color.layout.info.color

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.RectF
import com.tools.color.layout.info.anim.paintAnim
import com.tools.color.layout.info.callback.IRefreshListener
import com.tools.color.layout.info.data.ColorBlock

data class AnimData(
    var xOffset: Float = 0F,
    var yOffset: Float = 0F,
    var animX: Float = 0F,
    var animY: Float = 0F,
    var curColorBlock: ColorBlock? = null,
    var mMaxRect: RectF = RectF(),
    var animEnd: Boolean = false,
    var mBitmap: Bitmap? = null,
    var mRadius: Float = 0F,
    var speedAbTest: String? = null,
    var anim: ValueAnimator? = null,
    var mListener: IRefreshListener? = null
) {

    fun clear() {
        // A recycled bitmap can no longer be drawn, so the reference is dropped.
        mBitmap?.recycle()
        mBitmap = null
    }

    fun startAnim() {
        // anim is never reset to null, so later calls on this instance do nothing.
        if (anim == null) {
            anim = paintAnim(
                mMaxRect, speedAbTest, animX, animY,
                { mRadius = it;mListener?.startRefresh() },
                {
                    mRadius = 0F;xOffset = 0F;yOffset = 0F;animX = 0F;animY = 0F
                    // This runs before clear(), so the listener can still read mBitmap.
                    mListener?.animEnd(this)
                    clear()
                }
            )
        }
    }
}
