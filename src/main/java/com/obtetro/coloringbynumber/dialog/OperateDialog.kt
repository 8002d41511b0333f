/*
 * A bottom-sheet confirmation whose title and OK label come from operateContent. The caller must
 * call operateContent before the views are built, because initView copies the stored strings once.
 * Pad devices show one button group and other devices show the phone group. All four buttons share
 * one click handler that notifies mListener and then dismisses.
 */
package com.obtetro.coloringbynumber.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogOperateBinding
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.tools.setVisible

class OperateDialog : BaseSheetDialogFragment(), View.OnClickListener {

    private var mOperateTitle: String? = null
    private var mOperateOkTv: String? = null
    private var mBinding: DialogOperateBinding? = null
    /**
     * Optional: if it is null, the buttons still dismiss the sheet.
     */
    var mListener: IOperateDialogListener? = null

    /**
     * Only stores the strings; calling it after initView has run leaves the shown text unchanged.
     */
    fun operateContent(mTitle: String, mOkTv: String) {
        mOperateTitle = mTitle
        mOperateOkTv = mOkTv
    }

    override fun initView() {

        mBinding?.dialogOperateTitleTv?.text = mOperateTitle

        // Both OK buttons get the label because which group is visible is only decided below.
        mBinding?.dialogOperateOkBtn?.text = mOperateOkTv
        mBinding?.dialogOperateOkBtnPad?.text = mOperateOkTv

        if (TemplateConfig.devicePad) {
            mBinding?.btnPad?.setVisible(true)
            mBinding?.btnPhone?.setVisible(false)
        }else{
            mBinding?.btnPad?.setVisible(false)
            mBinding?.btnPhone?.setVisible(true)
        }

        mBinding?.dialogOperateOkBtn?.setOnClickListener(this)
        mBinding?.dialogOperateCancelBtn?.setOnClickListener(this)
        mBinding?.dialogOperateOkBtnPad?.setOnClickListener(this)
        mBinding?.dialogOperateCancelBtnPad?.setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * Inflated without a parent, and the binding is kept for initView.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = View.inflate(mContext, R.layout.dialog_operate, null)
        mBinding = DialogOperateBinding.bind(inflate)

        return inflate
    }

    /**
     * setStyle has to run before the dialog is created, so the custom sheet style is applied here.
     */
    override fun createInfo() {
        super.createInfo()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    /**
     * Phone and pad ids map to the same action; clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogOperateOkBtn,R.id.dialogOperateOkBtnPad -> {
                mListener?.okBtn()
                dismiss()
            }

            R.id.dialogOperateCancelBtn,R.id.dialogOperateCancelBtnPad -> {
                mListener?.cancelBtn()
                dismiss()
            }

            else -> {}
        }
    }
}
