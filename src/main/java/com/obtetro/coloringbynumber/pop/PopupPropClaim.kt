/*
 * Full-screen popup that offers a prop reward, spins two light views while it is shown, and can
 * play an animation that shrinks its hint and auto layouts onto target screen rectangles. Clicks
 * go through onClick to the IPopupPropsListener. The close icon logs, notifies the listener and
 * dismisses, while the reward button only notifies, at most once per second, and leaves the popup
 * open. showClaimPropGift shows the popup centered and starts the endless rotations, keeping them
 * in two fields that dismiss cancels and clears. showClaimPropGiftAnim fades the root and moves
 * both layouts, then calls animEnd before dismissing.
 */
package com.obtetro.coloringbynumber.pop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopupPropClaimBinding
import com.obtetro.coloringbynumber.appInterface.IPopupPropsListener
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import kotlin.math.min

class PopupPropClaim(
    mContext: Context,
    private val mListener: IPopupPropsListener
) :
    PopupWindow(mContext), View.OnClickListener {

    private val mPopupClaimBinding = PopupPropClaimBinding.bind(
        View.inflate(mContext, R.layout.popup_prop_claim, null)
    )

    init {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.contentView = mPopupClaimBinding.root
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(null)

        initView()
    }

    private fun initView() {
        mPopupClaimBinding.popupClaimCloseIcon.setOnClickListener(this)
        mPopupClaimBinding.popupClaimGetRewardBtn.setOnClickListener(this)
        // Posted so the title view is attached before its paint is read. The vertical gradient
        // runs from white at the top to the second color at a height equal to the text size, and
        // CLAMP keeps the second color below that.
        mPopupClaimBinding.popupClaimTitleIcon.post {
            val textHeight = mPopupClaimBinding.popupClaimTitleIcon.paint.textSize
            val linearGradient = LinearGradient(
                0f,
                0f,
                0f,
                textHeight,
                Color.WHITE,
                Color.parseColor("#FFFFE2A1"),
                Shader.TileMode.CLAMP
            )
            // Setting a shader on the view's paint does not redraw the view by itself, hence the
            // explicit invalidate.
            mPopupClaimBinding.popupClaimTitleIcon.paint.shader = linearGradient
            mPopupClaimBinding.popupClaimTitleIcon.invalidate()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popupClaimCloseIcon -> {
                TDEventUtils.logClickEvent("popup_button", "name", "off")
                mListener.onPopupPropsClose()
                // Closing also records an ad error event for the edit_reward location, alongside
                // the click event.
                TDEventUtils.logAdErrorEvent("edit_reward", 505, "reward")
                dismiss()
            }

            R.id.popupClaimGetRewardBtn -> {
                // Taps within 1000 ms of the previous one are ignored, so the listener is not
                // triggered twice.
                if (ClickUtils.isFastDoubleClick(1000)) {
                    return
                }
                TDEventUtils.logClickEvent("popup_button", "name", "get")
                mListener.onPopupPropsClick()
            }

            else -> {}
        }
    }

    /**
     * Kept so that dismiss and a repeated show can cancel them. The first field holds the left
     * light's rotation and the second holds the right light's.
     */
    private var mRotateHideAnim: RotateAnimation? = null
    private var mRotateAutoAnim: RotateAnimation? = null
    fun showClaimPropGift(mView: View) {
        TDEventUtils.logRewardLocationEvent("edit_reward")
        TDEventUtils.logShowEvent("gift_pack")
        showAtLocation(mView, Gravity.CENTER, 0, 0)
        // Any rotations from an earlier show are cancelled before new ones start.
        mRotateHideAnim?.cancel()
        mRotateHideAnim = null
        mRotateAutoAnim?.cancel()
        mRotateAutoAnim = null
        mRotateHideAnim = startRotateAnim(mPopupClaimBinding.popupPropLightLeft)
        mRotateAutoAnim = startRotateAnim(mPopupClaimBinding.popupPropLightRight)
    }

    private fun startRotateAnim(mView: View): RotateAnimation {
        // The pivot sits at half the view's own width and height, so each light spins about its
        // center.
        val animation = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.fillAfter = true //为true时，视图停在动画的结束位置
        animation.duration = 6000 //每6秒一周期
        animation.interpolator = LinearInterpolator()
        animation.repeatMode = Animation.RESTART
        animation.repeatCount = Int.MAX_VALUE //一直转，永远转
        mView.startAnimation(animation) //加载动画
        return animation
    }

    override fun dismiss() {
        super.dismiss()
        mRotateHideAnim?.cancel()
        mRotateHideAnim = null
        mRotateAutoAnim?.cancel()
        mRotateAutoAnim = null
    }

    /**
     * hintRect and autoRect are compared with getLocationOnScreen coordinates, so callers need to
     * pass screen-space rectangles.
     */
    fun showClaimPropGiftAnim(hintRect: Rect, autoRect: Rect, animEnd: () -> Unit) {
        val rootAnim = ObjectAnimator.ofFloat(
            mPopupClaimBinding.popupPropRootLayout,
            "alpha",
            1f, 0f
        ).apply {
            duration = 200
        }
        val hintAnim = calculateHintAnim(
            hintRect,
            mPopupClaimBinding.popupPropHintLayout
        )
        val autoAnim = calculateHintAnim(
            autoRect,
            mPopupClaimBinding.popupPropAutoLayout
        )
        val animSet = AnimatorSet().apply {
            playTogether(rootAnim, *hintAnim, *autoAnim)
            // A duration set on an AnimatorSet applies to every child, so the 200 ms alpha fade
            // also runs for 1300 ms.
            duration = 1300
            // animEnd runs before dismiss, and dismiss also stops the light rotations.
            doOnEnd {
                animEnd()
                dismiss()
            }
        }
        animSet.start()
    }

    private fun calculateHintAnim(hintRect: Rect, layout: ConstraintLayout): Array<ObjectAnimator> {
        val layoutRect = propGiftCreateViewRect(layout)
        // One uniform factor, the smaller of the two ratios, keeps the layout's aspect and fits it
        // inside the target. A 400 x 200 layout moving to a 100 x 80 rectangle gives 0.25 and 0.4,
        // so the factor is 0.25. A layout with a zero width or height makes the ratio infinite or
        // NaN.
        val scaleX = hintRect.width().toFloat() / layoutRect.width()
        val scaleY = hintRect.height().toFloat() / layoutRect.height()
        val scaleFactor = min(scaleX, scaleY)
        val scaleXAnim = ObjectAnimator.ofFloat(layout, "scaleX", 1f, scaleFactor)
        val scaleYAnim = ObjectAnimator.ofFloat(layout, "scaleY", 1f, scaleFactor)

        val hintCenterX = hintRect.centerX().toFloat()
        val hintCenterY = hintRect.centerY().toFloat()
        val layoutCenterX = layoutRect.centerX().toFloat()
        val layoutCenterY = layoutRect.centerY().toFloat()

        // Scaling uses the default center pivot, so the layout's center stays in place and the
        // translation alone carries it onto the target center. A layout center of (540, 900) and a
        // target center of (100, 500) give translations of -440 and -400, starting from zero.
        val translationXAnim =
            ObjectAnimator.ofFloat(layout, "translationX", 0f, hintCenterX - layoutCenterX)
        val translationYAnim =
            ObjectAnimator.ofFloat(layout, "translationY", 0f, hintCenterY - layoutCenterY)

        return arrayOf(scaleXAnim, scaleYAnim, translationXAnim, translationYAnim)
    }

    /**
     * Builds the view's on-screen bounds from its top-left screen location plus its unscaled width
     * and height.
     */
    private fun propGiftCreateViewRect(iconImg: View): Rect {
        val location = IntArray(2)
        iconImg.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            (location[0] + iconImg.width),
            (location[1] + iconImg.height)
        )
    }
}
