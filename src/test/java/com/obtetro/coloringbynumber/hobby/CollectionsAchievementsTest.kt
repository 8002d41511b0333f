package com.obtetro.coloringbynumber.hobby

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.module.tools.model_base.tools.curDay12TimeStamp
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.ActivitySplash
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.achievement.AchievementActivity
import com.obtetro.coloringbynumber.fragment.explore.ExploreCollectionFragment
import com.obtetro.coloringbynumber.hobby.adapter.HomeHobbyCollectionAdapter
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Collections (the sample's "Garden": two released templates r4, r5, worksTotal 2) and achievements,
 * with the content synced from the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsAchievementsTest {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val achievements get() = App.mInstance.mAchievementViewModel!!

    @Before
    fun syncContent() {
        ShadowChoreographer.setPaused(true) // frames come as the clock is idled: the popups animate without end
        runBlocking(Dispatchers.IO) {
            V25DBDataManager.INSTANCE.clearAllTables()
            DBUserManager.INSTANCE.clearAllTables()
            V25ServerManager.startLoadV25Api(this)
        }
        achievements.achievementInit(RuntimeEnvironment.getApplication().assets.open("achievement.json"))
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        while (!condition() && System.nanoTime() < end) {
            Thread.sleep(20)
            idle(100)
        }
        assertTrue(condition())
    }

    private fun progress(type: Int) =
        achievements.mAchievementList!!.first { it.mAchievement?.achievementType == type }.curAchievementProgress

    private fun RecyclerView.itemAt(adapterPosition: Int): View {
        scrollToPosition(adapterPosition)
        idle(100)
        return findViewHolderForAdapterPosition(adapterPosition)!!.itemView
    }

    private fun RecyclerView.receiveShown(): Boolean? {
        idle(100)
        return findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.llReceive)?.isShown
    }

    @Test
    fun finishingEveryReleasedTemplateMakesTheCollectionClaimableOnceForFourHints() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = ExploreCollectionFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle(100)
        val list = page.mCollectHomeFragment!!.requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(false, list.receiveShown())

        // what each painting screen does when its picture is finished
        val collected = HobbyCollectionViewModelV25()
        var refreshed = 0
        collected.hobbyCollectFinishObserver.observeForever { refreshed++ }
        listOf("r4", "r5").forEachIndexed { i, id ->
            collected.requestRefreshHobbyCollected("c_garden", id, "Garden")
            waitUntil { refreshed == i + 1 }
        }
        assertEquals(1, progress(9))

        page.mCollectHomeFragment!!.refreshData()
        waitUntil { list.receiveShown() == true }
        val hints = SPFAppInfo.mPaintColorHintCount
        Thread.sleep(1000) // taps a second apart (ClickUtils)
        list.itemAt(0).findViewById<View>(R.id.llReceive).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        idle(500)
        popup.contentView.findViewById<View>(R.id.tvAnimReceive).performClick()
        waitUntil { !popup.isShowing && list.receiveShown() == false }
        assertEquals(hints + 4, SPFAppInfo.mPaintColorHintCount)

        // stored as received: the reloaded row offers no second claim, and later finishes change nothing
        collected.requestRefreshHobbyCollected("c_garden", "r4", "Garden")
        val rows = (list.adapter as HomeHobbyCollectionAdapter).data
        page.mCollectHomeFragment!!.refreshData()
        waitUntil { (list.adapter as HomeHobbyCollectionAdapter).data !== rows }
        assertEquals(false, list.receiveShown())
        assertEquals(hints + 4, SPFAppInfo.mPaintColorHintCount)
        assertEquals(1, progress(9))
    }

    @Test
    fun aLockedCollectionItemOpensNoPaintingScreen() {
        // the collection grows to three pictures; the third is not released yet
        runBlocking(Dispatchers.IO) {
            val dao = V25DBDataManager.INSTANCE.v25DaoCategory()
            dao.insertCategoryList(listOf(dao.querySynCategoryBeanById("c_garden")!!.copy(worksTotal = "3")))
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        HobbyCollectionActivity.start(host, "c_garden", "Garden", null, "home")
        val activity = Robolectric.buildActivity(HobbyCollectionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rvTopic)
        waitUntil { activity.mHobbyItemAdapter!!.data.size == 3 }

        Thread.sleep(1000)
        grid.itemAt(3).performClick() // the placeholder, after the header
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        Thread.sleep(1000) // taps a second apart (ClickUtils)
        grid.itemAt(1).performClick() // r4, released
        assertEquals(SvgColorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun openingTheAppOnANewDayAdvancesTheOpenDaysAchievement() {
        val now = System.currentTimeMillis()
        SPFAppInfo.userCreativeTime = now - 3 * 86_400_000L
        SPFAppInfo.calculateOpenContinuouslyAppDays = 1
        SPFAppInfo.calculateLastOpenAppTimeStamp = curDay12TimeStamp(now - 86_400_000L)!!

        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        assertEquals(2, SPFAppInfo.calculateOpenContinuouslyAppDays)
        assertEquals(2, progress(6))

        // a second open the same day counts no new day
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        assertEquals(2, progress(6))
    }

    @Test
    fun claimingAnAchievementRewardAddsItsHintsOnce() {
        achievements.achievementTypeAddProgress(1) // a finished picture: "Painter" level 1, one hint
        val hints = SPFAppInfo.mPaintColorHintCount
        val activity = Robolectric.buildActivity(AchievementActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.achRecyclerView)
        val painter = achievements.mAchievementList!!.indexOfFirst { it.mAchievement?.achievementType == 1 }

        grid.itemAt(painter).performClick()
        assertEquals(hints + 1, SPFAppInfo.mPaintColorHintCount)
        idle(2000) // the claim animation ends and the row is bound again
        grid.itemAt(painter).performClick()
        assertEquals(hints + 1, SPFAppInfo.mPaintColorHintCount)
        assertEquals(1 to 1, achievements.rewardLevel to achievements.allowRewardLevel)
    }
}
