/*
 * A NestedScrollView that takes over a touch move only when the move is more vertical than
 * horizontal, so horizontal drags stay with its child views.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class ConflictScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): NestedScrollView(context, attrs, defStyleAttr) {

    private var actionDownX: Float = 0f
    private var actionDownY: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownX = ev.x
                actionDownY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = actionDownX - x
                val deltaY = actionDownY - y

                // The move is measured from the last recorded point; for example, from (0,0) to
                // (30,10) it is not intercepted, but to (10,30) it is.
                return abs(deltaX) < abs(deltaY)
            }
        }
        // Any event other than a move also becomes the new reference point.
        actionDownY = y
        actionDownX = x
        return super.onInterceptTouchEvent(ev)
    }
}
