/*
 * Shows a centered dialog with two ways to remove a watermark, subscribing or watching a reward
 * ad, and passes the choice to IRemoveWatermarkListener. The init block sets the content, a
 * transparent window background and a width based on screen width, then wires the three buttons.
 * show logs the reward location. Close and subscribe also log an ad error event with code 505,
 * while the video button logs nothing here.
 */
package com.obtetro.coloringbynumber.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.view.View
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogRemoveWatermarkBinding
import com.obtetro.coloringbynumber.appInterface.IRemoveWatermarkListener
import com.obtetro.coloringbynumber.tools.TDEventUtils

class DialogRemoveWaterMark(
    context: Context,
    private val mListener: IRemoveWatermarkListener
) : Dialog(context), View.OnClickListener {
    private val mBinding: DialogRemoveWatermarkBinding =
        DialogRemoveWatermarkBinding.bind(
            View.inflate(
                context,
                R.layout.dialog_remove_watermark, null
            )
        )

    init {
        setCanceledOnTouchOutside(false)
        setContentView(mBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mLayoutParams = window?.attributes
        // The width is half of TemplateConfig.dw on pads and 85% otherwise; for example, dw 1080
        // on a phone gives 918.
        mLayoutParams?.width =
            ((if (TemplateConfig.devicePad) TemplateConfig.dw * 0.5f else TemplateConfig.dw * 0.85f).toInt())
        initView()
    }

    private fun initView() {
        mBinding.dialogRemoveCloseIcon.setOnClickListener(this)
        mBinding.dialogRemoveVipBg.setOnClickListener(this)
        mBinding.dialogRemoveVideoBg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogRemoveCloseIcon -> {
                TDEventUtils.logAdErrorEvent("watermark", 505, "reward")
                dismiss()
            }
            R.id.dialogRemoveVipBg -> {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                mListener.jumpToSubscribeView()
                TDEventUtils.logAdErrorEvent("watermark", 505, "reward")
                dismiss()
            }
            R.id.dialogRemoveVideoBg -> {
                mListener.showRewardAd()
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // Logged after super.show returns, once for each show call.
        TDEventUtils.logRewardLocationEvent("watermark")
    }

}
