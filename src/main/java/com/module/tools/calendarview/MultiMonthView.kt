package com.module.tools.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

/**
 * Draws one month as a grid of 6 weeks by 7 days (Sunday first), days of the neighbouring months
 * filling the first and last week. Each cell is drawn through the hooks a subclass writes:
 * onDrawSelected, then onDrawScheme for a day with a scheme, then onDrawText.
 */
abstract class MultiMonthView(context: Context) : View(context) {

    protected var mYear = 0
    protected var mMonth = 0
    protected var mItemWidth = 0
    protected var mItemHeight = 0

    internal var mSchemes: Map<Calendar, Calendar> = emptyMap()
    internal var mSelected: Calendar? = null
    internal var mDayClickListener: ((Calendar) -> Unit)? = null
    private val mDays = ArrayList<Calendar>()

    internal fun setup(year: Int, month: Int) {
        mYear = year
        mMonth = month
        mDays.clear()
        val c = java.util.Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, 1)
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c[java.util.Calendar.DAY_OF_WEEK])
        repeat(42) {
            mDays.add(Calendar(c[java.util.Calendar.YEAR], c[java.util.Calendar.MONTH] + 1, c[java.util.Calendar.DAY_OF_MONTH]))
            c.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        invalidate()
    }

    abstract fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean

    abstract fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, isSelected: Boolean)

    abstract fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onDraw(canvas: Canvas) {
        mItemWidth = width / 7
        mItemHeight = height / 6
        mDays.forEachIndexed { index, calendar ->
            val x = index % 7 * mItemWidth
            val y = index / 7 * mItemHeight
            calendar.scheme = mSchemes[calendar]?.scheme
            val hasScheme = mSchemes.containsKey(calendar)
            val isSelected = calendar == mSelected
            if (hasScheme) {
                val drawn = isSelected && onDrawSelected(canvas, calendar, x, y, true, false, false)
                if (drawn || !isSelected) {
                    onDrawScheme(canvas, calendar, x, y, isSelected)
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false, false, false)
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0 && height > 0) {
            val column = (event.x * 7 / width).toInt().coerceIn(0, 6)
            val row = (event.y * 6 / height).toInt().coerceIn(0, 5)
            mDays.getOrNull(row * 7 + column)?.let { mDayClickListener?.invoke(it) }
        }
        return true
    }
}
