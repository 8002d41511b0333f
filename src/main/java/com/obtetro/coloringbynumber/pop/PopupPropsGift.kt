/*
 * Shows a small square gift popup below an anchor view, with a looping icon animation and a
 * 20-second countdown that closes it if the user does not tap. The constructor inflates the layout
 * once, configures the window and wires the tap handler, and showAsDropPopup then displays the
 * window and starts both animations. A tap is reported through onPopupPropsClick, and the
 * countdown ending is reported through onPopupPropsClose before the window dismisses itself. The
 * dismiss override stops the icon animation and the scale pulse held in mScaleObjectAnimator, so
 * closing by any route leaves no animation running.
 */
package com.obtetro.coloringbynumber.pop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopupPropsGiftBinding
import com.obtetro.coloringbynumber.appInterface.IPopupPropsListener
import com.obtetro.coloringbynumber.tools.getDpInt

class PopupPropsGift(mContext: Context, private val mListener: IPopupPropsListener) : PopupWindow(mContext) {

    /**
     * The binding is built once for each popup, and its root becomes the window's content view.
     */
    private val mPropsGifView: PopupPropsGiftBinding = PopupPropsGiftBinding.bind(
        View.inflate(mContext, R.layout.popup_props_gift, null)
    )

    /**
     * onAnimationEnd starts whatever set this field holds when it fires, so the field decides
     * whether the pulse repeats.
     */
    internal var mScaleObjectAnimator: AnimatorSet? = null

    init {

        width = 64f.getDpInt()
        height = 64f.getDpInt()
        contentView = mPropsGifView.root
        isOutsideTouchable = false
        animationStyle = R.style.popupAnimationStyle
        setBackgroundDrawable(null)
        initView()
    }

    private fun initView() {
        mPropsGifView.popupRootLayout.setOnClickListener {
            mListener.onPopupPropsClick()
            mPropsGifView.popupPropProgress.cancelProgressAnim()
        }
    }

    fun showAsDropPopup(mView: View) {
        showAsDropDown(mView, 4f.getDpInt(), 53f.getDpInt(), Gravity.BOTTOM)
        // Posted so that the icon setup runs on a later main-thread turn, after showAsDropDown has
        // attached the window.
        mPropsGifView.popupPropIcon.post {
            mPropsGifView.popupPropIcon.setAnimation("prop_gift.json")
            // Int.MAX_VALUE repeats keep the icon looping until dismiss cancels it.
            mPropsGifView.popupPropIcon.repeatCount = Int.MAX_VALUE
            mPropsGifView.popupPropIcon.playAnimation()
        }
        // 20000 ms is 20 seconds, after which the listener is told to close and then the window is
        // dismissed.
        mPropsGifView.popupPropProgress.showProgressAnim(20000L) {
            LogInfoUtils.d("tag_coloring", "PopupPropsGift showProgressAnim end")
            mListener.onPopupPropsClose()
            dismiss()
        }
    }

    private fun showScalePropInfo() {
        // Any previous pulse is stopped and cleared before a new one is built.
        mScaleObjectAnimator?.cancel()
        mScaleObjectAnimator = null
        mPropsGifView.popupPropIcon.post {
            val animator1 =
                ObjectAnimator.ofFloat(
                    mPropsGifView.popupPropIcon, "scaleX",
                    1.0f, 0.9f, 1.0f, 1.1f, 1.0f
                )
            val animator2 =
                ObjectAnimator.ofFloat(
                    mPropsGifView.popupPropIcon, "scaleY",
                    1.0f, 0.9f, 1.0f, 1.1f, 1.0f
                )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animator1, animator2)
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.duration = 2000
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mScaleObjectAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.start()
            // The field is stored after start, so a later end callback restarts this same set.
            mScaleObjectAnimator = animatorSet
        }
    }


    override fun dismiss() {
        // The window is closed first, then the icon loop and the pulse are stopped.
        super.dismiss()
        mPropsGifView.popupPropIcon.cancelAnimation()
        mScaleObjectAnimator?.cancel()
        mScaleObjectAnimator = null
    }
}
