/*
 * Shows a dialog with an icon, a number and a message in which each "X" becomes that number, plus
 * a close icon and a go button. The constructor inflates the layout and sends both clicks to
 * onClick, and showIcon fills the views. The go button runs the goColor callback and does not
 * dismiss the dialog itself.
 */
package com.obtetro.coloringbynumber.achievement.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogGoColorBinding

class GoColorDialog(mContext: Context, private val goColor: () -> Unit) : Dialog(mContext),
    View.OnClickListener {

    private val mBinding: DialogGoColorBinding

    init {
        setCanceledOnTouchOutside(false)
        mBinding = DialogGoColorBinding.bind(View.inflate(mContext, R.layout.dialog_go_color, null))
        setContentView(mBinding.root)
        // The width is a share of TemplateConfig.dw: half on pads and 85% elsewhere, so a dw of
        // 1080 gives 918 on a phone.
        window?.attributes?.let { params ->
            params.width = (if (TemplateConfig.devicePad) {
                TemplateConfig.dw * 0.5f
            } else {
                TemplateConfig.dw * 0.85f
            }).toInt()
        }
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding.dialogCloseIcon.setOnClickListener(this)
        mBinding.dialogGoBtn.setOnClickListener(this)
    }

    fun showIcon(mIcon: Int?, number: Int, content: String?) {
        // A null icon keeps the image the layout already shows.
        mIcon?.let { icon ->
            mBinding.dialogTopIcon.setImageResource(icon)
        }
        mBinding.dialogTopNumberTv.text = calculateNumber(number)
        mBinding.dialogContentTv.text = content?.replace("X", calculateNumber(number))
    }

    private fun calculateNumber(number: Int): String {
        // Integer division drops the remainder, so 1500 shows "1k" and 999 stays "999".
        return if (number >= 1000) (number / 1000).toString() + "k" else number.toString()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogCloseIcon -> {
                // 关闭弹窗
                dismiss()
            }
            R.id.dialogGoBtn -> {
                // 去涂色
                goColor()
            }
        }
    }
}
