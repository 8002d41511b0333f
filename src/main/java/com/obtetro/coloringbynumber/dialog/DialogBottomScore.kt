/*
 * Shows a bottom sheet that asks for a store review; it cannot be cancelled. The review button
 * logs go_store with "1", marks reportEvent, opens the store page for a fixed package and
 * dismisses. The other button only dismisses. onDestroy logs "-1" whenever the review path was not
 * taken, so each sheet reports one go_store value.
 */
package com.obtetro.coloringbynumber.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.module.tools.model_base.tools.JumpMarketTools
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogScoreBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.tools.TDEventUtils

class DialogBottomScore : BaseSheetDialogFragment(), View.OnClickListener {
    private var mBinding: DialogScoreBinding? = null
    /**
     * Set only by the review button. It stops onDestroy from also logging "-1".
     */
    private var reportEvent = false

    override fun initView() {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        mBinding?.dialogScoreGiveReviewTv?.setOnClickListener(this)
        mBinding?.dialogScoreNextTimeTv?.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogScoreNextTimeTv -> {
                dismiss()
            }
            R.id.dialogScoreGiveReviewTv -> {
                eventReportGoStore("1")
                reportEvent = true
                JumpMarketTools.jumpMarket(
                    App.mInstance, "com.calvofen.number.art.drawing.paint.mi"
                )
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the next-time button and any other way the sheet is destroyed without a review
        // tap.
        if (!reportEvent) {
            eventReportGoStore("-1")
        }
    }

    private fun eventReportGoStore(value: String) {
        TDEventUtils.logClickEvent("go_store", "name", value)
    }

    override fun createInfo() {
        super.createInfo()
        setStyle(0, R.style.CustomBottomSheetDialog)
    }

    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = View.inflate(
            context, R.layout.dialog_score,
            container
        )
        mBinding = DialogScoreBinding.bind(view)
        return view
    }

}
