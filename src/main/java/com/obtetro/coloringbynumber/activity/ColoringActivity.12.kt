package com.obtetro.coloringbynumber.activity

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.AnimationsContainer
import com.obtetro.coloringbynumber.tools.GlideUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.showMoveAndScaleAndAlphaAnim
import com.obtetro.coloringbynumber.tools.showScaleInAnim

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

  private var curPaintStage: Int = 0

  private lateinit var mColorAnim: IntArray
  private lateinit var mLongColorAnim: IntArray

  private var mFrameAnim: AnimationsContainer.FramesSequenceAnimation? = null

  var mBinding: ActivityEditBinding? = null
  private var mPathBinding: ActivityEditPathBinding? = null
  var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    private set
  var mLoadingAnimResult = false
  var mStartRunnable: Runnable? = null

  var clickLocation: String? = null
  var showAnimLoading = false

  private var mRelationBean: BeanResourceRelationTemplateInfo? = null

  private var mSendRefreshRunnable: Runnable? = null

  /**
   * 播放预览图的逐帧动画
   * */
  internal fun startFrameAnim() {
    // Alpha is reset to 1 so the frames show even if the view was faded out before.
    this.mBinding?.editIncludePreviewLayout?.previewClipImageView?.alpha = 1f
    this.mFrameAnim = AnimationsContainer.getInstance()
      .createProgressDialogAnim(
          this.mBinding?.editIncludePreviewLayout?.previewClipImageView,
          if (mAspectRatio == 1f) mColorAnim else mLongColorAnim
      )
    mFrameAnim?.setOnAnimStopListener(object : AnimationsContainer.OnAnimationListener {
      override fun onAnimationStart(animation: AnimationsContainer.FramesSequenceAnimation) {
        LogInfoUtils.d("tag_coloring", "逐帧动画 onAnimationStart")
      }

      override fun onAnimationEnd(animation: AnimationsContainer.FramesSequenceAnimation) {
        LogInfoUtils.d("tag_coloring", "逐帧动画 onAnimationEnd")
        // Set before running the start task so the task sees the frame animation as finished.
        mLoadingAnimResult = true
        mStartRunnable?.run()
      }

      override fun onAnimationStopOrCancel(animation: AnimationsContainer.FramesSequenceAnimation) {
        LogInfoUtils.d("tag_coloring", "逐帧动画 onAnimationStopOrCancel")
      }
    })
    mFrameAnim?.setDuration(1500L)
    mFrameAnim?.start()
  }

  /**
   * 根据当前状态跳过或重新播放染色动画
   * */
  private fun changeAnimStatus() {
    // Without a recorded click location nothing happens, neither the event nor the animation
    // change.
    val clickLocation = clickLocation ?: return
    TDEventUtils.logClickEvent("animation_pic", "location", clickLocation, "state", if (showAnimLoading) 1 else 0)
    // While the paint animation is playing a click skips to the result; otherwise it replays it.
    if (showAnimLoading)
      skipAnim()
    else
      refreshAnim()
  }

  /**
   * 跳过染色过程
   * */
  private fun skipAnim() {
    // Guard keeps a skip from ending an animation that is not running.
    if (!showAnimLoading) return
    dispatchPaintedAnimEnd()
    enterResultView()
  }

  /**
   * 隐藏静态图并且播放染色动画
   * */
  private fun refreshAnim() {
    // Guard keeps a second replay from starting while one is already playing.
    if (showAnimLoading) return
    if (this.mPathBinding?.editPathPlayerView?.visibility == View.VISIBLE) {
      this.mPathBinding?.editPathPlayerView?.visibility = View.INVISIBLE
    }
    // showAnimLoading turns true only after the fade-in ends, so a click during the fade still
    // counts as not playing.
    dispatchShowAlphaAnim { showAnimLoading = true }
    dispatchStartPaintAnim()
  }

  /**
   * 离开当前涂色界面时执行刷新列表的任务
   * */
  fun showRefreshRunnable() {
    // 启动配置 true 开启过渡动画
    if (mShowTrans) {
      // 当前为涂色结束界面
      if (SPFAppInfo.hideFinishWorks && curPaintStage == 3) {
        mSendRefreshRunnable?.run()
        // Cleared after running so the refresh list task fires at most once per assignment.
        mSendRefreshRunnable = null
        return
      }
      return
    }
    mSendRefreshRunnable?.run()
    mSendRefreshRunnable = null
  }

  /**
   * 结束当前页面
   * */
  internal fun exitActivity() { // 启动配置 true 开启过渡动画  当前为涂色结束界面 使用Activity跳转动画
    // Exits through the shared-element transition only when transitions are on and the finish
    // screen (stage 3) is not the one being left; that path skips the refresh runnable, which
    // showRefreshRunnable also holds back in that case.
    if (mShowTrans && !(SPFAppInfo.hideFinishWorks && curPaintStage == 3)) {
      supportFinishAfterTransition()
      return
    }
    showRefreshRunnable()
    finish()
    overridePendingTransition(R.anim.anim_no, R.anim.alpha_out_activity)
  }

  /**
   * 展示拾色器
   * */
  private fun showSelectColor() {
    // Skips opening when the picker is already showing, so message 311 is not queued twice.
    if (!this.mPopupSelectColor.isShowing) {
      this.mPaintToolsBinding?.activityEditPathBottomLayout?.let {
        this.mPopupSelectColor.showPopup(it)
        // Message 311 is posted five seconds after the picker opens; it is sent only when the
        // bottom layout exists.
        mHandler.sendEmptyMessageDelayed(311, 5 * 1000L)
      }
    }
  }

  /**
   * 将界面透明度设置为1
   * */
  internal fun showAlphaView(mView: View, endFun: () -> Unit) {
    // Fades from fully transparent to opaque over 300 ms, then calls endFun.
    ObjectAnimator.ofFloat(mView, "alpha", 0f, 1f).setDuration(300).apply {
      doOnEnd { endFun() }
      start()
    }
  }

  /**
   * 保存成功分享时上报
   * */
  private fun eventReportSaveOrShare() {
    TDEventUtils.logClickEvent("save_share",
        "pic_id", mRelationBean?.itemCode() ?: "",
        "project_id", "YOUR_PROJECT_ID",
        "platform", "paintlygp",
        "app_id", "YOUR_APP_ID"
    )
  }

  /**
   * 分享时上报
   * */
  private fun eventReportClickSaveOrShare(clickName: String) {
    TDEventUtils.logClickEvent("share_save",
        "location", "edit_result",
        "name", clickName,
        "pic_id", mRelationBean?.itemCode() ?: ""
    )
  }

  /**
   * 保存成功或者分享上报
   * */
  internal fun eventReportTaskSaveOrShareSuccess(clickName: String) {
    TDEventUtils.logTaskEvent("share_save_success",
        "location", "edit_result",
        "name", clickName,
        "pic_id", mRelationBean?.itemCode() ?: ""
    )
  }

  /**
   * 使用道具时上报
   * */
  private fun eventReportUseProp() {
    TDEventUtils.logTaskEvent("use_prop",
        "pic_id", mRelationBean?.itemCode() ?: "",
        "project_id", "YOUR_PROJECT_ID",
        "platform", "paintlygp",
        "app_id", "YOUR_APP_ID"
    )
  }

  /**
   * 涂色结束后展示结果面界面
   * */
  private fun enterResultView() {
    runOnUiThread {
      dispatchHideLineAnim(object : () -> Unit {
        override fun invoke() {
          // Stage 3 marks the finish screen; exitActivity and showRefreshRunnable branch on this
          // value, so it must be set before the user can leave.
          this@ColoringActivity.curPaintStage = 3
          this@ColoringActivity.mBinding?.run {
            editIncludePreviewLayout.ivTopBackground.visibility = View.GONE
            editIncludePreviewLayout.imageShade.visibility = View.GONE
            editIncludePreviewLayout.btnBack.visibility = View.GONE


            editIncludeAnimLayout.clAnimShare.visibility = View.GONE
            editIncludePhotoLayout.clPhotoShare.visibility = View.GONE
          }

          this@ColoringActivity.mPaintToolsBinding?.run {
            activityEditPathPropsLayout.ivReplay.visibility = View.VISIBLE
            val imgName = if (mLanguageIsZh) "animation_scan_shadow.png" else "animation_scan_shadow_en.png"
            GlideUtils.assetsLoad(
                this@ColoringActivity,
                ivReplayShadow,
                imgName
            )
            activityEditPathPropsUnfold.initView()
            activityEditPathPropsUnfold.refreshPropsView(
                mAutoPaintFindNum, mColoringPropsFindNum, this@ColoringActivity::findAll,
                this@ColoringActivity::fastFillAll, this@ColoringActivity::hintOne
            )
          }
        }
      })

    }
  }

  private var mPropsFindPair: Pair<Float, Float>? = null

  private fun showPropsAddAnim(count: Int, mRewardCategory: RewardCategory) {
    // The first call records the hint view's resting position; later calls put the view back
    // there, since the fly-away animation moves, scales and fades it.
    if (mPropsFindPair == null) {
      mPropsFindPair = Pair(
          this.mBinding?.includePropsHintStart?.clPropsHintStart?.x ?: 0f,
          this.mBinding?.includePropsHintStart?.clPropsHintStart?.y ?: 0f
      )
    } else {
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.alpha = 1f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.x = mPropsFindPair?.first ?: 0f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.y = mPropsFindPair?.second ?: 0f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.scaleX = 1f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.scaleY = 1f
    }
    this.mBinding?.includePropsHintStart?.clPropsHintStart?.visibility = View.VISIBLE
    this.mBinding?.includePropsHintStart?.tvPropsHintStart?.text = getString(R.string.add_count, count)
    if (mRewardCategory == RewardCategory.EDIT_COLOR_AUTO_TOP) {
      this.mBinding?.includePropsHintStart?.clHintIconImg?.setImageResource(R.drawable.ic_auto_anim_icon)
    } else {
      this.mBinding?.includePropsHintStart?.clHintIconImg?.setImageResource(R.drawable.ic_hint_anim_icon)
    }
    showScaleInAnim(this.mBinding?.includePropsHintStart?.clPropsHintStart) {
      // The hint flies to the auto-fill icon for EDIT_COLOR_AUTO_TOP rewards and to the hint icon
      // for every other category.
      showMoveAndScaleAndAlphaAnim(
          this.mBinding?.includePropsHintStart?.clPropsHintStart,
          if (mRewardCategory == RewardCategory.EDIT_COLOR_AUTO_TOP) mPaintToolsBinding?.ivAutoImg else mPaintToolsBinding?.ivHintIcon
      ) {
        this.mBinding?.includePropsHintStart?.clPropsHintStart?.visibility = View.GONE
        if (mRewardCategory == RewardCategory.EDIT_COLOR_AUTO_TOP) {
          this.mPopupAutoFill.propFillAnimation()
          // The count is added only after the fly animation ends, so the number changes when the
          // icon lands.
          updateFindPropsCount(mAutoPaintFindNum + count)
        } else {
          this.mPopupHint.propFindAnimation()
          updateFindPropsCount(mColoringPropsFindNum + count)
        }
      }
    }
  }

  /**
   * Both counts are held through store under their keys, starting at 0.
   */
  internal var mAutoPaintFindNum by store(0, STORE_FIND_AUTO_PAINT)
  internal var mColoringPropsFindNum by store(0, STORE_FIND_COLORING_PROPS)

}
