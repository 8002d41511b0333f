/*
 * Shows a grid of theme categories whose cell width depends on whether the device is a pad, loads
 * them through ExploreFeatureViewModel, and opens ExploreThemeContentActivity when one is tapped.
 * initLayout creates the binding, initView wires the back icon and the grid and starts observing
 * the view model, and initData asks the view model to query; only successful results replace the
 * adapter's list.
 */
package com.obtetro.coloringbynumber.fragment.explore.themes

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityExploreThemeBinding
import com.obtetro.coloringbynumber.activity.BaseActivity
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.fragment.explore.adapter.FeaturedThemesAdapter
import com.obtetro.coloringbynumber.fragment.explore.viewmodel.ExploreFeatureViewModel
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt

class ExploreThemeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null until initLayout inflates it, so the safe calls elsewhere do nothing before then.
     */
    private var mThemeBinding: ActivityExploreThemeBinding? = null

    private val mViewModelThemes: ExploreFeatureViewModel by viewModels()


    /**
     * Built on first use, which happens when initThemeRecyclerView attaches it to the grid.
     */
    private val mThemesAdapter: FeaturedThemesAdapter by lazy {

        val itemW: Int
        val allSpace: Float
        val spanCount: Float
        if (TemplateConfig.devicePad) {
            spanCount = 3f
            allSpace = TemplateConfig.dw - getDp(96f) - getDp(24f) * 3
        } else {
            spanCount = 2f
            allSpace = TemplateConfig.dw - getDp(38f)
        }
        // For example, on a phone where dw is 1080 and getDp(38f) gives 114, each item is (1080 -
        // 114) / 2 = 483 pixels wide; pads subtract 96dp plus three 24dp gaps and divide by three.
        itemW = (allSpace / spanCount).toInt()


        val adapter = FeaturedThemesAdapter(itemW, getDpInt(12f))
        adapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as V25BeanCategoryDBM
            ExploreThemeContentActivity.start(this, item.id, "themes",item.defaultText)
        }
        adapter
    }


    override fun initLayout() {
        mThemeBinding = ActivityExploreThemeBinding.inflate(layoutInflater)
        setContentView(mThemeBinding?.root)
    }

    override fun initView() {
        mThemeBinding?.activityExploreThemeBackIcon?.setOnClickListener(this)

        initThemeRecyclerView()
    }

    private fun initThemeRecyclerView() {

        mThemeBinding?.apply {
            // The column count here comes from templateSpanCount, separately from the span used to
            // size the items.
            activityExploreThemeRecyclerView.layoutManager = GridLayoutManager(this@ExploreThemeActivity, TemplateConfig.templateSpanCount).apply {
                orientation = RecyclerView.VERTICAL
            }
            activityExploreThemeRecyclerView.adapter = mThemesAdapter
        }

        mViewModelThemes.mLiveDataExploreThemes.observe(this) {
            // Failed results are ignored, so the grid keeps whatever list it already had.
            if (it.isSuccess) {
                mThemesAdapter.setNewInstance(it.getOrNull()?.toMutableList())
            }
        }
    }

    override fun initData() {

        mViewModelThemes.queryExploreThemes()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ExploreThemeActivity::class.java))

        }
    }


    override fun handleAppMessage(msg: Message) {

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.activityExploreThemeBackIcon -> finish()
            else -> {}
        }
    }
}
