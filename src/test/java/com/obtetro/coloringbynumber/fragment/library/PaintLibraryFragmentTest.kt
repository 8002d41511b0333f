package com.obtetro.coloringbynumber.fragment.library

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.dialog.CategoryDialog
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.paging.PagingItemLibrary
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The library tab as the home screen hosts it, with the sample content synced from the content
 * stand-in: category tabs, category pages, taps on templates, the category sheet and likes.
 */
@RunWith(RobolectricTestRunner::class)
class PaintLibraryFragmentTest {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Database and paging work runs on real background threads: waits for it in real time, running the main looper. */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(what())
    }

    private lateinit var home: TemplateActivity

    private fun startLibrary(intent: Intent? = null): PaintLibraryFragment {
        SPFAppInfo.userAgreePrivacy = true
        val end = System.currentTimeMillis() + 20_000
        while (!V25ServerManager.loadSuccess && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(V25ServerManager.loadSuccess)
        home = Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().get()
        idle(3)
        return home.supportFragmentManager.fragments.filterIsInstance<PaintLibraryFragment>().single()
    }

    private fun tabs(library: PaintLibraryFragment): List<String> {
        val tabLayout = library.mBinding!!.libraryTabLayout
        return (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
    }

    private fun page(library: PaintLibraryFragment, title: String): PaintLibraryItemFragment {
        val index = tabs(library).indexOf(title)
        library.mBinding!!.libraryViewPager.setCurrentItem(index, false)
        return (library.mFragmentList[index] as PaintLibraryItemFragment).also { until { it.mPagingAdapter.itemCount > 0 } }
    }

    private fun codes(page: PaintLibraryItemFragment) = page.mPagingAdapter.snapshot().items.map { it.itemCode() }

    private fun tap(page: PaintLibraryItemFragment, code: String) {
        val item = page.mPagingAdapter.snapshot().items.single { it.itemCode() == code }
        // taps here come faster than the one-second double-tap guard (real time) allows
        ClickUtils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        page.mPagingAdapter.mListener!!.itemClickEvent(item, page.requireView())
    }

    @Test
    fun tabsListTheSampleCategoriesAfterAllAndEachPageItsTemplates() {
        // a category asked for by the intent that starts the home screen is opened once it is loaded
        val library = startLibrary(Intent().putExtra("category_info", "Flowers"))
        assertEquals(listOf("All", "Animals", "Flowers", "Places", "Mandalas"), tabs(library))
        until { library.mBinding!!.libraryViewPager.currentItem == 2 }
        // the "All" page runs its own query over every package
        assertTrue(codes(page(library, "All")).containsAll(listOf("pic001", "pic003", "pic006")))
        assertEquals(setOf("pic002", "pic003", "pic008", "pic009"), codes(page(library, "Flowers")).toSet())
        // past the last row the list ends with an empty page, not an error
        val end = runBlocking { PagingItemLibrary("", "All").load(PagingSource.LoadParams.Append(1000, 40, false)) }
        assertTrue((end as PagingSource.LoadResult.Page).data.isEmpty() && end.nextKey == null)
    }

    @Test
    fun unfinishedTemplateOpensThePaintingScreenAndFinishedOneThePreviewSheet() {
        val library = startLibrary()
        val flowers = page(library, "Flowers")
        tap(flowers, "pic003")
        idle(2)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SvgColorActivity::class.java.name, started.component?.className)

        val finished = BeanTemplateInfoDBM(userId = SPFAppInfo.userId, packageResourceId = "r8", isPainted = 2)
        runBlocking { DBUserManager.INSTANCE.daoTemplate().insertSingleTemplateInfo(finished) }
        // emitted from the main scope: the collectors run on the main thread, so a blocked main thread never takes it
        home.lifecycleScope.launch { App.mInstance.refreshTemplateFlow.emit(finished) }
        until { flowers.mPagingAdapter.snapshot().items.single { it.itemCode() == "pic008" }.beanTemplateInfo?.isPainted == 2 }
        tap(flowers, "pic008")
        idle(2)
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(flowers.childFragmentManager.fragments.any { it is TemplateDialog })
    }

    @Test
    fun rewardTemplateAsksAFreeUserForTheRewardAdFirst() {
        val library = startLibrary()
        val flowers = page(library, "Flowers")
        tap(flowers, "pic002")
        // the ad is showing; the painting opens, unlocked, only once it has been watched
        assertTrue(AdsActivityManager.isAdsPlaying)
        assertNull(shadowOf(home).nextStartedActivity)
        idle(2)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SvgColorActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("KEY_REWARD_UNLOCK", false))
    }

    @Test
    fun dragInTheSheetMovesTheTabAndResetRestoresTheOrder() {
        val library = startLibrary()
        library.mBinding!!.libraryMoreIcon.performClick()
        idle(2)
        val sheet = library.childFragmentManager.fragments.filterIsInstance<CategoryDialog>().single()
        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.dialogCategoryRecyclerView)
        until { recycler.findViewHolderForAdapterPosition(1) != null }
        val touchHelper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(touchHelper) as ItemTouchHelper.Callback
        callback.onMove(recycler, recycler.findViewHolderForAdapterPosition(0)!!, recycler.findViewHolderForAdapterPosition(1)!!)
        until { tabs(library) == listOf("All", "Flowers", "Animals", "Places", "Mandalas") }

        sheet.requireView().findViewById<View>(R.id.dialogCategoryResetTv).performClick()
        until { tabs(library) == listOf("All", "Animals", "Flowers", "Places", "Mandalas") }
    }

    @Test
    fun likeMarksTheTemplateLiked() {
        val library = startLibrary()
        val animals = page(library, "Animals")
        val item = animals.mPagingAdapter.snapshot().items.single { it.itemCode() == "pic006" }
        animals.mLikeViewModel.likeRes(item.v25BeanResourceContents(), item.beanTemplateInfo, 0)
        until { runBlocking(Dispatchers.IO) { DBUserManager.INSTANCE.daoTemplate().queryTemplateDetail(SPFAppInfo.userId, "r6") }?.like == 1 }
        until { animals.mPagingAdapter.snapshot().items.single { it.itemCode() == "pic006" }.beanTemplateInfo?.like == 1 }
    }
}
