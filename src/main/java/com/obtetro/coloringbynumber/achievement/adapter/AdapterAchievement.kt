/*
 * Binds achievement rows: each row shows a title and an icon (gray or colored), then either a
 * finished state with its completion date or an in-progress state with a progress bar, a count and
 * a reward button for the level returned by judgeRewardToBeClaimed. When an item's showRewardAnim
 * flag is set, a second reward button fades in over the first through showAlphaAnimation. When the
 * fade ends, the first button takes the reward's look and the second is hidden again. A Lottie
 * animation plays and the flag is cleared, so the effect runs once each time the flag is set.
 * calculateNumber formats levels both for labels and for the "X" placeholder in descriptions.
 */
package com.obtetro.coloringbynumber.achievement.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.BeanAchievement
import com.obtetro.coloringbynumber.tools.timeStampToDate
import com.obtetro.coloringbynumber.view.CustomHorizontalProgressBar

class AdapterAchievement : BaseQuickAdapter<BeanAchievement, BaseViewHolder>(R.layout.achievement_adapter) {

    override fun convert(holder: BaseViewHolder, item: BeanAchievement) {
        // The background width is reset to TemplateConfig.templateNewWidth on every bind, so every
        // row, recycled or new, has the shared template width.
        val adapterBgView = holder.getView<View>(R.id.adapterBgView)
        val layoutParams: ViewGroup.LayoutParams = adapterBgView.layoutParams
        layoutParams.width = TemplateConfig.templateNewWidth
        adapterBgView.layoutParams = layoutParams

        // Recycled holders may still show the second button from an earlier animated bind, so each
        // bind first hides the second layout and shows the first.
        holder.setGone(R.id.adapterHintBtnTwoRootLayout, true)
        holder.setGone(R.id.adapterHintBtnRootLayout, false)

        // 成就名称
        val title: String? = item.getAchievementTitle()
        // 成就描述
        val content: String? = item.getAchievementContent()
        holder.setText(R.id.adapterTitleTv, title)
        // 成就图标
        val icon: Int? = if (item.curAchievementLevel == 0) {
            item.grayIcon
        } else {
            item.colorIcon
        }
        if (icon != null) {
            holder.setImageResource(R.id.adapterIconImg, icon)
        }

        // Finished rows hide the count and the progress bar and show the completion date instead
        // of a reward.
        if (item.judgeIsFinishAchievement()) {
            holder.setGone(R.id.adapterFinishTime, false)
            holder.setVisible(R.id.adapterNumber, false)
            holder.setVisible(R.id.adapterProgressBar, false)

            holder.setBackgroundResource(R.id.adapterBtn, R.drawable.ach_finish_bg)
            holder.setText(R.id.adapterHintBtn, R.string.all_achieved)
            // Passing a null bitmap clears the reward icon, because a finished row has no pending
            // reward type.
            holder.setImageBitmap(R.id.adapterHintIcon, null)
            holder.setText(R.id.adapterFinishTime, timeStampToDate(item.finishAchievementTimeStamp))
            holder.setText(R.id.adapterContentTv, content)
            // The raw description set just above is kept only when lastRewardLevel is null.
            // Otherwise "X" is replaced with the formatted level, e.g. level 2000 becomes "2k".
            item.lastRewardLevel()?. let {
                holder.setText(R.id.adapterContentTv, content?.replace("X", calculateNumber(it.level), ignoreCase = false))
                holder.setText(R.id.adapterLevelProgressTv, calculateNumber(it.level))
            }
        } else {
            holder.setGone(R.id.adapterFinishTime, true)
            holder.setVisible(R.id.adapterNumber, true)
            holder.setVisible(R.id.adapterProgressBar, true)
            // If no reward level is returned, none of the in-progress texts, buttons or the
            // progress bar are updated on this bind.
            item.judgeRewardToBeClaimed()?. let { bean ->
                val isFinish: Boolean = item.curAchievementProgress >= bean.level
                // 显示级别进度 e.g. Welcome to Pixels X
                holder.setText(R.id.adapterLevelProgressTv, calculateNumber(bean.level))
                // 成就描述
                holder.setText(R.id.adapterContentTv, content?.replace("X", calculateNumber(bean.level), ignoreCase = false))
                // 显示进度
                val achProgress = if (item.curAchievementProgress >= bean.level) {
                    1.0f
                } else {
                    // Example: progress 30 toward level 100 gives 0.3. Progress at or past the
                    // level is fixed at 1.0, so a level of 0 with non-negative progress never
                    // reaches this division.
                    item.curAchievementProgress.toFloat() / bean.level
                }
                // Rewards not yet reached are dimmed to 0.7. showAlphaAnimation uses the same rule
                // for its fade target, so the animated and static states end at the same alpha.
                val alpha = if (achProgress != 1.0f) 0.7f else 1.0f
                // Animated path: the second button is filled with the new reward and faded in
                // while the first fades out.
                if (item.showRewardAnim) {
                    holder.getView<ConstraintLayout>(R.id.adapterHintBtnTwoRootLayout).alpha = alpha
                    holder.setGone(R.id.adapterHintBtnTwoRootLayout, false)
                    // 此时奖励按钮显示
                    holder.setBackgroundResource(R.id.adapterBtnTwo, if (isFinish) R.drawable.achievement_btn_hint else R.drawable.ach_bg_select_hint)
                    holder.setTextColorRes(R.id.adapterHintBtnTwo, if (isFinish) R.color.white else R.color.purple_color_ff)
                    when (bean.awardType) {
                        1 -> {
                            // hint
                            holder.setImageResource(R.id.adapterHintIconTwo, R.drawable.ach_btn_tip)
                        }
                        2 -> {
                            // auto
                            holder.setImageResource(R.id.adapterHintIconTwo, R.drawable.ach_btn_auto)
                        }
                    }
                    holder.setText(R.id.adapterHintBtnTwo, context.getString(R.string.hint_number, bean.awardCount))
                    // The callback runs once both 500 ms fades finish. The first button was faded
                    // to 0, so its alpha is restored here, it is given the same reward look, and
                    // then the second button is hidden again.
                    showAlphaAnimation(holder.getView<ConstraintLayout>(R.id.adapterHintBtnTwoRootLayout), holder.getView<ConstraintLayout>(R.id.adapterHintBtnRootLayout), achProgress) {
                        holder.setVisible(R.id.adapterHintIcon, true)
                        // 文字颜色修改
                        holder.getView<ConstraintLayout>(R.id.adapterHintBtnRootLayout).alpha = alpha
                        holder.setBackgroundResource(R.id.adapterBtn, if (isFinish) R.drawable.achievement_btn_hint else R.drawable.ach_bg_select_hint)
                        holder.setTextColorRes(R.id.adapterHintBtn, if (isFinish) R.color.white else R.color.purple_color_ff)
                        when (bean.awardType) {
                            1 -> {
                                // hint
                                holder.setImageResource(R.id.adapterHintIcon, R.drawable.ach_btn_tip)
                            }
                            2 -> {
                                // auto
                                holder.setImageResource(R.id.adapterHintIcon, R.drawable.ach_btn_auto)
                            }
                        }
                        holder.setText(R.id.adapterHintBtn, context.getString(R.string.hint_number, bean.awardCount))
                        holder.setGone(R.id.adapterHintBtnTwoRootLayout, true)
                    }
                } else {
                    // 此时奖励按钮隐藏
                    holder.setVisible(R.id.adapterHintIcon, true)
                    holder.getView<ConstraintLayout>(R.id.adapterHintBtnTwoRootLayout).alpha = alpha
                    holder.getView<ConstraintLayout>(R.id.adapterHintBtnRootLayout).alpha = alpha
                    holder.setBackgroundResource(R.id.adapterBtn, if (isFinish) R.drawable.achievement_btn_hint else R.drawable.ach_bg_select_hint)
                    holder.setTextColorRes(R.id.adapterHintBtn, if (isFinish) R.color.white else R.color.purple_color_ff)
                    holder.setBackgroundResource(R.id.adapterBtnTwo, if (isFinish) R.drawable.achievement_btn_hint else R.drawable.ach_bg_select_hint)
                    holder.setTextColorRes(R.id.adapterHintBtnTwo, if (isFinish) R.color.white else R.color.purple_color_ff)
                    when (bean.awardType) {
                        1 -> {
                            // hint
                            holder.setImageResource(R.id.adapterHintIcon, R.drawable.ach_btn_tip)
                            holder.setImageResource(R.id.adapterHintIconTwo, R.drawable.ach_btn_tip)
                        }
                        2 -> {
                            // auto
                            holder.setImageResource(R.id.adapterHintIcon, R.drawable.ach_btn_auto)
                            holder.setImageResource(R.id.adapterHintIconTwo, R.drawable.ach_btn_auto)
                        }
                    }
                    holder.setText(R.id.adapterHintBtn, context.getString(R.string.hint_number, bean.awardCount))
                    holder.setText(R.id.adapterHintBtnTwo, context.getString(R.string.hint_number, bean.awardCount))
                }
                // 显示进度条
                holder.getView<CustomHorizontalProgressBar>(R.id.adapterProgressBar).refreshProgress(achProgress, item.showRewardAnim)
                // The count uses raw numbers, not calculateNumber: progress 130 toward level 100
                // shows "100/100", and progress 30 shows "30/100".
                holder.setText(R.id.adapterNumber, "${ if (achProgress == 1f) bean.level else item.curAchievementProgress }/${bean.level}")
            }
        }
        // This runs after both branches because they read the flag. Clearing it makes the next
        // rebind of the same item take the static path, so the Lottie and fade effects play only
        // once.
        if (item.showRewardAnim) {
            holder.getView<LottieAnimationView>(R.id.adapterLottieView).playAnimation()
            item.showRewardAnim = false
        }
    }

    /**
     * 透明奖励/Hint切换的动画效果
     */
    private fun showAlphaAnimation(view: ConstraintLayout, hideView: ConstraintLayout, progress: Float, endAnim: () -> Unit) {
        // The shown view fades from 0 to 0.7 or 1.0, matching the alpha that convert computes for
        // the same progress, while hideView fades from fully opaque to transparent.
        val oa = ObjectAnimator.ofFloat(view, "alpha", 0.0f, if (progress != 1.0f) 0.7f else 1.0f)
        val oaDis = ObjectAnimator.ofFloat(hideView, "alpha", 1.0f, 0f)
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(oa, oaDis)
        animatorSet.duration = 500
        // The end callback finishes the swap, so anything that depends on the fade having
        // completed belongs inside endAnim.
        animatorSet.doOnEnd {
            endAnim.invoke()
        }
        animatorSet.start()
    }

    /**
     * Integer division truncates, so 1000 and 1999 both give "1k", while 999 stays "999".
     */
    private fun calculateNumber(number: Int): String {
        return if (number >= 1000) {
            val k: Int = number / 1000
            "${k}k"
        } else {
            "$number"
        }
    }
}
