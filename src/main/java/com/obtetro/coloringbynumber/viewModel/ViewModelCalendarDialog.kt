package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.module.tools.calendarview.Calendar
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.calendar
import com.obtetro.coloringbynumber.tools.schedule
import com.obtetro.coloringbynumber.tools.timeStampToDate
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime
import io.reactivex.Single

/**
 * The calendar dialog's days: every daily picture up to today, marked "Finish" when the user has
 * painted it. The range runs from the oldest month of the daily list to today.
 */
class ViewModelCalendarDialog : BaseViewModel() {

    private val mLiveDataCalendar = MutableLiveData<List<Calendar>>()
    private val mToday = calendar(timeStampToDate(System.currentTimeMillis()))
    private var mMinYear = mToday.first
    private var mMinMonth = mToday.second

    fun getMLiveDataCalendar(): LiveData<List<Calendar>> = mLiveDataCalendar

    fun getMinYear() = mMinYear

    fun getMinMonth() = mMinMonth

    fun getMaxYear() = mToday.first

    fun getMaxMonth() = mToday.second

    fun getMaxDay() = mToday.third

    /**
     * lastCalendar is (month, year) of the daily list's last month header; (-1, -1) or null keeps
     * the range at this month.
     */
    fun settingLastCalendar(lastCalendar: Pair<Int, Int>?) {
        if (lastCalendar != null && lastCalendar.first > 0 && lastCalendar.second > 0) {
            mMinMonth = lastCalendar.first
            mMinYear = lastCalendar.second
        }
    }

    fun queryCalendarInfo() {
        Single.create<List<Calendar>> { emitter ->
            val resources = V25DBDataManager.INSTANCE.v25DaoResource()
                .queryResourceContentAllCalendar(date = timeStampToDateLastTime(System.currentTimeMillis()))
                .filter { it.activeDate != "1970-01-01" }
            val painted = resources.map { it.id }.chunked(500).flatMap {
                DBUserManager.INSTANCE.daoTemplate().querySynTemplateListByResourceIdNotLiveData(SPFAppInfo.userId, it)
            }.filter { it.isPainted == BeanTemplateInfoDBM.COLORING_FINISH }.map { it.packageResourceId }.toSet()
            emitter.onSuccess(resources.map {
                val (year, month, day) = calendar(it.activeDate)
                Calendar(year, month, day, if (it.id in painted) "Finish" else "")
            })
        }.schedule()
            .subscribe({
                mLiveDataCalendar.value = it
            }, {
                Logger.e(TAG, "queryCalendarInfo error = $it")
            }).let { addDisposable(it) }
    }
}
