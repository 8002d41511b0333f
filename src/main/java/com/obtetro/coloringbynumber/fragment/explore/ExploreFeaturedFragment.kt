/*
 * Drives the featured page of the explore section, filling a curated-album card, a horizontal
 * themes row and an events list from results that ExploreFeatureViewModel posts to LiveData.
 * getLayoutViewID creates the binding and initView registers observers on the view lifecycle,
 * while initData creates the shared ExploreRecordTools and starts the queries whose results those
 * observers render. Template changes arriving on the app-wide flow re-run the album and themes
 * queries. On each resume a coroutine may, after gating on an A/B key, a seven-day interval and a
 * ten-second wait, pop up the first unpainted template from a stored id queue, then rewrite that
 * queue.
 */
package com.obtetro.coloringbynumber.fragment.explore

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentExploreFeaturedBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.fragment.explore.adapter.FeaturedEventsAdapter
import com.obtetro.coloringbynumber.fragment.explore.adapter.FeaturedThemesAdapter
import com.obtetro.coloringbynumber.fragment.explore.themes.ExploreThemeActivity
import com.obtetro.coloringbynumber.fragment.explore.themes.ExploreThemeContentActivity
import com.obtetro.coloringbynumber.fragment.explore.viewmodel.ExploreFeatureViewModel
import com.obtetro.coloringbynumber.pop.PopExplorePush
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_POP_PAGE
import com.obtetro.coloringbynumber.spf.KEY_LAST_SHOW_POP
import com.obtetro.coloringbynumber.spf.KEY_SHOW_POP_TEMP
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.joinFacebook
import com.obtetro.coloringbynumber.tools.joinQQGroup
import com.obtetro.coloringbynumber.tools.setVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qq.tools.constant.CommonConstants

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  探索栏目  精选
 */
class ExploreFeaturedFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in getLayoutViewID and null before that, so other members reach views through safe
     * calls.
     */
    var mFeaturedBinding: FragmentExploreFeaturedBinding? = null
    /**
     * Created once in the first initData call and passed to the first round of view-model queries;
     * refreshData queries without it.
     */
    private var mExploreRecordTools: ExploreRecordTools? = null
    private val mFeaturedViewModel by viewModels<ExploreFeatureViewModel>()

    companion object {

        // Attaches an empty arguments bundle; the fragment reads no arguments.
        fun newInstance(): ExploreFeaturedFragment {
            val args = Bundle()
            val fragment = ExploreFeaturedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutViewID(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mFeaturedBinding = FragmentExploreFeaturedBinding.bind(
            inflater.inflate(R.layout.fragment_explore_featured, container, false)
        )
        // Assigned on the line above, so the non-null assertion holds here.
        return mFeaturedBinding!!.root
    }

    override fun initView() {
        receivingInformation()
        if (mContext == null) {
            return
        }

        initCuratedAlbum()

        initThemes()

        initEvents()

    }

    override fun initData() {
        if (mContext == null) {
            return
        }

        // Later initData calls reuse the existing tools instead of calling startInit again.
        if (mExploreRecordTools == null) {
            mExploreRecordTools = ExploreRecordTools()
            mExploreRecordTools!!.startInit(mContext!!)
        }

        // This observes with the view as owner, so each view keeps one observer and drops it when
        // it is destroyed.
        mFeaturedViewModel.refreshRedHotShow.observe(viewLifecycleOwner) {
            // The red-dot hint is refreshed only when the host activity is a TemplateActivity;
            // otherwise the event is ignored.
            if (requireActivity() is TemplateActivity) {
                (requireActivity() as TemplateActivity).updateExploreRedDotTips()
            }
        }

        // All four queries run on each initData call, and their results reach the observers
        // registered in initView.
        mFeaturedViewModel.requestLatestCollect(mExploreRecordTools)
        mFeaturedViewModel.queryExploreCuratedAlbum(mExploreRecordTools)
        mFeaturedViewModel.queryExploreThemes(mExploreRecordTools)
        mFeaturedViewModel.queryExploreEvents(mExploreRecordTools)
    }

    override fun onResume() {
        super.onResume()
        TDEventUtils.logShowEvent("discover_subpage","type","curated")

        LogInfoUtils.d("tag_explore","ExploreFeaturedFragment onResume")
        startJudgePushDialog()
    }

    /**
     * Holds the pop-up logic between scheduling and running; onPause clears it, so a delayed
     * launch that wakes after a pause finds null and shows nothing.
     */
    private var mShowPopRunnable: Runnable? = null

    /**
     * Each resume rebuilds the runnable and starts a gate coroutine that runs it only for A/B
     * group b, at least seven days after the last pop-up, and after a ten-second wait.
     */
    private fun startJudgePushDialog() {
        mShowPopRunnable = Runnable {
            lifecycleScope.launch(Dispatchers.IO) {
                // The stored value is a JSON array of resource ids; a missing or empty value means
                // nothing is queued and the queue is left untouched.
                val mIdListStr = DataStoreManager.getDataFirstOrNull(KEY_SHOW_POP_TEMP) as String?
                LogInfoUtils.d("tag_explore","ExploreFeaturedFragment start Runnable mIdListStr = ${mIdListStr}")
                if (mIdListStr.isNullOrEmpty()) {
                    return@launch
                }
                val mIdList = Gson().fromJson<List<String>>(
                    mIdListStr,
                    object : TypeToken<List<String>>() {}.type
                )

                // mNewIdList collects the ids that stay queued, and mShowId takes the single id
                // picked for display.
                val mNewIdList = ArrayList<String>()
                var mShowId: String? = null

                val mDaoTD = DBUserManager.INSTANCE.daoTemplate()

                // Templates returned for these ids are kept in the queue but never picked; an id
                // with no returned template counts as unpainted.
                val mTemplateList = mDaoTD.queryTemplateIsPainted(resourceCodes = mIdList)
                val mTemplateInfoMap: LinkedHashMap<String?, BeanTemplateInfoDBM>? =
                    mTemplateList?.let { list ->
                        LinkedHashMap<String?, BeanTemplateInfoDBM>().apply {
                            list.forEach { itemDBM ->
                                put(itemDBM.resourceCode, itemDBM)
                            }
                        }
                    }
                // Order decides the pick: with queue [a, b, c] and only a returned as painted, b
                // is shown and [a, c] is written back.
                mIdList.forEach {
                    if (mTemplateInfoMap != null && mTemplateInfoMap.containsKey(it)) {
                        // 已绘制的不弹出，保留在列表中
                        mNewIdList.add(it)
                    } else {
                        if (mShowId == null) {
                            mShowId = it
                        } else {
                            mNewIdList.add(it)
                        }
                    }
                }

                // If no resource content exists for the picked id, nothing is shown and the
                // last-shown time is not updated, but the id has already been left out of the new
                // queue.
                mShowId?.let {
                    val mResourceContent = V25DBDataManager.INSTANCE.v25DaoResource()
                        .queryV25ResourceContentById(it)
                    LogInfoUtils.d("tag_explore","ExploreFeaturedFragment forEach id = ${it} mResourceContent = ${mResourceContent != null}")
                    mResourceContent?.let { content ->
                        val info = BeanResourceRelationTemplateInfo(beanResourceContents = content)
                        // The pop-up is built on the main thread and only while the binding still
                        // exists, because showView needs the root view as its anchor.
                        withContext(Dispatchers.Main) {
                            mFeaturedBinding?.root?.let {
                                LogInfoUtils.d("tag_explore","ExploreFeaturedFragment PopExplorePush showPush")
                                PopExplorePush(mContext, info) { beanResourceRelation ->
                                    TDEventUtils.logClickEvent("check_now")
                                    if (requireActivity() is TemplateActivity) {
                                        beanResourceRelation.v25BeanResourceContents()?.let {
                                            (requireActivity() as TemplateActivity).startColorActivity(it,
                                                mImageUrl = beanResourceRelation.v25ThumbnailUrlOrPath(),
                                                mRadio = beanResourceRelation.aspectRadio(), mShowAlpha = beanResourceRelation.getBeanTemplateInfo()?.showAlphaAnim()?:true)
                                        }
                                    }
                                }.showView(it)
                            }
                        }
                        // Stored whenever content was found, even if the binding was gone and no
                        // pop-up appeared, which restarts the seven-day wait.
                        DataStoreManager.saveData(KEY_LAST_SHOW_POP, System.currentTimeMillis())
                    }
                }

                // An empty string, not an empty JSON array, is written when nothing remains, so
                // the check above returns early next time.
                if (mNewIdList.size > 0) {
                    val mNewIdListStr = Gson().toJson(mNewIdList)
                    DataStoreManager.saveData(KEY_SHOW_POP_TEMP, mNewIdListStr)
                } else {
                    DataStoreManager.saveData(KEY_SHOW_POP_TEMP, "")
                }

            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // The stored A/B value is compared with the string form of ABNums.b; a missing value
            // or any other group skips the pop-up.
            if (DataStoreManager.getDataFirstOrNull(KEY_ABTEST_POP_PAGE) != CommonConstants.ABNums.b.toString()) {
                return@launch
            }

            // A default of 0 means no pop-up has been recorded yet, so diff is huge and the
            // interval check passes.
            val mLastTime = DataStoreManager.getDataFirst(KEY_LAST_SHOW_POP, 0L) as Long
            val diff = System.currentTimeMillis() - mLastTime

            LogInfoUtils.d("tag_explore","ExploreFeaturedFragment start diff = ${diff}")
            // 86400 * 7 * 1000 = 604,800,000 ms, which is seven days.
            if (diff < (86400 * 7 * 1000L)) {
                return@launch
            }

            // The wait runs in the fragment's lifecycleScope, so destroying the fragment cancels
            // it; a pause only nulls the runnable.
            delay(10000L)
            // run() launches the pop-up work as a separate coroutine, and clearing the field
            // afterwards stops one resume from showing it twice.
            mShowPopRunnable?.run()
            mShowPopRunnable = null
        }
    }

    override fun onPause() {
        super.onPause()
        LogInfoUtils.d("tag_explore","ExploreFeaturedFragment onPause")
        mShowPopRunnable = null
    }

    private fun receivingInformation() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            App.mInstance.refreshTemplateFlow.collect {
                withContext(Dispatchers.Main) {
                    refreshData(it)
                }
            }
        }
    }

    /**
     * The template argument is ignored; only the album and themes are queried again, without the
     * record tools, and events are not reloaded.
     */
    override fun refreshData(templateInfoDBM: BeanTemplateInfoDBM?) {
        mFeaturedViewModel.queryExploreCuratedAlbum()
        mFeaturedViewModel.queryExploreThemes()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Curated album
    ///////////////////////////////////////////////////////////////////////////

    private fun initCuratedAlbum() {
        // Only successful results change the card; a failure leaves the previous content in place.
        mFeaturedViewModel.mLiveDataExploreCuratedAlbum.observe(viewLifecycleOwner){
            if (it.isSuccess){
                val mCuratedAlbum = it.getOrThrow()
                var mCoverPicture: String? = null
                // Tablets prefer the iPad picture and fall back to the normal cover when it is
                // null.
                if (TemplateConfig.devicePad) {
                    mCoverPicture = mCuratedAlbum.pic_ipad ?: mCuratedAlbum.coverPicture
                } else {
                    mCoverPicture = mCuratedAlbum.coverPicture
                }
                // Rounds only the two top corners by 12dp after a center crop.
                mFeaturedBinding?.featuredCuratedAlbumContentImg?.let { img ->
                    Glide.with(mContext).load(mCoverPicture)
                        .transform(
                            CenterCrop(),
                            GranularRoundedCorners(
                                12f.getDp(),
                                12f.getDp(),
                                0f,
                                0f
                            )
                        ).into(img)
                }
                // Fills the two placeholders of featured_progress with the painted count and the
                // total number of works.
                mFeaturedBinding?.featuredCuratedAlbumNumberTv?.text = getString(
                    R.string.featured_progress,
                    "${mCuratedAlbum.paintNumber}",
                    "${mCuratedAlbum.worksTotal}"
                )
                mFeaturedBinding?.featuredCuratedAlbumContentTv?.text = mCuratedAlbum.showTitle
                mFeaturedBinding?.featuredCuratedAlbumContentLayout?.setOnClickListener {
                    ExploreThemeContentActivity.start(mContext,mCuratedAlbum.id,"curated_page", location = "explore")
                }
            }

            // The failure, if any, is read and discarded.
            it.exceptionOrNull()

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Themes
    /////////////////////////////////////////////////////////////////////////

    private val mThemeAdapter by lazy {
        // Item width is the usable screen width scaled from the reference row size: on a phone
        // with dw = 1080 and 34f.getDp() = 102, 978 / 377 * 171 ≈ 443.6, truncated to 443.
        var mInitWidth: Float
        var mInitHeight: Float
        if (TemplateConfig.devicePad) {
            mInitWidth = TemplateConfig.dw - 103f.getDp()
            mInitHeight = 707f
        } else {
            mInitWidth = TemplateConfig.dw - 34f.getDp()
            mInitHeight = 377f
        }
        // The second argument is the 7dp item spacing; a click opens the theme's content page with
        // its id, the "themes" source and its default text.
        FeaturedThemesAdapter((mInitWidth / mInitHeight * 171f).toInt(),7f.getDpInt(), ).apply {
            setOnItemClickListener { adapter, view, position ->
                val categoryDBM = adapter.data[position] as V25BeanCategoryDBM
                ExploreThemeContentActivity.start(this.context,categoryDBM.id,"themes",categoryDBM.defaultText)
            }
        }
    }

    private fun initThemes() {
        mFeaturedBinding?.let { binding ->
            binding.featuredThemesMoreBtn.setOnClickListener(this)
            binding.featuredThemeRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@ExploreFeaturedFragment.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                // When the parent is ExploreHomeFragment, its ViewPager2 is handed to the recycler
                // view so the horizontal row can cooperate with page swipes.
                adapter = mThemeAdapter
                (parentFragment as? ExploreHomeFragment)?.settingUserInputEnable { mViewPager2 ->
                    mViewPager2?.let {
                        binding.featuredThemeRecyclerView.setViewPager2(it)
                    }
                }
            }
        }

        mFeaturedViewModel.mLiveDataExploreThemes.observe(viewLifecycleOwner) {

            if (it.isSuccess){
                // Each successful result replaces the whole adapter list.
                it.getOrThrow().let { list ->
                    mThemeAdapter.setNewInstance(list.toMutableList())
                }
            }
            it.exceptionOrNull()
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // Events
    /////////////////////////////////////////////////////////////////////////

    private val mEventsAdapter by lazy {
        // A click logs the banner name when present and then follows its jump link.
        FeaturedEventsAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                (adapter.data[position] as V25BannerInfoBean).also {
                    val name = it.name
                    if (name != null){
                        TDEventUtils.logClickEvent(name)
                    }
                    jumpLink(it.jumpLink)
                }
            }
        }
    }

    private fun initEvents() {
        mFeaturedBinding?.featuredEventRecyclerView?.apply {
            // Tablets use a two-column staggered grid, phones a single vertical list.
            if (TemplateConfig.devicePad) {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            } else {
                layoutManager = LinearLayoutManager(this@ExploreFeaturedFragment.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            adapter = mEventsAdapter
        }

        mFeaturedViewModel.mLiveDataExploreEvents.observe(viewLifecycleOwner) {
            if (it.isSuccess){
                it.getOrThrow().let { list ->
                    mFeaturedBinding?.featuredEventTitleTv?.setVisible(list.isNotEmpty())
                    mEventsAdapter.setNewInstance(list.toMutableList())
                }
            }

            it.exceptionOrNull()?.also {
                // On failure, the title stays visible only if events from an earlier success are
                // still shown.
                mFeaturedBinding?.featuredEventTitleTv?.setVisible((mEventsAdapter.data.isNotEmpty()))
            }
        }

    }

    /**
     * Checked in order: any URL containing "facebook" goes to joinFacebook, URLs with the QQ group
     * prefix use their code query parameter, and every other link is ignored.
     */
    private fun jumpLink(url: String) {
        when {
            url.contains("facebook") -> {
                joinFacebook(requireContext(), url)
            }
            url.startsWith("https://qm.qq.com")->{
                val code = Uri.parse(url).getQueryParameter("code")
                // A missing code is passed as an empty string; when joining fails, a toast says QQ
                // is not installed or its version is unsupported.
                if (!requireContext().joinQQGroup(code ?: "")){
                    Toast.makeText(requireContext(),"未安装qq或安装的版本不支持",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the themes "more" button is handled; it opens the theme list when the fragment
        // still has a context.
        when(v?.id){
            R.id.featuredThemesMoreBtn->{
                context?.also {
                    ExploreThemeActivity.start(it)
                }
            }
        }
    }
}
