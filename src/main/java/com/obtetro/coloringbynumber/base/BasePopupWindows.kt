/*
 * Popup window base that closes on touches outside it and runs two caller-supplied callbacks, one
 * after showAtLocation and one after dismiss. setListener replaces both, and until it is called
 * they do nothing. Focus is requested only when a navigation bar height is reported.
 */
package com.obtetro.coloringbynumber.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import com.gyf.immersionbar.ImmersionBar

/**
 * 点击外部自动消失
 */
abstract class BasePopupWindows(val context: Context) : PopupWindow(context) {

    init {
        //设置PopupWindow的背景，会让窗口认为是获取到焦点的状态，点击外部时消失
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置外部区域可否被点击
        this.isOutsideTouchable = true

        // With clipping enabled, PopupWindow keeps the window inside the screen bounds.
        this.isClippingEnabled = true
        //有虚拟导航栏时才获取焦点
        this.isFocusable = ImmersionBar.getNavigationBarHeight(context) > 0
    }


    private var show: () -> Unit = {}

    private var miss: () -> Unit = {}

    fun setListener(show: () -> Unit, dismiss: () -> Unit) {
        this.show = show
        this.miss = dismiss
    }

    /**
     * Only this show method runs the show callback; showAsDropDown is not overridden.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        show.invoke()
    }

    override fun dismiss() {
        super.dismiss()
        miss.invoke()
    }
}
