/*
 * Shows one hobby collection as a staggered grid with a header and fills the list with placeholder
 * cells up to the collection's total. Taps on a cell lead to a painting screen. initView wires the
 * adapter, header, item listeners and scroll listener, and initData then asks
 * HobbyCollectionViewModelV25 for the collection. The observer on that request fills the header
 * text, cover and badge, and hands the padded list to HobbyItemAdapter. Template refreshes from
 * App, like results and subscription changes then update items and the painted count in place. The
 * adapter carries one header view, so an adapter position is the data index plus one.
 */
package com.obtetro.coloringbynumber.hobby

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.measureTextSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityHobbyCollectionBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutHobbyCollectionHeadBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.VsCollectToastBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.BaseActivity
import com.obtetro.coloringbynumber.activity.BlockColorActivity
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.bean.BeanContentSnapshotDBM
import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.PurchaseEvent
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.HobbyDialog
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.fragment.HobbyCollectionTipsDialogFragment
import com.obtetro.coloringbynumber.hobby.adapter.HobbyItemAdapter
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.pop.LikeShowRuler
import com.obtetro.coloringbynumber.recyclerView.HobbySpaceItemDecoration
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_COLLECTION_BACK_403
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.dp
import com.obtetro.coloringbynumber.tools.dpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaInAnimation
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.tools.sp
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HobbyCollectionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read lazily from the launching intent and turned into an empty string when the extra is
     * missing. The same id is sent to the view model and used as the fragment tag of
     * TemplateDialog.
     */
    private val categoryId by lazy { intent.getStringExtra("KEY_INTENT_CATEGORY_ID").orEmpty() }
    /**
     * Gets a 0 for each real item and a per-day timestamp for each placeholder every time the
     * collection observer runs. Nothing shown here reads it back.
     */
    private val timeList = mutableListOf<Long>()
    val mCategoryName by lazy { intent.getStringExtra("KEY_INTENT_CATEGORY_NAME").orEmpty() }
    /**
     * Compared with "banner" in onKeyDown to decide whether the collection home screen opens
     * before this one closes.
     */
    val mType by lazy {
        intent.getStringExtra("KEY_INTENT_HOBBY_TYPE")
    }

    val mLocation by lazy {
        intent.getStringExtra("location")
    }

    var mHobbyItemAdapter: HobbyItemAdapter? = null
    /**
     * Non-null only while a finished-template dialog is open. The item click listener checks it so
     * a second tap does not stack another dialog, and closeDialog sets it back to null.
     */
    var mTemplateDialog: TemplateDialog? = null

    private var mVsCollectToastBinding: VsCollectToastBinding? = null

    private val v25HobbyCollectionViewModel by viewModels<HobbyCollectionViewModelV25>()
    val mLikeViewModel by viewModels<LikeViewModel>()

    /**
     * Scroll offset in pixels past which the compact toolbar replaces the floating back and info
     * icons. It is computed in initView.
     */
    private var titleMarginHeight: Float = 0f
    private var mBinding: ActivityHobbyCollectionBinding? = null
    /**
     * Running sum of every dy reported by the grid. It starts at 0 and so tracks how far the
     * content has moved from the top.
     */
    private var mTotalScrollDistance = 0
    var mHeaderBinding: LayoutHobbyCollectionHeadBinding? = null
    private var badgeUrl: String? = null

    override fun initLayout() {
        mBinding = ActivityHobbyCollectionBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    /**
     * Order matters here: the refresh sources are subscribed first, the adapter and its header and
     * footer are built next, then the grid and observers are attached, and the EventBus
     * registration comes last.
     */
    override fun initView() {

        // This runs before the adapter exists, but refreshData only makes null-safe calls on the
        // adapter, so an early emission just skips the item update.
        receivingInformation()

        // Scales a fixed height to the screen width and adds half the height of 22sp text. For
        // example, with dw 1080 the first term is 1080 / 414 * 292 ≈ 761.7 px, and half the
        // measured text height is added to that.
        titleMarginHeight = TemplateConfig.dw.toFloat()/414 * 292 + measureTextSize("ABC",22f.sp).second.toFloat()/2
        Logger.d(TAG.orEmpty(), "titleMarginHeight = $titleMarginHeight")

        mBinding?.apply {
            ivBack.setOnClickListener(this@HobbyCollectionActivity)
            ivBack2.setOnClickListener(this@HobbyCollectionActivity)
            ivInfo.setOnClickListener(this@HobbyCollectionActivity)
            ivInfo2.setOnClickListener(this@HobbyCollectionActivity)
        }

        mHeaderBinding = LayoutHobbyCollectionHeadBinding.inflate(LayoutInflater.from(this))
        mHobbyItemAdapter = HobbyItemAdapter().apply {
            // Taps on ivLike and flLike go to the child click listener below instead of the item
            // click listener.
            addChildClickViewIds(R.id.ivLike, R.id.flLike)
        }
        mHeaderBinding?.root?.let { mHobbyItemAdapter?.addHeaderView(it) }
        // A blank view 130dp high appended after the last item, sized in pixels through dpInt.
        val footView = View(this).apply {
            layoutParams = ViewGroup.LayoutParams(1f.dpInt, 130f.dpInt)
        }
        mHobbyItemAdapter?.addFooterView(footView)

        mHeaderBinding?.clBadgeHints?.setOnClickListener(this)

        // Taps pass through these checks in order: a 1000 ms double-tap guard, the missing-id
        // case, event logging, already painted (isPainted == 2), reward-locked (showReward), and
        // finally a direct open with a shared-element view.
        mHobbyItemAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemBean: BeanResourceRelationTemplateInfo = adapter.data[position] as BeanResourceRelationTemplateInfo
            if (ClickUtils.isFastDoubleClick(1000)) return@setOnItemClickListener
            // Items without a resource id are never opened. In the unsubscribed B group of
            // abTestUnlockAll only an "unlock_button" click is logged; every other user sees
            // HobbyDialog.
            if (itemBean.v25BeanResourceContents()?.id.isNullOrEmpty()) {
                if (!SPFAppInfo.isSubscribed() && SPFAppInfo.abTestUnlockAll == CommonConstants.ABNums.b.toString()) {
                    TDEventUtils.logClickEvent("unlock_button")
                } else {
                    HobbyDialog(this) {
                    }.show()
                }
                return@setOnItemClickListener
            }
            // Logged before the painted and reward branches, so the click event is sent whether
            // the item opens a dialog, an ad or the painting screen.
            clickEventReporting(itemBean)   //无论免费还是付费都要打点
            if (itemBean.beanTemplateInfo?.isPainted == 2) { //已经完成   打开 dialog
                if (mTemplateDialog != null) return@setOnItemClickListener
                mTemplateDialog = TemplateDialog().apply {
                    mTemplateListener = object : ITemplateDialogListener {
                        override fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String) {
                            mResource?.let { startPlayerActivity(it) }
                        }

                        override fun closeDialog() {
                            mTemplateDialog = null
                        }
                    }
                    mBeanResourceRelationTemplateInfo = itemBean
                    // The fragment tag is this screen's categoryId.
                    show(supportFragmentManager, categoryId)
                }
                return@setOnItemClickListener
            }
            // The reward item is marked changed, with position + 1 for the header and a Unit
            // payload for a partial rebind. It is then saved and opened only from inside the
            // reward-complete callback.
            if (itemBean.showReward) {  //免费
                showRewardVideo {
                    mHobbyItemAdapter?.notifyItemChanged(position + 1, Unit)
                    saveBeanTemplateJumpActivity(itemBean)
                }
                return@setOnItemClickListener
            }
            //startActivity
            val mView = mHobbyItemAdapter?.getViewByPosition(position + 1, R.id.clHobbyTemplateContent)
            mView?.transitionName = itemBean.itemResourceId()
            startPlayerActivity(itemBean, rewardUnLock = false, mView = mView)
        }

        mHobbyItemAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivLike -> {
                    val item = adapter.data[position] as BeanResourceRelationTemplateInfo
                    // Picks the like animation when the item is not yet liked and the unlike
                    // animation when it is. The lookup again adds 1 for the header.
                    val mView: LottieAnimationView = adapter.getViewByPosition(
                        position + 1, if (!item.isLike) {
                            R.id.lottieLike
                        } else {
                            R.id.lottieUnLike
                        }
                    ) as LottieAnimationView
                    mView.apply {
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // The listener removes itself when the animation ends, so repeated
                                // taps do not pile up listeners. The like request therefore goes
                                // out once per animation, after the animation finishes.
                                removeAllAnimatorListeners()
                                // Passes the data position, not the adapter position, along with
                                // the item's resource and template info.
                                mLikeViewModel.likeRes(item.v25BeanResourceContents(), item.beanTemplateInfo, position)
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        playAnimation()
                    }
                }
                R.id.flLike -> {
                    // Setting -1 with null clears the adapter's long-click state. Drag, pause and
                    // this tap all clear it the same way.
                    mHobbyItemAdapter?.setLongClickPosition(-1,null)
                }
            }
        }

        mBinding?.rvTopic?.apply {
            layoutManager = StaggeredGridLayoutManager(TemplateConfig.templateSpanCount, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(HobbySpaceItemDecoration(
                TemplateConfig.templateSpanCount,
                ((if (TemplateConfig.devicePad) 36f.dp else 10f.dp) + (if (TemplateConfig.devicePad) 12f.dp else 6f.dp)).toInt()
            ))
            adapter = mHobbyItemAdapter
            //取消item change动画
            itemAnimator?.changeDuration = 0
            itemAnimator = null
        }

        // The view model emits a triple: collection info, a collected value this block does not
        // read, and the start timestamp used to date placeholders.
        v25HobbyCollectionViewModel.hobbyCollectionObserver.observe(this) { pair ->
            val dataInfo = pair.first
            val hobbyCollected = pair.second
            var startTime = pair.third
            showCollectViewTD(dataInfo.v25CategoryBean?.defaultText)
            mBinding?.tvTitle?.text = dataInfo.showTitle
            mHeaderBinding?.tvTopicName?.text = dataInfo.showTitle
            mHeaderBinding?.tvPurchasePackageDes?.text = dataInfo.des
            // Only the total after the slash is drawn at 20dp; the count keeps the TextView's own
            // size. For "3/10", indexOf("/") is 1, so the span covers indexes 2 to 4, which is
            // "10".
            val spanTopicNumStr = "${dataInfo.collectedNum}/${dataInfo.totalNum}"
            val spannableString = SpannableString(spanTopicNumStr).apply {
                setSpan(AbsoluteSizeSpan(20,true), spanTopicNumStr.indexOf("/")+1, spanTopicNumStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mHeaderBinding?.tvTopicNum?.text = spannableString
            badgeUrl = dataInfo.badgeUrl
            mHeaderBinding?.ivTopCover?.let {
                Glide.with(this).load(dataInfo.coverUrl).into(it)
            }
            // The badge is loaded as a bitmap with submit(), so nothing is drawn into a view here.
            // Both listener methods return false, so Glide keeps its default handling and only a
            // log line is added.
            Glide.with(this@HobbyCollectionActivity).asBitmap().load(dataInfo.badgeUrl).transform(CenterCrop())
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.d(TAG.orEmpty(), "onLoadFailed")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap, model: Any, target: Target<Bitmap>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        Logger.d(TAG.orEmpty(), "onResourceReady")
                        return false
                    }
                }).submit()

            // Real items are copied first, so they keep their order ahead of any placeholders.
            val mPartData = mutableListOf<BeanResourceRelationTemplateInfo>()
            dataInfo.list?.forEach {
                mPartData.add(it)
                timeList.add(0)
            }

            // Placeholders take their width and height from the first real item's snapshot, so
            // their cells match its shape. With no real items both are 1f. If the first item has
            // no snapshot, both are null.
            val ratioWidth: Float? = if (mPartData.isNotEmpty()) mPartData[0].v25BeanResourceContents()?.contentSnapshot?.resourceWidth else 1f
            val ratioHeight: Float? = if (mPartData.isNotEmpty()) mPartData[0].v25BeanResourceContents()?.contentSnapshot?.resourceHeight else 1f
            // Placeholders are numbered from 1, independent of how many real items came before
            // them.
            var position = 1
            // Pads the list to totalNum. With totalNum 10 and 4 real items, 6 placeholders are
            // added, numbered 1 to 6 and dated startTime plus one to six days. A list already at
            // or above totalNum gets no padding.
            while (mPartData.size < dataInfo.totalNum) {
                // 每个占位项的时间依次往后推一天
                startTime += 86400000L
                timeList.add(startTime)
                mPartData.add(BeanResourceRelationTemplateInfo(
                    BeanResourceContentsDBM(
                        contentSnapshot = BeanContentSnapshotDBM(
                            resourceHeight = ratioHeight,
                            resourceWidth = ratioWidth
                        )
                    ),
                    null,
                    thumbnailResPath = dataInfo.v25CategoryBean?.icon,
                    thumbnailResPathGray = dataInfo.v25CategoryBean?.icon_gray,
                    position = position
                ))
                position++
            }
            LogInfoUtils.d("tag_4.0.3", "setNewInstance listsize = ${mPartData.size}  position = $position  ")
            mHobbyItemAdapter?.apply {
                // Replaces the adapter's data with this list, so each emission rebuilds the grid
                // from scratch.
                setNewInstance(mPartData)
            }
        }

        // The first element of each like result is the updated template. updateData applies it to
        // the matching item in the grid.
        mLikeViewModel.likeLiveData.observe(this) {
            val beanTemplate = it.first
            mHobbyItemAdapter?.updateData(beanTemplate)
        }


        mBinding?.rvTopic?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag that starts scrolling clears any long-click state on an item.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHobbyItemAdapter?.setLongClickPosition(-1,null)
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalScrollDistance += dy
                Logger.d(TAG.orEmpty(), "mTotalScrollDistance = $mTotalScrollDistance  dy = $dy")
                // With a threshold of about 770 px, an offset of 500 keeps the toolbar hidden and
                // the floating icons shown, while 800 swaps them. The visibility checks in the
                // first branch only skip setters whose state already matches.
                if (titleMarginHeight > mTotalScrollDistance) {
                    if (mBinding?.clToolbar?.isVisible == true)
                    mBinding?.clToolbar?.isVisible = false
                    if (mBinding?.ivBack2?.isVisible == false)
                    mBinding?.ivBack2?.isVisible = true
                    if (mBinding?.ivInfo2?.isVisible == false) {
                        mBinding?.ivInfo2?.isVisible = true
                    }
                } else {
                    mBinding?.clToolbar?.isVisible = true
                    mBinding?.ivBack2?.isVisible = false
                    mBinding?.ivInfo2?.isVisible = false
                }
            }
        })
        // Paired with the unregister in onDestroy. onPurchaseFinish receives events only while the
        // screen is registered.
        EventBus.getDefault().register(this)
    }

    /**
     * 接收刷新信息
     */
    private fun receivingInformation(){

        lifecycleScope.launch {
            // Collects for as long as lifecycleScope lives, refreshing one template each time App
            // emits.
            App.mInstance.refreshTemplateFlow.collect {
                refreshData(it)
            }
        }

        App.mInstance.subStatus.observe(this) {
            LogInfoUtils.d("tag_4.0.3", "HobbyCollectionActivity subStatus refresh")
            // A subscription change reloads the whole collection only for subscribed users in
            // group B of abTestUnlockAll, the same condition onPurchaseFinish uses.
            if (SPFAppInfo.isSubscribed() && SPFAppInfo.abTestUnlockAll == CommonConstants.ABNums.b.toString()) {
                v25HobbyCollectionViewModel.requestHobbyCollection(categoryId)
            }
        }
    }

    /**
     * 刷新分数和 likeNum   进度 Num
     *
     */
    fun refreshData(template: BeanTemplateInfoDBM?){
        // The template is applied first, so the count below already includes its new painted
        // state.
        template?.let { mHobbyItemAdapter?.updateData(it) }
        mHobbyItemAdapter?.apply {
            //进度Num
            val dataInfo = this.data
            // Counts finished items against all items in the adapter, placeholders included. With
            // 10 cells and 3 templates at isPainted == 2, the header reads "3/10". Placeholders
            // have no template info and are never counted as painted.
            val painted = dataInfo.count { it.beanTemplateInfo?.isPainted == 2}
            val spanTopicNumStr = "$painted/${dataInfo.size}"
            val spannableString = SpannableString(spanTopicNumStr).apply {
                setSpan(AbsoluteSizeSpan(20,true), spanTopicNumStr.indexOf("/")+1, spanTopicNumStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mHeaderBinding?.tvTopicNum?.text = spannableString
        }
    }

    /**
     * The reward path in the item click listener passes no view, so mView stays null there.
     */
    private fun saveBeanTemplateJumpActivity(
        mResource: BeanResourceRelationTemplateInfo,
        mView: View? = null
    ) {
            // The reward-unlocked template is stored on IO, then the painting screen opens on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                // Calls the three-argument overload that takes this activity as its Context; it is
                // not a recursive call to this method.
                saveBeanTemplateJumpActivity(mResource, this@HobbyCollectionActivity, mView)
            }
    }

    /**
     * Does nothing when the item has no resource contents. Otherwise it passes the thumbnail as
     * the template id, "Collect" as the second category name, and showAlphaAnim, which is true
     * when the item has no template info.
     */
    fun startPlayerActivity(mBean: BeanResourceRelationTemplateInfo, rewardUnLock: Boolean = false, mView: View? = null) {
        val resourceDBM = mBean.v25BeanResourceContents()
        if (resourceDBM != null) {
            startColorActivity(resourceDBM,"",
                "enter_pic",
                mBean.v25ThumbnailUrlOrPath(),mBean.aspectRadio(),mBean.objectKey,mBean.guessCover(),
                rewardUnLock, "Collect", mView, mBean.beanTemplateInfo?.showAlphaAnim() ?: true)
        }
    }

    /**
     * hobby -> 模板
     */
    private fun startColorActivity(
        beanResourceContentsDB: V25BeanResourceContentsDBM,
        packId: String,
        from: String = "enter_pic",
        templateId: String? = null,
        mRatio: Float = 1f,
        mTemplateObject: String? = null,
        guessCover:Int = 0,
        isRewardUnLock: Boolean = false,
        secondCategoryName:String? = null,
        mView: View? = null,
        showAlphaAnim: Boolean
    ) {
        Logger.d("ActivityLifecycleStatus", "mView trans = ${mView?.transitionName}")
        // Returns without opening anything when the snapshot has no resource.
        val mBeanContentSnapshotDBM = beanResourceContentsDB.contentSnapshot?.resource ?: return
        // An sc value of 1 opens BlockColorActivity. Any other value, including null, opens
        // SvgColorActivity. In both cases a non-null view selects starterAnim for the
        // shared-element transition.
        when (beanResourceContentsDB.sc?.toInt()) {
            1 -> {  //矢量块
                if (mView == null) {
                    BlockColorActivity.starter(this, mBeanContentSnapshotDBM, beanResourceContentsDB.id, templateId, mRatio,
                        mTemplateObject, guessCover, isRewardUnLock, true, secondCategoryName)
                } else {
                    BlockColorActivity.starterAnim(this, mBeanContentSnapshotDBM, beanResourceContentsDB.id, templateId, mRatio,
                        mTemplateObject, guessCover, isRewardUnLock, true, secondCategoryName, mView, showAlphaAnim)
                }
            }
            else -> {
                if (mView == null) {
                    SvgColorActivity.starter(this, mBeanContentSnapshotDBM, beanResourceContentsDB.id, templateId, mRatio,
                        mTemplateObject, guessCover, isRewardUnLock, true, secondCategoryName)
                } else {
                    SvgColorActivity.starterAnim(this, mBeanContentSnapshotDBM, beanResourceContentsDB.id, templateId, mRatio,
                        mTemplateObject, guessCover, isRewardUnLock, true, secondCategoryName, mView, showAlphaAnim)
                }
            }
        }
    }

    /**
     * 弹窗看广告流程
     */
    private fun showRewardVideo(rewardComplete: () -> Unit) {
        // rewardComplete is wrapped twice, once for the loading dialog's listener and once for the
        // close callback. The loading dialog is shown only when the reported videoId is not 1.
        AdsActivityManager.showRewardAds("picture", false, RewardVideoNoOpIntCallback, { videoId ->
            if (videoId != 1) {
                AdvLoadingDialogFragment.getInstance().apply {
                    setOnAdvLoadingListener(RewardVideoResultCallback(rewardComplete))
                    show(supportFragmentManager, "AdvLoadingDialogFragment")
                }
            }
        }, RewardVideoCloseCallback(rewardComplete))
    }

    override fun initData() {
        // Triggers the collection observer in initView, which fills the header and the grid.
        v25HobbyCollectionViewModel.requestHobbyCollection(categoryId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack,
            R.id.ivBack2 -> {
                // The A/B value is read off the main thread, defaulting to the noset group, and
                // then the screen switches back to Main. Starting the home screen, finishing and
                // the slide-out animation all run there.
                lifecycleScope.launch(Dispatchers.Default) {
                    val abTestBack = DataStoreManager.getDataFirst(
                        KEY_ABTEST_COLLECTION_BACK_403,
                        CommonConstants.ABNums.noset.toString()
                    )
                    withContext(Dispatchers.Main) {
                        // Only users in group B are sent to the collection home screen before this
                        // one closes.
                        if (abTestBack == CommonConstants.ABNums.b.toString()) {
                            HobbyCollectionHomeActivity.start(this@HobbyCollectionActivity)
                        }
                        finish()
                        overridePendingTransition(R.anim.anim_no, R.anim.slide_out_right)
                    }
                }
            }
            R.id.ivInfo,
            R.id.ivInfo2 -> {
                // 弹出信息框
                val dialogFragment = HobbyCollectionTipsDialogFragment.getInstance()
                dialogFragment.show(supportFragmentManager, "HobbyCollectionTipsDialogFragment")
            }
            R.id.clBadgeHints -> {
            }
        }
    }

    private fun showCollectToast(str: String) {
        // The ViewStub can be inflated only once, so its binding is kept and reused on later
        // calls.
        if (mVsCollectToastBinding == null) {
            mVsCollectToastBinding = mBinding?.vsCollectToast?.inflate()?.let {
                VsCollectToastBinding.bind(it)
            }
        }
        // A toast that is already showing is left alone, so quick repeat calls do not restart it.
        if (mVsCollectToastBinding?.clCollectToast?.isVisible == true) {
            return
        }
        mVsCollectToastBinding?.clCollectToast?.alpha = 1f
        mVsCollectToastBinding?.clCollectToast?.setVisible(true)
        mVsCollectToastBinding?.tvCollectToast?.text = str
        // The container appears at full opacity with its text hidden while the Lottie animation
        // plays. The text is faded in 200 ms later through message 301.
        mVsCollectToastBinding?.tvCollectToast?.setVisible(false)
        mVsCollectToastBinding?.lottieCollectToast?.playAnimation()
        mHandler.sendEmptyMessageDelayed(301, 200)
    }

    /**
     * Toast timing: message 301 fades the text in over 800 ms. Its end callback posts 300 for 1500
     * ms later, and 300 fades the whole container out over 500 ms.
     */
    override fun handleAppMessage(msg: Message) {
        when (msg.what) {
            // 隐藏 toast
            300 -> {
                showAlphaOutAnimation(mVsCollectToastBinding?.clCollectToast, 500)
            }
            // 显示 toast 文字，1.5s 后隐藏
            301 -> {
                showAlphaInAnimation(mVsCollectToastBinding?.tvCollectToast, 800, {
                    mHandler.sendEmptyMessageDelayed(300, 1500)
                })
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the back button in onClick, but here the home screen is chosen by a "banner"
            // launch type instead of the A/B value.
            if (mType == "banner") HobbyCollectionHomeActivity.start(this@HobbyCollectionActivity)
            finish()
            overridePendingTransition(R.anim.anim_no, R.anim.slide_out_right)
        }
        // Returns true for every key code, so the event counts as handled whether or not it was
        // the back key.
        return true
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears any long-click state on a grid item.
        mHobbyItemAdapter?.setLongClickPosition(-1,null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, passing the grid, the adapter and the root view to LikeShowRuler.
        LikeShowRuler.instance.showLikeGuide(mBinding?.rvTopic, mHobbyItemAdapter, mBinding?.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseFinish(event: PurchaseEvent) {
        LogInfoUtils.d("tag_4.0.3", "onPurchaseFinish event.type = ${event.type}" +
                "  SPFAppInfo.isSubscribed = ${SPFAppInfo.isSubscribed()}")
        // Only this one purchase type leads to a reload.
        if (event.type != "com.paint.ly.colorbynumber.month") return
        //订阅成功，解锁全部，判断 AB 组刷新
        if (!SPFAppInfo.isSubscribed() || SPFAppInfo.abTestUnlockAll != CommonConstants.ABNums.b.toString()) return
        v25HobbyCollectionViewModel.requestHobbyCollection(categoryId)
    }

    /**
     * collect toast event
     */
    private fun showCollectViewTD(defaultText: String?){
        // newFreeCollection works as a one-shot flag. The first observer emission after it becomes
        // nonzero logs both events and resets it to 0, so later emissions log nothing.
        lifecycleScope.launch {
            if (SPFAppInfo.newFreeCollection == 0 ) return@launch
            SPFAppInfo.newFreeCollection = 0
            // The event name embeds the category's default text, or an empty string when that text
            // is null.
            TDEventUtils.logClickEvent("collectpeople_${defaultText?:""}_p")
            TDEventUtils.logClickEvent("collectpeople_show_p")
        }
    }

    /**
     * hobby -> 模板 -> key event
     */
    private fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo){
        lifecycleScope.launch {
            val mTemplateId = beanInfo.itemResourceId()
            val isPaid = beanInfo.showReward
            // This local categoryId is the clicked item's own category, or an empty string. It
            // hides the screen's categoryId inside this block and fills both "packageid" and
            // "location_id".
            val categoryId = beanInfo.v25BeanCategoryId() ?: ""
            val param = mutableMapOf(
                "template_id" to mTemplateId,
                "packageid" to categoryId,
                "paid" to isPaid,
                "location_id" to categoryId
            )
            // Free items and items in an unlocked category log a template click. Paid items in a
            // locked category log a locked click instead.
            if (!isPaid || SPFAppInfo.isUnlocked(categoryId)){
                TDEventUtils.logEvent("entry_TJPage_CollectPageDetail_template_click", param)
            } else {
                TDEventUtils.logEvent("event_all_vipt_locked_click", param)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Writes the same extra keys the lazy properties read. A null type is stored as null, so
         * mType is then null and never equals "banner".
         */
        fun start(context: Context, categoryId: String, categoryName: String, type: String? = null, mLocation: String) {
            val intent = Intent(context, HobbyCollectionActivity::class.java)
            intent.putExtra("KEY_INTENT_CATEGORY_ID", categoryId)
            intent.putExtra("KEY_INTENT_CATEGORY_NAME", categoryName)
            intent.putExtra("KEY_INTENT_HOBBY_TYPE", type)
            intent.putExtra("location", mLocation)
            context.startActivity(intent)
        }
    }
}
