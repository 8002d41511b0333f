/*
 * Shows one explore category as a header plus a staggered grid of coloring templates, built from
 * the category id, page type, name and location passed in the launching intent. initLayout creates
 * the content binding that the other methods reach through null-safe calls,
 * initContentRecyclerView attaches the header and adapter, and initData asks ExploreThemeViewModel
 * for the category and its resources and fills both. Tapping an item reports a click event and
 * then either opens a TemplateDialog for a finished template, plays a reward ad before saving a
 * template row, or goes straight to the block or SVG coloring screen. Template updates from
 * App.refreshTemplateFlow and like results from LikeViewModel both flow into the adapter, and the
 * painted count kept in mBeanCategory is recomputed from the adapter data. The scroll offset
 * summed in mRecyclerTotalDim, compared with mHeaderHeight, decides whether the compact title bar
 * is visible.
 */
package com.obtetro.coloringbynumber.fragment.explore.themes

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.getDpInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityExploreThemeContentBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ExploreContentHeaderViewBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.BaseActivity
import com.obtetro.coloringbynumber.activity.BlockColorActivity
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.fragment.explore.adapter.ThemesItemAdapter
import com.obtetro.coloringbynumber.fragment.explore.viewmodel.ExploreThemeViewModel
import com.obtetro.coloringbynumber.pop.LikeShowRuler
import com.obtetro.coloringbynumber.recyclerView.ExploreSpaceItemDecoration
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener only so the back icon can be handled in onClick.
 */
class ExploreThemeContentActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each extra is read lazily on first access and is null when the launcher did not put it; a
     * null category id makes initData skip the query entirely.
     */
    private val mCategoryId by lazy { intent.getStringExtra(KEY_INTENT_CATEGORY_ID) }
    /**
     * Holds the page type; comparing it with CURATED_PAGE selects the header image and subtitle,
     * and it is also the event name logged in initView.
     */
    private val mPage by lazy { intent.getStringExtra(KEY_INTENT_TYPE) }
    private val mName by lazy { intent.getStringExtra(KEY_INTENT_NAME) }
    private val mLocation by lazy { intent.getStringExtra(KEY_INTENT_LOCATION) }
    private var mContentBinding: ActivityExploreThemeContentBinding? = null
    private var mHeaderBinding: ExploreContentHeaderViewBinding? = null
    private val mThemeViewModel by viewModels<ExploreThemeViewModel>()
    private val mLikeViewModel by viewModels<LikeViewModel>()
    /**
     * Running sum of every vertical scroll delta since the list was created, used as the current
     * scroll offset.
     */
    private var mRecyclerTotalDim = 0
    /**
     * Stays 0 until the header has been laid out and measured in initContentRecyclerView.
     */
    private var mHeaderHeight = 0
    /**
     * Kept so refreshData can rewrite paintNumber and the progress text after the first load.
     */
    private var mBeanCategory: V25BeanCategoryDBM? = null
    /**
     * Non-null while a TemplateDialog is open; a second tap is ignored until the dialog's
     * closeDialog callback clears it.
     */
    private var mTemplateDialog: TemplateDialog? = null
    companion object {
        private const val KEY_INTENT_CATEGORY_ID = "KEY_INTENT_CATEGORY_ID"
        private const val KEY_INTENT_TYPE = "intent_type"
        private const val KEY_INTENT_NAME = "intent_name"
        private const val KEY_INTENT_LOCATION = "intent_location"
        private const val CURATED_PAGE = "curated_page"
        @JvmStatic
        fun start(context: Context, categoryId: String, page: String, name: String? = null, location: String? = null) {
            val intent = Intent(context, ExploreThemeContentActivity::class.java)
                .putExtra(KEY_INTENT_CATEGORY_ID, categoryId)
                .putExtra(KEY_INTENT_TYPE, page)
                .putExtra(KEY_INTENT_NAME, name)
                .putExtra(KEY_INTENT_LOCATION, location)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use in initContentRecyclerView; all click handling for grid items lives
     * here.
     */
    private val mThemeItemAdapter by lazy {
        ThemesItemAdapter().apply {
            // Only these child ids reach the child click listener below.
            addChildClickViewIds(R.id.ivLike, R.id.flLike)
            setOnItemClickListener { adapter, _, position ->
                val beanInfo = adapter.data[position] as BeanResourceRelationTemplateInfo
                // Reported before the fast-click check, so a tap that is then ignored is still
                // reported.
                clickEventReporting(beanInfo)
                // When ClickUtils.isFastDoubleClick(1000) reports a repeat, the tap does nothing
                // beyond the report above.
                if (!ClickUtils.isFastDoubleClick(1000)) {
                    val templateDBM = beanInfo.beanTemplateInfo
                    // isPainted == 2 is the same value refreshData counts as finished, so these
                    // items open the dialog instead of the coloring screen.
                    if (templateDBM!= null && templateDBM.isPainted == 2) {
                        if (mTemplateDialog != null) return@setOnItemClickListener
                        val templateDialog = TemplateDialog()
                        templateDialog.mTemplateListener = object : ITemplateDialogListener {
                            override fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String) {
                                mResource?.let { startPlayerActivity(it) }
                            }

                            override fun closeDialog() { mTemplateDialog = null }
                        }
                        templateDialog.mBeanResourceRelationTemplateInfo = beanInfo
                        // The category id is used as the fragment tag.
                        templateDialog.show(supportFragmentManager, mCategoryId)
                        mTemplateDialog = templateDialog
                        return@setOnItemClickListener
                    }
                    // Items flagged showReward open only after the ad's completion callback runs.
                    if (beanInfo.showReward) {
                        showRewardVideo {
                            Logger.d("ActivityLifecycleStatus", "激励广告关闭")
                            // position + 1 skips the header view
                            var mView = adapter.getViewByPosition(position + 1, R.id.adapterImgBgLayout)
                            Logger.d("ActivityLifecycleStatus", "激励广告关闭 mView = " + (mView!=null) + "  bean.itemResourceId = " + beanInfo.itemResourceId())
                            mView?.transitionName = beanInfo.itemResourceId()
                            // Opening goes through a saved template row, so the coloring screen is
                            // started with rewardUnLock set to true.
                            saveBeanTemplateJumpActivity(beanInfo, mView)
                        }
                    } else {
                        // The found view becomes the shared-element source; if it is null,
                        // startColorActivity falls back to the non-animated starter.
                        var mView = adapter.getViewByPosition(position + 1, R.id.adapterImgBgLayout)
                        mView?.transitionName = beanInfo.itemResourceId()
                        startPlayerActivity(beanInfo, mView = mView)
                    }
                }
            }
            setOnItemChildClickListener{ adapter, view, position ->
                when (view.id) {
                    R.id.ivLike -> {
                        val bean = adapter.data [position] as BeanResourceRelationTemplateInfo
                        // The lottieLike view is played when the item is not yet liked,
                        // lottieUnLike when it is.
                        val likeView =  adapter.getViewByPosition(position+1, if (!bean.isLike) R.id.lottieLike else R.id.lottieUnLike) as LottieAnimationView
                        likeView.addAnimatorListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator) {}
                            // The like request is sent only once the animation ends, and the
                            // listener removes itself so repeated taps do not stack listeners on
                            // the same view.
                            override fun onAnimationEnd(animation: Animator) {
                                // this@apply is the adapter, so its long-click state is cleared
                                // before the like is sent.
                                this@apply.setLongClickPosition(-1, null)
                                // The result comes back through likeLiveData, which initData
                                // forwards to the adapter.
                                mLikeViewModel.likeRes(bean.v25BeanResourceContents(), bean.beanTemplateInfo, position)
                                likeView.removeAnimatorListener(this)
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        likeView.playAnimation()
                    }
                    R.id.flLike -> {
                        setLongClickPosition(-1, null)
                    }
                }
            }
        }
    }

    override fun initLayout() {
        mContentBinding = ActivityExploreThemeContentBinding.inflate(layoutInflater)
        setContentView(mContentBinding?.root)
    }

    /**
     * Name takes priority over location: with name "Cats" and location "home", only the name
     * parameter is logged.
     */
    override fun initView() {
        mPage?.let {
            if (mName == null) {
                if (mLocation == null) {
                    TDEventUtils.logShowEvent(it)
                } else {
                    TDEventUtils.logShowEvent(it, "location", mLocation ?: "")
                }
            } else {
                TDEventUtils.logShowEvent(it, "name", mName ?: "")
            }
        }
        receivingInformation()
        mContentBinding?.activityExploreThemeBackIcon?.setOnClickListener(this)
        initContentRecyclerView()
    }

    private fun initContentRecyclerView() {
        mHeaderBinding = ExploreContentHeaderViewBinding.inflate(layoutInflater)
        // Header height is only known after layout, so it is read in a posted runnable; with a 900
        // px header and 88dp at density 3 (264 px), mHeaderHeight becomes 636.
        mHeaderBinding?.root?.post {
            val headerHeight = mHeaderBinding?.root?.height ?: 0
            mHeaderHeight = headerHeight - getDpInt(88f)
        }
        mContentBinding?.apply {
            activityExploreThemeRecyclerView.layoutManager = StaggeredGridLayoutManager(TemplateConfig.templateSpanCount, StaggeredGridLayoutManager.VERTICAL)
            activityExploreThemeRecyclerView.adapter = mThemeItemAdapter
            // The header is added after the adapter is set, which is why every item's adapter
            // position is its data index plus one.
            mHeaderBinding?.root?.let { mThemeItemAdapter.addHeaderView(it) }
            activityExploreThemeRecyclerView.itemAnimator?.changeDuration = 0
            // With no item animator, updates from updateData redraw in place without change
            // animations.
            activityExploreThemeRecyclerView.itemAnimator = null
            // Spacing is 36dp + 12dp = 48dp on pads and 10dp + 6dp = 16dp on phones, passed with
            // the span count to ExploreSpaceItemDecoration.
            val itemDecoration = if (TemplateConfig.devicePad) {
                getDp(36f) + getDp(12f)
            } else {
                getDp(10f) + getDp(6f)
            }
            activityExploreThemeRecyclerView.addItemDecoration(ExploreSpaceItemDecoration(TemplateConfig.templateSpanCount, itemDecoration))
            activityExploreThemeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Starting a drag closes any open long-click state on an item.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mThemeItemAdapter.setLongClickPosition(-1, null)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Down scrolls add positive dy and up scrolls negative, so the sum tracks the
                    // offset from the top.
                    mRecyclerTotalDim += dy
                    LogInfoUtils.d("tag_4.0.3", "onScrolled dy = $dy  mRecyclerTotalDim = $mRecyclerTotalDim")
                    // With mHeaderHeight 636, an offset of 640 shows the bar and 600 hides it;
                    // before measurement the threshold is 0, so any downward scroll shows it.
                    if (mRecyclerTotalDim > mHeaderHeight) {
                        activityContentBgView.visibility = View.VISIBLE
                        activityExploreThemeTitleTv.visibility = View.VISIBLE
                    } else {
                        activityContentBgView.visibility = View.GONE
                        activityExploreThemeTitleTv.visibility = View.GONE
                    }
                }
            })
        }
    }

    override fun initData() {
        // A failed result is ignored, leaving the header and grid unfilled.
        mThemeViewModel.mLiveDataExploreThemes.observe(this) { result ->
            result.onSuccess { themesAndBeans ->
                initHeaderViewInfo(themesAndBeans.first)
                // setNewInstance replaces the whole list with the loaded resources.
                mThemeItemAdapter.setNewInstance(themesAndBeans.second.toMutableList())
            }.onFailure {
            }
        }
        mCategoryId?.let { mThemeViewModel.queryExploreThemes(it) }

        // Only the template half of the pair is used; the adapter merges it into its matching
        // item.
        mLikeViewModel.likeLiveData.observe(this) { pair ->
            val (template, _) = pair
            mThemeItemAdapter.updateData(template)
        }
    }

    /**
     * Header image size is scaled from the screen width dw: phone ratio 414:295, pad 810:427; with
     * dw 1080 on a phone the height is 1080 / 414 × 295 ≈ 769.6, passed as 769.
     */
    private fun initHeaderViewInfo(mCategory: V25BeanCategoryDBM) {
        mBeanCategory = mCategory
        val mWidth = TemplateConfig.dw
        val mHeight = if (TemplateConfig.devicePad) {
            (mWidth / 810f) * 427f
        } else {
            (mWidth / 414f) * 295f
        }
        mHeaderBinding?.exploreHeaderBgImg?.let {
            Glide.with(this)
                .load(if (mPage == CURATED_PAGE) {
                    mCategory.backgroundimage
                } else if (TemplateConfig.devicePad){
                    if (mCategory.pic_ipad.isNullOrEmpty()) mCategory.coverPicture else mCategory.pic_ipad
                }else {
                    mCategory.coverPicture
                })
                .override(mWidth, mHeight.toInt())
                .transform(CenterCrop())
                .into(it)
        }
        mHeaderBinding?.exploreHeaderTitleTv?.text = mCategory.showTitle
        mContentBinding?.activityExploreThemeTitleTv?.text = mCategory.showTitle
        if (mPage == CURATED_PAGE) {
            mHeaderBinding?.exploreHeaderContentTv?.text = getString(R.string.curated_content)
        } else {
            mHeaderBinding?.exploreHeaderContentTv?.text = mCategory.languageDetail
        }
        // Progress text reads painted/total, for example "3/20"; refreshData rewrites it with a
        // recount.
        mContentBinding?.activityExploreThemeNumberTv?.text = "${mCategory.paintNumber}/${mCategory.worksTotal}"
    }

    /**
     * Runs on the IO dispatcher: builds an unpainted template row with reward status 2 and user
     * "0", using empty strings when ids are null, inserts it, waits 100 ms, then switches to Main
     * to open the coloring screen.
     */
    private fun saveBeanTemplateJumpActivity(mResource: BeanResourceRelationTemplateInfo, mView: View? = null) {
        lifecycleScope.launch(Dispatchers.IO) {
            val mBeanTemplate = BeanTemplateInfoDBM()
            mBeanTemplate.updateTime = System.currentTimeMillis()
            mBeanTemplate.isPainted = 0
            mBeanTemplate.isRewardStatus = 2
            mBeanTemplate.packageResourceId = mResource.itemResourceId() ?: ""
            mBeanTemplate.packageId = mResource.businessPackageId() ?: ""
            mBeanTemplate.resourceCode = mResource.itemCode()
            mBeanTemplate.userId = "0"
            mBeanTemplate.isSvgDone = 0
            DBUserManager.INSTANCE.daoTemplate().insertJavaSingleTemplateInfo(mBeanTemplate)
            delay(100)
            withContext(Dispatchers.Main) {
                startPlayerActivity(mResource, true, mView)
            }
        }
    }

    /**
     * Nothing opens when the resource has no v25 contents; alpha animation defaults to true when
     * there is no template info.
     */
    private fun startPlayerActivity(mBean: BeanResourceRelationTemplateInfo, rewardUnLock: Boolean = false, mView: View? = null) {
        mBean.v25BeanResourceContents()?.apply {
            startColorActivity(this, mBean.v25ThumbnailUrlOrPath(), mBean.aspectRadio(), mBean.objectKey, mBean.guessCover(), rewardUnLock, "Collect", mView, mBean.beanTemplateInfo?.showAlphaAnim()?:true)
        }
    }

    private fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo) {
        TDEventUtils.logClickEvent("pic", "pic_id", beanInfo.itemCode(), "project_id", "YOUR_PROJECT_ID", "platform", "paintlygp", "part", beanInfo.partInfo(), "tags", beanInfo.categoryNames(), "pic_type", beanInfo.templateType(), "app_id", "YOUR_APP_ID", "commercial", beanInfo.templateCommercial())
    }

    private fun startColorActivity(resource: V25BeanResourceContentsDBM, mImageUrl: String? = null, mRadio: Float = 1f, mKey: String? = null, guessCover: Int = 0, rewardUnLock: Boolean = false, part: String? = null, mView: View? = null, mShowAlpha:Boolean) {
        Logger.d("ActivityLifecycleStatus", "mView trans = " + mView?.transitionName)
        // No screen is started when the content snapshot has no resource.
        resource.contentSnapshot?.resource?.let {
            val id = resource.id
            // sc == 1 opens BlockColorActivity; any other value, including null, opens
            // SvgColorActivity; each has an animated starter used when a view is supplied.
            if (resource.sc != null && resource.sc == 1) {
                if (mView == null) {
                    BlockColorActivity.starter(this, it, id, mImageUrl, mRadio, mKey, guessCover, rewardUnLock, true, part)
                } else {
                    BlockColorActivity.starterAnim(this, it, id, mImageUrl, mRadio, mKey, guessCover, rewardUnLock, true, part, mView, mShowAlpha)
                }
            } else {
                if (mView == null) {
                    SvgColorActivity.starter(this, it, id, mImageUrl, mRadio, mKey, guessCover, rewardUnLock, true, part)
                } else {
                    SvgColorActivity.starterAnim(this, it, id, mImageUrl, mRadio, mKey, guessCover, rewardUnLock, true, part, mView, mShowAlpha)
                }
            }
        }
    }

    /**
     * The first call passes false; if its second callback receives a value other than 1, a loading
     * dialog is shown and, when loading succeeds, the ad is requested again with true; a failed
     * load only logs an event. rewardComplete runs only when a rewarded callback delivers true.
     */
    private fun showRewardVideo(rewardComplete: () -> Unit) {
        AdsActivityManager.showRewardAds("picture", false, {}, {
            if (it != 1) {
                val advLoadingDialog = AdvLoadingDialogFragment.getInstance()
                advLoadingDialog.setOnAdvLoadingListener { loadSuccess, _, _ ->
                    if (loadSuccess) {
                        AdsActivityManager.showRewardAds("picture", true, {}, {}, { rewarded ->
                            if (rewarded) rewardComplete()
                        })
                    } else {
                        TDEventUtils.logRewardLocationEvent("picture")
                    }
                }
                advLoadingDialog.show(supportFragmentManager, "AdvLoadingDialogFragment")
            }
        }, {
            if (it) rewardComplete()
        })
    }

    private fun receivingInformation() {
        // The collection lives in lifecycleScope and is cancelled with the activity; each emitted
        // template is applied on the main thread.
        lifecycleScope.launch {
            App.mInstance.refreshTemplateFlow.collect { template ->
                withContext(Dispatchers.Main) {
                    refreshData(template)
                }
            }
        }
    }

    private fun refreshData(template: BeanTemplateInfoDBM) {
        mThemeItemAdapter.updateData(template)
        // The count covers only items loaded into the adapter: with five items, two of them at
        // isPainted 2, the text becomes "2/worksTotal".
        val finishedCount = mThemeItemAdapter.data.map { it.beanTemplateInfo }.count { it?.isPainted == 2 }
        // Skipped until initHeaderViewInfo has stored the category.
        mBeanCategory?.let {
            it.paintNumber = finishedCount
            mContentBinding?.activityExploreThemeNumberTv?.text = "${it.paintNumber}/${it.worksTotal}"
        }
    }

    override fun handleAppMessage(msg: Message) {}

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.activityExploreThemeBackIcon -> { finish() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes any open long-click state.
        mThemeItemAdapter.setLongClickPosition(-1, null)
    }

    override fun onResume() {
        super.onResume()
        // On each resume, LikeShowRuler receives the grid, the adapter and the root view for its
        // like guide.
        LikeShowRuler.instance.showLikeGuide(mContentBinding?.activityExploreThemeRecyclerView, mThemeItemAdapter, mContentBinding?.root)
    }
}
