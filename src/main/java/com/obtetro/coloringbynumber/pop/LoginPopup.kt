/*
 * Shows a full-screen, transparent popup with login and cancel buttons, reports the user's choice
 * to an optional callback and then closes.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopupLoginBinding

class LoginPopup(
    private val mContext: Context,
    private var login: ((Boolean) -> Unit)? = null
) : PopupWindow(), View.OnClickListener {

    private val mBinding = PopupLoginBinding.bind(
        View.inflate(mContext, R.layout.popup_login, null)
    )

    init {
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.MATCH_PARENT
        contentView = mBinding.root
        isClippingEnabled = false
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding.tvLogin.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
    }


    /**
     * tvLogin reports true and tvCancel reports false; a click on any other view reports nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvLogin -> {
                login?.invoke(true)
            }
            R.id.tvCancel -> {
                login?.invoke(false)
            }
        }
        // Every click closes the popup after the callback, whichever view was clicked.
        dismiss()
    }
}
