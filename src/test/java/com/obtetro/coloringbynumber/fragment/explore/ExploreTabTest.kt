package com.obtetro.coloringbynumber.fragment.explore

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.android.material.tabs.TabLayout
import com.obtetro.coloringbynumber.activity.ActivitySplash
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.fragment.explore.adapter.FeaturedThemesAdapter
import com.obtetro.coloringbynumber.fragment.explore.adapter.ThemesItemAdapter
import com.obtetro.coloringbynumber.fragment.explore.themes.ExploreThemeActivity
import com.obtetro.coloringbynumber.fragment.explore.themes.ExploreThemeContentActivity
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Explore tab of the home screen (A/B abTestExplorePage "b", as the splash sets it) over the
 * sample content of the content stand-in: curated album, themes, and a theme's own screen.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The queries run on the IO dispatcher: let the main looper take their results until [done]. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Privacy layer → Agree (the splash writes the A/B values) → content synced → home; [explore] overrides the A/B value. */
    private fun startHome(explore: String? = null): TemplateActivity {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        splash.findViewById<View>(R.id.permission_access_agree_button).performClick()
        val next = shadowOf(splash).nextStartedActivity
        settle { V25ServerManager.loadSuccess && SPFAppInfo.abTestExplorePage != null }
        explore?.let { SPFAppInfo.abTestExplorePage = it }
        val home = Robolectric.buildActivity(TemplateActivity::class.java, next).setup().get()
        idle(3)
        return home
    }

    private fun tabTitles(home: TemplateActivity): List<String> {
        val tabs = home.findViewById<TabLayout>(R.id.main_tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title).text.toString() }
    }

    private fun openExplore(home: TemplateActivity): View {
        home.findViewById<ViewPager>(R.id.template_view_pager).currentItem = 1
        idle(3)
        val explore = home.supportFragmentManager.fragments.filterIsInstance<ExploreHomeFragment>().single().requireView()
        settle { explore.findViewById<RecyclerView>(R.id.featuredThemeRecyclerView).childCount > 0 }
        return explore
    }

    @Test
    fun exploreTabShowsTheCuratedAlbumAndThemes() {
        val home = startHome()

        assertEquals("b", SPFAppInfo.abTestExplorePage)
        assertEquals(listOf("Library", "Explore", "Daily", "My works"), tabTitles(home))
        val explore = openExplore(home)
        val expected = listOf("Spring Album", "0/2", "Seaside", "Tiles", "Garden event")
        settle { texts(explore).containsAll(expected) }
        assertTrue(texts(explore).toString(), texts(explore).containsAll(expected))

        // "More" lists every theme on its own screen
        explore.findViewById<View>(R.id.featuredThemesMoreBtn).performClick()
        val list = Robolectric.buildActivity(ExploreThemeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val themes = list.findViewById<RecyclerView>(R.id.activityExploreThemeRecyclerView).adapter as FeaturedThemesAdapter
        settle { themes.data.isNotEmpty() }
        assertEquals(listOf("Seaside", "Tiles"), themes.data.map { it.defaultText })
    }

    @Test
    fun aThemeOpensItsTemplatesWithThePaintedCount() {
        runBlocking(Dispatchers.IO) {
            DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(
                BeanTemplateInfoDBM(userId = SPFAppInfo.userId, packageResourceId = "r12", resourceCode = "pic012",
                    isPainted = BeanTemplateInfoDBM.COLORING_FINISH)
            )
        }
        val home = startHome()
        val themes = openExplore(home).findViewById<RecyclerView>(R.id.featuredThemeRecyclerView)
        assertEquals("Seaside", themes.getChildAt(0).findViewById<TextView>(R.id.adapterFeaturedThemeTv).text.toString())
        assertEquals("1/2", themes.getChildAt(0).findViewById<TextView>(R.id.adapterFeaturedNumberTv).text.toString())

        themes.getChildAt(0).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ExploreThemeContentActivity::class.java.name, started.component?.className)
        val theme = Robolectric.buildActivity(ExploreThemeContentActivity::class.java, started).setup().get()
        val adapter = theme.findViewById<RecyclerView>(R.id.activityExploreThemeRecyclerView).adapter as ThemesItemAdapter
        settle { adapter.data.isNotEmpty() }

        assertEquals("Seaside", theme.findViewById<TextView>(R.id.exploreHeaderTitleTv).text.toString())
        assertEquals("1/2", theme.findViewById<TextView>(R.id.activityExploreThemeNumberTv).text.toString())
        assertEquals(listOf("r12", "r13"), adapter.data.map { it.itemResourceId() })
        assertEquals(listOf(true, false), adapter.data.map { it.beanTemplateInfo?.isPainted == BeanTemplateInfoDBM.COLORING_FINISH })
    }

    @Test
    fun withAnotherAbValueTheTabIsAbsent() {
        val home = startHome(explore = "a")

        assertEquals(listOf("Library", "Daily", "My works"), tabTitles(home))
        assertTrue(home.supportFragmentManager.fragments.none { it is ExploreHomeFragment })
    }
}
