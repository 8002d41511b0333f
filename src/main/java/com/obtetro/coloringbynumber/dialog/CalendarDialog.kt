/*
 * Bottom-sheet dialog showing a single-select month calendar whose date range and marked scheme
 * dates come from ViewModelCalendarDialog. The caller sets mLastCalendar and mListener; initView
 * passes mLastCalendar to the view model, and initData observes its calendar LiveData before
 * starting the query. The header text and the previous and next arrows follow the visible month. A
 * tapped day in the tracked month is reported to mListener, then the dialog closes. Destroying the
 * dialog notifies mListener.closeDialog whether or not a day was picked.
 */
package com.obtetro.coloringbynumber.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calvofen.by.number.paint.ly.pixel.art.databinding.CalendarDialogBinding
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.appInterface.ICalendarEventListener
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.viewModel.ViewModelCalendarDialog
import com.module.tools.calendarview.Calendar
import com.module.tools.calendarview.CalendarView

class CalendarDialog : BaseSheetDialogFragment(), View.OnClickListener {

    /**
     * Read only in initView, so it must be set before that runs.
     */
    var mLastCalendar: Pair<Int, Int>? = null
    var mListener: ICalendarEventListener? = null
    private val mViewModel:ViewModelCalendarDialog by viewModels()
    /**
     * Month the calendar currently shows; it is reset to the max month on each data update and
     * follows every month change, and only days in this month are accepted on click.
     */
    private var mMonth = 0
    /**
     * Assigned in getLayoutViewID; every use is null-safe, so calls before inflation do nothing.
     */
    private var mBinding:CalendarDialogBinding? = null

    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        return View.inflate(mContext, R.layout.calendar_dialog, null).apply {
            mBinding = CalendarDialogBinding.bind(this)
        }
    }

    override fun initView() {
        mViewModel.settingLastCalendar(mLastCalendar)
        mBinding?.calendarCloseIcon?.setOnClickListener(this)
        mBinding?.calendarPreCalendar?.setOnClickListener(this)
        mBinding?.calendarNextCalendar?.setOnClickListener(this)
    }

    override fun initData() {
        // On each emission, resets mMonth to the max month, applies the range from day 1 of the
        // min year and month to the max year, month and day, and adds each item as a scheme date.
        mViewModel.getMLiveDataCalendar().observe(this) {
            mMonth = mViewModel.getMaxMonth()
            mBinding?.calendarContent?.setRange(
                mViewModel.getMinYear(), mViewModel.getMinMonth(), 1,
                mViewModel.getMaxYear(), mViewModel.getMaxMonth(), mViewModel.getMaxDay()
            )
            it.forEach { calendar ->
                mBinding?.calendarContent?.addSchemeDate(calendar)
            }
        }
        // 进行查询
        refreshInfo()

        val array = resources.getStringArray(com.module.tools.calendarview.R.array.month_string_array)
        mBinding?.calendarContent?.let {
            // curMonth is 1-based, so month 3 reads array[2].
            mBinding?.calendarDate?.text = array[it.curMonth - 1] + " " + it.curYear.toString()
        }


        mBinding?.calendarContent?.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                mMonth = month
                mBinding?.calendarDate?.text = array[month - 1] + " " + year.toString()

                // Hides the next arrow once the max month is reached, e.g. month 6 of the max year
                // when the max month is 6; any other month shows it again.
                if (year == mViewModel.getMaxYear() && month == mViewModel.getMaxMonth()) {
                    mBinding?.calendarNextCalendar?.visibility = View.GONE
                } else {
                    mBinding?.calendarNextCalendar?.visibility = View.VISIBLE
                }

                // Same rule for the previous arrow at the min year and month.
                if (year == mViewModel.getMinYear() && month == mViewModel.getMinMonth()) {
                    mBinding?.calendarPreCalendar?.visibility = View.GONE
                } else {
                    mBinding?.calendarPreCalendar?.visibility = View.VISIBLE
                }

            }
        })
        mBinding?.calendarContent?.setSelectSingleMode()
        mBinding?.calendarContent?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only user taps count; selections with isClick false return early.
                if (!isClick) {
                    return
                }
                // A day whose month differs from mMonth is ignored and the dialog stays open.
                if (calendar != null && calendar.month == mMonth) {
                    mListener?.clickCalendar(calendar.year, calendar.month, calendar.day)
                    dismiss()
                }
            }
        })
        mBinding?.calendarContent?.scrollToCurrent()
    }

    override fun createInfo() {
        super.createInfo()
        // Applies the bottom-sheet style after the base setup.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.calendarCloseIcon -> {
                dismiss()
            }
            R.id.calendarPreCalendar -> {
                mBinding?.calendarContent?.scrollToPre(true)
            }
            R.id.calendarNextCalendar -> {
                mBinding?.calendarContent?.scrollToNext(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including after a day was picked and dismiss was called.
        mListener?.closeDialog()
    }

    // 刷新UI
    fun refreshInfo() {
        // 开始进行查询
        mViewModel.queryCalendarInfo()
    }
}
