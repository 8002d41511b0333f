/*
 * Builds the paint library screen: a collapsing header whose grey backdrop fades in, a banner
 * carousel that opens daily templates or links, category tabs over a pager of child fragments, and
 * a flipping strip of collection images with a red-dot hint. initView wires the views and
 * listeners; initData registers observers on ViewModelPaintLibraryV25 and then asks it to load
 * categories, banners and the latest collection, so results arrive through those observers.
 * mFragmentList, mTitleList and mTagList are parallel lists read by LibraryViewPagerAdapter, and
 * every reorder must move all three by the same index. Views are reached through the nullable
 * mBinding, so calls made with no binding do nothing.
 */
package com.obtetro.coloringbynumber.fragment.library

import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentPaintLibraryBinding
import com.google.android.material.tabs.TabLayout
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.adapter.BannerCategoryAdapter
import com.obtetro.coloringbynumber.appInterface.IItemTouchEventListener
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.BannerBean
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.CategoryDialog
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.fragment.library.model.ViewModelPaintLibraryV25
import com.obtetro.coloringbynumber.hobby.CollectHomeFragment
import com.obtetro.coloringbynumber.hobby.HobbyCollectionActivity
import com.obtetro.coloringbynumber.hobby.HobbyCollectionHomeActivity
import com.obtetro.coloringbynumber.pop.ReceiveCollectPopup
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_COLLECTION_LABEL_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_DAILY_BANNER_402
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.isTheDay
import com.obtetro.coloringbynumber.tools.joinFacebook
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.timeStringToTimeStamp
import com.qq.tools.constant.CommonConstants
import com.to.aboomy.pager2banner.ScaleInTransformer
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaintLibraryFragment : BaseFragment() {

    /**
     * Set by createCollectHomeFragment; the claim popup hands received results back to it.
     */
    var mCollectHomeFragment: CollectHomeFragment? = null
    /**
     * Index of the "Collect" tag in mTagList, last computed by the collection callback.
     */
    var mCollectIndex = 0
    var mBinding: FragmentPaintLibraryBinding? = null
    /**
     * Created on the first tap of the more icon and reused afterwards.
     */
    private var mCategoryDialog: CategoryDialog? = null
    /**
     * Non-null while a template dialog is open. The banner click handler returns early in that
     * case, so only one dialog is shown at a time.
     */
    var mTemplateDialog: TemplateDialog? = null
    /**
     * Kept across view recreation, because initViewPager only builds it when it is null.
     */
    var mViewPagerAdapter: LibraryViewPagerAdapter? = null
    var mLibBannerAdapter: BannerCategoryAdapter? = null

    override fun getLayoutViewID(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        // Inflated without attaching to parent; the root is returned so the base class can attach
        // it.
        mBinding =
            FragmentPaintLibraryBinding.bind(
                inflater.inflate(
                    R.layout.fragment_paint_library,
                    parent, false
                )
            )
        return mBinding!!.root
    }

    /**
     * Scoped to this fragment, so its LiveData survives view recreation within the fragment.
     */
    private val mV25ViewModel by viewModels<ViewModelPaintLibraryV25>()

    override fun initView() {

        // AppBarLayout reports the offset as zero or negative, so its absolute value is the
        // distance collapsed. Example: with a 200 px range, fourFifths is 160 and oneFifth is 40.
        // At an offset of -180 the alpha is (180-160)/40 = 0.5, and at -200 it reaches 1.
        mBinding?.fragmentLibraryAppBar?.addOnOffsetChangedListener { appBarLayout, i ->
            //appBarLayout.height - getDp(36f) 就是全局滑动的长度
            val fourFifths =
                (appBarLayout.height - getDp(36f)) / 5 * 4
            //滑动长度的1/5
            val oneFifth =
                appBarLayout.height - getDp(36f) - fourFifths
            //偏移的距离大于4/5 开始显示变化
            if (Math.abs(i) > fourFifths) {
                //百分比
                //透明度
                val percent = (Math.abs(i) - fourFifths) / oneFifth.toFloat()
                mBinding?.libTransGrayBg?.alpha = percent
            } else {
                mBinding?.libTransGrayBg?.alpha = 0f
            }
        }

        // Position 0 gets a fixed colour here, ahead of the colours that initData adds from
        // mLiveDataBannerColor.
        mBinding?.libraryBannerIcon?.addBannerColor(0, Color.parseColor("#FFBD7CF5"))

        // Banners come in two kinds. Those whose resTemplateBean has resource contents open a
        // template, and all others follow mV25InfoBean.jumpLink. Every tap is reported first.
        mLibBannerAdapter = BannerCategoryAdapter(requireContext()) {
            eventReportClickBanner(it)
            val bean = it.resTemplateBean
            if (bean?.v25BeanResourceContents() != null) {
                clickEventReporting(bean)

                // With isPainted equal to 2, the tap either goes to the calendar (when the
                // daily-colour AB flag is b) or opens TemplateDialog. Any other value starts
                // painting directly with the part "daily".
                if (bean.beanTemplateInfo?.isPainted == 2) {
                    // 点击图标
                    if (SPFAppInfo.abTestDailyColor == CommonConstants.ABNums.b.toString()) {
                        // 跳转到画单中填色
                        if (requireActivity() is TemplateActivity) {
                            (requireActivity() as TemplateActivity).jumpCalendar()
                        }
                    } else {
                        // 弹出弹窗
                        // 点击功能限制
                        if (ClickUtils.isFastDoubleClick()) return@BannerCategoryAdapter
                        // 避免连点
                        if (mTemplateDialog != null) return@BannerCategoryAdapter
                        // s获取模板弹窗
                        mTemplateDialog = TemplateDialog().apply {
                            mTemplateListener = object : ITemplateDialogListener {
                                override fun closeDialog() {
                                    // Clearing the field lets the next banner tap open a new
                                    // dialog.
                                    mTemplateDialog = null
                                }

                                override fun enterPaint(
                                    mResource: BeanResourceRelationTemplateInfo?,
                                    tag: String
                                ) {
                                    // Starting from the dialog passes no part, so
                                    // startPlayerActivity gets null, unlike the direct path that
                                    // passes "daily".
                                    val dbmContent = mResource?.v25BeanResourceContents() ?: return
                                    startPlayerActivity(
                                        dbmContent,
                                        mResource.beanTemplateInfo,
                                        mResource.v25ThumbnailUrlOrPath(),
                                        mResource.aspectRadio(),
                                        mResource.objectKey
                                    )
                                }
                            }
                            mBeanResourceRelationTemplateInfo = bean
                            show(
                                this@PaintLibraryFragment.childFragmentManager,
                                TemplateDialog::class.java.canonicalName
                            )
                        }
                    }
                } else {
                    val contentDBM = bean.v25BeanResourceContents()
                    if (contentDBM != null) startPlayerActivity(
                        contentDBM,
                        bean.beanTemplateInfo,
                        bean.v25ThumbnailUrlOrPath(),
                        bean.aspectRadio(),
                        bean.objectKey,
                        "daily"
                    )
                }
            } else {
                // A banner with no info bean or no jumpLink does nothing on tap.
                val bannerDBM = it.mV25InfoBean
                val url = bannerDBM?.jumpLink
                url?.let { it1 -> jumpLink(it1) }
            }
        }

        // Must run after mLibBannerAdapter is assigned, since calculateCurTime does nothing while
        // the adapter is null. The argument only appears in the log; 1 marks this first call and 2
        // marks a refresh.
        calculateCurTime(1)

        mBinding?.libraryViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        //分类页面 banner 和 公告
        val bannerMarginLeft =
            if (TemplateConfig.devicePad) getDpInt(28f) else getDpInt(12f)
        // Tablets get wider gaps: 28 and 20 dp against 12 and 4 dp on phones.
        val distance =
            if (TemplateConfig.devicePad) getDpInt(20f) else getDpInt(4f)
        val banner = mBinding?.libBanner
            ?.addPageTransformer(ScaleInTransformer(0.8928f))
            ?.setPageMargin(distance, bannerMarginLeft)
            ?.setAutoTurningTime(6000)

        // Both indicators follow the swipe continuously. Halfway from page 1 to page 2 they
        // receive position 1 and offset 0.5.
        banner?.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mBinding?.libraryBannerIcon?.curSelectProgress(positionOffset, position)
                mBinding?.bannerTipView?.curSelectProgress(positionOffset, position)
            }
        })

        // The adapter is attached after the transformer and margins are configured.
        banner?.setAdapter(mLibBannerAdapter)

        // The pager and tabs exist before receivingInformation starts listening for refreshes.
        initViewPager()

        mBinding?.flCollection?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            jumpHobbyActivity()
        }

        receivingInformation()

        // A second tap while the sheet is showing is ignored.
        mBinding?.libraryMoreIcon?.setOnClickListener {
            if (mCategoryDialog?.isShowing() == true) return@setOnClickListener
            if (mCategoryDialog == null) {
                mCategoryDialog = CategoryDialog().apply {
                    mListener = object : IItemTouchEventListener {
                        // The sheet lists the categories without "All", which is the first tab.
                        override fun clickPosition(position: Int) {
                            mBinding?.libraryViewPager?.setCurrentItem(position + 1, false)
                        }

                        override fun movePosition(fromPosition: Int, toPosition: Int) {
                            // Both indexes shift by one for the same reason as clickPosition, and
                            // the pager adapter moves fragment, title and tag together.
                            mViewPagerAdapter?.swapFragments(fromPosition + 1, toPosition + 1)
                        }

                        override fun changeSort(mList: MutableList<V25BeanCategoryDBM>) {
                            // The first category from the ViewModel (the "All" page) is put back
                            // in front of the reordered list. Without that data the new order is
                            // dropped.
                            val all = mV25ViewModel.mLiveDataV25CategoryLibrary.value?.firstOrNull() ?: return
                            // Old pages are removed from the child fragment manager before the
                            // lists are rebuilt from the new order.
                            mViewPagerAdapter?.clearFragment()
                            viewPagerSettingV25(listOf(all) + mList)
                        }

                        override fun closeDialog() {
                            dismiss()
                        }
                    }
                }
            }
            mCategoryDialog?.show(
                childFragmentManager,
                CategoryDialog::class.java.canonicalName
            )
        }

    }

    /**
     * The AB flag is read on the IO dispatcher and the view is updated on Main. With flag b a
     * greeting is picked by hour, for example 9 → morning, 14 → afternoon, 3 or 20 → evening.
     * Otherwise the daily banner is shown.
     */
    private fun calculateCurTime(type: Int) {
        // 计算时间
        mLibBannerAdapter?.let {
            // Launched in the fragment's lifecycleScope, with the adapter captured as it.
            lifecycleScope.launch(Dispatchers.IO) {
                val abTest = DataStoreManager.getDataFirstOrNull(KEY_ABTEST_DAILY_BANNER_402)
                if (abTest == CommonConstants.ABNums.b.toString()) {
                    // 问候语
                    val curTime = Calendar.getInstance()
                    val mHour = curTime.get(Calendar.HOUR_OF_DAY)
                    val content = when (mHour) {
                        in 6..11 -> {
                            mContext.getString(R.string.good_morning)
                        }

                        in 12..16 -> {
                            mContext.getString(R.string.good_afternoon)
                        }

                        in 0..5, in 17..23 -> {
                            mContext.getString(R.string.good_evening)
                        }

                        else -> {
                            mContext.getString(R.string.daily_color)
                        }
                    }
                    LogInfoUtils.d(
                        "tag_4.0.3",
                        "curTime : content --> $content  mHour --> $mHour  type = $type"
                    )
                    withContext(Dispatchers.Main) {
                        showGreeting(it, content)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showDailyBanner(it, this@PaintLibraryFragment)
                    }
                }
            }
        }
    }

    /**
     * The reported name is "daily" for template banners and the link banner's jumpsource
     * otherwise. It is an empty string when neither bean is set or jumpsource is null.
     */
    private fun eventReportClickBanner(bannerBean: BannerBean) {
        val name = when {
            bannerBean.resTemplateBean != null -> "daily"
            bannerBean.mV25InfoBean != null -> bannerBean.mV25InfoBean?.jumpsource ?: ""
            else -> ""
        }
        TDEventUtils.logClickEvent(
            "banner",
            "name",
            name
        )
    }

    /**
     * Reports a template tap with its item code, part, type and commercial values, plus fixed
     * project, platform and app fields.
     */
    private fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo) {
        TDEventUtils.logClickEvent(
            "pic",
            "pic_id", beanInfo.itemCode(),
            "project_id", "YOUR_PROJECT_ID",
            "platform", "paintlygp",
            "part", beanInfo.partInfo(),
            "pic_type", beanInfo.templateType(),
            "app_id", "YOUR_APP_ID",
            "commercial", beanInfo.templateCommercial()
        )
    }

    private fun receivingInformation() {
        // 收到Template模板返回的消息刷新
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is bound to the view's lifecycle scope and stops when the view is
            // destroyed.
            App.mInstance.refreshTemplateFlow.collect(ReceivingInformationCollector(this@PaintLibraryFragment))
        }

        //收到通知后重新计算banner时间问候语
        App.mInstance.refreshDailyBannerLiveData.observe(viewLifecycleOwner) {
            // Each notification re-runs the greeting or daily-banner choice, for example when the
            // hour has moved on.
            calculateCurTime(2)
        }

    }

    private fun initViewPager() {
        // Created once per fragment instance and reattached to each new view.
        if (mViewPagerAdapter == null) mViewPagerAdapter =
            LibraryViewPagerAdapter()
        mBinding?.libraryViewPager?.apply {
            adapter = mViewPagerAdapter
        }
        mBinding?.libraryTabLayout?.apply {
            // setupWithViewPager builds the tabs from getPageTitle, so titles must already be in
            // mTitleList when the adapter is notified.
            setupWithViewPager(mBinding?.libraryViewPager)
        }
        // Keeps up to three pages on each side of the current one alive.
        mBinding?.libraryViewPager?.offscreenPageLimit = 3

        mBinding?.libraryTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag at the tab's position is logged; a position past the end of mTagList
                // logs the first tag instead.
                TDEventUtils.logClickEvent(
                    "gallery_tags",
                    "tags",
                    if ((tab?.position ?: 0) < mTagList.size)
                        mTagList[tab?.position ?: 0] else mTagList[0]
                )
                tab?.let {
                    // Switches without a scroll animation, even to distant tabs.
                    mBinding?.libraryViewPager?.setCurrentItem(it.position, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun refreshData(templateInfoDBM: BeanTemplateInfoDBM?) {
    }


    /**
     * Pages in tab order; index i matches mTitleList[i] and mTagList[i].
     */
    internal val mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Pages and titles by id, in insertion order; the "Collect" entries are written by
     * createCollectHomeFragment.
     */
    internal val mIdFragmentMap: MutableMap<String, Fragment> = LinkedHashMap()
    internal val mIdTitleMap: MutableMap<String, String> = LinkedHashMap()
    val mTitleList: ArrayList<String> = ArrayList()
    /**
     * Tag strings such as "Collect", used by jumpToItemFragment and for tab events.
     */
    internal val mTagList: ArrayList<String> = ArrayList()

    override fun initData() {
        // Without a context no observers are registered and nothing is requested.
        if (mContext == null) return

        // Every emission rebuilds the tabs through the AB-flag lookup in viewPagerSettingV25.
        mV25ViewModel.mLiveDataV25CategoryLibrary.observe(viewLifecycleOwner) {
            viewPagerSettingV25(it)
        }

        // Each map entry pairs a banner position with its background bitmap.
        mV25ViewModel.mLiveDataBannerBgBitmap.observe(viewLifecycleOwner) {
            it.forEach { bg ->
                mBinding?.libraryBannerIcon?.addBannerBitmap(bg.key, bg.value)
            }
        }

        mV25ViewModel.mLiveDataBannerColor.observe(viewLifecycleOwner) {
            it.forEach { bg ->
                mBinding?.libraryBannerIcon?.addBannerColor(bg.key, bg.value)
            }
        }

        // When the first banner's template is active today and the calendar red dot has not yet
        // been shown today, the host activity is asked to show it with that time.
        mV25ViewModel.mLiveDataBannerInfo.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val time =
                    timeStringToTimeStamp(it[0].resTemplateBean?.v25BeanResourceContents()?.activeDate)

                if (time.isTheDay() && !SPFAppInfo.lastShowCalendarRedDotTipsTime.isTheDay()) {
                    if (requireActivity() is TemplateActivity) {
                        (requireActivity() as TemplateActivity).updateCalendarRedDotTips(
                            visible = true,
                            showTime = time
                        )
                    }
                }
            }

            mBinding?.bannerTipView?.tipSize(it.size)
            // Auto-turning is stopped while the list is replaced and restarted afterwards. The tip
            // view is resized to match the new count.
            mBinding?.libBanner?.stopTurning()
            mLibBannerAdapter?.setNewInstance(it)
            mBinding?.libBanner?.startTurning()
        }

        // The pair holds a timestamp and a list of image paths. A repeated non-zero timestamp is
        // ignored entirely. A positive new one shows the red dot and is remembered. Example: (t,
        // [a, b]) first shows the dot and flips two images; the same t again changes nothing, and
        // 0 only refreshes the images.
        mV25ViewModel.mCollectPair.observe(viewLifecycleOwner) {
            val curTime = it.first
            val list = it.second
            if (curTime != 0L && curTime == mCollectShowRedDotTipsTime) return@observe
            if (curTime > 0L) {
                mCollectShowRedDotTipsTime = curTime
                mBinding?.vHobbyRedDot?.setVisible(true)
            }
            addCollectionLoop(list)
        }

        // Requests are made after the observers are registered.
        mV25ViewModel.paintLibraryCategoryList()
        mV25ViewModel.paintLibraryCategoryLastCalendar()
        mV25ViewModel.requestLatestCollect()
    }

    /**
     * Only the visible page is resumed; neighbouring pages are created but held below RESUMED.
     */
    inner class LibraryViewPagerAdapter :
        FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {


        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            // Positions past the list get an empty Fragment, so a stale position cannot throw
            // here.
            return if (mFragmentList.size > position) mFragmentList[position] else Fragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position in 0 until mTitleList.size) mTitleList[position] else ""
        }

        /**
         * Both positions must be valid indexes of mFragmentList. Example: swapping 1 and 3 in
         * [A,B,C,D] removes B, C and D from the manager, then yields [A,C,D,B], with titles and
         * tags moved the same way.
         */
        fun swapFragments(startPosition: Int, endPosition: Int) {
            // 锁定startPosition到endPosition的Fragment
            val firstLockPosition = min(startPosition, endPosition) // 取startPosition,endPosition小值
            val lastLockPosition = max(startPosition, endPosition) // 取startPosition,endPosition最大值
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // 移除锁定位置下所有Fragment
            for (i in firstLockPosition..lastLockPosition) {
                fragmentTransaction.remove(mFragmentList[i])// remove后，viewpager重新加载时会重新调用生命周期并执行getItem();
            }
            // Committed synchronously, so the removals are finished before the lists change and
            // the pager reloads.
            fragmentTransaction.commitNow() // 保证顺序
            // 移动集合
            val fragments = mFragmentList.removeAt(startPosition) // 先移除Fragment
            mFragmentList.add(endPosition, fragments) // 再移动Fragment
            // 移动标题集合
            val title = mTitleList.removeAt(startPosition) // 先移除标题
            mTitleList.add(endPosition, title)// 再移动标题
            // 移动id集合
            val tagId = mTagList.removeAt(startPosition) // 先移除id
            mTagList.add(endPosition, tagId) // 再移动id
            this.notifyDataSetChanged()
        }

        /**
         * Only removes the pages from the child fragment manager; the three lists are left as they
         * are.
         */
        fun clearFragment() {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // 移除所有Fragment
            for (fragment in mFragmentList) {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.commitNow()
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged,
         * which is how moved and replaced fragments show up.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }

    internal fun createCollectHomeFragment(): Fragment {
        // The new instance replaces any earlier one in mCollectHomeFragment.
        mCollectHomeFragment = CollectHomeFragment.getInstance("library")
        mCollectHomeFragment?.setCallBack { homeState, dataCount ->
            // The callback is a collection's claim tap (the collection and its row), which opens the claim popup.
            TDEventUtils.logShowEvent("collection_reward")
            // The popup appears in the centre of the screen, and its result is passed back through
            // receive.
            ReceiveCollectPopup(requireActivity(), homeState, dataCount, null, true) { received, pos ->
                mCollectHomeFragment?.receive(received, pos)
            }.showAtLocation(mBinding?.root, Gravity.CENTER, 0, 0)
            mIdTitleMap["Collect"] =
                if (dataCount > 0) mContext.getString(R.string.coloring_collect) else mContext.getString(
                    R.string.coloring_collect
                )
            mIdFragmentMap["Collect"] = mCollectHomeFragment as Fragment
            //  刷新Fragment
            mCollectIndex = mTagList.indexOf("Collect")
            val title = if (dataCount > 0) mContext.getString(R.string.coloring_collect) else
                mContext.getString(R.string.coloring_collect)
            // When the "Collect" index is below the page count, its title and page are replaced.
            // The tabs are then rebuilt so the title shows, and that page is selected.
            if (mCollectIndex < mFragmentList.size) {
                mTitleList[mCollectIndex] = title
                mFragmentList[mCollectIndex] = mCollectHomeFragment as Fragment
                mViewPagerAdapter?.notifyDataSetChanged()
                mBinding?.libraryTabLayout?.setupWithViewPager(mBinding?.libraryViewPager)
                mBinding?.libraryViewPager?.currentItem = mCollectIndex
            }
        }
        return mCollectHomeFragment as CollectHomeFragment
    }

    /**
     * Timestamp of the collection for which the red dot is shown; jumpHobbyActivity stores it when
     * the dot is dismissed.
     */
    private var mCollectShowRedDotTipsTime = 0L

    private fun viewPagerSettingV25(mList: List<V25BeanCategoryDBM>) {
        // The label AB flag is read on IO and the categories are applied on Main together with it.
        lifecycleScope.launch(Dispatchers.IO) {
            val isRemoveLabel =
                DataStoreManager.getDataFirstOrNull(KEY_ABTEST_COLLECTION_LABEL_402) == CommonConstants.ABNums.b.toString()
            withContext(Dispatchers.Main) {
                applyV25Categories(mList, isRemoveLabel)
            }
        }
    }


    fun jumpToItemFragment(item: String) {
        // The first tag equal to item is selected; an unknown tag leaves the current page as it
        // is. Asked before the tags are loaded, the tag is kept and selected once they are.
        mTagList.forEachIndexed { index, s ->
            if (s == item) {
                mBinding?.libraryViewPager?.setCurrentItem(index, false)
                return
            }
        }
        if (mTagList.isEmpty()) mJumpTag = item
    }

    internal var mJumpTag: String? = null

    /**
     * Rebuilds the flipper from scratch with one circular 42 dp image per path, falling back to a
     * default icon on load errors.
     */
    private fun addCollectionLoop(list: List<String>) {
        mBinding?.vfCollection?.stopFlipping()
        mBinding?.vfCollection?.removeAllViews()
        for (path in list) {
            val imageView = ImageView(requireContext())
            Glide.with(requireContext())
                .load(path)
                .override(getDpInt(42f))
                .transform(CircleCrop())
                .error(R.drawable.ic_default_collection_icon)
                .into(imageView)
            mBinding?.vfCollection?.addView(imageView, ViewGroup.LayoutParams(-1, -1))
        }
        // Images change every 3000 ms. With one image or none, flipping stays stopped.
        mBinding?.vfCollection?.flipInterval = 3000
        if (list.size > 1) {
            mBinding?.vfCollection?.startFlipping()
        }
    }

    private fun jumpLink(url: String) {
        run {
            // Links containing "facebook" go to joinFacebook. Others are read by their type and id
            // query parameters, and any other type, or no type, does nothing.
            if (url.contains("facebook")) {
                joinFacebook(requireContext(), url)
            } else {
                val uri = Uri.parse(url)
                val type = uri.getQueryParameter("type")
                val id = uri.getQueryParameter("id")
                uri.getQueryParameter("source")
                if (type != null) {
                    when (type) {
                        "selected" -> {
                            // 跳转都每日精选的逻辑
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The category lookup runs on IO; the album opens on Main only
                                // when a category is found.
                                val category = V25DBDataManager.INSTANCE.v25DaoCategory()
                                    .queryCuratedAlbumLastCategory(
                                        "SELECT",
                                        "Curated Album"
                                    )

                                if (category != null) withContext(Dispatchers.Main) {
                                    openSelectedAlbum(this@PaintLibraryFragment, category)
                                }

                            }
                        }
                        "collection" -> {
                            // A link whose query is type=collection&id=42 opens collection "42";
                            // without an id an empty string is passed.
                            HobbyCollectionActivity.start(
                                requireContext(),
                                id ?: "",
                                "",
                                "banner",
                                "banner"
                            )
                        }
                    }
                }
            }
        }
    }

    fun selectCollect() {
        // Same lookup as a tab jump; before tags load, "Collect" is kept in mJumpTag.
        jumpToItemFragment("Collect")
    }

    override fun onResume() {
        super.onResume()
        // Turning runs only while the fragment is resumed and stops again in onPause.
        mBinding?.libBanner?.startTurning()
    }

    override fun onPause() {
        super.onPause()
        mBinding?.libBanner?.stopTurning()
    }

    internal fun startPlayerActivity(
        content: V25BeanResourceContentsDBM,
        templateInfoDBM: BeanTemplateInfoDBM?,
        mUrl: String,
        mRadio: Float,
        mKey: String?,
        part: String? = null
    ) {
        // Does nothing when the host is not a TemplateActivity. A missing template info defaults
        // mShowAlpha to true.
        if (requireActivity() is TemplateActivity) {
            (requireActivity() as TemplateActivity).startColorActivity(
                content,
                mUrl,
                mRadio,
                mKey,
                0,
                part = part,
                mShowAlpha = templateInfoDBM?.showAlphaAnim() ?: true
            )
        }
    }

    fun refreshAllLoad() {
        // Only PaintLibraryItemFragment pages are refreshed; other pages, such as the collection
        // page, are skipped.
        mFragmentList.forEach {
            if (it is PaintLibraryItemFragment) it.refreshAllLoad()
        }
    }

    fun jumpHobbyActivity() {
        // 消除小红点
        val viewDot = mBinding?.vHobbyRedDot
        // The timestamp is saved only when the dot is visible. The collection screen opens in
        // every case.
        if (viewDot?.visibility == View.VISIBLE) {
            // 记录已消除的小红点时间
            SPFAppInfo.lastShowCollectRedDotTipsTime = mCollectShowRedDotTipsTime
            viewDot.setVisible(false)
        }
        HobbyCollectionHomeActivity.start(requireActivity())
    }
}
