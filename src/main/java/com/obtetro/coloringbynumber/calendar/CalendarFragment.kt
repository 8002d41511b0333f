/*
 * Shows a grid of calendar items, reports which items were seen and tapped to TDEventUtils, and
 * opens a template for painting when one is tapped. CalendarViewModel loads the list, and its
 * LiveData fill the adapter and hide the loading animation. Taps open TemplateActivity's color
 * screen or a TemplateDialog, and like taps play a Lottie animation before LikeViewModel records
 * the like. The result of a like is sent through App.mInstance.refreshTemplateFlow, and the
 * collector in receivingInformation passes it to refreshData, which rebinds the matching item.
 * Visibility reports wait 1100 ms after scrolling stops and are dropped if scrolling starts again
 * or the fragment pauses.
 */
package com.obtetro.coloringbynumber.calendar

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentCalendarBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.appInterface.ICalendarEventListener
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.calendar.adapter.CalendarAdapter
import com.obtetro.coloringbynumber.calendar.vm.CalendarViewModel
import com.obtetro.coloringbynumber.dialog.CalendarDialog
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.pop.LikeShowRuler
import com.obtetro.coloringbynumber.recyclerView.QuickGridLayoutManager
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the adapter, the open dialogs and the visibility-report state, and clears that state in
 * onPause.
 */
class CalendarFragment : BaseFragment() {

    /**
     * Set in getLayoutViewID and read only through null-safe calls.
     */
    var mBinding: FragmentCalendarBinding? = null
    var mCalendarAdapter: CalendarAdapter?=null
    /**
     * Non-null while a template dialog is open, which stops a second one from opening; closeDialog
     * sets it back to null.
     */
    var mTemplateDialog: TemplateDialog? = null
    var mCalendarDialog: CalendarDialog? = null
    private val mCalendarViewModel: CalendarViewModel by viewModels()

    /**
     * Item codes seen in the last reporting pass, used so an item that stays on screen is not
     * reported twice.
     */
    private val mTemplateExposureList = mutableListOf<String>()
    /**
     * Pending report; setting it to null before its delay ends means it never runs.
     */
    private var templateExposureRunnable: Runnable? = null
    /**
     * Last year and month from the view model, passed to CalendarDialog when it opens.
     */
    private var mLastCalendarPair:Pair<Int,Int>?=null


    override fun initView() {
        mCalendarAdapter = CalendarAdapter()
        // Child clicks are only delivered for these two ids, which the child click listener below
        // handles.
        mCalendarAdapter?.addChildClickViewIds(R.id.ivLike,R.id.flLike)
        mBinding?.rvCalendar?.apply {
            layoutManager = QuickGridLayoutManager(requireContext(), TemplateConfig.templateSpanCount)
            adapter = mCalendarAdapter
            itemAnimator?.changeDuration = 0
            itemAnimator = null
            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reports run only once scrolling stops; any other state drops a pending
                    // report.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动结束，模板曝光
                        recyclerViewTemplateExposure(recyclerView)
                    } else {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            // A drag clears any long-pressed item.
                            mCalendarAdapter?.setLongClickPosition(-1,null)
                        }
                        //新的互动即取消之前的任务
                        templateExposureRunnable =null
                    }

                }
            })
        }

        mCalendarAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as CalendarBean
            // The click is reported before the fast-double-click check, so ignored repeat taps are
            // still reported.
            clickEventReporting(item)
            if (ClickUtils.isFastDoubleClick(1000)) {
                return@setOnItemClickListener
            }
            // When isPainted is 2, the item opens in a TemplateDialog instead of going straight to
            // painting. The early return below keeps it to one dialog at a time.
            if (item.beanTemplateInfo?.isPainted == 2) {
                if (mTemplateDialog != null) {
                    return@setOnItemClickListener
                }
                mTemplateDialog = TemplateDialog()
                mTemplateDialog?.apply {
                    mTemplateListener = object : ITemplateDialogListener {
                        override fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String) {
                            mResource?.let {
                                // Opening from the dialog passes an empty defaultText and no
                                // shared view.
                                onClickTemplate("", it)
                            }
                        }

                        override fun closeDialog() {
                            mTemplateDialog = null
                        }

                    }
                    mBeanResourceRelationTemplateInfo = BeanResourceRelationTemplateInfo(
                        beanTemplateInfo = item.beanTemplateInfo, bean = item.mBeanResourceManager?.v25BeanResourceContents()
                    )
                }?.show(childFragmentManager, TAG)
                return@setOnItemClickListener
            }
            // Only items of type 1 supply a view for the shared-element transition. It is named
            // after the resource id so the next screen can match it.
            val animateView = if (item.itemType == 1) {
                adapter.getViewByPosition(position, R.id.clTemplateContent)
            }else{
                null
            }
            animateView?.transitionName= item.mBeanResourceManager?.v25BeanResourceContents()?.id

            // Joins year and month with an underscore; for example, year 12 and month 4 give
            // "12_4".
            val mYear = "${item.year}_${item.month}"

            onClickTemplate(mYear, BeanResourceRelationTemplateInfo(
                    beanTemplateInfo = item.beanTemplateInfo, bean = item.mBeanResourceManager?.v25BeanResourceContents()
                ),
                animateView
            )
        }
        mCalendarAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivLike) {
                val item = adapter.data[position] as CalendarBean
                // Plays the unlike animation when the item is already liked, otherwise the like
                // animation.
                val lottieLike = adapter.getViewByPosition(position, if (item.isLike) R.id.lottieUnLike else R.id.lottieLike) as LottieAnimationView
                lottieLike.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        //选中的Item，取消长按状态
                        mCalendarAdapter?.setLongClickPosition(-1,null)

                        // The like is recorded only after the animation ends, with the adapter
                        // position, so LikeViewModel can report which item changed.
                        mLikeViewModel.likeRes(item.v25BeanResourceContents(),
                            item.beanTemplateInfo,
                            position)
                        // A new listener is added on every tap, so removing it here stops one
                        // later animation from recording the like several times.
                        lottieLike.removeAnimatorListener(this)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                lottieLike.playAnimation()
            }else if (view.id == R.id.flLike){
                //选中的Item，取消长按状态
                mCalendarAdapter?.setLongClickPosition(-1,null)
            }
        }
        mCalendarViewModel.calendarListObserver.observe(viewLifecycleOwner) {
            // The first list or error to arrive hides the loading animation.
            if (mBinding?.lottieLoading?.isVisible ==true){
                mBinding?.lottieLoading?.setVisible(false)
            }
            mCalendarAdapter?.setList(it)

        }

        mCalendarViewModel.calendarLastYearMonth.observe(viewLifecycleOwner){
            mLastCalendarPair=it
        }

        //出错时隐藏loading
        mCalendarViewModel.calendarErrorObserver.observe(viewLifecycleOwner){
            if (mBinding?.lottieLoading?.isVisible ==true){
                mBinding?.lottieLoading?.setVisible(false)
            }
        }
        // Each mDataFinish signal asks for the calendar data again.
        mCalendarViewModel.mDataFinish.observe(viewLifecycleOwner){
            mCalendarViewModel.requestHomeCalendarData()
        }
        receivingInformation()
        mBinding?.dailyCalendarIcon?.setOnClickListener { view ->
            val dataSize = mCalendarAdapter?.data?.size ?: 0
            // The calendar dialog opens only once items are loaded, and only one at a time.
            if (dataSize <= 0) {
                return@setOnClickListener
            }
            if (mCalendarDialog != null) {
                return@setOnClickListener
            }
            mCalendarDialog = CalendarDialog()
            mCalendarDialog?.apply {
                mListener = object : ICalendarEventListener {
                    override fun clickCalendar(year: Int, month: Int, day: Int) {
                        // Finds the first item whose year, month and day all match. Type 1 scrolls
                        // to it and flags the select animation, then rebinds it. Type 0 only
                        // scrolls. The return leaves clickCalendar after the first match of either
                        // type; other types keep searching.
                        mCalendarAdapter?.data?.forEachIndexed { index, bean ->
                            if (bean.year != null && bean.year == year && bean.month != null && bean.month == month && bean.day != null && bean.day == day) {
                                if (bean.itemType == 1) {
                                    mBinding?.rvCalendar?.scrollToPosition(index)
                                    bean.isShowSelectAnim = true
                                    mCalendarAdapter?.notifyItemChanged(index)
                                    return
                                } else if (bean.itemType == 0) {
                                    mBinding?.rvCalendar?.scrollToPosition(index)
                                    return
                                }
                            }
                        }
                    }

                    override fun closeDialog() {
                        mCalendarDialog = null
                    }
                }
                mLastCalendar=mLastCalendarPair
            }?.show(childFragmentManager, CalendarDialog::class.java.canonicalName)
        }
        // Stamps changeUpdateTag with the current time and emits the bean on the app-wide flow.
        // Collectors, including this fragment's own, then refresh the matching item.
        mLikeViewModel.likeLiveData.observe(viewLifecycleOwner){
            val bean = it.first
            lifecycleScope.launch {
                App.mInstance.refreshTemplateFlow.emit(bean.apply { changeUpdateTag = System.currentTimeMillis() })
            }
        }
    }

    /**
     * 模板曝光
     */
    private fun recyclerViewTemplateExposure(mRecyclerView: RecyclerView) {
        // Nothing is reported before a context is attached.
        if (mContext == null) {
            return
        }
        if (mRecyclerView.layoutManager is QuickGridLayoutManager) {
            // Only fully visible positions count. If none are fully visible, both positions are -1
            // and the loop skips them.
            val firstItem = (mRecyclerView.layoutManager as QuickGridLayoutManager).findFirstCompletelyVisibleItemPosition()
            val lastItem = (mRecyclerView.layoutManager as QuickGridLayoutManager).findLastCompletelyVisibleItemPosition()
            lifecycleScope.launch(Dispatchers.IO) {
                templateExposureRunnable = Runnable {

                    //模板曝光
                    mCalendarAdapter?.let { adapter ->
                        val newTemplateExposure = mutableListOf<String>()
                        // Positions below 0, or from itemCount - 1 upward, are skipped, and items
                        // of type 2 are never reported.
                        for (i in firstItem..lastItem) {
                            if (i < 0 || i >= adapter.itemCount - 1) {
                                continue
                            }
                            val bean = adapter.data[i] as CalendarBean
                            if (bean.itemType == 2) {
                                continue
                            }
                            val code = bean.itemCode()
                            newTemplateExposure.add(code)
                            // Only codes missing from the last pass are logged, and the list is
                            // then replaced by the current visible set. For example, with last
                            // pass {a,b,c} and b,c,d now visible, only d is logged and the list
                            // becomes {b,c,d}.
                            if (mTemplateExposureList.contains(code)) {
                                continue
                            }
                            TDEventUtils.logShowEvent(
                                "pic",
                                "pic_id",
                                code,
                                "project_id",
                                "YOUR_PROJECT_ID",
                                "platform",
                                "paintlygp",
                                "app_id",
                                "YOUR_APP_ID",
                            )
                        }
                        mTemplateExposureList.clear()
                        mTemplateExposureList.addAll(newTemplateExposure)
                    }

                }
                // Waits 1100 ms and runs the report only if a scroll or onPause has not set the
                // field to null in the meantime.
                delay(1100)
                templateExposureRunnable?.run()
                templateExposureRunnable = null
            }
        }

    }

    private fun clickEventReporting(beanInfo: CalendarBean) {
        // Sends the item's code, part, category names, template type and commercial value with
        // each tap.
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
            beanInfo.templateCommercial(),
        )
    }


    private fun receivingInformation() {
         // This collector lives as long as the view, so each new view has exactly one.
         // refreshData also checks isAdded and mContext.
         viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            App.mInstance.refreshTemplateFlow.collect {
                LogInfoUtils.d("tag_4.0.3","calendarFragment code = ${it.resourceCode}  resourceId = ${it.packageResourceId}")
                refreshData(it)
            }
        }
    }

    /**
     * Inflates the layout and keeps its binding for the rest of the fragment.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?) =
            inflater.inflate(R.layout.fragment_calendar, container, false).also {
                mBinding = FragmentCalendarBinding.bind(it)
            }

    /**
     * Starts the first calendar load; the observers set up in initView handle the result.
     */
    override fun initData() {
        mCalendarViewModel.requestHomeCalendarData()
    }
    override fun onResume() {
        super.onResume()
        mBinding?.rvCalendar?.let { rvCalendar ->
            rvCalendar.postDelayed({
                if (isResumed) {
                    recyclerViewTemplateExposure(rvCalendar)
                }
            }, 500)
        }
        eventReportDaily()
        LikeShowRuler.instance.showLikeGuide(mBinding?.rvCalendar,mCalendarAdapter, mBinding?.root )

    }
    private fun eventReportDaily(){ TDEventUtils.logShowEvent("daily_page") }

    /**
     * Drops any pending report and clears the seen list, so every visible item is reported again
     * on the next resume. Also clears the long-pressed item.
     */
    override fun onPause() {
        super.onPause()
        templateExposureRunnable =null
        mTemplateExposureList.clear()
        mCalendarAdapter?.setLongClickPosition(-1,null)
    }

    /**
     * Does something only when the host activity is TemplateActivity and the resource contents are
     * not null. mShowAlpha falls back to true when template info or its value is missing.
     */
    private fun onClickTemplate(defaultText: String, beanBusiness: BeanResourceRelationTemplateInfo, mView: View? =null): Unit {
        val mCurrentActivity = requireActivity()
        if (mCurrentActivity is TemplateActivity) {
            beanBusiness.v25BeanResourceContents()?.run {
                val pathOrUrl = beanBusiness.v25ThumbnailUrlOrPath()
                mCurrentActivity.startColorActivity(this, pathOrUrl, beanBusiness.aspectRadio(), part = "daily", mView = mView, mShowAlpha = beanBusiness.beanTemplateInfo?.showAlphaAnim()?:true)
            }

        }
    }
    /**
     * Replaces the template info of the first item whose resource id equals packageResourceId,
     * then rebinds only that item. A null argument changes nothing.
     */
    override fun refreshData(templateInfoDBM: BeanTemplateInfoDBM?) {

        if (isAdded && mContext != null) {
            mCalendarAdapter?.data?.forEachIndexed { index, bean ->
                if (templateInfoDBM != null && bean.mBeanResourceManager?.itemResourceId() == templateInfoDBM.packageResourceId) {
                    bean.beanTemplateInfo = templateInfoDBM
                    LogInfoUtils.d("tag_4.0.3","calendarFragment refreshData code = ${templateInfoDBM.resourceCode}  resourceId = ${templateInfoDBM.packageResourceId}")
                    mCalendarAdapter?.notifyItemChanged(index)
                    return
                }
            }
        } else {
            // Logged when a refresh arrives while the fragment is detached or has no context.
            Logger.e(TAG, "$this not attach Activity")
        }
    }

    /**
     * Declared after the code that uses it, but the delegate is lazy, so it is resolved on first
     * access inside initView.
     */
    private val mLikeViewModel: LikeViewModel by viewModels()

    companion object {

        // Returns a new fragment on every call.
        fun getInstance(): CalendarFragment {
            return CalendarFragment()

        }
    }
}
