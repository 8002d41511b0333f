/*
 * Fills the view with translucent black, then erases a rounded rect at mHollowRect using the CLEAR
 * transfer mode. A press that starts inside that rect and stays within touch slop for the
 * long-press timeout runs the mLongTouch callback. The check is posted to a handler on the main
 * looper, and movement beyond slop, UP or CANCEL removes it. Every touch is consumed, and mode
 * tracks the gesture state between events.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.getDp
import kotlin.math.abs

class HollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mBgColor = Color.parseColor("#CC000000")
    private val mClearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.isAntiAlias = true
        it.xfermode = (PorterDuffXfermode(PorterDuff.Mode.CLEAR))
    }

    private val mHollowRect = RectF()
    fun setHollowRect(rectF: RectF) {
        mHollowRect.set(rectF)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until the view has a size and a non-empty rect has been set.
        if (width == 0 || height == 0 || mHollowRect.isEmpty) return
        canvas.drawColor(mBgColor)
        // The 12dp corner radius is used on both axes.
        canvas.drawRoundRect(mHollowRect, getDp(12f), getDp(12f), mClearPaint)
    }

    private val startTouchPointF = PointF()
    private val longPressTime: Long by lazy {
        ViewConfiguration.getLongPressTimeout().toLong()
    }
    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private var mLongTouch: (() -> Unit)? = null
    /**
     * NONE before any touch, IDLE between gestures, TAP while a press inside the rect is pending,
     * and LONG_TOUCH only while the callback runs.
     */
    private var mode = NONE
    private val mHandler = GestureHandler(Looper.getMainLooper())

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d("AAA", "event")
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press outside the rect leaves mode IDLE and schedules nothing.
                mode = IDLE
                startTouchPointF.set(x, y)
                if (!mHollowRect.isEmpty && mHollowRect.contains(x, y)) {
                    mode = TAP
                    checkForLongClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == TAP) {
                    // Slop is checked per axis, so a diagonal move longer than the slop still
                    // keeps the check pending when neither axis exceeds it. Mode stays TAP, so
                    // further moves just repeat the removal.
                    if (abs(startTouchPointF.y - y) > touchSlop || abs(startTouchPointF.x - x) > touchSlop) {
                        removeLongClick()
                    }
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                // Also drops any queued TAP message before clearing the long-press check.
                mHandler.removeMessages(TAP)
                removeLongClick()
                mode = IDLE
            }
            MotionEvent.ACTION_UP -> {
                removeLongClick()
                mode = IDLE
            }
        }
        // Returning true for every event means views beneath never receive the touches.
        return true
    }

    fun setOnLongTouch(longTouch: (() -> Unit)? = null) {
        mLongTouch = longTouch
    }

    private fun checkForLongClick() {
        // One Runnable instance is reused so removeCallbacks can find the posted one.
        if (mPendingCheckForLongPress == null)
            mPendingCheckForLongPress = CheckForLongPress()
        // If no UP, CANCEL or slop-exceeding move arrives within the timeout, the runnable fires
        // on the main thread.
        mHandler.postDelayed(mPendingCheckForLongPress!!, longPressTime)
    }

    private fun removeLongClick() {
        mPendingCheckForLongPress?.let {
            mHandler.removeCallbacks(it)
        }
    }

    private fun removeSingleClick() {
        // Removes only queued TAP messages and logs only when one was present.
        if (mHandler.hasMessages(TAP)) {
            Logger.d(TAG, "removeSingleClick")
            mHandler.removeMessages(TAP)
        }
    }

    private inner class GestureHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TAP -> {
                    // A TAP message leaves mode IDLE when it was NONE or IDLE, and changes nothing
                    // otherwise.
                    if (mode == NONE || mode == IDLE) {
                        mode = TAP
                        mode = IDLE
                    }
                }
            }
        }
    }

    private var mPendingCheckForLongPress: CheckForLongPress? = null

    private inner class CheckForLongPress : Runnable {
        /**
         * Clears queued TAP messages first, holds LONG_TOUCH during the callback, then returns to
         * IDLE so a later UP finds nothing pending.
         */
        override fun run() {
            removeSingleClick()
            mode = LONG_TOUCH
            mLongTouch?.invoke()
            mode = IDLE
        }
    }

    companion object {
        /**
         * NONE and IDLE are private. TAP also serves as the handler's message code.
         */
        private const val NONE = 0
        private const val IDLE = 1
        const val TAP = 2
        const val DOUBLE_TAP = 3
        const val SEEK_MOVE = 4
        const val FAST_FORWARD = 5
        const val VOLUME_CHANGE = 6
        const val BRIGHTNESS_CHANGE = 7
        const val SEEK_TO = 8
        const val LONG_TOUCH = 9

        private const val TAG = "HollowView"
    }

}
