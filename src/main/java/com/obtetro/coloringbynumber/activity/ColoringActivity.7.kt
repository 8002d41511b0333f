package com.obtetro.coloringbynumber.activity

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutGuessColoringTipsBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑详情
 */
abstract class ColoringActivity: AbsAdvRelatedActivity(), View.OnClickListener {

    private var mColorLayoutManager: LinearLayoutManager? = null

    var mBinding: ActivityEditBinding? = null
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null

    private var mPathBinding: ActivityEditPathBinding? = null
    private var mVsGuessTipsBinding: LayoutGuessColoringTipsBinding? = null

    private var mRelationBean: BeanResourceRelationTemplateInfo? = null

    private var mRewardCategory: RewardCategory? = null

    // 判断是否购买了收集套餐
    private var isBoughtCollectPackage = false


    // 显示 广告View
    var bannerShow = false


    private var isFinished = false






    /**
     * Returning false for the first back press (repeatCount 0) stops the default back handling;
     * only repeated key events from holding the key reach super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.repeatCount == 0) {
                // 首次按下返回键时不交给父类处理
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }




    /**
     * 显示移除 水印的 activity 购买确认
     */
    fun showRemoveWaterMarkActivity() {

        // The reward video is offered only when neither the collect package is bought nor a
        // subscription is active; otherwise the subscribed state is dispatched straight away.
        if (!isBoughtCollectPackage && !SPFAppInfo.isSubscribed()) {
            mRewardCategory = RewardCategory.WATER_MARK
            showRewardVideo("watermark")
        } else {
            dispatchSubStatusChange(true)
        }

    }





    suspend fun initSuccessViewCreate() {

        if(mPaintToolsBinding == null){
            // The ViewStub can be inflated only once, so the binding is kept and the null check
            // makes repeated calls reuse it instead of inflating again.
            mPaintToolsBinding = mBinding?.viewStubPaintToolsLayout?.inflate()?.let { ViewStubPaintToolsBinding.bind(it) }
        }
        mPaintToolsBinding?.apply {
            btnScale.setOnClickListener(this@ColoringActivity)
            ivHintIcon.setOnClickListener(this@ColoringActivity)
            ivRemoveAdv.setOnClickListener(this@ColoringActivity)
            ivAutoImg.setOnClickListener(this@ColoringActivity)


            // A change duration of 0 makes selection updates redraw items at once instead of
            // cross-fading them.
            svgColorListView.itemAnimator?.changeDuration = 0
            mColorLayoutManager = LinearLayoutManager(this@ColoringActivity, RecyclerView.HORIZONTAL, false)
            svgColorListView.layoutManager = mColorLayoutManager
            svgColorListView.adapter = mColorListAdapter

            // Any scroll moves the item's screen position, so the selection indicator is
            // recomputed to follow the selected colour.
            svgColorListView.setOnScrollChangeListener { _, _, _, _, _ ->
                refreshSelectColorAnim()
            }

            mAutoPaintFindNum = SPFAppInfo.getMPaintColorAutoCount()

        }

        // showProgressBar() runs on Dispatchers.IO, but the view changes below run back on the
        // caller's context, so this function must be called from the main thread.
        if(withContext(Dispatchers.IO){ showProgressBar() }){
            mPaintToolsBinding?.editColoringAnimView?.visibility = View.GONE
            mPaintToolsBinding?.editColoringAnimView?.setShowDraw(false)
            mPaintToolsBinding?.paintProgressLayout?.visibility = View.VISIBLE
        } else {
            mPaintToolsBinding?.editColoringAnimView?.visibility = View.VISIBLE
            mPaintToolsBinding?.editColoringAnimView?.setShowDraw(true)
            mPaintToolsBinding?.paintProgressLayout?.visibility = View.GONE
        }


        if(mPathBinding == null){
            // The listener must be set before inflate() or it never fires; it triggers the
            // purchased-hint query once, when the path view first appears.
            mBinding?.vsPathView?.setOnInflateListener { _, _ ->
                goodsBoughtViewModel.queryGoodsBought("com.paint.ly.colorbynumber.hint", "com.paint.ly.colorbynumber.hint")

            }
            mPathBinding = mBinding?.vsPathView?.inflate()?.let { ActivityEditPathBinding.bind(it) }
            mPathBinding?.editPathWaterMaskIcon?.setOnClickListener(this)


            if(mRelationBean?.showGuessTips == true){
                if(mVsGuessTipsBinding == null){
                    mVsGuessTipsBinding = mBinding?.vsGuessTips?.inflate()?.let { LayoutGuessColoringTipsBinding.bind(it) }
                }
                // 163: 猜图提示消息
                mHandler.sendEmptyMessageDelayed(163, 3000)
            }

        }
    }



    /**
     * 选中颜色
     * 左-右 滑动
     *
     */
    fun refreshSelectColorAnim(progress: Float = 1f) {
        // selectPosition can be -1 or past the list end, so out-of-range values draw nothing.
        val index = mColorListAdapter.selectPosition
        if (index < 0 || index >= mColorListAdapter.mList.size)
            return
        val itemView =
            (mPaintToolsBinding?.svgColorListView?.layoutManager)?.findViewByPosition(index)
        if (itemView != null) {
            val location = intArrayOf(0, 0)
            itemView.getLocationOnScreen(location)
            // The indicator is centred on the item's horizontal midpoint; an item at x=100 with
            // width 60 gives 130.
            mPaintToolsBinding?.editColoringAnimView?.showTop((location[0] + (itemView.width / 2f)), progress)
        } else
            mPaintToolsBinding?.editColoringAnimView?.showTopMoveScreenOut()
    }


    /**
     * 左-右 滑动
     */
    fun refreshUnSelectColorAnim(progress: Float, mBeanColor: BeanPaintColor) {
        // indexOf returns -1 when the colour is not in the list, and then nothing is hidden.
        val index = mColorListAdapter.mList.indexOf(mBeanColor)
        if (index >= 0 && index < mColorListAdapter.mList.size) {
            val itemView =
                (mPaintToolsBinding?.svgColorListView?.layoutManager)?.findViewByPosition(index)
            if (itemView != null) {
                val location = intArrayOf(0, 0)
                itemView.getLocationOnScreen(location)
                mPaintToolsBinding?.editColoringAnimView?.run {
                    hideTop((location[0] + (itemView.width / 2f)), progress)
                }
            } else{
                mPaintToolsBinding?.editColoringAnimView?.hideTopMoveScreenOut()
            }
        }
    }

    /**
     * 展示猜图模式提示
     */
    fun showGuessTips(){
        if(mRelationBean?.showGuessTips == true) {
            mHandler.sendEmptyMessageDelayed(163, 3000)
            mVsGuessTipsBinding?.clGuessTips?.let {
                setVisible(it, true)
            }
        }
    }


    /**
     * 展示广告
     */
    fun initOrShowBannerAd() {
        // The flag and preference checks run on IO; showBannerAd is switched to Main because it
        // touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            // runCatching swallows any exception from the checks or from showing the banner, so a
            // failure simply shows no ad.
            runCatching {
                if(isFinished) return@launch
                if(bannerShow) return@launch
                if (SPFAppInfo.isSubscribed()) {
                    return@launch
                }

                if(SPFAppInfo.removeAdv){
                    return@launch
                }

                // 切换到主线程显示广告View
                withContext(Dispatchers.Main) {
                    showBannerAd(this@ColoringActivity)
                }
            }
        }
    }


}
