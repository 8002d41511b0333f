/*
 * Shows a bottom sheet that asks how the user feels and offers three face icons; it cannot be
 * cancelled. getLayoutViewID inflates the layout and stores the binding, and initView wires the
 * icons through that binding, so the icons get no listeners if mBinding is still null at that
 * point. A tap logs the feeling and swaps that icon to its selected drawable. It then plays a
 * scale-up animation whose end callback calls the listener and dismisses the sheet. The
 * userClickSelect flag lets only the first tap act, so repeat taps during the animation cannot log
 * or dismiss twice.
 */
package com.obtetro.coloringbynumber.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogGuideBinding
import com.obtetro.coloringbynumber.appInterface.IGuideDialogEventListener
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.tools.TDEventUtils

class DialogBottomGuide : BaseSheetDialogFragment(), View.OnClickListener {
    private var mBinding: DialogGuideBinding? = null
    /**
     * The caller sets this. If it stays null, taps still log and dismiss, but nothing follows the
     * dismissal.
     */
    var mListener: IGuideDialogEventListener? = null
    /**
     * Set true by the first icon tap and never reset, so every later tap on any icon returns
     * early.
     */
    private var userClickSelect = false

    override fun initView() {
        // Back press and outside touches are both blocked, so an icon tap is the only way this
        // code closes the sheet.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        mBinding?.dialogGuideBadIconTv?.setOnClickListener(this)
        mBinding?.dialogGuideNormalIconTv?.setOnClickListener(this)
        mBinding?.dialogGuideGoodIconTv?.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogGuideBadIconTv -> {
                // The check runs before the flag is set, so the first tap continues and taps
                // during the 800 ms animation stop here.
                if (userClickSelect) return
                userClickSelect = true
                eventReportFeeling("bad")
                mBinding?.dialogGuideBadIconTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.face_img_cry_sel,
                    0,
                    0
                )
                showScaleInAnimation(v) {
                    mListener?.showToast()
                    dismiss()
                }
            }
            R.id.dialogGuideNormalIconTv -> {
                if (userClickSelect) return
                userClickSelect = true
                eventReportFeeling("normal")
                mBinding?.dialogGuideNormalIconTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.face_img_smile_sel,
                    0,
                    0
                )
                showScaleInAnimation(v) {
                    mListener?.showToast()
                    dismiss()
                }
            }
            R.id.dialogGuideGoodIconTv -> {
                if (userClickSelect) return
                userClickSelect = true
                eventReportFeeling("good")
                mBinding?.dialogGuideGoodIconTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.face_img_happy_sel,
                    0,
                    0
                )
                showScaleInAnimation(v) {
                    // Only the good choice calls showGuide. Bad and normal both call showToast
                    // instead.
                    mListener?.showGuide()
                    dismiss()
                }
            }
        }
    }

    private fun eventReportFeeling(feel: String) {
        // Sends the event "feeling" with its "name" parameter set to "bad", "normal" or "good".
        TDEventUtils.logClickEvent("feeling", "name", feel)
    }

    override fun createInfo() {
        super.createInfo()
        // This runs after super.createInfo, so this style replaces whatever the base class may
        // have set.
        setStyle(0, R.style.CustomBottomSheetDialog)
    }

    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = View.inflate(
            context, R.layout.dialog_guide,
            container
        )
        // onClick later uses this binding to change the tapped icon's drawable.
        mBinding = DialogGuideBinding.bind(view)
        return view
    }

    /**
     * Scales the view from 1.0 to 1.2 on both axes at once, for duration milliseconds (800 by
     * default) with ease-in-out, then runs animationEnd. A null view returns before the animation
     * starts, so the callback and its dismiss never run.
     */
    private fun showScaleInAnimation(
        view: View?,
        duration: Long = 800L,
        animationEnd: (() -> Unit)? = null
    ) {
        if (view == null) return
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.2f)
        scaleX.duration = duration
        scaleX.interpolator = AccelerateDecelerateInterpolator()
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.2f)
        scaleY.duration = duration
        scaleY.interpolator = AccelerateDecelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Animator also calls onAnimationEnd after a cancel, so animationEnd still runs when
            // the animation is cancelled.
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationEnd?.invoke()
            }
        })
        animatorSet.start()
    }
}
