/*
 * Shows a full-width popup with an achievement's icon, title, level number and content, then
 * closes it after three seconds. Call showToastInfo to fill the views from a BeanAchievement, then
 * showToast to anchor the popup to a view. A tap anywhere on the content runs goToActivity. The
 * same "X" replacement and thousands abbreviation as the go-color dialog turn the reward level
 * into text.
 */
package com.obtetro.coloringbynumber.achievement.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopupAchievementToastBinding
import com.obtetro.coloringbynumber.bean.BeanAchievement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupAchievementToast(mContext: Context, goToActivity: () -> Unit) : PopupWindow() {

    private val mBinding: PopupAchievementToastBinding

    init {
        mBinding = PopupAchievementToastBinding.bind(
            View.inflate(
                mContext,
                R.layout.popup_achievement_toast,
                null
            )
        )
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A width of -1 equals MATCH_PARENT, so the popup takes the full available width.
        width = -1
        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        contentView = mBinding.root
        animationStyle = R.style.popupWindowAchievement
        mBinding.root.setOnClickListener {
            goToActivity()
        }
    }

    fun showToastInfo(mBean: BeanAchievement) {
        // The icon value is used as a drawable resource id, and a null value leaves the current
        // image in place.
        mBean.colorIcon?.toInt()?.let { mImage ->
            mBinding.popupToastIcon.setImageResource(mImage)
        }
        mBinding.popupToastTitleTv.text = mBean.getAchievementTitle()
        // Both the content and the number use the level of the reward waiting to be claimed. When
        // there is no such reward, these two views keep their earlier text.
        mBean.judgeRewardToBeClaimed()?.let { mDetail ->
            mBinding.popupToastContentTv.text =
                mBean.getAchievementContent()?.replace("X", calculateNumber(mDetail.level))
            mBinding.popupNumberTv.text = calculateNumber(mDetail.level)
        }
    }

    private fun calculateNumber(number: Int): String {
        // 2000 shows "2k", and values below 1000 appear unchanged.
        return if (number >= 1000) (number / 1000).toString() + "k" else number.toString()
    }

    fun showToast(mView: View) {
        // Measuring with 0 (UNSPECIFIED) specs gives the content its natural size before it is
        // placed.
        contentView.measure(0, 0)
        showAsDropDown(mView, 0, 0, Gravity.TOP)
        dismissDelay()
    }

    private fun dismissDelay() {
        // The wait runs on an IO coroutine. The dismiss call switches to Main because the popup
        // belongs to the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }
}
