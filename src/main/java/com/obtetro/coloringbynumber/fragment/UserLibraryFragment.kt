/*
 * Shows the user's library screen: a pager holding three child fragments for unfinished, finished
 * and liked works, tied to a tab strip whose tabs are custom text views, plus an achievement
 * badge, a subscription card and a settings popup. getLayoutViewID inflates the binding. initView
 * then wires clicks, builds the fragment and title lists, and posts the pager setup so it runs
 * after the view is attached. initData keeps the achievement badge in step with the app-wide
 * achievement LiveData. onKeyDown lets the child fragments consume a back press first, then the
 * settings popup.
 */
package com.obtetro.coloringbynumber.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.MyFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.achievement.AchievementActivity
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.pop.SettingPopup
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.setVisible
import kotlinx.coroutines.launch

class UserLibraryFragment : BaseFragment(), View.OnClickListener {

    private var mBinding: MyFragmentBinding? = null
    private var mAchievementScaleAnim: ScaleAnimation? = null
    private var mSettingPopUpWindow: SettingPopup? = null

    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = MyFragmentBinding.bind(
            inflater.inflate(
                R.layout.my_fragment, container, false
            )
        )
        // The binding was assigned just above, so the non-null assertion holds here.
        return mBinding?.root!!
    }

    override fun initView() {

        mBinding?.taskAchievementLayout?.setOnClickListener(this)

        //订阅UI
        initSubView()

        mBinding?.idSettingNew?.setOnClickListener {
            showSettingPop()
        }

        mBinding?.getProButton?.setOnClickListener {
            ClickUtils.isFastDoubleClick()
        }

        // mFragments and mTitles are matched by index: unfinished, finished, then favorites. That
        // same order is the pager page order and the tab order.
        mUserWorkCompleteFragment = UserWorkCompleteFragment.newInstance()
        mUserWorkIncompleteFragment = UserWorkIncompleteFragment.newInstance()
        mUserLikeFragment = UserLikeFragment()
        mUserWorkIncompleteFragment?.let { mFragments.add(it) }
        mUserWorkCompleteFragment?.let { mFragments.add(it) }
        mUserLikeFragment?.let { mFragments.add(it) }

        mTitles.add(getString(R.string.string_unfinish))
        mTitles.add(getString(R.string.string_finish))
        mTitles.add(getString(R.string.favorites))

        // Observed with the view lifecycle, so the subscription card and pro icon are redrawn
        // whenever the subscription status changes, but only while the view exists.
        App.mInstance.subStatus.observe(viewLifecycleOwner){
            initSubView()
        }


        updateAchievement()

        mBinding?.taskAchievementLayout?.apply {
            post {
                val view = mBinding?.taskAchievementLayout
                if (view != null) {
                    showScaleAnimation(view)
                }
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen moves its fragment
        // to RESUMED; the other pages stop at STARTED.
        viewPagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
        mBinding?.uwViewPager?.apply {
            post {
                mBinding?.uwViewPager?.adapter = viewPagerAdapter
                // A limit of 3 with only three pages keeps every page's fragment created while the
                // user swipes between them.
                mBinding?.uwViewPager?.offscreenPageLimit = 3
                mBinding?.uwViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // Records the page the user has moved to, so other code can read which tab
                        // is current.
                        mCurTabPosition = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // This runs after the adapter is set, so the tab strip already holds one tab per
                // page when the custom views are built.
                initCustomTab()
                mBinding?.uwTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // mTabList is keyed by tab position; a position with no stored text view
                        // is skipped.
                        tab?.let { mTabList.get(it.position)?.let { tv -> selectTab(tv, true) } }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let { mTabList.get(it.position)?.let { tv -> selectTab(tv, false) } }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }

        lifecycleScope.launch {
            // lifecycleScope starts on the main dispatcher immediately, so this link is made
            // before the posted block sets the adapter. TabLayout then fills its tabs from the
            // adapter once the adapter is assigned.
            mBinding?.uwTabs?.setupWithViewPager(mBinding?.uwViewPager!!)
            val templateByLikeDao = DBUserManager.INSTANCE.daoTemplate()
            val count = templateByLikeDao.queryTemplateByLikeCount()
            // A count of zero leaves the like number untouched.
            if (count>0){
                updateLikeNumber(count)
            }
        }

    }

    @SuppressLint("InflateParams")
    private fun initCustomTab() {
        mBinding?.uwTabs?.apply {
            // Each tab gets a new custom view. Any earlier custom view is first detached from its
            // parent, so the view is not left attached to an old container.
            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                tab?.customView?.apply {
                    (parent as ViewGroup).removeView(tab.customView)
                }
                val view = View.inflate(mContext, R.layout.my_work_tab, null)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val mTv = view.findViewById<AppCompatTextView>(R.id.tabContentTv)
                mTabList.put(i, mTv)
                // Only index 0 starts in the selected style, which matches the pager opening on
                // its first page.
                selectTab(mTv!!, i == 0)
                // The title is set only when one exists for this index; otherwise the tab shows
                // the layout's default text.
                if (mTitles.size > i) {
                    mTv.text = mTitles[i]
                }
                tab?.customView = view
            }
        }
    }

    private var viewPagerAdapter: FragmentStatePagerAdapter? = null
    private var mUserWorkCompleteFragment: UserWorkCompleteFragment? = null
    private var mUserWorkIncompleteFragment: UserWorkIncompleteFragment? = null
    private var mUserLikeFragment: UserLikeFragment? = null
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val mTitles: MutableList<String> = ArrayList()
    /**
     * Holds the text view of each custom tab, keyed by tab position; initCustomTab fills it and
     * the tab listeners read from it.
     */
    internal val mTabList = SparseArray<AppCompatTextView>()
    internal var mCurTabPosition: Int = 0

    internal fun selectTab(mTv: AppCompatTextView, select: Boolean) {
        // Selected tabs auto-size uniformly from 15 to 20 sp in 1 sp steps over two lines, on the
        // highlight background with white text. Unselected tabs use a fixed 20 sp on one line,
        // with no background and dark text.
        if (select) {
            mTv.apply {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                setAutoSizeTextTypeUniformWithConfiguration(
                    15,
                    20,
                    1,
                    TypedValue.COMPLEX_UNIT_SP
                )
                setLines(2)
                setBackgroundResource(R.drawable.drawable_tab_select)
                setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }
        } else {
            mTv.apply {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setLines(1)
                setBackgroundDrawable(null)
                setTextColor(ResourcesCompat.getColor(resources, R.color.black_color_16, null))
            }
        }
    }

    override fun initData() {
        App.mInstance.mAchievementViewModel?.mLiveDataAchievement?.observe(viewLifecycleOwner) {
            updateAchievement()
        }
    }

    private fun updateAchievement() {
        // The badge is hidden first, so a count that has dropped to zero does not stay on screen.
        mBinding?.tvTaskNumber?.visibility = View.GONE
        App.mInstance.mAchievementViewModel?.apply {
            // Pending rewards equal allowed levels minus claimed levels. For example, 5 allowed
            // and 3 claimed shows "2"; zero or a negative result keeps the badge hidden.
            val number = allowRewardLevel - rewardLevel
            if (number > 0) {
                mBinding?.tvTaskNumber?.visibility = View.VISIBLE
                mBinding?.tvTaskNumber?.text = number.toString()
            }
        }

    }
    fun updateCompleteNumber(number: Int) {

    }

    fun updateInCompleteNumber(number: Int) {

    }

    fun updateLikeNumber(number: Int) {

    }

    fun updateTaskRedTips(b: Boolean) {

    }

    private fun initSubView(){
        // The expiry-time view is hidden only for non-subscribers; for subscribers its visibility
        // is left as it was.
        if (SPFAppInfo.isSubscribed()) {
            //订阅
            mBinding?.clCard?.setVisible(false)
            mBinding?.ivProIcon?.setVisible(true)
        } else {
            //未订阅
            mBinding?.clCard?.setVisible(true)
            mBinding?.ivProIcon?.setVisible(false)
            mBinding?.myFragmentProExpireTime?.setVisible(false)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.taskAchievementLayout) {
            // Fast repeated taps are dropped, so only one achievement screen opens; "my_page" is
            // passed to it as the entry source.
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            AchievementActivity.start(requireActivity(), "my_page")
        }
    }

    private fun showScaleAnimation(mView: View) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is kept here because initCustomTab inflates the tab layouts with it.
        mContext = context
    }

    /**
     * 弹出弹窗
     */
    private fun showSettingPop() {
        // The popup is created once and reused, so each later open shows the same instance
        // centered over the fragment root.
        if (mSettingPopUpWindow == null) {
            mSettingPopUpWindow = SettingPopup(requireActivity())
        }
        mSettingPopUpWindow?.showAtLocation(mBinding?.root, Gravity.CENTER, 0, 0)
    }

    private fun getEmailContent(): String {
        return getString(
            R.string.email_content,
            "1.0.0",
            Build.VERSION.RELEASE,
            Build.MODEL,
            ""
        )
    }

    override fun onPause() {
        super.onPause()
        // The animation is cancelled and released when the fragment leaves the foreground, so it
        // does not keep running while hidden.
        mAchievementScaleAnim?.cancel()
        mAchievementScaleAnim = null
    }

    override fun onResume() {
        super.onResume()

        // After a 300 ms delay, the popup's animation style is set again and update() is called,
        // so a popup that is already showing picks up the change.
        mBinding?.uwTabs?.postDelayed({
            mSettingPopUpWindow?.apply {
                animationStyle = R.style.anim_setting_pop
                update()
            }
        },300)

        mBinding?.taskAchievementLayout?.apply {
            postDelayed({
                val view = mBinding?.taskAchievementLayout
                if (view != null) {
                    showScaleAnimation(view)
                }
            }, 100)
        }
        mAchievementScaleAnim?.start()
    }

    fun onKeyDown(): Boolean {
        // Children get the key first, in page order. The first one to return true stops the search
        // and the press counts as handled.
        mUserWorkIncompleteFragment?.let {
            if (it.onKeyDown()) {
                return true
            }
        }
        mUserWorkCompleteFragment?.let {
            if (it.onKeyDown()) {
                return true
            }
        }
        // An open settings popup is closed by the key press, and the press is reported as handled.
        if (mSettingPopUpWindow?.isShowing == true) {
            mSettingPopUpWindow?.dismiss()
            return true
        }
        // False tells the caller that nothing here used the key, so it can apply its own default
        // handling.
        return false
    }
}
