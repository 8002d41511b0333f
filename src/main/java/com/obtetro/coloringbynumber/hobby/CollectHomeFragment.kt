/*
 * Shows a vertical list of hobby collections from a view model, with bottom padding set by the
 * "location" argument the fragment was created with. Tapping a row logs a click and opens
 * HobbyCollectionActivity; tapping llReceive hands the row to a host-supplied callback. The host
 * then calls receive, which marks the matching Room record as received on the IO dispatcher and
 * then refreshes that row and, when hosted by HobbyCollectionHomeActivity, its collection view.
 * Create instances through getInstance so the location argument is present.
 */
package com.obtetro.coloringbynumber.hobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentCollectHomeBinding
import com.obtetro.coloringbynumber.base.BaseFragment
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.hobby.adapter.HomeHobbyCollectionAdapter
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.dpInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectHomeFragment : BaseFragment() {

    /**
     * When there are no arguments or no "location" key, this is "", which matches neither padding
     * branch and maps to "main" when a row is clicked.
     */
    private val mLocation: String by lazy {
        arguments?.getString("location", "")?:"" // discover library
    }

    private val v25HobbyCollectionViewModel by viewModels<HobbyCollectionViewModelV25>()

    /**
     * Set in getLayoutViewID; every later access uses a safe call.
     */
    private var mBinding: FragmentCollectHomeBinding? = null

    private var mAdapter: HomeHobbyCollectionAdapter? = null

    // 收藏回调
    private var callBack: ((HomeHobbyCollectionBean, Int) -> Unit)? = null


    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentCollectHomeBinding.bind(
            inflater.inflate(R.layout.fragment_collect_home, container, false)
        )
        return mBinding!!.root
    }

    override fun initView() {
        mAdapter = HomeHobbyCollectionAdapter()

        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
        }

        // Bottom padding is 30dp for "discover" and 130dp for "library"; any other value leaves
        // the layout's padding unchanged.
        if (mLocation == "discover") {
            mBinding?.rv?.setPadding(0, 0, 0, 30f.dpInt)
        } else if (mLocation == "library") {
            mBinding?.rv?.setPadding(0, 0, 0, 130f.dpInt)
        }

        // The child click listener below fires only for ids registered here.
        mAdapter?.addChildClickViewIds(R.id.llReceive)

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as HomeHobbyCollectionBean
            // Rows without a category id are ignored entirely, so no event is logged and nothing
            // opens.
            bean.v25CategoryBean?.id?.let {
                // 事件上报
                eventReportClickCollect(bean)

                // The argument is renamed for the next screen, for example "library" becomes
                // "home" and "discover" becomes "explore".
                val location = when (mLocation) {
                    "discover" -> {
                        "explore"
                    }
                    "library" -> {
                        "home"
                    }
                    else -> {
                        "main"
                    }
                }

                HobbyCollectionActivity.start(requireContext(), it, bean.v25CategoryBean?.defaultText?:"", null, location)
            }
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.llReceive -> {
                    val bean = adapter.getItem(position) as HomeHobbyCollectionBean
                    // Taps that isFastDoubleClick reports are dropped, and nothing happens until
                    // setCallBack has supplied a callback.
                    if (!ClickUtils.isFastDoubleClick()) {
                        callBack?.invoke(bean, position)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Observes with the view as owner, so updates stop when the view is destroyed; each
        // emission replaces the whole adapter list.
        v25HobbyCollectionViewModel.homeHobbyCollectionListObserver.observe(viewLifecycleOwner) {
            mAdapter?.setNewInstance(it.toMutableList())
        }
        // The request is sent after the observer is registered, so the observer receives its
        // result.
        v25HobbyCollectionViewModel.requestHomeHobbyCollection()
    }

    override fun onResume() {
        super.onResume()

        TDEventUtils.logShowEvent("all_page", "location", mLocation)
    }

    // 刷新数据
    fun refreshData() {
        // While mContext is null the request is dropped, not queued.
        if (mContext == null) {
            return
        }
        v25HobbyCollectionViewModel.requestHomeHobbyCollection()
    }

    /**
     * 领取奖励
     */
    fun receive(bean: HomeHobbyCollectionBean?, position: Int, refreshCallback: (() -> Unit)? = null) {
        if (bean == null) {
            return
        }
        // A bean without a category or defaultText returns before any work, because defaultText is
        // the key for the database lookup.
        val v25CategoryBean = bean.v25CategoryBean?: return
        val defaultText = v25CategoryBean.defaultText?: return

        // After withContext returns, the rest of the block runs back on the main thread, where the
        // adapter and activity calls are made.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val dao = DBUserManager.INSTANCE.hobbyCollectedDao()
                val hobbyCollected = dao.queryHobbyCollected(defaultText)
                // If no record is stored under that text, neither the database nor the bean
                // changes, but the row is still notified and the callbacks still run.
                if (hobbyCollected != null) {
                    // The same timestamp goes to the stored record and to the in-memory bean, so
                    // both show the same received time.
                    val currentTimeMillis = System.currentTimeMillis()
                    hobbyCollected.isReceived = true
                    hobbyCollected.receivedTime = currentTimeMillis
                    // 更新内存数据
                    bean.receiveTime = currentTimeMillis
                    // 插入数据
                    DBUserManager.INSTANCE.hobbyCollectedDao().insertHobbyCollection(hobbyCollected)
                }
            }

            // 刷新界面
            mAdapter?.notifyItemChanged(position)

            // 刷新收藏界面
            if (requireActivity() is HobbyCollectionHomeActivity) {
                (requireActivity() as HobbyCollectionHomeActivity).refreshMyCollect()
            }

            // Runs last, after the row and the host activity have been refreshed.
            refreshCallback?.invoke()
        }
    }

    /**
     * 事件上报，点击收藏
     */
    private fun eventReportClickCollect(bean: HomeHobbyCollectionBean) {
        val categoryBean = bean.v25CategoryBean

        TDEventUtils.logClickEvent("collect_theme", "name", categoryBean?.defaultText?: "")
    }

    fun setCallBack(callBack: ((HomeHobbyCollectionBean, Int) -> Unit)? = null) {
        this.callBack = callBack
    }

    /**
     * Lets the host patch a single row in place without querying again.
     */
    fun updateReceive(bean: HomeHobbyCollectionBean, position: Int) {
        mAdapter?.updateItemCollect(bean, position)
    }

    companion object {

        /**
         * The location is stored in the arguments, where the lazy mLocation reads it.
         */
        fun getInstance(location: String) : CollectHomeFragment {
            val fragment = CollectHomeFragment()
            val bundle = Bundle()
            bundle.putString("location", location)
            fragment.arguments = bundle
            return fragment
        }
    }


}
