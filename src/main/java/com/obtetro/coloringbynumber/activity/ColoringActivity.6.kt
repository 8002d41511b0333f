package com.obtetro.coloringbynumber.activity

import android.os.Vibrator
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    var mBinding: ActivityEditBinding? = null

    private var mVibrator: Vibrator? = null
    // panel
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    private var mStartPaintTime = 0L
    private var mIsTemplateColorChange = false
    var mIsLockCanvas = false
    private var mIsInSave = false
    private var isRewardLoaded = false
    private var mIsSaveInfoToDb = false
    private var mIsStartEdit = false
    private var mIsNext = false
    var countIndex = 0
    private var isBoughtCollectPackage = false
    private var swipeDrawAvailable = false
    private var loading = false
    private var mAdvPosition: String? = null

    private val mCalendarIdList = mutableListOf<String>()
    private val mCollectIdList = mutableListOf<String>()

    private suspend fun previewLoadingStyleDefault() {
        withContext(Dispatchers.Main) {
            mBinding?.editIncludePreviewLayout?.run {
                previewLoadingOne?.visibility = View.GONE
                previewLoadingTwo?.visibility = View.GONE
                previewLoadingThree?.visibility = View.GONE
                previewLoading?.visibility = View.GONE
                previewLoadingContent?.visibility = View.VISIBLE
            }
        }

        // Three tips, so countIndex cycles 0, 1, 2 and wraps back to 0 below to stay inside
        // tipsList.
        val tipsList:MutableList<String> = mutableListOf(getString(R.string.loading_tips_1),getString(R.string.loading_tips_2),getString(com.calvofen.by.number.paint.ly.pixel.art.R.string.loading_tips_3))
        tipsList.shuffle()

        // Cycle through the shuffled tips every two seconds while loading
        while (loading) {
            // UI work must run on the main thread, while the loop itself may run on any
            // dispatcher.
            withContext(Dispatchers.Main)  { showLoadingTip(this@ColoringActivity,tipsList)}
            countIndex ++
            if(countIndex ==3) countIndex = 0
            // Each tip stays up for two seconds; the loop ends on the first check after loading
            // turns false.
            delay(2000L)
        }
    }

    private fun initInfoLoad() {
        if (SPFAppInfo.getVibratorControl()) {
            // The vibrator is only obtained when the user setting allows it, so mVibrator stays
            // null otherwise.
            mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        mAdvPosition = "enter"
        swipeDrawAvailable = false

        // Registering here means the activity must unregister before it is destroyed, or EventBus
        // keeps a reference to it.
        EventBus.getDefault().register(this)
        isRewardLoaded = AdsActivityManager.rewardIsReady()

        mStartPaintTime = System.currentTimeMillis()
    }



    private fun listenerEvent() {
        App.mInstance.subStatus.observe(this) {
            // A bought collect package counts as subscribed, so the observed value is ignored
            // then.
            if (!isBoughtCollectPackage()) {
                dispatchSubStatusChange(it!!)
            } else {
                dispatchSubStatusChange(true)
            }
        }

        getGoodsBoughtViewModel().goodsBoughtObserver.observe(this) {
            if (it.first == "com.paint.ly.colorbynumber.hint") {
                // Total hints are the bought goods plus the stored hint count plus task rewards,
                // e.g. 5 + 2 + 1 = 8.
                setMColoringPropsFindNum(
                    it.second.goodsNum
                            + SPFAppInfo.getMPaintColorHintCount()
                            + SPFAppInfo.getTaskGetHintTimes()
                )
            }
        }

        dispatchPaintListenerEvent()
    }

    override fun initData() {
        // Clearing first keeps repeated initData calls from adding the same ids twice.
        mCalendarIdList.clear()
        mCollectIdList.clear()
        // The queries run off the main thread and fill the lists later, so readers may see them
        // empty or partly filled for a while.
        lifecycleScope.launch(Dispatchers.IO) {
            V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType(
                "COLLECTION",
                "calender"
            )?.forEach {
                mCalendarIdList.add(it.id)
            }
            V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType(
                "COLLECTION",
                "collectEvents"
            )?.forEach {
                mCollectIdList.add(it.id)
            }
        }

        getMLikeViewModel().templateLiveData.observe(this) {
            dispatchLike(it!!)
        }

    }

    private fun imageSettingRadio(mRatio: Float) {
        ConstraintSet().run {
            clone(mBinding?.editIncludePreviewLayout?.previewRootLayout)
            // "h,1:ratio" makes the height follow from the width, e.g. ratio 1.5 gives a height
            // 1.5 times the width.
            setDimensionRatio(R.id.previewImageLayout, "h,1:$mRatio")
            applyTo(mBinding?.editIncludePreviewLayout?.previewRootLayout)
        }
    }


    fun parseFinishShowView() {
        mIsLockCanvas = false
        mIsTemplateColorChange = false
        mIsSaveInfoToDb = false
        mIsInSave = false
        mIsNext = false

        // Posting waits until layout is done so the height is measured; TemplateConfig.dh is used
        // when the binding is gone.
        mBinding?.editTotalLayout?.post {
            dispatchCalculatePaintPicMatrix(mBinding?.editTotalLayout?.height ?: TemplateConfig.dh)
        }

        mPaintToolsBinding?.viewStubHintRootLayout?.visibility = View.VISIBLE
        mPaintToolsBinding?.svgColorListView?.visibility = View.VISIBLE

        // Set last, after the save and lock flags are reset.
        mIsStartEdit = true
    }


}
