/*
 * Shows the user's completed coloring works in a staggered grid and routes taps into a preview
 * dialog, likes and the coloring screen. initView builds the adapter and its listeners, and
 * initData observes the activity-scoped ViewModelUserWorkAboutComplete list and asks it to query
 * with argument 2. Each emission replaces the local list, refreshes the adapter and reports the
 * count to a parent UserLibraryFragment. A tap opens a TemplateDialog whose enterPaint callback
 * calls startActivityForColor, which passes the v25 or v20 resource contents to TemplateActivity
 * with a placeholder cover from getGuessCover.
 */
package com.obtetro.coloringbynumber.fragment

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentUserWorkBinding
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.adapter.NewUserWorkAdapter
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.TabSelectedEvent
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.pop.LikeShowRuler
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import com.obtetro.coloringbynumber.viewModel.ViewModelUserWorkAboutComplete
import com.qq.tools.constant.CommonConstants

import io.reactivex.disposables.CompositeDisposable

class UserWorkCompleteFragment : BaseFragment() {

    /**
     * Assigned in onAttach; startActivityForColor reads the host through activity instead.
     */
    private var mActivity: TemplateActivity? = null
    private var mPopUpWindow: PopupWindow? = null

    private var mBinding: FragmentUserWorkBinding? = null

    private var mDeleteRl: RelativeLayout? = null
    /**
     * While true, onKeyDown consumes every back press before checking any overlay.
     */
    private var mIsSavingVideo: Boolean = false

    private var viewModelUserWork: ViewModelUserWorkAboutComplete? = null
    /**
     * Set true on each resume and reset to false whenever a new template list arrives.
     */
    private var isResumeData: Boolean = false
    private var mDataLoadingPb: View? = null
    private var mRlRestart: RelativeLayout? = null

    var mNewAdapter: NewUserWorkAdapter? = null
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each emission instead of
     * being replaced.
     */
    private val resourceRelationTemplateInfoList: ArrayList<BeanResourceRelationTemplateInfo> =
        arrayListOf()
    private var downloadPop: PopupWindowDownloadPic? = null

    /**
     * Inflates without attaching to the container and keeps the binding, so later view access goes
     * through the nullable mBinding.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_user_work, container, false).also {
            mBinding = FragmentUserWorkBinding.bind(it)
        }
    }

    override fun initView() {

        // Scoped to the activity, so this fragment and any other under the same activity share one
        // instance and its LiveData.
        viewModelUserWork =
            ViewModelProvider(requireActivity())[ViewModelUserWorkAboutComplete::class.java]

        mDataLoadingPb = contentView.findViewById(R.id.uw_data_pb)

        mBinding?.userWorkRv?.apply {
            // The column count comes from TemplateConfig.templateSpanCount, so every template grid
            // uses the same width.
            layoutManager =
                StaggeredGridLayoutManager(
                    TemplateConfig.templateSpanCount,
                    StaggeredGridLayoutManager.VERTICAL
                )
        }
        mNewAdapter = NewUserWorkAdapter()
        // Both like views must be registered here or the child click listener below never receives
        // them.
        mNewAdapter?.addChildClickViewIds(R.id.ivLike,R.id.flLike)
        // Outside AB group b the adapter shows its own empty layout and the separate empty scroll
        // view stays hidden; in group b the observer removes the adapter's empty view and toggles
        // llScrollView instead.
        if (SPFAppInfo.abTestDefaultPage != CommonConstants.ABNums.b.toString()) {
            mNewAdapter?.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_uesr_work, mBinding?.userWorkRv, false))
            mBinding?.llScrollView?.visibility = View.GONE
        }
        mBinding?.ivEmpty?.setImageResource(R.drawable.empty_finish)

        mBinding?.userWorkRv?.adapter = mNewAdapter
        mBinding?.userWorkRv?.itemAnimator?.changeDuration = 0
        // With the animator removed, item changes such as a like toggle redraw at once without a
        // fade.
        mBinding?.userWorkRv?.itemAnimator = null

        mBinding?.userWorkRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag clears any long-pressed item, using -1 as "no position".
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mNewAdapter?.setLongClickPosition(-1, null)
                }
            }
        })

        // An open dialog or a fast second tap is ignored, so only one TemplateDialog can exist at
        // a time.
        mNewAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mTemplateDialog != null) {
                return@setOnItemClickListener
            }
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as BeanResourceRelationTemplateInfo
            clickEventReporting(item)

            // The field stays set until closeDialog clears it; that reference is what blocks the
            // guard above.
            mTemplateDialog = TemplateDialog().apply {
                mTemplateListener = object : ITemplateDialogListener {
                    override fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String) {
                        startActivityForColor(mResource)
                    }

                    override fun closeDialog() {
                        mTemplateDialog = null
                    }

                }
                mBeanResourceRelationTemplateInfo = item
                show(
                    this@UserWorkCompleteFragment.childFragmentManager,
                    ""
                )
            }
        }

        mNewAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivLike) {
                // Picks the animation matching the action: lottieLike when the item is not yet
                // liked, lottieUnLike when it is; data!! throws if the adapter holds null at this
                // position.
                val data = adapter.data[position] as BeanResourceRelationTemplateInfo?
                val viewByPosition = adapter.getViewByPosition(
                    position,
                    if (!data!!.isLike) R.id.lottieLike else R.id.lottieUnLike
                ) as LottieAnimationView
                // The like is recorded only after the animation ends, using the position captured
                // at tap time.
                viewByPosition.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mNewAdapter?.setLongClickPosition(-1, null)
                        mLikeViewModel.likeRes(
                            data.v25BeanResourceContents(),
                            data.beanTemplateInfo,
                            position
                        )
                        // Removing the listener keeps repeated taps from stacking listeners and
                        // calling likeRes more than once per animation.
                        viewByPosition.removeAnimatorListener(this)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                viewByPosition.playAnimation()
            } else if (view.id == R.id.flLike) {
                // Tapping the like frame only clears the long-press state.
                mNewAdapter?.setLongClickPosition(-1, null)
            }
        }
        mBinding?.tvEmptyDes?.text = getString(R.string.no_completed_work)
        mBinding?.ivEmpty?.setImageResource(R.drawable.ic_finished_img_default)
    }

    /**
     * Arguments alternate key and value, so each field of the item is sent as a named property of
     * the "pic" event.
     */
    private fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo) {
        TDEventUtils.logClickEvent(
            "pic", "pic_id", beanInfo.itemCode(), "project_id", "YOUR_PROJECT_ID",
            "platform", "paintlygp", "part", beanInfo.partInfo(),
            "tags", beanInfo.categoryNames(), "pic_type", beanInfo.templateType(),
            "app_id", "YOUR_APP_ID", "commercial", beanInfo.templateCommercial()
        )
    }


    /**
     * Cleared in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host activity is a TemplateActivity.
        mActivity = context as TemplateActivity
    }



    override fun initData() {
        if (mContext == null) {
            return
        }
        // Observing with the view lifecycle owner ties the observer to this fragment's view; it
        // is removed when the view is destroyed, so the shared activity-scoped view model keeps
        // only the current view's observer.
        viewModelUserWork?.liveDataTemplateList?.observe(viewLifecycleOwner) { templates ->
            isResumeData = false
            // Clearing and refilling the same list keeps the adapter pointing at one backing
            // collection.
            resourceRelationTemplateInfoList.clear()
            resourceRelationTemplateInfoList.addAll(templates)
            mNewAdapter?.setList(resourceRelationTemplateInfoList)
            // Group b shows the scroll-view empty state only when the list is empty, e.g. zero
            // templates makes llScrollView visible.
            if (SPFAppInfo.abTestDefaultPage == CommonConstants.ABNums.b.toString()) {
                mNewAdapter?.removeEmptyView()
                if (resourceRelationTemplateInfoList.isNotEmpty()) {
                    mBinding?.llScrollView?.setVisible(false)
                } else {
                    mBinding?.llScrollView?.setVisible(true)
                }
            }
            // Runs after setList so the count reads the adapter's updated data.
            updateNumber()
        }

        // The query runs only once the adapter exists, so its result has somewhere to be shown.
        if (mNewAdapter != null) {
            viewModelUserWork?.queryAllTemplateEditInfo(2, requireActivity())
        }

        // The empty-state button switches the host to tab index 0.
        mBinding?.tvGo?.setOnClickListener {
            TDEventUtils.logClickEvent("complete_button")
            if (requireActivity() is TemplateActivity) {
                (requireActivity() as TemplateActivity).onSelectedTabIndex(TabSelectedEvent(0))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (mContext == null) {
            return
        }
        isResumeData = true
        // Runs on every resume, after the early return for a missing context.
        LikeShowRuler.instance
            .showLikeGuide(mBinding?.userWorkRv, mNewAdapter, mBinding?.root)
    }


    var mTemplateDialog: TemplateDialog? = null


    /**
     * Only a UserLibraryFragment parent receives the count; under any other parent nothing is
     * reported, and a missing adapter counts as 0.
     */
    private fun updateNumber() {
        val parentFragment: Fragment? = parentFragment
        if (parentFragment is UserLibraryFragment) {
            parentFragment.updateCompleteNumber(mNewAdapter?.data?.size ?: 0)
        }
    }


    /**
     * Scoped to this fragment, unlike viewModelUserWork, so each instance has its own
     * LikeViewModel.
     */
    private val mLikeViewModel: LikeViewModel by viewModels()

    /**
     * Returns silently when the host is not a TemplateActivity, when resource is null, or when the
     * chosen contents are null.
     */
    internal fun startActivityForColor(resource: BeanResourceRelationTemplateInfo?) {
        if (activity == null || activity !is TemplateActivity) {
            return
        }
        // A null resource compares false here and is then skipped by the else branch.
        if (resource?.v25Data == true) {
            // v25 resources never fall back to the v20 contents
            val resBeanV25 = resource.v25BeanResourceContents()
            if (resBeanV25 != null) {
                (activity as TemplateActivity).startColorActivity(
                    resource = resBeanV25,
                    mImageUrl = resource.v25ThumbnailUrlOrPath(),
                    mRadio = resource.aspectRadio(),
                    mKey = resource.objectKey,
                    guessCover = getGuessCover(resBeanV25, resource.beanTemplateInfo),
                    mShowAlpha = resource.beanTemplateInfo?.showAlphaAnim() ?: true
                )
            }
        } else if (resource != null) {
            // This branch passes no mShowAlpha, so TemplateActivity's default for that parameter
            // applies.
            val resBean = resource.v20BeanResourceContents()
            if (resBean != null) {
                (activity as TemplateActivity).startColorActivity(
                    resource = resBean,
                    mImageUrl = resource.v25ThumbnailUrlOrPath(),
                    mRadio = resource.aspectRadio(),
                    mKey = resource.objectKey,
                    guessCover = getGuessCover(resBean, resource.beanTemplateInfo)
                )
            }
        }
    }

    /**
     * Returns 0 (no cover) unless the resource is a guess item (isGuess 1) whose template is not
     * painted (isPainted 1 or 2). Then a snapshot 800 wide and 1200 tall picks the large
     * placeholder, while a missing snapshot compares 0 with 0 and picks the regular one.
     */
    private fun getGuessCover(
        resBean: BeanResourceContentsDBM?,
        templateBean: BeanTemplateInfoDBM?
    ): Int {
        return if (resBean != null && resBean.isGuess == 1) {
            var isPainted = (templateBean != null && templateBean.isPainted == 2)
                    || (templateBean != null && templateBean.isPainted == 1)
            if (isPainted) {
                0
            } else {
                if ((resBean.contentSnapshot?.resourceHeight ?: 0f) > (resBean.contentSnapshot?.resourceWidth
                        ?: 0f)
                ) {
                    R.drawable.ic_placeholder_guess_large
                } else {
                    R.drawable.ic_placeholder_guess
                }
            }
        } else {
            0
        }
    }

    /**
     * Same rule for v25 contents; Kotlin picks the overload from the argument's static type.
     */
    private fun getGuessCover(
        resBean: V25BeanResourceContentsDBM?,
        templateBean: BeanTemplateInfoDBM?
    ): Int {
        return if (resBean != null && resBean.isGuess == 1) {
            val isPainted = (templateBean != null && templateBean.isPainted == 2)
                    || (templateBean != null && templateBean.isPainted == 1)
            if (isPainted) {
                0
            } else {
                if ((resBean.contentSnapshot?.resourceHeight ?: 0f) > (resBean.contentSnapshot?.resourceWidth
                        ?: 0f)
                ) {
                    R.drawable.ic_placeholder_guess_large
                } else {
                    R.drawable.ic_placeholder_guess
                }
            }
        } else {
            0
        }
    }




    /**
     * Handles a back press in a fixed order (saving video, delete panel, restart panel, popup),
     * closing at most one overlay per press; false tells the caller to handle the press itself.
     */
    fun onKeyDown() : Boolean {
        if (mIsSavingVideo) {
            return true
        }

        if (mDeleteRl != null && mDeleteRl!!.visibility == View.VISIBLE) {
            mDeleteRl!!.visibility = View.GONE
            return true
        }

        if (mRlRestart != null && mRlRestart!!.visibility == View.VISIBLE) {
            mRlRestart!!.visibility = View.GONE
            return true
        }

        if (mPopUpWindow != null && mPopUpWindow!!.isShowing) {
            mPopUpWindow!!.dismiss()
            return true
        }

        return false
    }

    /**
     * Clears the long-press state so a highlighted item does not persist after leaving the screen.
     */
    override fun onPause() {
        super.onPause()
        mNewAdapter?.setLongClickPosition(-1, null)
    }

    /**
     * Clears the disposables and dismisses the download popup if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
        downloadPop?.dismiss()
    }

    companion object {
        fun newInstance()= UserWorkCompleteFragment()
    }
}
