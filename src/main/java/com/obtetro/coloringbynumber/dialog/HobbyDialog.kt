/*
 * A plain dialog with a close icon and a go button. Go runs the caller's goToCollection callback
 * and then dismisses; close only dismisses. The window is transparent and takes half the screen
 * width on pad devices and 83.5% elsewhere.
 */
package com.obtetro.coloringbynumber.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogHobbyBinding

class HobbyDialog(mContext: Context, private val goToCollection: () -> Unit) : Dialog(mContext),
    View.OnClickListener {

    private var mBinding: DialogHobbyBinding

    /**
     * The layout is set as content before initView runs, because initView reads the window
     * attributes and the bound views.
     */
    init {
        val inflate = View.inflate(mContext, R.layout.dialog_hobby, null)
        mBinding = DialogHobbyBinding.bind(inflate)
        setContentView(inflate)

        initView()
        initData()
    }

    private fun initView() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window?.attributes
        // For example, a dw of 1080 on a phone gives 901.8, which toInt truncates to 901 pixels.
        val width =
            if (TemplateConfig.devicePad) TemplateConfig.dw * 0.5f else TemplateConfig.dw * 0.835f
        attributes?.width = width.toInt()

        mBinding.dialogHobbyCloseIcon.setOnClickListener(this)
        mBinding.dialogHobbyGoBtn.setOnClickListener(this)
    }

    private fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogHobbyCloseIcon -> {
                dismiss()
            }

            R.id.dialogHobbyGoBtn -> {
                goToCollection.invoke()
                dismiss()
            }
        }
    }

}
