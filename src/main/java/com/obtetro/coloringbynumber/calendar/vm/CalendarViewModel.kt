/*
 * Builds the calendar list for the home screen from locally stored resources and the user's
 * templates, and reports when server data has finished loading. requestHomeCalendarData always
 * reads the database off the main thread and posts the result or error to LiveData. When the
 * server data is not yet loaded, it also starts a polling loop that sets mDataFinish. Both
 * subscriptions go through addDisposable.
 */
package com.obtetro.coloringbynumber.calendar.vm

import androidx.lifecycle.MutableLiveData

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.calendar.CalendarBean
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.calendar
import com.obtetro.coloringbynumber.tools.getWeekString
import com.obtetro.coloringbynumber.tools.schedule
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CalendarViewModel:BaseViewModel() {

    val calendarListObserver = MutableLiveData<List<CalendarBean>>()
    val calendarLastYearMonth = MutableLiveData<Pair<Int, Int>>()
    val calendarErrorObserver = MutableLiveData<Throwable>()

    val mDataFinish = MutableLiveData<Boolean>()

    private val mSloganList: Array<String> =
        App.mInstance.resources.getStringArray(R.array.calendar_slogan)

    /**
     * The database read always runs. Polling starts only if the server data is not loaded at call
     * time, so mDataFinish is never set when it already was.
     */
    fun requestHomeCalendarData() {
        requestCalenderData()
        if(!V25ServerManager.loadSuccess){
            takeDataLoadFinish()
        }
    }

    private fun requestCalenderData() {
        Single.create<Pair<List<CalendarBean>, Pair<Int, Int>>> { singleEnter ->
            val timestampString = timeStampToDateLastTime(System.currentTimeMillis())
            val dbResources = V25DBDataManager.INSTANCE.v25DaoResource()
            val resourceList = dbResources.queryResourceContentAllCalendar(date = timestampString).toMutableList()
            val idStringList = arrayListOf<String>()
            for (daoResource in resourceList) {
                idStringList.add(daoResource.id)
            }
            val templateMap = hashMapOf<String,BeanTemplateInfoDBM?>()
            // large id lists are queried in chunks
            if (idStringList.size > 999) {
                // A list of 1200 ids becomes three queries of 500, 500 and 200 ids. A list of 999
                // or fewer ids goes in a single query.
                idStringList.chunked(500).forEach {
                    DBUserManager.INSTANCE.daoTemplate().querySynTemplateListByResourceIdNotLiveData(SPFAppInfo.userId, it).forEach {
                        // If two templates share a packageResourceId, the one returned later
                        // replaces the earlier one in the map.
                        templateMap[it.packageResourceId] = it
                    }
                }
            } else {
                DBUserManager.INSTANCE.daoTemplate().querySynTemplateListByResourceIdNotLiveData(SPFAppInfo.userId, idStringList).forEach {
                    templateMap[it.packageResourceId] = it
                }
            }
            val calendarBeanList = arrayListOf<CalendarBean>()
            var lastMonth = -1
            var lastYear = -1
            // This filter runs after the id list is built, so templates are still queried for the
            // dropped resources, but no card is made for them.
            resourceList.removeIf{
                it.activeDate == "1970-01-01"
            }
            val slogan = mSloganList.takeIf {
                it.isNotEmpty()
            }?.let {
                // Every card shares one slogan, picked from the count of kept resources. With 10
                // resources (lastIndex 9) and 4 slogans, index is 1. With no resources, lastIndex
                // is -1, -1 % size is -1, and getOrNull gives null, so the slogan is "".
                val index = (resourceList.lastIndex) % (it.size)
                mSloganList.getOrNull(index) ?: ""
            } ?: ""

            resourceList.forEachIndexed { index, bean ->
                val date = calendar(bean.activeDate)
                // A month header is needed when either the month or the year changes, so December
                // of one year and December of the next still differ.
                val isLastMonth = date.second != lastMonth || date.first != lastYear

                // The first resource (today's card) never gets a month header, but its month is
                // recorded, so a header comes only where the month changes.
                if (isLastMonth) {
                    if (index != 0) {
                        calendarBeanList.add(CalendarBean(month = date.second, year = date.first, itemType = 2))
                    }
                    lastMonth = date.second
                    lastYear = date.first
                }
                // Resources with no matching template get a null template.
                val template = if(templateMap.containsKey(bean.id)) templateMap[bean.id]  else null
                calendarBeanList.add(
                    CalendarBean(
                        resource = bean,
                        template = template,
                        slogan = slogan,
                        desc = "",
                        month = date.second,
                        year = date.first,
                        day = date.third,
                        weekStr = getWeekString(date.fourth),
                        itemType = if (index == 0) 0 else 1
                    )
                )
            }
            // The pair sent out is the month and year of the last item, or (-1, -1) when the list
            // is empty.
            singleEnter.onSuccess(Pair(calendarBeanList,Pair(lastMonth,lastYear)))
        }.schedule()
            .subscribe({
                // The list is posted before its month pair, so observers of calendarLastYearMonth
                // see a list that is already set.
                Logger.d(TAG,"requestCalenderData success")
                calendarListObserver.value = it.first
                calendarLastYearMonth.value = it.second
            }, {
                calendarErrorObserver.value = it
                Logger.e(TAG, "requestCalenderData error = $it")
            })
            .let { addDisposable(it) }
    }

    /**
     * 每隔0.5秒 进行一次消息轮询，直到数据加载成功
     */
    private fun takeDataLoadFinish() {
        // The first tick fires at once, then one every 500 ms, for at most mDataTakeTimes ticks.
        // takeUntil passes on the tick whose flag is true and then completes. If the flag never
        // turns true, the stream ends without setting mDataFinish, and errors are ignored.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .take(mDataTakeTimes.toLong())
            .observeOn(Schedulers.io())
            .flatMap {
                Observable.just(Pair(it, V25ServerManager.loadSuccess))
            }
            .takeUntil {
                it.second
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.second) {
                    //获取到数据成功
                    mDataFinish.value = true
                }
            }, {})
            .let { addDisposable(it) }
    }
}
