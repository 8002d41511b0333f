/*
 * Shows the user's collected badges: a header with the count and the first badge image, or an
 * empty-state view when nothing is collected, above a vertical list whose rows each hold several
 * badges. Data comes from the view model's collectedPair LiveData, which initData observes and
 * requestCollectedBadge fills, and flows into the header views and the adapter. Taps on a badge
 * cell or on the header card log a click event and pass the badge to the callback given through
 * setCallBack. The go button posts a SelectCollectEvent and asks ActivityManager to finish
 * activities.
 */
package com.obtetro.coloringbynumber.hobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentCollectMyBinding
import com.obtetro.coloringbynumber.ActivityManager
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.bean.SelectCollectEvent
import com.obtetro.coloringbynumber.hobby.adapter.CollectedBadgeAdapter
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.recyclerView.LinearSpaceItemDecoration
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.dpInt
import com.obtetro.coloringbynumber.tools.setVisible
import org.greenrobot.eventbus.EventBus

class CollectMyFragment : BaseFragment() {

    /**
     * Reads the argument written by getInstance, with a fallback when no arguments were given.
     */
    private val mLocation by lazy { arguments?.getString("location", "") ?: "" }

    private var mBinding: FragmentCollectMyBinding? = null

    override fun getLayoutViewID(inflater: LayoutInflater, group: ViewGroup?): View {
        mBinding = FragmentCollectMyBinding.bind(inflater.inflate(R.layout.fragment_collect_my, group, false))
        return mBinding!!.root
    }

    companion object {
        /**
         * The location passed here chooses the list padding in initView and is reported with every
         * show event.
         */
        fun getInstance(location: String): CollectMyFragment {
            return CollectMyFragment().apply {
                arguments = Bundle().apply {
                    putString("location", location)
                }
            }
        }
    }

    private val v25HobbyCollectionViewModel by viewModels<HobbyCollectionViewModelV25>()

    private var mAdapter: CollectedBadgeAdapter? = null

    override fun initView() {
        mAdapter = CollectedBadgeAdapter()
        mAdapter?.addChildClickViewIds(R.id.cl1, R.id.cl2, R.id.cl3)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val list = adapter.getItem(position) as List<*>

            // Each adapter item is one row's list of badges, and the tapped cell picks index 0, 1
            // or 2. For example, a tap on cl2 in the row [a, b, c] gives b.
            val item = when (view.id) {
                R.id.cl1 -> list[0]
                R.id.cl2 -> list[1]
                R.id.cl3 -> list[2]
                else -> null
            }

            // The type check also filters out the null from the else branch, so taps on any other
            // view do nothing.
            if (item is HobbyCollectedBean) {
                TDEventUtils.logClickEvent("theme_icon", "name", item.categoryName)
                callBack?.invoke(item)
            }
        }

        mBinding?.rv?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = mAdapter
            rv.addItemDecoration(LinearSpaceItemDecoration(1, 16f.dpInt, 16f.dpInt))
        }

        if (mLocation == "discover") {
            // Only the discover location changes padding: pads get 47dp side insets, and both
            // branches add 30dp at the bottom.
            if (TemplateConfig.devicePad) {
                mBinding?.rv?.setPadding(47f.dpInt, 0, 47f.dpInt, 30f.dpInt)
            } else {
                mBinding?.rv?.setPadding(0, 0, 0, 30f.dpInt)
            }
        }

        mBinding?.tvGo?.setOnClickListener {
            TDEventUtils.logClickEvent("go_collect")
            EventBus.getDefault().post(SelectCollectEvent())
            ActivityManager.getInstance().finishAllActivityExceptMainAndAds()
        }

        // The header card reuses the first collected badge. Before data arrives, or when the count
        // is zero, mBean is null and the tap is ignored.
        mBinding?.cl1?.setOnClickListener {
            mBean?.let {
                TDEventUtils.logClickEvent("theme_icon", "name", it.categoryName)
                callBack?.invoke(it)
            }
        }
    }

    private var mBean: HobbyCollectedBean? = null

    override fun initData() {
        // The pair carries the total count first and the rows second. Observing with
        // viewLifecycleOwner ends the updates when the view is destroyed.
        v25HobbyCollectionViewModel.collectedPair.observe(viewLifecycleOwner) {

            val size = it.first
            val list = it.second

            mBean = if (size > 0) list.first().first() else null

            // In the empty branch the adapter is not touched, so it keeps whatever rows it showed
            // before.
            if (list.isEmpty()) {
                mBinding?.tvName?.text = getString(R.string.format_my_collections_x).format(0)
                mBinding?.llScrollView?.setVisible(true)
                mBinding?.ivBadgeUnknown?.setVisible(true)
            } else {
                mBinding?.tvName?.text =
                    getString(R.string.format_my_collections_x).format(size)

                mBinding?.llScrollView?.setVisible(false)
                mBinding?.ivBadgeUnknown?.setVisible(false)
                Glide.with(requireContext()).load(list.first().first().badgeUrl)
                    .into(mBinding!!.ivBadge111)


                // Replaces the adapter's data with a mutable copy of the rows.
                mAdapter?.setNewInstance(list.toMutableList())
            }
        }
        // The observer is registered first, so the result of this first load reaches the header
        // and the list.
        v25HobbyCollectionViewModel.requestCollectedBadge()
    }

    override fun onResume() {
        super.onResume()
        // Logs a show event with the location on every resume, not only on the first display.
        TDEventUtils.logShowEvent("my_collection", "location", mLocation)
    }

    fun refreshData(){
        // Skips the request while mContext is null. Otherwise the result comes back through the
        // observer set up in initData.
        if (mContext == null) {
            return
        }

        v25HobbyCollectionViewModel.requestCollectedBadge()
    }

    private var callBack: ((HobbyCollectedBean) -> Unit)? = null

    fun setCallBack(callBack: ((HobbyCollectedBean) -> Unit)? = null) {
        this.callBack = callBack
    }
}
