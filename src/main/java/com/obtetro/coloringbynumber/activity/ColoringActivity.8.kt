package com.obtetro.coloringbynumber.activity

import android.animation.Animator
import android.graphics.Color
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubFinishViewBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.timeStampToDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {
    internal var bannerShow = false
    private var isFinished = false
    private var isLike = false
    internal var mBinding: ActivityEditBinding? = null
    internal var mFinishResultBinding: ViewStubFinishViewBinding? = null
    private var mIsInShare = false
    private var mIsLockCanvas = false
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    private var mRelationBean: BeanResourceRelationTemplateInfo? = null
    private var entityWidth = 0f
    private var entityHeight = 0f
    private var mFinishTopPadding = 0f
    private val mCalendarIdList: MutableList<String> = mutableListOf()
    private val mCollectIdList: MutableList<String> = mutableListOf()
    private var curPaintStage = 0

    private fun hideBannerAds() {
        runCatching {
            // Cleared before the ad call, so the flag is false even if hiding throws, since
            // runCatching swallows the error.
            bannerShow = false
            mPaintToolsBinding?.bannerAdRl?.visibility = View.INVISIBLE
            LogInfoUtils.d("tag_app_ads", "ColorActivity hideBannerAds")
            AdsActivityManager.hideBannerAd()
        }
    }

    private fun categoryAchievement() {
        // Maps each category name of this picture to an achievement type id. Unknown names are
        // skipped.
        mRelationBean?.categoryNameInfo(mCalendarIdList, mCollectIdList)?.forEach {
            val process = when (it) {
                "Calendar" -> 3
                "Ancient" -> 10
                "Anime" -> 11
                "Fantasy" -> 12
                "Animals" -> 13
                "Character" -> 14
                "Places" -> 15
                "Flowers" -> 16
                "Food" -> 17
                "Mandalas" -> 18
                "Nature" -> 19
                else -> null
            }
            if (process != null) {
                App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(process)
            }
        }
    }

    private fun eventReportUserProgress() {
        // 记录新用户当天完成数量
        val n = TDEventUtils.logUserOpenDay()
        // A zero day means no open day was counted, so the daily finish count is left unchanged.
        if (n != 0) {
            // A new open day resets the per-day count before this finish is added.
            if (SPFAppInfo.curCalculateDay != n) {
                SPFAppInfo.curCalculateDay = n
                SPFAppInfo.curDayFinishPicCount = 0
            }
            SPFAppInfo.curDayFinishPicCount++
            TDEventUtils.logUserAppFinishProgress()
        }

        // 统计新用户行为
        if (SPFAppInfo.curCalculateOpenDay >= 4) return
        val finishPicNum = SPFAppInfo.finishPicNum
        // Each event fires only when the total hits the exact value, so one finish logs at most
        // one event per day.
        when (SPFAppInfo.curCalculateOpenDay) {
            1 -> {
                if (finishPicNum == 3) {
                    TDEventUtils.logUserBehaviorEvent("fillall3_d1")
                }
                if (finishPicNum == 4) {
                    TDEventUtils.logUserBehaviorEvent("fillall4_d1")
                }
                if (finishPicNum == 5) {
                    TDEventUtils.logUserBehaviorEvent("fillall5_d1")
                }
            }
            2 -> {
                if (finishPicNum == 4) {
                    TDEventUtils.logUserBehaviorEvent("fillall4_d2")
                }
                if (finishPicNum == 5) {
                    TDEventUtils.logUserBehaviorEvent("fillall5_d2")
                }
                if (finishPicNum == 6) {
                    TDEventUtils.logUserBehaviorEvent("fillall6_d2")
                }
            }
            3 -> {
                if (finishPicNum == 5) {
                    TDEventUtils.logUserBehaviorEvent("fillall5_d3")
                }
                if (finishPicNum == 6) {
                    TDEventUtils.logUserBehaviorEvent("fillall6_d3")
                }
                if (finishPicNum == 7) {
                    TDEventUtils.logUserBehaviorEvent("fillall7_d3")
                }
            }
        }
    }

    private fun eventReportFinishPic() {
        // 完成涂色，上报画图信息
        TDEventUtils.logTaskEvent(
            "finish_pic",
            "pic_id", (mRelationBean?.itemCode() ?: ""),
            "part", V25ServerManager.judgePartsByCategory(mRelationBean?.categoryIdList() ?: ""),
            "project_id", "YOUR_PROJECT_ID",
            "platform", "paintlygp",
            "tags", (mRelationBean?.categoryNames() ?: ""),
            "pic_type", (mRelationBean?.templateType() ?: ""),
            "app_id", "YOUR_APP_ID"
        )
    }

    /**
     * 完成涂色后展示结束页
     */
    private fun showFinishFlag() {
        val currentTime = timeStampToDate(System.currentTimeMillis())
        // Resets the daily counter when the formatted date differs from the stored one, so the
        // first finish of a new day shows 1.
        if (SPFAppInfo.openAppCurDayTime != currentTime) {
            SPFAppInfo.openAppCurDayTime = currentTime
            SPFAppInfo.curDayFinishPictureNumber = 0
        }
        SPFAppInfo.curDayFinishPictureNumber++
        lifecycleScope.launch(Dispatchers.IO) {
        }
        mPaintToolsBinding?.viewStubHintRootLayout?.setVisible(false)
        // Locks the canvas and marks the finish stage before the end view is built, so painting
        // input stops first.
        mIsLockCanvas = true
        mIsInShare = true
        isFinished = true
        curPaintStage = CURRENT_PAINT_STAGE_FINISH

        // Falls back to the device height only when the binding is null; a layout that has not
        // been measured yet reports 0 here, not null, and gives a zero card height.
        val finishContentLayoutHeight = mBinding?.editTotalLayout?.height ?: TemplateConfig.dh
        var canvasCardLayoutHeight = finishContentLayoutHeight / 3f * 2f

        var canvasCardLayoutWidth = if (TemplateConfig.devicePad) {
            TemplateConfig.dw * 0.66f
        } else {
            TemplateConfig.dw - getDp(44f)
        }

        if (TemplateConfig.devicePad) {
            // Both branches apply the same factors: the top padding is about 21.7% of two thirds
            // of the content height, and the card keeps about 74% of that.
            mFinishTopPadding = canvasCardLayoutHeight * 0.21710527f
            canvasCardLayoutHeight *= 0.74013156f
        } else {
            mFinishTopPadding = canvasCardLayoutHeight * 0.21710527f
            canvasCardLayoutHeight *= 0.74013156f
        }
        // 按图片宽高等比缩放画布区域
        val widthScale = canvasCardLayoutWidth / entityWidth
        // Fits the image inside the card by taking the smaller scale. For example, a 300x400 card
        // and a 100x200 image give width scale 3 and height scale 2, so the ratio is 2 and the
        // card becomes 200 wide and 400 high.
        val actRatio: Float = minOf(widthScale, canvasCardLayoutHeight / entityHeight)
        // Height bound the scale, so only the width is shrunk and the card height stays as
        // computed.
        if (actRatio != widthScale) {
            canvasCardLayoutWidth = actRatio * entityWidth
        }
        // Width bound the scale, so the height is recomputed from it. When both scales are equal
        // this branch still runs and leaves the same height.
        if (actRatio == widthScale) {
            canvasCardLayoutHeight = actRatio * entityHeight
        }
        // 添加结束View

        val excludeLeftSpace = (TemplateConfig.dw - canvasCardLayoutWidth.toFloat()) / 2
        // inflate() may run only once per ViewStub, so this method must not be reached twice for
        // the same stub.
        mFinishResultBinding = mBinding?.viewStubPaintFinishLayout?.inflate()?.let { ViewStubFinishViewBinding.bind(it) }

        mFinishResultBinding?.apply {
            lottieLike.apply {
                // Picks the second animation when the picture is already liked.
                setAnimation(if (!isLike) "result_like.json" else "result_like_2.json")
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The banner area appears only after the like animation ends, and only if a
                    // banner was showing then.
                    override fun onAnimationEnd(animation: Animator) {
                        if (bannerShow) {
                            bannerContent.setVisible(true)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            editPathFinishSkipIcon.setOnClickListener(this@ColoringActivity)
            editPathFinishContinueTv.setOnClickListener(this@ColoringActivity)
            editPathFinishShareIcon.setOnClickListener(this@ColoringActivity)
            editPathFinishSaveIcon.setOnClickListener(this@ColoringActivity)
            editPathFinishLikeIcon.setOnClickListener(this@ColoringActivity)
            skipContentTv.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // Puts the text just under the card: card height plus top padding plus 10dp,
                // truncated to whole pixels.
                layoutParams.topMargin =
                    (canvasCardLayoutHeight + mFinishTopPadding + getDp(10f)).toInt()
                this.layoutParams = layoutParams
            }
            val index = SPFAppInfo.curDayFinishPictureNumber.toString()
            val string = getString(R.string.amazing_info, index)
            val spannableStringBuilder = SpannableStringBuilder(string)
            // Finds the first place the count text occurs in the formatted string; if the template
            // text holds the same digits earlier, the colour lands there instead.
            val startIndex = string.indexOf(index)
            val endIndex = startIndex + index.length
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#9A62FF"))
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            skipContentTv.text = spannableStringBuilder
        }

        dispatchPaintedFinish(excludeLeftSpace, mFinishTopPadding)
        propGiftCloseAndRemoveHandler()
        dispatchSaveDrawInfoToDB(1)
        showGoneAnimation(mPaintToolsBinding?.activityEditPathBottomLayout, 1000)
        mPaintToolsBinding?.editColoringAnimView?.visibility = View.GONE
        mPaintToolsBinding?.btnScale?.visibility = View.GONE
        // Increments the stored total before the milestone switch, so the first finished picture
        // logs the event for 1.
        ++SPFAppInfo.finishPicNum
        when (SPFAppInfo.finishPicNum) {
            1 -> {
                TDEventUtils.logUserBehaviorEvent("finish_1_pic")
            }
            2 -> {
                TDEventUtils.logUserBehaviorEvent("finish_2_pic")
            }
            3 -> {
                TDEventUtils.logUserBehaviorEvent("finish_3_pic")
            }
            5 -> {
                TDEventUtils.logUserBehaviorEvent("finish_5_pic")
            }
            7 -> {
                TDEventUtils.logUserBehaviorEvent("finish_7_pic")
            }
            10 -> {
                TDEventUtils.logUserBehaviorEvent("finish_10_pic")
            }
        }
        // 总成就统计添加1
        App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(1)

        // 统计当天完成数量
        App.mInstance.mAchievementViewModel?.achievementTypeCurDayFinishNumber()
        // Runs after the total achievement step; category names with no mapped id add no progress.
        categoryAchievement()

        // Must follow the finishPicNum increment, since the per-day behaviour events compare the
        // updated total.
        eventReportUserProgress()

        eventReportFinishPic()

        insertHobbyCollection()

        // 初始化动画
        bindExoPlayer()
        mPaintToolsBinding?.btnScale?.visibility = View.GONE
        // Posts the hide-bar message 50 ms later, with obj 0, after the finish view has been set
        // up.
        mHandler.sendMessageDelayed(Message.obtain().apply {
            what = MSG_HIDE_BAR
            obj = 0
        }, 50)
        // Clears bannerShow when this step runs.
        hideBannerAds()
    }

    companion object {
        internal const val MSG_HIDE_BAR = 156

        private const val CURRENT_PAINT_STAGE_FINISH = 3
    }
}
