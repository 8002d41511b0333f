/*
 * Shows a full-width, wrap-height popup with a transparent background and places it above an
 * anchor view. It measures its own content to compute a negative vertical offset for
 * showAsDropDown.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopSelectColorBinding
import com.obtetro.coloringbynumber.tools.dp

class PopSelectColor constructor(mContext: Context) : PopupWindow(mContext) {
    private val mPopBinding: PopSelectColorBinding

    init {
        // A color value of 0 gives a fully transparent background.
        setBackgroundDrawable(ColorDrawable(0x0000000))

        val contentView =
            LayoutInflater.from(mContext)
                .inflate(R.layout.pop_select_color, null, false)
        mPopBinding = PopSelectColorBinding.bind(contentView)
        setContentView(mPopBinding.root)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
    }

    fun showPopup(mView: View) {
        // 获取宽高
        contentView.measure(0, 0)
        val x = 0
        // For example, with a measured height of 300, colorBallSize 120, density 3 (10dp = 30,
        // 20dp = 60) and dw 1080 (1080 / 6.4 = 168.75), the offset is 300 + 378 = 678, so y =
        // -678.
        val y = -contentView.measuredHeight - (TemplateConfig.colorBallSize + 10f.dp + TemplateConfig.dw / 6.4f + 20f.dp).toInt()
        showAsDropDown(mView, x, y, Gravity.TOP)
    }

}
