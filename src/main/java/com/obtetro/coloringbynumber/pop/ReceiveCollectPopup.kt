/*
 * Full-screen popup that shows a collection badge in one of two modes: a claimable reward with a
 * claim button, or an already collected badge with its receive time and a close button. When the
 * user claims, the reward hint icon grows for 200 ms. It then flies to the target hint icon for
 * 1200 ms, shrinking and fading while the rest of the overlay fades out. After that, the stored
 * hint count rises by 4 and the target icon pulses and fades. Only then does receiveCallback run
 * and the popup dismiss itself. The flight's destination is mHintTargetRect, which the receive
 * mode fills 400 ms after construction.
 */
package com.obtetro.coloringbynumber.pop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.PopupWindow
import com.base.module.tools.model_base.tools.scaleToLargeToSmall
import com.base.module.tools.model_base.tools.showAlphaInAnimation
import com.base.module.tools.model_base.tools.showAlphaOutAnimation
import com.base.module.tools.model_base.tools.showAlphaOutAnimationINVISIBLE
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutCollectReceiveAnimBinding
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.timeStampToDate3

/**
 * receive picks the mode once, in init. mBean and mPosition are handed back unchanged to
 * receiveCallback after the claim animation. mHobbyCollectedBean is read only when receive is
 * false.
 */
class ReceiveCollectPopup(
    private val mContext: Context,
    private var mBean: HomeHobbyCollectionBean? = null,
    private var mPosition: Int = 0,
    private var mHobbyCollectedBean: HobbyCollectedBean? = null,
    private var receive: Boolean = true,
    private var receiveCallback: ((HomeHobbyCollectionBean?, Int) -> Unit)? = null
) : PopupWindow(), View.OnClickListener {

    /**
     * Inflated with no parent and used as the popup's content view.
     */
    private val mBinding: LayoutCollectReceiveAnimBinding =
        LayoutCollectReceiveAnimBinding.bind(
            View.inflate(
                mContext,
                R.layout.layout_collect_receive_anim,
                null
            )
        )

    private var mPropsFindPair: Pair<Float, Float>? = null

    /**
     * Window-coordinate bounds of ivAnimTargetHint, used as the landing spot of the flight. It
     * stays empty until the delayed measurement in showReceiveBean runs.
     */
    private val mHintTargetRect: Rect = Rect()

    /**
     * Blocks repeated taps on the claim button from starting a second flight and adding hints
     * twice. It is never reset, because the popup dismisses itself when the flight ends.
     */
    private var mReceiving = false

    init {
        // -1 is MATCH_PARENT, so the popup covers the whole window. With clipping disabled it may
        // also extend past the screen bounds.
        width = -1
        height = -1
        contentView = mBinding.root
        isClippingEnabled = false
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(mBinding) {
            tvAnimReceive.setOnClickListener(this@ReceiveCollectPopup)
            ivAnimClose.setOnClickListener(this@ReceiveCollectPopup)
            // Shows the hint count before the claim; onAnimationEnd rewrites it after adding 4.
            tvAnimTargetNum.text = SPFAppInfo.mPaintColorHintCount.toString()
        }

        if (receive) {
            showReceiveBean()
        } else {
            showCollectedBean()
        }
    }

    private fun showReceiveBean() {
        with(mBinding) {
            tvAnimReceive.setVisible(true)
            tvAnimReceiveTime.setVisible(false)
            ivAnimClose.setVisible(false)
            // String templates print "null" for a missing bean or category, so a null mBean shows
            // "null/null".
            tvAnimCollectNum.text = "${mBean?.collectedNum}/${mBean?.v25CategoryBean?.worksTotal}"


            // The target is measured only once. The 400 ms delay lets the view be laid out before
            // its window position is read.
            if (mHintTargetRect.isEmpty) {
                clAnimCollect.postDelayed({
                    if (mPropsFindPair == null) {
                        mPropsFindPair =
                            Pair(mBinding.ivAnimRewardHint.x, mBinding.ivAnimRewardHint.y)
                    }
                    val rect = calculateAnimStartPosition(mBinding.ivAnimTargetHint)
                    mHintTargetRect.set(rect)
                }, 400)
            }

            Glide.with(mContext)
                .load(mBean?.badgeUrl)
                .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
                .into(ivAnimBadge)
        }
        showRotateAnim()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAnimReceive -> {
                if (mReceiving) return
                mReceiving = true
                //拿hint的起始位置
                val mSrcRect = calculateAnimStartPosition(mBinding.ivAnimRewardHint)

                TDEventUtils.logClickEvent("reward_claim", "type", "claim")
                // The type value 1 is passed through to endFun, which ignores it here.
                startReceiveAnim(1, mBinding.ivAnimRewardHint, mSrcRect) {
                    receiveCallback?.invoke(mBean, mPosition)
                    dismiss()
                }
            }
            R.id.ivAnimClose -> {
                dismiss()
            }
        }
    }

    private fun startReceiveAnim(
        type: Int,
        mImgView: View,
        mSrcRect: Rect,
        endFun: (Int) -> Unit
    ) {
        //计算出所需要移动到的位置
        val offsetX = mHintTargetRect.centerX() - mSrcRect.centerX()
        // Example: with a target centre of (500,100) and a source centre of (540,1200), the
        // offsets are -40 and -1100 px. Both rects come from getLocationInWindow, so the
        // difference is a valid translation from the icon's starting point.
        val offsetY = mHintTargetRect.centerY() - mSrcRect.centerY()

        //计算最小缩放倍数,防止缩小的时候,太小了
        val scale = Math.max(
            mHintTargetRect.width().toFloat() / mSrcRect.width().toFloat(),
            mHintTargetRect.height().toFloat() / mSrcRect.height().toFloat()
        )

        //透明度
        val alphaAnim = ObjectAnimator.ofFloat(mImgView, "alpha", 1f, 0.5f)
        // 位移
        val translateXAnim = ObjectAnimator.ofFloat(mImgView, "translationX", 0f, offsetX.toFloat())
        val translateYAnim = ObjectAnimator.ofFloat(mImgView, "translationY", 0f, offsetY.toFloat())

        //缩小
        val scaleXAni = ObjectAnimator.ofFloat(mImgView, "scaleX", 2f, scale)
        // Shrinking starts at 2, where the enlarge step leaves the icon. The end scale is the
        // larger of the width and height ratios. Example: a 96x80 source and a 48x48 target give
        // max(0.5, 0.6) = 0.6, so the icon still covers the target in both directions.
        val scaleYAni = ObjectAnimator.ofFloat(mImgView, "scaleY", 2f, scale)

        //放大
        val scaleXBigAni = ObjectAnimator.ofFloat(mImgView, "scaleX", 1f, 2f)
        val scaleYBigAni = ObjectAnimator.ofFloat(mImgView, "scaleY", 1f, 2f)

        // The destination icon and its count fade in at the same time as the enlarge step, so they
        // are visible before the flight begins.
        showAlphaInAnimation(mBinding.ivAnimTargetHint, 200)
        showAlphaInAnimation(mBinding.tvAnimTargetNum, 200)

        val animatorSetStart = AnimatorSet()
        animatorSetStart.playTogether(
            scaleYBigAni,
            scaleXBigAni
        )
        // The flight set is built and started inside this end callback, so it only starts after
        // the 200 ms enlarge step has finished.
        animatorSetStart.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(alphaAnim, translateXAnim, translateYAnim, scaleXAni, scaleYAni)
                // The alpha, translation and shrink animators share this 1200 ms duration and run
                // in parallel.
                animatorSet.duration = 1200
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Each of these overlay parts fades out in 500 ms, so the screen is mostly
                        // clear well before the icon lands.
                        showAlphaOutAnimationINVISIBLE(mBinding.vAnimBg, 500, 0, 0.85f)
                        showAlphaOutAnimationINVISIBLE(mBinding.clLight, 500)
                        showAlphaOutAnimationINVISIBLE(mBinding.llTitle, 500)
                        showAlphaOutAnimationINVISIBLE(mBinding.tvAnimCollectNum, 500)
                        showAlphaOutAnimationINVISIBLE(mBinding.tvAnimRewardHintNum, 500)
                        showAlphaOutAnimationINVISIBLE(mBinding.tvAnimReceive, 500)
                        showAlphaOutAnimationINVISIBLE(mBinding.tv1111, 500)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The flying icon is hidden first; then the hint count is stored and
                        // shown. The count update comes before the target pulse, so the pulse
                        // shows the new value.
                        mImgView.alpha = 0f
                        SPFAppInfo.mPaintColorHintCount = SPFAppInfo.mPaintColorHintCount + 4
                        mBinding.tvAnimTargetNum.text =
                            SPFAppInfo.mPaintColorHintCount.toString()
                        // endFun runs only after the count text has faded out. This makes the
                        // callback and dismiss the very last steps.
                        scaleToLargeToSmall(mBinding.ivAnimTargetHint) {
                            showAlphaOutAnimation(mBinding.ivAnimTargetHint, 500)
                            showAlphaOutAnimation(mBinding.tvAnimTargetNum, 500, 0, 0f, {
                                endFun(type)
                            })
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                animatorSet.start()
            }

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // This duration applies to both scale animators in the set.
        animatorSetStart.duration = 200
        animatorSetStart.start()
    }

    private fun showCollectedBean() {
        mHobbyCollectedBean?.let {
            with(mBinding) {
                tvAnimReceive.setVisible(false)

                tvAnimReceiveTime.setVisible(true)
                ivAnimClose.setVisible(true)
                // A collected badge is complete, so the total is printed on both sides of the
                // slash.
                tvAnimCollectNum.text = "${it.templateTotalNum}/${it.templateTotalNum}"

                // The receive time is formatted by timeStampToDate3 and wrapped in dashes.
                tvAnimReceiveTime.text = "- " + timeStampToDate3(it.receivedTime) + " -"

                Glide.with(mContext)
                    .load(it.badgeUrl)
                    .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
                    .into(ivAnimBadge)

            }
            // Inside the let block, so the light only rotates when a collected bean was given.
            showRotateAnim()
        }
    }

    /**
     * The bounds are taken in window coordinates, matching the space used for mHintTargetRect.
     */
    private fun calculateAnimStartPosition(mView: View): Rect {
        val local = IntArray(2)
        mView.getLocationInWindow(local)

        return Rect(
            local[0], local[1],
            local[0] + mView.width,
            local[1] + mView.height
        )
    }

    /**
     * 显示旋转光效动画
     */
    private fun showRotateAnim() {
        val mAnimation =
            RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        // fillAfter keeps the last rotation frame applied after the animation stops.
        mAnimation.fillAfter = true
        // One full 360° turn every 6 seconds at constant speed. The rotation is around the view's
        // own centre.
        mAnimation.duration = 6000
        mAnimation.interpolator = LinearInterpolator()
        mAnimation.repeatMode = Animation.RESTART
        // Int.MAX_VALUE repeats keep the light turning for as long as the popup is shown.
        mAnimation.repeatCount = Int.MAX_VALUE
        mBinding.ivAnimLight.startAnimation(mAnimation)
    }

}
