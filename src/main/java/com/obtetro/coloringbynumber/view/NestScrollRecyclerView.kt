/*
 * A RecyclerView that stops a linked ViewPager2 from taking user swipes while a gesture is in
 * progress on the list.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

public class NestScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                              defStyleInt: Int = 0) : RecyclerView(context, attrs, defStyleInt) {
    /**
     * Stays null until setViewPager2 is called; while it is null, touches pass through unchanged.
     */
    private var mControlViewPager: ViewPager2? = null

    fun setViewPager2(mViewPager: ViewPager2) {
        mControlViewPager = mViewPager
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Paging is blocked from the first touch until the gesture ends or is cancelled.
                mControlViewPager?.isUserInputEnabled = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mControlViewPager?.isUserInputEnabled = true
            }
        }
        // The list itself still handles every event.
        return super.dispatchTouchEvent(ev)
    }
}
