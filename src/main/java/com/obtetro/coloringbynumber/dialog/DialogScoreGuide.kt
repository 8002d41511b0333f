/*
 * Shows a centered rating dialog. The score view is initialized during construction, and the score
 * button reads its scoreInfo and branches on the value. A value of -1 keeps the dialog open and
 * shows a failure toast. Values 0 to 3 call scoreSuccess, show a thank-you toast over the activity
 * and close. A value of 4 calls scoreSuccess, opens the store page for a fixed package and closes.
 * Any other value does nothing, and the close button dismisses without calling scoreSuccess.
 */
package com.obtetro.coloringbynumber.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.base.module.tools.model_base.tools.JumpMarketTools
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogScoreGuideBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.pop.PopToast

class DialogScoreGuide(
    private val mContext: Activity,
    private val scoreSuccess: () -> Unit
) : Dialog(mContext), View.OnClickListener {
    private val mScoreBinding: DialogScoreGuideBinding =
        DialogScoreGuideBinding.bind(
            View.inflate(
                mContext,
                R.layout.dialog_score_guide, null
            )
        )

    init {
        setCanceledOnTouchOutside(false)
        setContentView(mScoreBinding.root)
        val mLayoutParams = window?.attributes
        mLayoutParams?.width =
            (if (TemplateConfig.devicePad) TemplateConfig.dw * 0.5f else TemplateConfig.dw * 0.85f).toInt()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        mScoreBinding.dialogScoreView.startInit()
        mScoreBinding.dialogScoreBtn.setOnClickListener(this)
        mScoreBinding.dialogScoreCloseBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogScoreBtn -> {
                val info = mScoreBinding.dialogScoreView.scoreInfo
                if (info == -1) {
                    // The toast is anchored to the dialog's own root, because the dialog stays
                    // open in this branch.
                    PopToast(
                        mContext,
                        mContext.getString(R.string.failed_to_score)
                    ).showAtLocation(mScoreBinding.root, Gravity.CENTER, 0, 0)
                } else if (info in 0..3) {
                    scoreSuccess()
                    // The toast is anchored to the activity's decor view instead of the dialog
                    // root, because the dialog is dismissed right after.
                    PopToast(
                        mContext,
                        mContext.getString(R.string.thank_you_feedback)
                    ).showAtLocation(mContext.window.decorView, Gravity.CENTER, 0, 0)
                    dismiss()
                } else if (info == 4) {
                    scoreSuccess()
                    JumpMarketTools.jumpMarket(
                        App.mInstance, "com.calvofen.number.art.drawing.paint.mi"
                    )
                    dismiss()
                }
            }
            R.id.dialogScoreCloseBtn -> {
                dismiss()
            }
        }
    }

}
