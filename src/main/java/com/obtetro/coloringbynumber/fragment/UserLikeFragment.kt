/*
 * Shows the user's liked pictures in a staggered grid and sends each tap to one of three places: a
 * TemplateDialog for finished pictures, a reward ad for reward-gated ones, or straight to the
 * coloring screen through TemplateActivity. initData asks LikePageViewModel for the list and
 * observes its LiveData, refilling the adapter and the empty view on each emission, while a global
 * refresh flow from App feeds refreshData on the main thread. Unliking plays a Lottie animation on
 * the row, then removes the row and saves the change through LikeViewModel. The reward path keeps
 * the chosen content in newRewardData until the ad closes with a reward, and then opens the
 * coloring screen from that stored data.
 */
package com.obtetro.coloringbynumber.fragment

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentUserLikeBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adapter.AdapterLibraryItem
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.TabSelectedEvent
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.view.RewardPopWindow
import com.obtetro.coloringbynumber.viewModel.LikePageViewModel
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLikeFragment : BaseFragment() {

    /**
     * Source of the liked list: requestLikeList starts loading, listLiveData delivers the results.
     */
    private val mViewModel: LikePageViewModel by viewModels()

    /**
     * Used only to save an unlike once the row's removal animation has finished.
     */
    private val mLikeViewModel: LikeViewModel by viewModels()

    /**
     * Set in getLayoutViewID; every access is null-safe, so view updates made without a binding do
     * nothing.
     */
    private var mBinding: FragmentUserLikeBinding? = null

    /**
     * Cleared and refilled on each LiveData emission before being handed to the adapter's setList.
     */
    private val resourceRelationTemplateInfoList = arrayListOf<BeanResourceRelationTemplateInfo>()

    private var mAdapter: AdapterLibraryItem? = null

    /**
     * Non-null while a TemplateDialog is open; it blocks a second dialog and is reset to null by
     * the dialog's closeDialog callback.
     */
    private var mTemplateDialog: TemplateDialog? = null

    /**
     * Set from the content's snapshot code when the reward path starts; empty when that code is
     * null.
     */
    private var picId = ""
    /**
     * Content waiting for a reward; onRewardClose acts only when this is non-null, and
     * saveRewardStatus builds the coloring launch from it.
     */
    private var newRewardData: V25BeanResourceContentsDBM? = null
    /**
     * Cleared when showRewardAds reports status 1 through onStatusCallback.
     */
    private var rewardExposure = false
    /**
     * Dismissed by dismissVideoPop after a rewarded close.
     */
    private var mRewardPop: RewardPopWindow? = null


    /**
     * Inflates with attachToRoot false, because the returned view is attached by the fragment
     * machinery, and binds it so the other methods can reach rvLike, tvGo and llScrollView.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_user_like, container, false)
        mBinding = FragmentUserLikeBinding.bind(view)
        return view
    }

    override fun initView() {

        // Collected on the IO dispatcher, but each emission is switched to Main before refreshData
        // runs, because refreshData touches the adapter and views. The job is tied to the view's
        // lifecycleScope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            App.mInstance.refreshTemplateFlow.collect {
                withContext(Dispatchers.Main){
                    refreshData(it)
                }
            }
        }


        // Returns early when there is no context. On a repeated initView the new view gets a new
        // adapter, which the list observer in initData fills with the current favourites.
        if (mContext == null) {
            return
        }

        // Registering ivLike and flLike as child click ids is what routes their taps to
        // setOnItemChildClickListener below instead of the item click.
        mAdapter = AdapterLibraryItem().apply {
            addChildClickViewIds(R.id.ivLike, R.id.flLike)
        }.also {
            // Item tap flow: drop fast repeats, report the click, then route by finished state,
            // then by reward state.
            it.setOnItemClickListener { adapter, _, position ->


                val mResource =
                    adapter.getItem(position) as BeanResourceRelationTemplateInfo


                // A tap within 1000 ms of the previous one is ignored before any reporting
                // happens.
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return@setOnItemClickListener
                }

                // Reported for every accepted tap. A finished picture is reported again if the
                // user enters painting from the dialog.
                clickEventReporting(mResource)


                // Finished pictures open the dialog instead of the editor, and the tap ends there.
                if (mResource.isFinish()) {
                    if (mTemplateDialog != null) {
                        return@setOnItemClickListener
                    }
                    mTemplateDialog = TemplateDialog().apply {
                        setMTemplateListener(
                            object : ITemplateDialogListener {
                                override fun enterPaint(
                                    mResource: BeanResourceRelationTemplateInfo?,
                                    tag: String
                                ) {
                                    mResource?.let {
                                        clickEventReporting(mResource)
                                    }
                                    mResource?.v25BeanResourceContents()?.let {
                                        startPlayerActivity(
                                            it,
                                            mResource.getBeanTemplateInfo(),
                                            mResource.v25ThumbnailUrlOrPath(),
                                            mResource.aspectRadio(),
                                            mResource.getObjectKey()
                                        )
                                    }
                                }

                                override fun closeDialog() {
                                    mTemplateDialog = null
                                }
                            })
                        setMBeanResourceRelationTemplateInfo(
                            mResource
                        )
                    }

                    mTemplateDialog?.show(
                        childFragmentManager,
                        TemplateDialog::class.java.canonicalName
                    )

                    return@setOnItemClickListener
                }

                // The cell's background view gets a transition name from itemResourceId and is
                // passed on to startColorActivity. It is null if the holder for that position is
                // not bound.
                val mView = mAdapter?.getViewByPosition(position, R.id.adapterImgBgLayout)
                mView?.transitionName = mResource.itemResourceId()


                // Reward-gated items: non-subscribers go through the reward ad. Subscribers log an
                // ad error event with code 501 and open the picture directly.
                if (mResource.showReward) {
                    mResource.v25BeanResourceContents()?.let {
                        if (!SPFAppInfo.isSubscribed()){
                            // The !! throws if the content has no snapshot.
                            picId = it.contentSnapshot!!.code ?: ""
                            newRewardData = it
                            showRewardVideo(mView = mView)

                        } else {
                            TDEventUtils.logAdErrorEvent("picture",501,"reward")
                            startPlayerActivity(
                                it,
                                mResource.getBeanTemplateInfo(),
                                mResource.v25ThumbnailUrlOrPath(),
                                mResource.aspectRadio(),
                                mResource.getObjectKey(), mView
                            )
                        }
                    }
                } else {
                    mResource.v25BeanResourceContents()?.let {
                        startPlayerActivity(
                            it,
                            mResource.getBeanTemplateInfo(),
                            mResource.v25ThumbnailUrlOrPath(),
                            mResource.aspectRadio(),
                            mResource.getObjectKey(), mView
                        )
                    }
                }
            }
            // Column count comes from TemplateConfig; vertical staggered layout lets items of
            // different aspect ratios pack together.
            val stag = StaggeredGridLayoutManager(TemplateConfig.templateSpanCount, RecyclerView.VERTICAL)
            //取消局部刷新的动画效果，防止第一次加载图片时的闪烁现象
            mBinding?.rvLike?.itemAnimator?.changeDuration = 0
            mBinding?.rvLike?.layoutManager = stag
            mBinding?.rvLike?.adapter = it
            mBinding?.rvLike?.itemAnimator = null
            // Starting a drag clears any long-click highlight by resetting the position to -1.
            mBinding?.rvLike?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            mAdapter?.setLongClickPosition(
                                -1,
                                null
                            )
                        }
                    }
                }
            })
            // Switches the host TemplateActivity to tab index 0. With any other host activity the
            // click is only logged.
            mBinding?.tvGo?.setOnClickListener {
                TDEventUtils.logClickEvent("favorite_button")
                val index = 0
                if (requireActivity() is TemplateActivity) {
                    (requireActivity() as TemplateActivity).onSelectedTabIndex(TabSelectedEvent(index))
                }
            }

            // ivLike starts the unlike animation; flLike only clears the long-click state.
            it.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ivLike) {

                    // The row is captured now, but its index is looked up again when the animation
                    // ends, since the list can change in between.
                    val mResource =
                        adapter.data[position] as BeanResourceRelationTemplateInfo

                    val lottieUnLike: LottieAnimationView =
                        adapter.getViewByPosition(
                            position,
                            R.id.lottieUnLike
                        ) as LottieAnimationView

                    // Ignores taps while the animation plays, so one row cannot collect several
                    // removal listeners.
                    if (lottieUnLike.isAnimating) {
                        return@setOnItemChildClickListener
                    }

                    lottieUnLike.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // On removal, the adapter data, the notifications and the like update all
                        // use the row's current index, looked up when the animation ends.
                        // notifyItemRangeChanged makes the rows after it rebind with their new
                        // positions. The listener is removed afterwards so a later replay of the
                        // same animation view does not fire this removal again.
                        override fun onAnimationEnd(animation: Animator) {
                            // Example: data [A, B, C] with B unliked gives index 1; after removal
                            // the data is [A, C] and rows from index 1 rebind. If the row is
                            // already gone, for example after a refresh during the animation,
                            // indexOf gives -1 and nothing is removed.
                            val index = mAdapter?.data?.indexOf(mResource) ?: -1
                            if (index < 0) {
                                lottieUnLike.removeAnimatorListener(this)
                                return
                            }
                            mAdapter?.removeLongClickPosition()
                            mAdapter?.data?.removeAt(index)
                            mAdapter?.notifyItemRemoved(index)
                            mAdapter?.notifyItemRangeChanged(
                                index,
                                mAdapter?.data?.size ?: 0
                            )
                            // Saves the unlike only after the animation has played and the row is
                            // gone. index is the index the row had before removal.
                            mLikeViewModel.likeRes(
                                mResource.v25BeanResourceContents(),
                                mResource.getBeanTemplateInfo(),
                                index
                            )
                            lottieUnLike.removeAnimatorListener(this)
                            //是否显示空白页
                            mBinding?.llScrollView?.setVisible(mAdapter?.data?.isEmpty() ?: false)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    // The listener is added before playback starts, so the end callback is not
                    // missed.
                    lottieUnLike.playAnimation()

                } else if (view.id == R.id.flLike) {
                    mAdapter?.setLongClickPosition(
                        -1,
                        null
                    )
                }
            }

        }
    }

    /**
     * The loading dialog appears when rewardAdvStatus reports anything other than 1; on success it
     * calls back here with isPassive true. onRewardClose launches the picture only when the reward
     * was earned and newRewardData is set; the return value of isFastDoubleClick is not used
     * there.
     */
    private fun showRewardVideo(isPassive: Boolean = false, mView: View? = null) {
        AdsActivityManager.showRewardAds(
            "picture",
            isPassive,
            onStatusCallback = {
                if (it == 1) {
                    rewardExposure = false
                }
            },
            rewardAdvStatus = {
                if (it != 1) {
                    showRewardAdvLoadingDialog(childFragmentManager, mView)
                }
            },
            onRewardClose = {
                if (it && newRewardData != null) {
                    dismissVideoPop()
                    ClickUtils.isFastDoubleClick()
                    saveRewardStatus(mView)
                }
            })
    }

    /**
     * The observer is registered before the request so the first result is not missed. Each
     * emission replaces the list, shows llScrollView only when the list is empty, and updates the
     * parent's count.
     */
    override fun initData() {

        mViewModel.listLiveData.observe(viewLifecycleOwner) {
            resourceRelationTemplateInfoList.clear()
            resourceRelationTemplateInfoList.addAll(it)
            mAdapter?.setList(resourceRelationTemplateInfoList)

            if (it.isNotEmpty()) {
                mBinding?.llScrollView?.setVisible(false)
            } else {
                mBinding?.llScrollView?.setVisible(true)
            }

            //    设置个数
            updateNumber()
        }
        mViewModel.requestLikeList(requireActivity())
    }

    /**
     * The count goes to the parent only when this fragment sits inside a UserLibraryFragment. It
     * is the adapter's data size, or 0 when there is no adapter.
     */
    private fun updateNumber() {
        val parent = parentFragment
        if (parent != null && parent is UserLibraryFragment) {
            parent.updateLikeNumber(mAdapter?.data?.size ?: 0)
        }
    }

    /**
     * Opens the coloring screen for the rewarded content. The ratio is height over width: a
     * 800x1200 snapshot gives 1.5. It stays 1f when the snapshot is missing or either side is 0.
     * The key is the thumbnail string, or the current time in milliseconds when there is no
     * thumbnail. getGuessCover gets no template bean here, so only the guess flag and the
     * dimensions choose the cover.
     */
    private fun saveRewardStatus(mView: View?) {
        val thumbnail = newRewardData?.contentSnapshot?.thumbnail
        var radio = 1f
        newRewardData?.let {
            val contentSnapshot = it.contentSnapshot
            if (contentSnapshot != null && contentSnapshot.resourceWidth != 0f && contentSnapshot.resourceHeight != 0f) {
                radio = contentSnapshot.resourceHeight / contentSnapshot.resourceWidth
            }
        }
        val mBeanKey = (newRewardData?.contentSnapshot?.thumbnail
            ?: System.currentTimeMillis()).toString()
        if (requireActivity() is TemplateActivity) {
            newRewardData?.let {
                (requireActivity() as TemplateActivity).startColorActivity(
                    it,
                    thumbnail,
                    radio,
                    mBeanKey,
                    getGuessCover(newRewardData), true,
                    "Like", mView, true
                )
            }
        }
    }

    /**
     * 打点
     */
    private fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo) {

        //打点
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

    /**
     * A new loading dialog each time: a true result retries the ad passively with the same view;
     * false logs a reward location event for "picture".
     */
    private fun showRewardAdvLoadingDialog(manager: FragmentManager, mView: View?) {

        val advLoadingDialog = AdvLoadingDialogFragment.getInstance()
        advLoadingDialog.setOnAdvLoadingListener { result, _, _ ->
            if (result) {
                showRewardVideo(true, mView)
            } else {
                TDEventUtils.logRewardLocationEvent("picture")
            }
        }
        advLoadingDialog.show(manager, "AdvLoadingDialogFragment")

    }

    private fun dismissVideoPop() {
        mRewardPop?.dismiss()
    }

    /**
     * Does nothing unless the host is TemplateActivity. The last argument falls back to true when
     * there is no template info.
     */
    private fun startPlayerActivity(
        content: V25BeanResourceContentsDBM,
        templateInfoDBM: BeanTemplateInfoDBM?,
        mUrl: String?,
        mRadio: Float,
        mKey: String?,
        mView: View? = null
    ) {
        if (requireActivity() is TemplateActivity) {
            (requireActivity() as TemplateActivity).startColorActivity(
                content, mUrl,
                mRadio,
                mKey,
                getGuessCover(content, templateInfoDBM), false,
                "Like", mView, templateInfoDBM?.showAlphaAnim() ?: true
            )
        }
    }

    /**
     * Returns 0 unless the content has isGuess 1 and the template's isPainted is neither 1 nor 2.
     * Otherwise the cover depends on shape: 800 wide by 1200 high picks the large placeholder,
     * while equal sides or a missing snapshot (both 0) pick the normal one.
     */
    private fun getGuessCover(
        resBean: V25BeanResourceContentsDBM?,
        templateBean: BeanTemplateInfoDBM? = null
    ): Int {
        if (resBean?.isGuess == 1) {
            return if (templateBean?.isPainted == 2
                || templateBean?.isPainted == 1
            ) {
                0
            } else {
                if ((resBean.contentSnapshot?.resourceHeight
                        ?: 0f) > (resBean.contentSnapshot?.resourceWidth ?: 0f)
                ) {
                    R.drawable.ic_placeholder_guess_large
                } else {
                    R.drawable.ic_placeholder_guess
                }
            }

        }
        return 0
    }


    /**
     * Clears the long-click highlight when the fragment pauses, so no row stays highlighted when
     * the user comes back.
     */
    override fun onPause() {
        super.onPause()
        mAdapter?.setLongClickPosition(
            -1,
            null
        )
    }

}
