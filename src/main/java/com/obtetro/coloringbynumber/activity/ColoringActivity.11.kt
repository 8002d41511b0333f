package com.obtetro.coloringbynumber.activity

import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutGuessColoringTipsBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubFinishViewBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.pop.LikeGuidePopup
import com.obtetro.coloringbynumber.pop.PopToast
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.AnimationsContainer
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Excerpt: this part of ColoringActivity holds the click handling for its buttons.
// Members used here and declared in other parts:
//   var mAutoPaintFindNum: Int
//   var mColoringPropsFindNum: Int
//   val mDataId: String?
//   fun checkUserPermission(onGranted: () -> Unit)
//   fun dispatchAutoPaint(time: Long)
//   fun dispatchScaleZoomDefault(onDone: () -> Unit)
//   fun dispatchZoomCurSelectArea(...) (called with its default arguments)
//   fun eventReportClickSaveOrShare(type: String)
//   fun eventReportSaveOrShare()
//   fun eventReportUseProp()
//   val mColorListAdapter
//   val mDialogRemoveWaterMark
//   val mPopupSelectColor
//   fun showDownloadPop(text: String, first, second)
//   fun showInterstitialAdvAndTD(callback)
//   fun showRewardVideo(position: String, ...)
//   fun changeAnimStatus()
//   fun dispatchCurProgressPaintBitmap(onBitmap)
//   fun dispatchLoadTemplateInfo(dataId: String, data)
//   fun dispatchOneClickColoring()
//   fun dispatchPaintedAnimEnd()
//   fun dispatchSaveDrawInfoToDB(stage: Int)
//   suspend fun dispatchUnFinishInitCreateTemplate(dataId: String): BeanTemplateInfoDBM?
//   fun enterResultView()
//   val mLikeViewModel: LikeViewModel
//   var mSendRefreshRunnable: Runnable?
//   val mV25Data
//   fun propGiftCloseAndRemoveHandler()
abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {
    internal var mAnimSet: AnimatorSet? = null
    private var mFrameAnim: AnimationsContainer.FramesSequenceAnimation? = null
    private var mRewardCategory: RewardCategory? = null
    private var isLike = false
    internal var mBinding: ActivityEditBinding? = null
    internal var mPlayer: ExoPlayer? = null
    internal var mPopToast: PopToast? = null
    internal val autoPaintTime: Long
    private var mPathBinding: ActivityEditPathBinding? = null
    private var mRelationBean: BeanResourceRelationTemplateInfo? = null
    private var mAdvPosition: String? = null
    private var curPaintStage: Int = 0
    private var mIsInShare: Boolean = false
    private var mIsShowRemind: Boolean = false
    private var mShareRunnable: Runnable? = null
    private var mSaveRunnable: Runnable? = null
    internal var mFinishResultBinding: ViewStubFinishViewBinding? = null
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    private var blockNumber: Int = 0
    private var mVsGuessTipsBinding: LayoutGuessColoringTipsBinding? = null
    private var isBoughtCollectPackage = false
    private var clickExit = false

    // ---------- 所有点击事件 ----------
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_back -> {
                // clickExit is set before the double-click guard, so a tap that is rejected as too
                // fast still records the intent to leave.
                clickExit = true
                if (ClickUtils.isFastDoubleClick(1000)) return
                mAdvPosition = "return"
                // Stage 1 abandons the finish animation and reverts the template to unfinished.
                // Stage 2 saves progress and leaves through an interstitial. Any other stage only
                // does the shared cleanup at the end.
                if (curPaintStage == 1) {
                    // The frame animation is cancelled and its clip view hidden, so the static
                    // preview underneath is what remains on screen.
                    mFrameAnim?.run {
                        cancel()
                        mBinding?.editIncludePreviewLayout?.previewClipImageView?.setVisibility(View.GONE)
                    }
                    // After cancelling the animator set, alpha and visibility are forced back to
                    // fully shown, because a cancelled fade can stop partway.
                    mAnimSet?.run {
                        cancel()
                        mBinding?.editIncludePreviewLayout?.previewRootLayout?.alpha = 1F
                        mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.VISIBLE
                        mBinding?.editIncludePreviewLayout?.previewImage?.setVisibility(View.VISIBLE)
                    }
                    // The database write runs on IO and must finish before the refresh on Main, so
                    // the refresh sees the template already marked unfinished.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 1-异步先同步修改模板的状态为未完成
                        val beanTemplateInfoDBM = mDataId?.let { dispatchUnFinishInitCreateTemplate(it) }
                        // The refresh runnable is created only once. If the template lookup
                        // returns null, or mDataId is null, it stays unset.
                        if (mSendRefreshRunnable == null && beanTemplateInfoDBM != null) {
                            mSendRefreshRunnable = refreshRunnable(this@ColoringActivity, beanTemplateInfoDBM)
                        }
                        // 2-再return刷新
                        withContext(Dispatchers.Main) {
                            refreshOnMain(this@ColoringActivity)
                        }
                    }
                } else if (curPaintStage == 2) {
                    // Progress is written before the zoom-out and the interstitial, so it is
                    // already stored if the ad flow leaves the screen.
                    dispatchSaveDrawInfoToDB(curPaintStage)
                    dispatchScaleZoomDefault {
                        showInterstitialAdvAndTD(interstitialCallback(this@ColoringActivity))
                    }
                }
                // This runs for every back tap that passes the guard, whatever the stage.
                propGiftCloseAndRemoveHandler()
            }

            R.id.ivHintIcon -> { // 点亮当前颜色
                if (mIsInShare) return

                if (ClickUtils.isFastDoubleClick()) return

                propGiftRestartCalculationTime(4)

                // A selectPosition of -1 means no colour is selected. The user is prompted to pick
                // one and no prop is used.
                if (mColorListAdapter.selectPosition == -1) {
                    if (mRelationBean?.showGuessTips == true) {
                        // While the tips are already visible, the tap is ignored so the delayed
                        // hide message is not queued twice.
                        if (mVsGuessTipsBinding?.clGuessTips?.visibility == View.VISIBLE) return
                        mHandler.sendEmptyMessageDelayed(163, 3000L)
                        mVsGuessTipsBinding?.clGuessTips?.setVisible(true)
                    } else {
                        mPaintToolsBinding?.activityEditPathBottomLayout?.apply {
                            mPopupSelectColor.showPopup(this)
                            mHandler.sendEmptyMessageDelayed(311, 3000L)
                        }
                    }
                    return
                }

                // Users who bought the collect package or are subscribed use the hint without
                // touching mColoringPropsFindNum.
                if (isBoughtCollectPackage || SPFAppInfo.isSubscribed()) { // 付费用户
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(7)
                    eventReportUseProp()
                    dispatchZoomCurSelectArea()
                    return
                }

                // The counter is decremented only when positive, so this branch never takes it
                // below zero.
                if (mColoringPropsFindNum > 0) {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(7)
                    mColoringPropsFindNum--
                    eventReportUseProp()
                    dispatchZoomCurSelectArea()
                    return
                }

                // mIsShowRemind is reset on every free-user path that reaches here, whether or not
                // an ad is then shown.
                mIsShowRemind = false
                // 免费用户
                // 观看广告
                if (mColoringPropsFindNum == 0 && AdsActivityManager.rewardIsReady()) {
                    // The category is set before the video starts, so the reward result can be
                    // matched to the hint that asked for it.
                    mRewardCategory = RewardCategory.EDIT_COLOR_HINT_TOP
                    showRewardVideo("hint_1")
                }
            }

            R.id.btnScale -> { // 适应屏幕
                dispatchScaleZoomDefault(scaleZoomDefaultCallback)
            }

            R.id.testAutoPaint -> { // 一键涂色 测试
                dispatchOneClickColoring()
            }

            R.id.testAllBlockNumber -> { // 一键完成积分 测试
                App.mInstance.mAchievementViewModel?.achievementTypeBlockSize(blockNumber)
            }

            R.id.editPathFinishSkipIcon -> { // 跳过动画
                dispatchPaintedAnimEnd()
                enterResultView()
            }

            R.id.editPathFinishContinueTv -> { // 继续涂色
                clickExit = true
                // The toast is dismissed before the double-click guard, so it closes even on a
                // rejected tap.
                mPopToast?.dismiss()
                mPopToast = null
                if (ClickUtils.isFastDoubleClick(1000)) return
                mAdvPosition = "continue"
                // The player view is hidden only when both the player and the path binding exist.
                if (mPlayer != null && mPathBinding != null) {
                    mPathBinding!!.editPathPlayerView.visibility = View.GONE
                }
                // quitEditTimes grows only while the like guide is enabled. For example, 2 becomes
                // 3 on this tap.
                if (SPFAppInfo.showLikeGuide) {
                    SPFAppInfo.quitEditTimes = SPFAppInfo.quitEditTimes + 1
                    LikeGuidePopup.setGlobalShowLikeGuide(true)
                }
                // The current progress bitmap is captured first and then handed to the
                // interstitial callback.
                dispatchCurProgressPaintBitmap { bitmap ->
                    showInterstitialAdvAndTD(curProgressCallback(this@ColoringActivity, bitmap))
                }
            }

            R.id.editPathFinishSaveIcon -> { // 保存
                eventReportSaveOrShare()
                eventReportClickSaveOrShare("save")
                // The action is held in a field so that checkUserPermission can run it once access
                // is granted. It is cleared after one run.
                mSaveRunnable = Runnable {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(5)
                    val title = getString(R.string.coloring_download)
                    showDownloadPop(
                        title,
                        saveCallbackFirst(this@ColoringActivity),
                        saveCallbackSecond(this@ColoringActivity)
                    )
                }
                // If permission is never granted, the runnable stays stored and is replaced on the
                // next tap.
                checkUserPermission {
                    mSaveRunnable?.run()
                    mSaveRunnable = null
                }
            }

            R.id.editPathFinishShareIcon -> { // 分享
                eventReportSaveOrShare()
                eventReportClickSaveOrShare("share")
                // The share action follows the same pattern as save, but records achievement type
                // 4 instead of 5.
                mShareRunnable = Runnable {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(4)
                    val title = getString(R.string.dialog_share)
                    showDownloadPop(
                        title,
                        shareCallbackFirst(this@ColoringActivity),
                        shareCallbackSecond(this@ColoringActivity)
                    )
                }
                checkUserPermission {
                    mShareRunnable?.run()
                    mSaveRunnable = null
                }
            }

            R.id.editFinishAnimLayout -> { // 暂停与播放动画切换
                changeAnimStatus()
            }

            R.id.editPathFinishLikeIcon -> { // Like 图标
                // Taps during the like animation are ignored, so isLike flips at most once per
                // animation.
                if (mFinishResultBinding?.lottieLike?.isAnimating == true) return
                isLike = !isLike
                mFinishResultBinding?.lottieLike?.playAnimation()
                // Nothing is sent when mDataId is null, although isLike has already flipped and
                // the animation still plays.
                mDataId?.let { mLikeViewModel.likeRes(it, mRelationBean?.v25BeanResourceContents()) }
            }

            R.id.editPathWaterMaskIcon -> { // 去除水印
                // The A/B value is compared as a string against the text form of ABNums.b. Any
                // other value, including unset, opens the activity instead of the dialog.
                if (SPFAppInfo.abTestRemoveWaterMark == CommonConstants.ABNums.b.toString()) {
                    if (mDialogRemoveWaterMark.isShowing) return
                    mDialogRemoveWaterMark.show()
                } else {
                    showRemoveWaterMarkActivity()
                }
            }

            R.id.ivAutoImg -> { // 自动点亮
                if (mIsInShare) return

                if (ClickUtils.isFastDoubleClick()) return

                TDEventUtils.logClickEvent("hint_2")

                // This uses the same no-colour prompt as the hint button.
                if (mColorListAdapter.selectPosition == -1) {
                    if (mRelationBean?.showGuessTips == true) {
                        if (mVsGuessTipsBinding?.clGuessTips?.visibility == View.VISIBLE) return
                        mHandler.sendEmptyMessageDelayed(163, 3000L)
                        mVsGuessTipsBinding?.clGuessTips?.setVisible(true)
                    } else {
                        mPaintToolsBinding?.activityEditPathBottomLayout?.apply {
                            mPopupSelectColor.showPopup(this)
                            mHandler.sendEmptyMessageDelayed(311, 3000L)
                        }
                    }
                    return
                }

                // Only a subscription skips the counter here. Unlike the hint button, the collect
                // package purchase is not checked.
                if (SPFAppInfo.isSubscribed()) {
                    dispatchAutoPaint(autoPaintTime)
                    return
                }

                // As with hints, the auto-paint count is spent only while positive.
                if (mAutoPaintFindNum > 0) {
                    mAutoPaintFindNum--
                    dispatchAutoPaint(autoPaintTime)
                    return
                }

                // 观看广告
                if (mAutoPaintFindNum == 0 && AdsActivityManager.rewardIsReady()) {
                    mRewardCategory = RewardCategory.EDIT_COLOR_AUTO_TOP
                    showRewardVideo("hint_2")
                }
            }

            R.id.btn_try_again -> { // 底图加载失败，try again
                // The error view is hidden before reloading, so a second failure can show it
                // again. The reload is skipped when mDataId is null.
                mBinding?.editIncludeErrorLayout?.errorView?.visibility = View.GONE
                mDataId?.let { dispatchLoadTemplateInfo(it, mV25Data) }
            }
        }
    }

}
