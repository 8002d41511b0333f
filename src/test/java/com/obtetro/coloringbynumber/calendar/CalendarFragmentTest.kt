package com.obtetro.coloringbynumber.calendar

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.module.tools.calendarview.CalendarView
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.ActivitySplash
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanContentSnapshotDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/**
 * The Daily tab of the home screen over the sample content (daily pictures today and yesterday)
 * plus two daily pictures of the two months before, inserted into the V25 database after the sync.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    private val today = LocalDate.now()
    private val twoMonthsBack = today.minusMonths(2).withDayOfMonth(20)

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun daily(id: String, date: LocalDate) = V25BeanResourceContentsDBM(id = id, status = "1", deleted = 0,
        businessPackageId = "p_spring", categoryIds = "c_flowers", activeDate = "$date 08:00:00", showAndroidVersion = "1.0.0",
        isCalendar = 1, contentSnapshot = V25BeanContentSnapshotDBM(code = "d_$id", type = "svg",
            resource = content.server.baseUrl() + "/files/svg-flower.zip", resourceWidth = 200f, resourceHeight = 200f))

    /** Launcher → privacy agree → sync → home, then the Daily tab; [finished] resource ids are painted. */
    private fun dailyTab(vararg finished: String): CalendarFragment {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        splash.findViewById<View>(R.id.permission_access_agree_button).performClick()
        val end = System.currentTimeMillis() + 20_000
        while (!V25ServerManager.loadSuccess && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(V25ServerManager.loadSuccess)
        runBlocking(Dispatchers.IO) {
            V25DBDataManager.INSTANCE.v25DaoResource().insertResourceContentsList(
                listOf(daily("m1", today.minusMonths(1).withDayOfMonth(10)), daily("m2", twoMonthsBack)))
            finished.forEach {
                DBUserManager.INSTANCE.daoTemplate().insertSingleTemplateInfo(BeanTemplateInfoDBM(packageResourceId = it, isPainted = 2))
            }
        }
        val home = Robolectric.buildActivity(TemplateActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        home.jumpCalendar()
        idle(3)
        return home.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single()
    }

    /** Each row as it is shown, laid out one at a time: big card, grid cards, month headers. */
    private fun shownRows(fragment: CalendarFragment): List<String> {
        val rv = fragment.mBinding!!.rvCalendar
        return fragment.mCalendarAdapter!!.data.indices.map { i ->
            rv.scrollToPosition(i)
            idle(0)
            val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
            fun text(id: Int) = row.findViewById<TextView>(id).text
            when (fragment.mCalendarAdapter!!.data[i].itemType) {
                0 -> "today ${text(R.id.calendarMonthTv)} ${text(R.id.calendarDayTv)}"
                1 -> "day ${text(R.id.tvCalendarDate)}"
                else -> "month ${text(R.id.tvMonth)}"
            }
        }
    }

    @Test
    fun feedShowsTodayFirstThenEarlierDaysUnderTheirMonths() {
        val fragment = dailyTab()
        val months = App.mInstance.resources.getStringArray(R.array.month_list)
        fun name(d: LocalDate) = months[d.monthValue - 1]
        val yesterday = today.minusDays(1)
        val oneMonthBack = today.minusMonths(1)

        val expected = listOf("today ${name(today)} ${today.dayOfMonth}") +
            (if (yesterday.month != today.month) listOf("month ${name(yesterday)}") else emptyList()) +
            listOf("day ${yesterday.dayOfMonth}") +
            (if (yesterday.month != oneMonthBack.month) listOf("month ${name(oneMonthBack)}") else emptyList()) +
            listOf("day 10", "month ${name(twoMonthsBack)}", "day 20")
        assertEquals(expected, shownRows(fragment))
        assertEquals("pic002", fragment.mCalendarAdapter!!.data[0].itemCode())
    }

    /** Taps a cell of the dialog's month grid: 6 weeks of 7 days, Sunday first. */
    private fun tap(calendar: CalendarView, cell: Int) {
        val x = (cell % 7 + 0.5f) * calendar.width / 7
        val y = (cell / 7 + 0.5f) * calendar.height / 6
        val time = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun dateTappedInTheCalendarDialogScrollsTheFeedToThatDay() {
        val fragment = dailyTab()
        val rv = fragment.mBinding!!.rvCalendar
        val layout = rv.layoutManager as GridLayoutManager
        val target = fragment.mCalendarAdapter!!.data.indexOfFirst { it.itemCode() == "d_m2" }
        assertTrue(layout.findLastVisibleItemPosition() < target)

        fragment.mBinding!!.dailyCalendarIcon.performClick()
        idle(1)
        val dialog = fragment.mCalendarDialog!!.dialog!!
        val months = dialog.context.resources.getStringArray(com.module.tools.calendarview.R.array.month_string_array)
        repeat(2) { dialog.findViewById<View>(R.id.calendarPreCalendar).performClick() }
        assertEquals("${months[twoMonthsBack.monthValue - 1]} ${twoMonthsBack.year}", dialog.findViewById<TextView>(R.id.calendarDate).text.toString())
        // the oldest daily month is the first of the range
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.calendarPreCalendar).visibility)

        // the grid's last cell is a day of the next month: ignored
        tap(dialog.findViewById(R.id.calendarContent), 41)
        idle(1)
        assertTrue(dialog.isShowing)

        tap(dialog.findViewById(R.id.calendarContent), twoMonthsBack.withDayOfMonth(1).dayOfWeek.value % 7 + twoMonthsBack.dayOfMonth - 1)
        idle(1)

        assertFalse(dialog.isShowing)
        assertTrue(target in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
    }

    private fun tapRow(fragment: CalendarFragment, code: String) {
        val rv = fragment.mBinding!!.rvCalendar
        val index = fragment.mCalendarAdapter!!.data.indexOfFirst { it.itemCode() == code }
        rv.scrollToPosition(index)
        idle(0)
        Thread.sleep(1000) // taps less than 1 s apart (real time) count as one
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle(1)
    }

    @Test
    fun finishedDailyPictureOpensThePreviewSheetAndAnUnfinishedOneThePaintingScreen() {
        val fragment = dailyTab("r3")

        tapRow(fragment, "pic003")
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<TemplateDialog>().single()
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("r3", sheet.mBeanResourceRelationTemplateInfo?.v25BeanResourceContents()?.id)
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)

        sheet.dismiss()
        idle(2)
        tapRow(fragment, "d_m1")
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(SvgColorActivity::class.java.name, started.component?.className)
    }
}
