/*
 * Hosts a two-page collections screen inside an outer ViewPager2, with "all" collections on the
 * first page and the user's own collections on the second. initView wires the two child fragments
 * into an inner ViewPager2 and tab strip, and passes reward events from the first page to a popup
 * and then into a refresh of the second. A drag listener on the inner pager turns the outer
 * pager's swipe input on or off, using the ViewPager2 that the parent ExploreHomeFragment hands
 * back. Template refresh events from the App are collected for the life of the view and forwarded
 * to the first page.
 */
package com.obtetro.coloringbynumber.fragment.explore

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentExploreCollectionBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adapter.ViewPagerStateAdapter
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.hobby.CollectHomeFragment
import com.obtetro.coloringbynumber.hobby.CollectMyFragment
import com.obtetro.coloringbynumber.pop.ReceiveCollectPopup
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.view.round.RoundView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreCollectionFragment : BaseFragment() {

    /**
     * Set in getLayoutViewID; the non-null assertions below rely on that having run first.
     */
    private var mBinding: FragmentExploreCollectionBinding? = null
    private var mBean: HomeHobbyCollectionBean? = null
    private var mPosition = 0

    var mCollectHomeFragment: CollectHomeFragment? = null
    var mCollectMyFragment: CollectMyFragment? = null

    private var mParentVp2:ViewPager2?=null
    private var currentPosition = 0 // 0代表首页，1代表第二个页面
    private var isScrolling = false

    companion object {

        /**
         * Arguments are an empty Bundle, so the fragment takes no parameters from its creator.
         */
        fun newInstance(): ExploreCollectionFragment {
            val args = Bundle()
            val fragment = ExploreCollectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
    }

    override fun getLayoutViewID(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentExploreCollectionBinding.bind(layoutInflater.inflate(R.layout.fragment_explore_collection, container, false))
        return mBinding!!.root
    }

    override fun initView() {
        // Called before mCollectHomeFragment is assigned, but the collector reads that field only
        // when an event arrives, and the safe call skips it while it is still null.
        receivingInformation()
        // Reuses a CollectHomeFragment already attached to childFragmentManager, such as one
        // restored with this fragment's state, so a second copy is not created; only otherwise is
        // a new one built.
        mCollectHomeFragment = childFragmentManager.fragments.filterIsInstance<CollectHomeFragment>().firstOrNull()
            ?: CollectHomeFragment.getInstance("discover")
        mCollectHomeFragment?.setCallBack { bean, position ->
            mBean = bean
            mPosition = position
            TDEventUtils.logShowEvent("collection_reward")
            // The trailing lambda passes the popup's result to the home page's receive, and its
            // completion reloads the "my collections" page so a newly claimed item appears there.
            ReceiveCollectPopup(requireActivity(), bean, position, null,true){ received, pos ->
                mCollectHomeFragment?.receive(received, pos){
                    mCollectMyFragment?.refreshData()
                }
            }.showAtLocation(mBinding?.root, Gravity.CENTER, 0, 0)
        }
        mCollectMyFragment = childFragmentManager.fragments.filterIsInstance<CollectMyFragment>().firstOrNull()
            ?: CollectMyFragment.getInstance("discover")
        // This popup gets no trailing callback and passes false, so closing it triggers no
        // refresh.
        mCollectMyFragment?.setCallBack{ hobbyCollectedBean: HobbyCollectedBean -> ReceiveCollectPopup(requireActivity(), null, 0, hobbyCollectedBean, false).showAtLocation(mBinding?.root, Gravity.CENTER, 0, 0) }
        val fragments = mutableListOf<Fragment>()
        fragments.add(mCollectHomeFragment!!)
        fragments.add(mCollectMyFragment!!)
        // Page order follows this list: index 0 is the home page and index 1 is the "my" page,
        // which matches the 0/1 values of currentPosition.
        mBinding?.vp2?.adapter = ViewPagerStateAdapter(childFragmentManager, lifecycle, fragments)
        // With two pages the limit is 2, so both child fragments stay alive and can be refreshed
        // while not shown.
        mBinding?.vp2?.offscreenPageLimit = fragments.size

        // attach() must follow setting the adapter, because TabLayoutMediator builds one tab per
        // adapter page and rejects a pager with no adapter.
        TabLayoutMediator(mBinding!!.tabLayout, mBinding!!.vp2) { tab, position ->
            tab.customView = createTabView(position)
        }.attach()

        // Only restyles tabs on later changes; the starting look comes from createTabView, where
        // page 0 is drawn as selected.
        mBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { customView ->
                    customView.findViewById<AppCompatTextView>(R.id.tvTabCollect).setTextColor(resources.getColor(R.color.tabColorSelected, null))
                    customView.findViewById<RoundView>(R.id.vIndicatorBg).setStrokeColor(resources.getColor(R.color.tabColorSelected, null))
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { customView ->
                    customView.findViewById<AppCompatTextView>(R.id.tvTabCollect).setTextColor(resources.getColor(R.color.gray_6d, null))
                    customView.findViewById<RoundView>(R.id.vIndicatorBg).setStrokeColor(resources.getColor(R.color.tabColorUnSelect, null))
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mBinding?.vp2?.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Logger.d(TAG,"onPageScrollStateChanged = $state")
                when(state){
                    // SETTLING is not handled, so isScrolling stays true until the pager is idle
                    // again, and a tab-driven page change that never drags leaves it false.
                    ViewPager2.SCROLL_STATE_IDLE -> isScrolling = false
                    ViewPager2.SCROLL_STATE_DRAGGING -> isScrolling = true
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Example: with currentPosition 0 and a drag that reports position 0, neither flag
                // is set, so the last branch re-enables outer swiping.
                if (isScrolling) {
                    val isSwipeToPrevious = position < currentPosition
                    val isSwipeToNext = position > currentPosition

                    // 如果在首页且尝试向左滑动，则禁用外层 ViewPager2 的滑动
                    if (currentPosition == 0 && isSwipeToPrevious) {
                        mParentVp2?.isUserInputEnabled = false
                    }
                    // 如果在第二个页面且尝试向右滑动，则禁用外层 ViewPager2 的滑动
                    else if (currentPosition == 1 && isSwipeToNext) {
                        mParentVp2?.isUserInputEnabled = false
                    }
                    // 其他情况下启用外层 ViewPager2 的滑动
                    else {
                        mParentVp2?.isUserInputEnabled = true
                    }
                }
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d(TAG,"onPageSelected = $position")
                // Updated only when a page is selected, so it can lag behind position while a drag
                // is still under way.
                currentPosition = position
            }
        })

        // 获取外层的ViewPager2
        if(parentFragment is ExploreHomeFragment){
            val parent = parentFragment as ExploreHomeFragment
            // The parent passes its ViewPager2 through this callback; until it does, the
            // onPageScrolled branches have nothing to change.
            parent.settingUserInputEnable { it -> mParentVp2 = it }
        }

    }


    private fun receivingInformation(){
        // 接收模板
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is tied to the view's lifecycleScope, so it keeps running until the
            // view is destroyed, including while it is paused or off screen.
            App.mInstance.refreshTemplateFlow.collect { it ->
                withContext(Dispatchers.Main) {
                    mCollectHomeFragment?.refreshData()
                }
            }
        }
    }

    /**
     * Entry point for outside callers: it updates the given entry on the home page and reloads the
     * "my" page.
     */
    fun collectRefresh(bean: HomeHobbyCollectionBean, position: Int){
        mCollectHomeFragment?.updateReceive(bean, position)
        mCollectMyFragment?.refreshData()
    }

    private fun createTabView(position: Int): View {
        val tabView = View.inflate(context, R.layout.tab_collection, null)
        // Fixes each tab at 32dp tall and lets its width follow the label.
        tabView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDpInt(32f))
        val tvTabCollect = tabView.findViewById<AppCompatTextView>(R.id.tvTabCollect)
        val vIndicatorBg = tabView.findViewById<RoundView>(R.id.vIndicatorBg)
        if (position == 0) {
            tvTabCollect.setTextColor(resources.getColor(R.color.tabColorSelected, null))
            vIndicatorBg.setStrokeColor(resources.getColor(R.color.tabColorSelected, null))
            tvTabCollect.text = getString(R.string.all)
        } else {
            tvTabCollect.setTextColor(resources.getColor(R.color.gray_6d, null))
            vIndicatorBg.setStrokeColor(resources.getColor(R.color.tabColorUnSelect, null))
            tvTabCollect.text = getString(R.string.my_collections)
        }
        return tabView
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG,"onResume = $currentPosition")
        // Logs a show event on every resume, including returns from the popup's activity or from
        // the background.
        TDEventUtils.logShowEvent("discover_subpage", "type", "collections")
    }

}
