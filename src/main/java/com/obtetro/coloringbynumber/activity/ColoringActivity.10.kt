package com.obtetro.coloringbynumber.activity

import android.media.MediaPlayer
import android.os.Build
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.showAlphaOutAnimation
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutGuessColoringTipsBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_PROGRESS_BAR_402
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.qq.tools.constant.CommonConstants
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(),
    View.OnClickListener {

    companion object {
        const val WHAT_DELAY_HINT = 163
        const val WHAT_DISMISS_SELECT_COLOR_POP = 311
        const val WHAT_SAVE_COMPLETE = 156
        const val WHAT_HIDE_SHARE_GUIDANCE = 137
        const val WHAT_SAVE_FAIL = 158   // 保存失败
        const val WHAT_CALC_PROP_GIFT = 321   // 礼物道具倒计时
    }

    private var mPopupDownload: PopupWindowDownloadPic? = null
    private var mRelationBean: BeanResourceRelationTemplateInfo? = null

    private var mBinding: ActivityEditBinding? = null
    private var mVsGuessTipsBinding: LayoutGuessColoringTipsBinding? = null
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null

    // 音效播放器
    private var soundMediaPlayer: MediaPlayer? = null
    private var mPathPaintCount = 0
    private var mPathTotalCount = 0

    private var isBoughtCollectPackage = false
    var curPaintStage = 0

    private lateinit var mAdvPosition: String

    private var mIsLockCanvas = false   // 是否锁定画布
    private var dismissPathId = Int.MIN_VALUE

    /**show底部工具条 动画*/
    internal fun showBottomToolsLayoutAnim() {
        mPaintToolsBinding?.activityEditPathBottomLayout?.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, R.anim.tools_trans_show)
        mPaintToolsBinding?.activityEditPathBottomLayout?.startAnimation(anim)
    }

    fun showErrorView() {
        mBinding?.editIncludeErrorLayout?.errorView?.visibility = View.VISIBLE
        mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.GONE
    }

    /**
     * 向下平移并隐藏view
     */
    private fun showGoneAnimation(view: View?, animDuration: Long = 1000) {
        if (view == null) return
        // A zero duration hides the view immediately with no animation.
        if (animDuration == 0L) {
            view.visibility = View.GONE
            return
        }
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,  //fromXDelta：表示x轴开始时的位置
            Animation.RELATIVE_TO_SELF, 0f,  //toXData：表示x轴结束时的位置
            Animation.RELATIVE_TO_SELF, 0f,  //fromYDelta：表示y轴开始时的位置
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = animDuration
        view.startAnimation(animation)
        // GONE is set right after starting the animation, so the view leaves the layout at once.
        // The downward slide of one full view height may therefore not be visible.
        view.visibility = View.GONE
    }

    override fun handleAppMessage(msg: Message) {
        when (msg.what) {
            WHAT_HIDE_SHARE_GUIDANCE -> {
                if (mBinding?.idBack?.visibility == View
                        .VISIBLE
                ) {
                    showAlphaOutAnimation(mBinding?.idBack, 1000)
                }
            }
            WHAT_SAVE_FAIL -> {
                mPopupDownload?.apply {
                    downloadVideoError()
                }
                Toast.makeText(
                    this@ColoringActivity,
                    getString(R.string.save_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            WHAT_SAVE_COMPLETE -> {
                // Saving finished, so the canvas lock is released before the share guidance is
                // scheduled.
                mIsLockCanvas = false
                startShareLayout()
            }
            WHAT_DELAY_HINT -> {
                mVsGuessTipsBinding?.clGuessTips?.setVisible(false)
            }
            WHAT_CALC_PROP_GIFT -> propGiftShowPopupWindow()
            WHAT_DISMISS_SELECT_COLOR_POP -> getMPopupSelectColor().dismiss()
        }
    }

    private fun startShareLayout() {
        // Hiding is posted 150 ms later and fades idBack out over 1000 ms, but only if it is still
        // visible by then.
        mHandler.sendEmptyMessageDelayed(WHAT_HIDE_SHARE_GUIDANCE, 150)
    }

    internal fun showInterstitialAdvAndTD(startLoad: ((isComplete: Boolean) -> Unit)? = null) {
        TDEventUtils.logInterLocationEvent(mAdvPosition)
        // A non-null code means the interstitial is skipped and the code is logged as the reason.
        // Null means the ad is actually requested.
        val advErrorCode = when (mAdvPosition) {
            "return" -> getPurchaseAdvErrorCode()
            "enter" -> {
                // 504 is returned only on the user's first template entry; the flag is cleared
                // here, so later entries fall through to the reward or purchase checks.
                if (SPFAppInfo.userFirstInTemplate) {
                    SPFAppInfo.userFirstInTemplate = false
                    504
                } else {
                    if (getMRewardUnLock()) {
                        509
                    } else {
                        getPurchaseAdvErrorCode()
                    }
                }
            }
            "continue" -> {
                var errorCode: Int? = null
                // The first finished template is treated like the first entry and consumes its
                // flag once; after that the purchase check decides.
                if (SPFAppInfo.userFirstDoneTemplate) {
                    errorCode = 504
                    SPFAppInfo.userFirstDoneTemplate = false
                }
                errorCode ?: getPurchaseAdvErrorCode()
            }
            else -> null
        }
        advErrorCode?.let {
            startLoad?.invoke(false)
            TDEventUtils.logAdErrorEvent(
                mAdvPosition,
                it,
                "inter"
            )
            // When the ad is skipped on "enter", the gift countdown restarts only for users who
            // are not subscribed and have not bought the collect package.
            if (mAdvPosition == "enter") {
                if (!SPFAppInfo.isSubscribed()) {
                    if (!isBoughtCollectPackage) {
                        propGiftRestartCalculationTime(type = 7)
                    }
                }
            }
        } ?: run {
            // Both callbacks restart the gift timer for "enter". They differ only in the flag
            // passed to startLoad: false from the first callback and true from the second.
            AdsActivityManager.showInterstitialAds(
                mAdvPosition,
                this@ColoringActivity,
                {
                    if (getMAdvPosition() == "enter") {
                        propGiftRestartCalculationTime(type = 7)
                    }
                    startLoad?.invoke(false)
                }, {
                    if (getMAdvPosition() == "enter") {
                        propGiftRestartCalculationTime(type = 7)
                    }
                    startLoad?.invoke(true)
                }
            )
        }
    }

    /**单次空间跟踪路径上色数量, 判断是否上色完毕*/
    fun checkPathCount(progress: Float? = null) {
        // Each painted path resets dismissPathId to Int.MIN_VALUE, the value that marks no pending
        // path.
        dismissPathId = Int.MIN_VALUE
        LogInfoUtils.d(
            "tag_coloring_svg",
            "checkPathCount  mPathPaintCount = ${++mPathPaintCount}" +
                    "  mPathTotalCount = $mPathTotalCount"
        )
        // Every painted path restarts the gift countdown with type 1.
        propGiftRestartCalculationTime(type = 1)
        App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(2)
        if (!eventReportProgress50 &&
            (progress ?: (mPathPaintCount / mPathTotalCount.toFloat())) > 0.5f // 上色百分比
        ) {
            // 上色进度达到50% 上报事件
            TDEventUtils.logTaskEvent(
                "progress_50",
                "pic_id",
                mRelationBean?.itemCode() ?: ""
            )
            // This latches so "progress_50" is reported at most once while this activity instance
            // lives.
            eventReportProgress50 = true
        }
        // 刷新进度条
        refreshProgress()
        // 判断当前上色完成的颜色是否在列表中还有其他没有涂色的块
        val mColors = getMColorListAdapter().mList
        val selectColorIndex = getMColorListAdapter().selectPosition
        // The selected index is bounds-checked because the adapter can report -1 or a position
        // outside the current list.
        if (selectColorIndex >= 0 && selectColorIndex < mColors.size) {
            val selectBeanPaintColor = mColors[getMColorListAdapter().selectPosition]
            // 更新SVG图中选中的颜色数据
            selectBeanPaintColor.mSvgColorItem?.apply {
                paintCount += 1
                refreshRecyclerViewPosition()
                getMColorListAdapter().refreshPaintInfo()
                // Vibration and sound play only at the exact moment the count equals the total,
                // which happens once per color as long as paintCount is never pushed past
                // totalCount.
                if (paintCount == totalCount) {
                    scrollRecyclerToPosition(getMColorListAdapter().selectPosition)
                    startVibrator()        // 震动单击声音
                    soundMediaPlayer?.start()
                }
            }
            // 更新色块图中选中的颜色数据
            selectBeanPaintColor.mBlockColorItem?.apply {
                refreshRecyclerViewPosition()
                getMColorListAdapter().refreshPaintInfo()
                if (numberPainted == blockCount) {
                    scrollRecyclerToPosition(getMColorListAdapter().selectPosition)
                    startVibrator()        // 震动单击声音
                    soundMediaPlayer?.start()
                }
            }
        }
    }

    protected fun refreshProgress() {
        // 进度条刷新
        lifecycleScope.launch(Dispatchers.IO) {
            val isABVersion02 = DataStoreManager.getDataFirstOrNull(
                KEY_ABTEST_PROGRESS_BAR_402
            ) == CommonConstants.ABNums.b.toString()
            // Progress is only drawn for users whose stored progress-bar test group equals the "b"
            // constant; any other value, or a missing one, skips the refresh.
            if (!isABVersion02) return@launch
            // 画 路径的总数
            val pathTotalCount = getMPathTotalCount()
            // A total of zero or less stops here before the division, so no NaN or infinite
            // percentage reaches the bar.
            if (pathTotalCount <= 0) return@launch
            // 当前颜色上色点击的个数
            val mPathPaintCount = getMPathPaintCount()
            // 进度百分比 画 路径的总数
            val value = mPathPaintCount.toFloat() / pathTotalCount
            // Rounding to 0 or 100 is corrected so the bar shows 0 only when nothing is painted
            // and 100 only when every path is painted. For example, 1 of 300 paths gives 0.33%,
            // which rounds to 0 and is shown as 1. 299 of 300 gives 99.67%, which rounds to 100
            // and is shown as 99.
            var mCurProgress = (value * 100).roundToInt()
            when (mCurProgress) {
                0 -> {
                    mCurProgress = if (mPathPaintCount == 0) 0 else 1
                }
                100 -> {
                    mCurProgress = if (mPathPaintCount == getMPathTotalCount()) 100 else 99
                }
            }
            LogInfoUtils.d(
                "tag_coloring",
                "mPathPaintCount = ${getMPathPaintCount()}" +
                        "  mPathTotalCount = ${getMPathTotalCount()}" +
                        "  mCurProgress = $mCurProgress"
            )
            withContext(Dispatchers.Main) {
                updateRefreshProgress(mCurProgress)
            }
        }
    }

    private var eventReportProgress50 = false

    /**震动器 */
    private var mVibrator: Vibrator? = null
    fun startVibrator() {
        // The user's vibration setting gates every vibration, including the long-press feedback.
        if (!SPFAppInfo.vibratorControl) return
        // The VibrationEffect API exists from API 26; older devices use the deprecated
        // duration-only call. Both vibrate for 20 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            mVibrator?.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            mVibrator?.vibrate(20)
        }
    }

    /**
     * 长按触发
     */
    private fun onLongPress(pathId: Int) {
        startVibrator()
        TDEventUtils.logTaskEvent("press_color")
        getMColorListAdapter().updateIndex(pathId)
    }
}
