/*
 * Base dialog fragment whose subclasses supply the content view, size values and background
 * resource. onCreate applies a no-title style, onCreateView hands inflation to the subclass, and
 * each onStart hides the system bars and then sizes the dialog window from widthParams and
 * heightParams and sets its background.
 */
package com.obtetro.coloringbynumber.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseDialogFragment : DialogFragment() {

    protected val TAG = this::class.simpleName

    //宽度占比 0.0 - 1.0，非正数时直接作为宽度使用
    abstract fun widthParams(): Float

    //高度占比 0.0 - 1.0，非正数时直接作为高度使用
    abstract fun heightParams(): Float

    //背景shape drawable
    abstract fun backgroundDrawableResource(): Int

    protected abstract fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if called before it is created, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DefaultDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getLayoutViewID(inflater, container)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the bars are hidden again whenever the dialog returns to the
        // foreground.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // A positive value is a fraction of the screen, so 0.8 on a 1080 px wide display
                // gives 864 px. A non-positive value passes through unchanged, so -1 or -2 reach
                // setLayout as the MATCH_PARENT or WRAP_CONTENT constants.
                val width =
                    if (widthParams() > 0) {
                        resources.displayMetrics.widthPixels * widthParams()
                    } else {
                        widthParams()
                    }
                val heightNum =
                    if (heightParams() > 0) {
                        resources.displayMetrics.heightPixels * heightParams()
                    } else {
                        heightParams()
                    }

                window.setLayout(width.toInt(), heightNum.toInt())
            }
            val dialogWindow: Window? = dialog.window
            dialogWindow?.setBackgroundDrawableResource(backgroundDrawableResource())
        }
    }
}
