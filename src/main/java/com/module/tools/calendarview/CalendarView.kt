package com.module.tools.calendarview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.module.tools.calendarview.custom.CustomMonthView

/**
 * A month calendar: shows one month at a time within a range (scrollToPre/scrollToNext page by
 * month), marks the days added with addSchemeDate, and reports a tapped day to its select listener.
 * Months are drawn by CustomMonthView, the app's month view.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val mToday = java.util.Calendar.getInstance()
    val curYear: Int get() = mToday[java.util.Calendar.YEAR]
    val curMonth: Int get() = mToday[java.util.Calendar.MONTH] + 1

    private var mMin = Calendar(1971, 1, 1)
    private var mMax = Calendar(2055, 12, 31)
    private var mYear = curYear
    private var mMonth = curMonth
    private val mSchemes = HashMap<Calendar, Calendar>()
    private var mMonthChangeListener: OnMonthChangeListener? = null
    private var mSelectListener: OnCalendarSelectListener? = null
    private val mMonthView: MultiMonthView = CustomMonthView(context)

    init {
        addView(mMonthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mMonthView.mSchemes = mSchemes
        mMonthView.mDayClickListener = { calendar ->
            if (calendar.dateKey() < mMin.dateKey() || calendar.dateKey() > mMax.dateKey()) {
                mSelectListener?.onCalendarOutOfRange(calendar)
            } else {
                mMonthView.mSelected = calendar
                mMonthView.invalidate()
                mSelectListener?.onCalendarSelect(calendar, true)
            }
        }
        mMonthView.setup(mYear, mMonth)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a fixed height the grid takes 6 rows of 46dp.
        val spec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            heightMeasureSpec
        } else {
            val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, resources.displayMetrics)
            MeasureSpec.makeMeasureSpec((row * 6).toInt(), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, spec)
    }

    fun setRange(minYear: Int, minYearMonth: Int, minYearDay: Int, maxYear: Int, maxYearMonth: Int, maxYearDay: Int) {
        mMin = Calendar(minYear, minYearMonth, minYearDay)
        mMax = Calendar(maxYear, maxYearMonth, maxYearDay)
        val index = (mYear * 12 + mMonth - 1).coerceIn(minYear * 12 + minYearMonth - 1, maxYear * 12 + maxYearMonth - 1)
        showMonth(index, true)
    }

    fun addSchemeDate(calendar: Calendar) {
        mSchemes[calendar] = calendar
        mMonthView.invalidate()
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        mMonthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        mSelectListener = listener
    }

    /**
     * One day is selected at a time, the only mode this view has.
     */
    fun setSelectSingleMode() {
        mMonthView.mSelected = null
    }

    @JvmOverloads
    fun scrollToCurrent(smoothScroll: Boolean = false) {
        showMonth(curYear * 12 + curMonth - 1, false)
    }

    @JvmOverloads
    fun scrollToPre(smoothScroll: Boolean = false) {
        showMonth(mYear * 12 + mMonth - 2, false)
    }

    @JvmOverloads
    fun scrollToNext(smoothScroll: Boolean = false) {
        showMonth(mYear * 12 + mMonth, false)
    }

    /** index = year * 12 + month - 1; months outside the range are not shown. */
    private fun showMonth(index: Int, always: Boolean) {
        if (index < mMin.year * 12 + mMin.month - 1 || index > mMax.year * 12 + mMax.month - 1) return
        if (!always && index == mYear * 12 + mMonth - 1) return
        mYear = index / 12
        mMonth = index % 12 + 1
        mMonthView.setup(mYear, mMonth)
        mMonthChangeListener?.onMonthChange(mYear, mMonth)
    }
}
