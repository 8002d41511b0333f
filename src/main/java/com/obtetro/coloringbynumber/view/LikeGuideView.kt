/*
 * Overlay layout that lets touches inside a hollow rectangle pass through, while it handles
 * touches everywhere else as usual.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.obtetro.coloringbynumber.tools.Logger

class LikeGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    private val mHollowRectF = RectF()

    /**
     * An empty rectangle is ignored and the previous hole is kept; the rectangle must be in this
     * view's local coordinates.
     */
    fun setHollowRectF(rectF: RectF) {
        if (rectF.isEmpty) {
            return
        }
        mHollowRectF.set(rectF)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so views beneath this overlay can receive
        // it.
        if (!mHollowRectF.isEmpty && mHollowRectF.contains(ev.x, ev.y)) {
            Logger.d("AAA", "false")
            return false
        }else {
            Logger.d("AAA", "true")
            return super.dispatchTouchEvent(ev)
        }
    }
}
