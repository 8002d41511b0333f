/*
 * Shows the user's in-progress coloring works in a staggered grid and opens a template dialog,
 * then has the host activity start coloring when the dialog asks to enter painting. initView
 * builds the adapter once and wires the item, like, scroll and GO listeners; initData must run
 * after it, because it observes the activity-scoped view model's list and asks it to query. Each
 * emitted list replaces resourceList, refreshes the adapter and reports the count to a parent
 * UserLibraryFragment. The adapter's long-click position is reset to -1 on drag, on pause, on a
 * flLike tap and after a like animation.
 */
package com.obtetro.coloringbynumber.fragment

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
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
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import com.obtetro.coloringbynumber.viewModel.ViewModelUserWorkAboutCompleteIn
import com.qq.tools.constant.CommonConstants

class UserWorkIncompleteFragment : BaseFragment() {
    /**
     * Set in initView from the activity's ViewModelProvider, so any fragment of the same activity
     * that requests this class gets the same instance; initData dereferences it with !!, so
     * initView has to run first.
     */
    private var viewModelUserWork: ViewModelUserWorkAboutCompleteIn? = null
    /**
     * Scoped to this fragment by viewModels(); used only to send like requests after the like
     * animation ends.
     */
    private val mLikeViewModel: LikeViewModel by viewModels()

    private var mActivity: TemplateActivity? = null

    private var mBinding: FragmentUserWorkBinding? = null

    /**
     * Backing list that is cleared and refilled on every LiveData emission before it is handed to
     * the adapter.
     */
    private val resourceList = ArrayList<BeanResourceRelationTemplateInfo>()

    private var mPopUpWindow: PopupWindow? = null
    private var mRlDelete: RelativeLayout? = null
    private var mRlRestart: RelativeLayout? = null

    internal var mNewAdapter: NewUserWorkAdapter? = null
    /**
     * Non-null while a dialog opened from this list is showing; the item click handler ignores
     * taps while it is set, and the dialog's closeDialog callback clears it.
     */
    internal var mTemplateDialog: TemplateDialog? = null

    companion object {
        fun newInstance(): UserWorkIncompleteFragment = UserWorkIncompleteFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unchecked cast makes attaching to any host other than TemplateActivity throw
        // ClassCastException.
        mActivity = context as TemplateActivity
    }

    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_user_work, container, false)
        mBinding = FragmentUserWorkBinding.bind(view)
        return view
    }

    override fun initView() {
        // Using requireActivity() as the owner ties this view model to the activity rather than to
        // this fragment.
        viewModelUserWork =
                ViewModelProvider(requireActivity())[ViewModelUserWorkAboutCompleteIn::class.java]

        mBinding?.userWorkRv?.layoutManager =
                StaggeredGridLayoutManager(TemplateConfig.templateSpanCount, StaggeredGridLayoutManager.VERTICAL)
        if (mNewAdapter == null) {
            mNewAdapter = NewUserWorkAdapter()
            mNewAdapter?.addChildClickViewIds(R.id.ivLike, R.id.flLike)
            // Only variants other than "b" get the adapter's empty view; the "b" variant instead
            // toggles llScrollView in initData.
            if (SPFAppInfo.abTestDefaultPage != CommonConstants.ABNums.b.toString()) {
                mNewAdapter?.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_uesr_work,mBinding!!.userWorkRv,false))
            }
        }

        mBinding?.ivEmpty?.setImageResource(R.drawable.empty_progress)
        mBinding?.userWorkRv?.adapter = mNewAdapter
        mBinding?.userWorkRv?.itemAnimator?.changeDuration = 0
        // Removing the item animator makes setList updates redraw without change animations.
        mBinding?.userWorkRv?.itemAnimator = null
        mBinding?.userWorkRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the long-click position is
                // reset as soon as the user starts dragging the list.
                if (newState == 1) {
                    this@UserWorkIncompleteFragment.mNewAdapter?.setLongClickPosition(-1,null)
                }
            }
        })
        // A tap is dropped while a dialog is open or when ClickUtils reports a fast double click,
        // so at most one TemplateDialog is opened from this list at a time.
        mNewAdapter?.setOnItemClickListener { adapter, _, position ->
            if (mTemplateDialog != null) return@setOnItemClickListener
            val isDouble = ClickUtils.isFastDoubleClick()
            if (isDouble) return@setOnItemClickListener

            val beanInfo = (adapter.getItem(position) as BeanResourceRelationTemplateInfo)
            // 点击上报
            clickEventReporting(beanInfo)

            val templateDialog = TemplateDialog()
            templateDialog.mTemplateListener = object : ITemplateDialogListener {
                override fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String) {
                    this@UserWorkIncompleteFragment.startActivityForColor(mResource)
                }

                override fun closeDialog() {
                    mTemplateDialog = null
                }
            }
            templateDialog.mBeanResourceRelationTemplateInfo = beanInfo
            templateDialog.show(childFragmentManager, "")
            // Stored after show so the guard above blocks further taps until closeDialog resets
            // it.
            mTemplateDialog = templateDialog
        }
        mNewAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivLike){
                val o = adapter.data[position] as BeanResourceRelationTemplateInfo
                // The animation view is picked by the current state: an item not yet liked plays
                // lottieLike, a liked one plays lottieUnLike.
                val likeAni = adapter.getViewByPosition(position, if (o.isLike) R.id.lottieUnLike else R.id.lottieLike) as LottieAnimationView
                likeAni.addAnimatorListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // The like request is sent only after the animation finishes, using the
                    // position captured at tap time. The listener then removes itself, so a later
                    // play of the same view does not send the request again.
                    override fun onAnimationEnd(animation: Animator) {
                        this@UserWorkIncompleteFragment.mNewAdapter?.setLongClickPosition(-1,null)
                        mLikeViewModel.likeRes(o.v25BeanResourceContents(), o.beanTemplateInfo,position)
                        likeAni.removeAnimatorListener(this)
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                likeAni.playAnimation()
            }else if (view.id == R.id.flLike){
                this@UserWorkIncompleteFragment.mNewAdapter?.setLongClickPosition(-1,null)
            }
        }
        /**
         * 点击 GO
         */
        mBinding?.run {
            // Logs the click and asks the host to select tab index 0 when it is a
            // TemplateActivity.
            tvGo.setOnClickListener {
                TDEventUtils.logClickEvent("progress_button")
                if (requireActivity() is TemplateActivity){
                    (requireActivity() as TemplateActivity).onSelectedTabIndex(TabSelectedEvent(0))
                }
            }
            tvEmptyDes.text = getString(R.string.no_work_in_progress)
            ivEmpty.setImageResource(R.drawable.ic_progress_img_default)

        }
    }

    private fun clickEventReporting(beanInfo: BeanResourceRelationTemplateInfo) {
        TDEventUtils.logClickEvent(
                "pic",
                "pic_id", beanInfo.itemCode(),
                "project_id", "YOUR_PROJECT_ID",
                "platform", "paintlygp",
                "part", beanInfo.partInfo(),
                "tags", beanInfo.categoryNames(),
                "pic_type", beanInfo.templateType(),
                "app_id", "YOUR_APP_ID",
                "commercial", beanInfo.templateCommercial()
        )

    }

    override fun initData() {
        // With no context, nothing is observed and no query is issued.
        if (mContext == null) {
            return
        }
        // Observed with the fragment's view lifecycle as owner, so updates arrive only while this
        // fragment's view exists and the observer is removed when the view is destroyed.
        viewModelUserWork!!.liveDataTemplateList.observe(viewLifecycleOwner) { list ->
            resourceList.clear()
            resourceList.addAll(list)
            mNewAdapter?.setList(resourceList)
            // In the "b" variant, llScrollView's visibility follows whether the new list is empty,
            // in place of the adapter's empty view.
            if (SPFAppInfo.abTestDefaultPage == CommonConstants.ABNums.b.toString()) {
                mNewAdapter?.removeEmptyView()
                mBinding?.run {
                    llScrollView.setVisible(resourceList.isEmpty())
                }
            }
            updateNumber()
        }
        // The query is issued only once an adapter exists; results arrive through the observer
        // above.
        if (mNewAdapter != null) {
            viewModelUserWork!!.queryAllTemplateEditInfo(
                1,
                requireActivity()
            )
        }
    }

    /**
     * Reports the adapter's item count, or 0 when there is no adapter, and only when the parent
     * fragment is a UserLibraryFragment.
     */
    private fun updateNumber() {
        val fragment = parentFragment
        if (fragment is UserLibraryFragment) {
            (fragment as UserLibraryFragment).updateInCompleteNumber(
                mNewAdapter?.data?.size ?: 0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (mContext == null) {
            return
        }
        // Passes the list, adapter and root view to the like guide on every resume while a context
        // is present.
        LikeShowRuler.instance.showLikeGuide(mBinding?.userWorkRv,mNewAdapter,mBinding?.root)
    }


    /**
     * Closes at most one overlay per call, checking delete, then restart, then the popup. Returns
     * true when it hid one, and false so the caller can handle the key itself.
     */
    fun onKeyDown(): Boolean {
        if (mRlDelete != null && mRlDelete!!.visibility == View.VISIBLE) {
            mRlDelete!!.visibility = View.GONE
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

    internal fun startActivityForColor(resource: BeanResourceRelationTemplateInfo?) {

        // Does nothing unless the fragment is attached to a TemplateActivity.
        if (activity == null || activity !is TemplateActivity) {
            return
        }

        // v25 items open with v25 contents and pass mShowAlpha, which defaults to true when
        // template info is missing. Other items use v20 contents without it. A null resource or
        // null contents opens nothing.
        if (resource != null && resource.v25Data) {
            val dbm = resource.v25BeanResourceContents()
            if (dbm != null) {
                (activity as TemplateActivity?)!!.startColorActivity(
                    dbm,
                    resource.v25ThumbnailUrlOrPath(),
                    resource.aspectRadio(),
                    resource.objectKey,
                    getGuessCover(dbm, resource.beanTemplateInfo),
                    mShowAlpha = resource.beanTemplateInfo?.showAlphaAnim() ?: true,
                )
            }
        }else{
            resource?.also {
                val dbm = it.v20BeanResourceContents()
                if (dbm != null) {
                    (activity as TemplateActivity?)!!.startColorActivity(
                        dbm,
                        resource.v25ThumbnailUrlOrPath(),
                        resource.aspectRadio(),
                        resource.objectKey,
                        getGuessCover(dbm, resource.beanTemplateInfo),
                    )
                }
            }
        }

    }

    /**
     * Returns 0 unless the resource is a guess item (isGuess == 1) whose template isPainted is
     * neither 1 nor 2. Then it picks the tall placeholder when height exceeds width: for example,
     * 1200 by 800 gives ic_placeholder_guess_large, while equal or missing sizes (both read as 0)
     * give ic_placeholder_guess. A null templateBean counts as not painted.
     */
    private fun getGuessCover(resBean: BeanResourceContentsDBM?, templateBean: BeanTemplateInfoDBM?): Int {
        var guessCover = 0
        if (resBean == null) {
            return 0
        }
        if (resBean.isGuess == 1) {
            if (templateBean?.isPainted == 2 || templateBean?.isPainted == 1) {
            } else {
                if ((resBean.contentSnapshot?.resourceHeight ?: 0f) > (resBean.contentSnapshot?.resourceWidth ?: 0f)) {
                    guessCover = R.drawable.ic_placeholder_guess_large
                } else {
                    guessCover = R.drawable.ic_placeholder_guess
                }
            }
        }
        return guessCover
    }

    /**
     * Same rule for v25 contents; the overload lets each branch of startActivityForColor pass its
     * own contents type.
     */
    private fun getGuessCover(resBean: V25BeanResourceContentsDBM?, templateBean: BeanTemplateInfoDBM?): Int {
        var guessCover = 0
        if (resBean == null) {
            return 0
        }
        if (resBean.isGuess == 1) {
            if (templateBean?.isPainted == 2 || templateBean?.isPainted == 1) {
            } else {
                if ((resBean.contentSnapshot?.resourceHeight ?: 0f) > (resBean.contentSnapshot?.resourceWidth ?: 0f)) {
                    guessCover = R.drawable.ic_placeholder_guess_large
                } else {
                    guessCover = R.drawable.ic_placeholder_guess
                }
            }
        }
        return guessCover
    }

    override fun onPause() {
        super.onPause()
        // Clears the long-click state so it does not persist while the fragment is paused.
        mNewAdapter?.setLongClickPosition(-1,null)
    }
}
