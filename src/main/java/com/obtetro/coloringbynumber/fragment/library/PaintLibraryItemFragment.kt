/*
 * Shows one library category as a paged staggered grid of coloring templates, and runs the
 * reward-ad flow and exposure reporting around it. newInstance stores the category id and name;
 * initView wires the list and observers, and initData starts feeding paged data from the
 * activity-scoped view model into the adapter. When scrolling settles, the fully visible range is
 * scanned to log a reward-template exposure once and, after a delay, template exposures. A reward
 * ad started from the id_video_layout click ends in saveRewardStatus, which opens the coloring
 * screen for newRewardData; onPause resets rewardExposure and the exposure list.
 */
package com.obtetro.coloringbynumber.fragment.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentPaintLibraryItemBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adapter.AdapterPagingItem
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.fragment.library.model.ViewModelPaintLibraryItemV25
import com.obtetro.coloringbynumber.pop.LikeShowRuler
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ChannelTools
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.view.RewardPopWindow
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PaintLibraryItemFragment : BaseFragment(),
    View.OnClickListener {

    /**
     * Both view models are scoped to the hosting activity, so every category page under the same
     * activity shares one instance and its state.
     */
    private val mV25ViewModel: ViewModelPaintLibraryItemV25 by viewModels(ownerProducer = { requireActivity() })
    internal val mLikeViewModel: LikeViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Read lazily from the arguments bundle written by newInstance; null when the fragment was
     * created without them.
     */
    internal val mCategoryId: String? by lazy { arguments?.getString(CATEGORY_ID) }
    internal val mCategoryName: String? by lazy { arguments?.getString(CATEGORY_NAME) }
    internal var picId: String = ""
    /**
     * Set when the view is inflated and read only through safe calls, so view work requested
     * without a view does nothing.
     */
    internal var mBinding: FragmentPaintLibraryItemBinding? = null
    /**
     * Created once per fragment instance, so it outlives view recreation; its click and load-state
     * listeners hold a reference back to this fragment.
     */
    internal val mPagingAdapter: AdapterPagingItem by lazy {
        AdapterPagingItem().apply {
            mListener = PagingClickListener(this@PaintLibraryItemFragment, this)
            addLoadStateListener(LoadStateListener(this@PaintLibraryItemFragment))
        }
    }

    internal var finishLoad: (() -> Unit)? = null
    internal var firstEventReport = false

    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val CATEGORY_NAME = "category_name"
        /**
         * Both values go into the arguments bundle, which the framework restores after recreation,
         * unlike constructor parameters.
         */
        fun newInstance(categoryId: String, categoryName: String) = PaintLibraryItemFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
                putString(CATEGORY_NAME, categoryName)
            }
        }
    }

    /**
     * Inflates without attaching to the container and keeps the binding for later view access.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_paint_library_item, container, false).also {
            mBinding = FragmentPaintLibraryItemBinding.bind(it)
        }
    }

    override fun initView() {
        receivingInformation()
        // True only for test group b; while true, recyclerViewScrollRewardTd skips reward exposure
        // reporting.
        abTestFreeReward = SPFAppInfo.abTestFianceTest == CommonConstants.ABNums.b.toString()
        // The list is set up on every new view, so a recreated view gets the layout manager,
        // adapter, scroll listener and like observer again, and keeps the paged data.
        if (mContext != null) {
            initRecyclerView()
            // Each like event triggers a refresh of the liked template; the observer is bound to
            // the view lifecycle, so it is removed with the view.
            mLikeViewModel.likeLiveData.observe(viewLifecycleOwner) { (templateInfo, _) ->
                lifecycleScope.launch {
                    emitTemplateRefresh(templateInfo)
                }
            }
        }
    }

    private fun receivingInformation() {
        // Collection runs for as long as the view lifecycle scope lives; each emitted template is
        // passed to the view model to update its item.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            App.mInstance.refreshTemplateFlow.collect { templateInfo ->
                refreshData(templateInfo)
            }
        }
        // Only the "All" category listens for new-user template list changes, and it reloads the
        // paged list from scratch on each emission.
        if (mCategoryName == "All") {
            App.mInstance.mAppViewModels?.refreshNewUserTemplateList?.observe(viewLifecycleOwner) {
                mPagingAdapter.refresh()
            }
        }
    }

    private fun initRecyclerView() {
        // The column count comes from TemplateConfig, and items flow vertically across those
        // columns.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(
            TemplateConfig.templateSpanCount, StaggeredGridLayoutManager.VERTICAL
        )
        mBinding?.fragmentLibraryItemRecycler?.run {
            layoutManager = staggeredGridLayoutManager
            adapter = mPagingAdapter
            itemAnimator?.changeDuration = 0
            // With no animator, item updates redraw in place without change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //轮询非滚动状态数据
                        recyclerViewScrollRewardTd(recyclerView)
                    } else {
                        // Starting a drag clears any long-pressed item, and any non-idle state
                        // drops the pending exposure runnable so the delayed report for the old
                        // range does not run.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            mPagingAdapter.setLongClickPosition(-1, null)
                        }
                        templateExposureRunnable = null
                    }
                }
            })
        }
    }

    /**
     * Holds the template the reward ad unlocks; showRewardVideo opens it only when it is non-null,
     * and saveRewardStatus reads its snapshot.
     */
    internal var newRewardData: V25BeanResourceContentsDBM? = null
    /**
     * Keeps the reward-location event to at most one log until onPause resets it.
     */
    private var rewardExposure = false

    /**滚动事件上报*/
    internal fun recyclerViewScrollRewardTd(mRecyclerView: RecyclerView) {
        if (mContext == null) return
        mRecyclerView.run {
            if (layoutManager is StaggeredGridLayoutManager) {
                val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                // Each array holds one position per span; a span with no fully visible item
                // reports RecyclerView.NO_POSITION, which is -1.
                var firstVisibleItems = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null)
                var lastVisibleItems = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)
                firstVisibleItems.forEach {
                    LogInfoUtils.d("tag_4.0.3", "firstPosition size = ${firstVisibleItems.size} position : $it")
                }
                lastVisibleItems.forEach {
                    LogInfoUtils.d("tag_4.0.3", "lastPosition size = ${lastVisibleItems.size} position : $it")
                }

                if (firstVisibleItems.size == TemplateConfig.templateSpanCount &&
                    lastVisibleItems.size == TemplateConfig.templateSpanCount
                ) {
                    // Example: with two spans, first positions [4, 5] and last positions [10, 9]
                    // give the range 4..10 scanned below.
                    val firstPosition = firstVisibleItems.min()
                    val lastPosition = lastVisibleItems.max()
                    //若广告未出现不上报事件，测试组b不上报
                    if (!abTestFreeReward) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            if (!rewardExposure && !SPFAppInfo.isSubscribed()) {
                                // Positions outside 0 until itemCount, such as -1 from an empty
                                // span, are skipped; the scan stops at the first reward template
                                // found.
                                for (i in firstPosition..lastPosition) {
                                    if (i in 0 until mPagingAdapter.itemCount) {
                                        val bean = mPagingAdapter.itemInfo(i)
                                        if (bean != null && bean.isShowRewardTemplate()) {
                                            rewardExposure = true
                                            TDEventUtils.logRewardLocationEvent("picture")
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //开启线程上报模版曝光事件
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The runnable is stored so a new scroll or onPause can cancel it by
                        // nulling the field; after the 1100 ms delay it runs only if the field is
                        // still set.
                        templateExposureRunnable = RecyclerViewScrollRewardRunnable(lastPosition, firstPosition, this@PaintLibraryItemFragment)
                        delay(1100)
                        templateExposureRunnable?.run()
                        templateExposureRunnable = null
                    }
                }
            }
        }
    }


    /**
     * Walks five parents up from the child at index, then adds that ancestor's y, the child's y
     * and height, and offsets of 40 and 81 dp, and tests whether the sum is below
     * TemplateConfig.dh. Any throw along that chain, such as a missing child failing the cast or a
     * null hitting !!, makes the method return true.
     */
    internal fun isBottomItemVisible(index: Int): Boolean {
        return try {
            val one = mBinding?.fragmentLibraryItemRecycler
                ?.getChildAt(index)?.parent?.parent?.parent?.parent?.parent
            (one as View).y + getDp(40f) + mBinding
                ?.fragmentLibraryItemRecycler
                ?.getChildAt(index)?.y!! + mBinding?.fragmentLibraryItemRecycler
                ?.getChildAt(
                    index
                )?.height!! + getDp(81f) < TemplateConfig.dh
        } catch (e: Throwable) {
            true
        }
    }


    override fun initData() {
        loadTemplateInfo()
        if (mContext != null && mPagingAdapter.itemCount > 0) {
        }
    }

    private fun loadTemplateInfo() {
        // Collection is tied to the view lifecycle, and collectLatest abandons a submission still
        // in progress when the view model emits new paging data.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mV25ViewModel.loadLibraryItemByCategoryName(
                mCategoryId.orEmpty(),
                mCategoryName.orEmpty()
            ).collectLatest {
                submitPagingData(it)
            }
        }
    }

    private fun dismissVideoPop() {
        mRewardPop?.dismiss()
    }

    fun refreshAllLoad() {
        if (mContext == null) return
        // Passes the saved hide-finished-works setting to the view model; returns early when the
        // fragment has no context.
        mV25ViewModel.refreshHideFinish(SPFAppInfo.hideFinishWorks)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.fragmentLibraryItemRecycler?.let { mView ->
            mView.postDelayed({
                if (isResumed) {
                    recyclerViewScrollRewardTd(mView)
                }
            }, 500)
        }
        LikeShowRuler.instance.showLikeGuide(
            mBinding?.fragmentLibraryItemRecycler,
            mPagingAdapter,
            mBinding?.root
        )
    }

    override fun onPause() {
        super.onPause()
        // Dropping the runnable cancels any delayed exposure report, and clearing the list lets
        // templates be reported again after resume.
        templateExposureRunnable = null
        mTemplateExposureList.clear()
        mPagingAdapter.setLongClickPosition(-1, null)
        // A reward exposure logged during this visit ends with the same error event the dismiss
        // button sends, and the flag is reset so the next visit can log it again.
        if (rewardExposure) {
            rewardExposure = false
            TDEventUtils.logAdErrorEvent(
                "picture",
                505,
                "reward"
            )
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.id_video_layout) {
            showRewardVideo()
        } else if (v.id == R.id.id_pop_dismiss) {
            // The dismiss button logs the same event that onPause logs for an unused reward
            // exposure.
            TDEventUtils.logAdErrorEvent(
                "picture",
                505,
                "reward"
            )
        }
    }

    internal fun showRewardVideo(isPassive: Boolean = false, mView: View? = null) {
        // The first callback clears rewardExposure on code 1, and the second opens the loading
        // dialog on any other code. The third, once the ad has shown and newRewardData is set,
        // dismisses the pop and opens the unlocked template.
        AdsActivityManager.showRewardAds("picture", isPassive, { code: Int ->
            if (code == 1) {
                rewardExposure = false
            }
        }, { code: Int ->
            if (code != 1) {
                showRewardAdvLoadingDialog(childFragmentManager, mView)
            }
        }, { hasShow: Boolean ->
            if (hasShow && newRewardData != null) {
                dismissVideoPop()
                ClickUtils.isFastDoubleClick()
                saveRewardStatus(mView)
            }
        })
    }

    private fun showRewardAdvLoadingDialog(manager: FragmentManager, mView: View?) {
        // When the dialog reports the ad loaded, showRewardVideo runs again with isPassive true
        // and the same view; otherwise only the reward-location event is logged.
        val dialogFragmentB = AdvLoadingDialogFragment.getInstance().apply {
            setOnAdvLoadingListener { isLoaded, isVip, _ ->
                if (isLoaded) {
                    showRewardVideo(true, mView)
                } else {
                    TDEventUtils.logRewardLocationEvent("picture")
                }
            }
        }
        dialogFragmentB.show(manager, "AdvLoadingDialogFragment")
    }


    internal var mTemplateDialog: TemplateDialog? = null

    /**
     * Opens the coloring screen only when the host is TemplateActivity; the alpha animation is
     * shown unless a template record exists and its showAlphaAnim returns false.
     */
    internal fun startPlayerActivity(content: V25BeanResourceContentsDBM, templateInfoDBM: BeanTemplateInfoDBM?, mUrl: String, mRadio: Float, mKey: String?, mView: View? = null) {
        val activity = requireActivity()
        if (activity is TemplateActivity) {
            activity.startColorActivity(
                content,
                mUrl,
                mRadio,
                mKey,
                getGuessCover(content, templateInfoDBM),
                part = if (mCategoryName == "Collect") "Collect" else "Gallery",
                mView = mView,
                mShowAlpha = !(templateInfoDBM != null && !templateInfoDBM.showAlphaAnim())
            )
        }
    }

    private fun saveRewardStatus(mView: View?) {
        val tempUrl = newRewardData?.contentSnapshot?.thumbnail
        // The ratio is height over width, so a snapshot 800 high and 400 wide gives 2.0; a zero
        // side or a missing snapshot gives 1.
        val radio = newRewardData?.contentSnapshot?.let {
            if (it.resourceWidth != 0f && it.resourceHeight != 0f) {
                it.resourceHeight / it.resourceWidth
            } else {
                1f
            }
        } ?: 1f
        // Without a thumbnail, the key falls back to the current time in milliseconds, so
        // key.toString() below always has a value.
        val key = newRewardData?.contentSnapshot?.thumbnail ?: System.currentTimeMillis()
        lifecycleScope.launch {
            // When isIntoEditDelay is true, the coloring screen opens 200 ms later.
            if (ChannelTools.isIntoEditDelay()) {
                delay(200)
            }
            val activity = requireActivity()
            if (activity is TemplateActivity) {
                newRewardData?.run {
                    activity.startColorActivity(
                        this,
                        tempUrl,
                        radio,
                        key.toString(),
                        getGuessCover(newRewardData, null),
                        rewardUnLock = true,
                        part = if (mCategoryName == "Collect") "Collect" else "Gallery",
                        mView = mView,
                        mShowAlpha = true
                    )
                }
            }
        }
    }

    /**
     * Returns a guess placeholder only for resources with isGuess 1 whose template is not painted;
     * isPainted 1 or 2 returns 0. Snapshots taller than wide get the large drawable, and others,
     * including square or missing sizes, get the normal one; every other case returns 0.
     */
    private fun getGuessCover(resBean: V25BeanResourceContentsDBM?, templateBean: BeanTemplateInfoDBM?): Int {
        if (resBean != null && resBean.isGuess == 1) {
            if ((templateBean?.isPainted == 2) || (templateBean?.isPainted == 1)) {
                return 0
            }
            return if (resBean.contentSnapshot?.resourceHeight ?: 0f > resBean.contentSnapshot?.resourceWidth ?: 0f) {
                R.drawable.ic_placeholder_guess_large
            } else {
                R.drawable.ic_placeholder_guess
            }
        }
        return 0
    }

    override fun refreshData(templateInfoDBM: BeanTemplateInfoDBM?) {
        // Receives each template from refreshTemplateFlow on the IO dispatcher, as well as direct
        // calls.
        mV25ViewModel.updateItem(templateInfoDBM)
    }

    private var mRewardPop: RewardPopWindow? = null
    private var abTestFreeReward = false
    /**
     * Shared by the scroll listener, the delayed coroutine and onPause; whichever nulls it first
     * cancels the pending report.
     */
    private var templateExposureRunnable: Runnable? = null
    internal val mTemplateExposureList: MutableList<String> = ArrayList()

    /**
     * Sends the click event with the bean's code, part, category names, type and commercial flag,
     * plus fixed project, platform and app fields.
     */
    internal fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo) {
        TDEventUtils.logClickEvent(
            "pic",
            "pic_id",
            beanInfo.itemCode(),
            "project_id",
            "YOUR_PROJECT_ID",
            "platform",
            "paintlygp",
            "part",
            beanInfo.partInfo(),
            "tags",
            beanInfo.categoryNames(),
            "pic_type",
            beanInfo.templateType(),
            "app_id",
            "YOUR_APP_ID",
            "commercial",
            beanInfo.templateCommercial()
        )
    }

}
