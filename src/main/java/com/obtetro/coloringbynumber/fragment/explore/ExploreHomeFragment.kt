package com.obtetro.coloringbynumber.fragment.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtetro.coloringbynumber.adapter.ViewPagerStateAdapter
import com.obtetro.coloringbynumber.base.BaseFragment

/**
 *  探索栏目：精选与收集两页
 */
class ExploreHomeFragment : BaseFragment() {

    private var mViewPager2: ViewPager2? = null

    companion object {

        fun newInstance(): ExploreHomeFragment {
            return ExploreHomeFragment()
        }
    }

    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_explore_home, container, false)
    }

    override fun initView() {
        val titles = arrayOf(getString(R.string.curated_content), getString(R.string.explore_collections))
        mViewPager2 = contentView.findViewById<ViewPager2>(R.id.exploreViewPager).apply {
            adapter = ViewPagerStateAdapter(
                childFragmentManager, lifecycle,
                listOf(ExploreFeaturedFragment.newInstance(), ExploreCollectionFragment.newInstance())
            )
        }
        TabLayoutMediator(contentView.findViewById<TabLayout>(R.id.exploreTabLayout), mViewPager2!!) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initData() {
    }

    /**
     * Hands a child page the outer pager, so its own horizontal lists can stop the page swipe.
     */
    fun settingUserInputEnable(callback: (ViewPager2?) -> Unit) {
        callback(mViewPager2)
    }
}
