/*
 * Bottom sheet base with a fixed hook order: onAttach stores the context, onCreate calls
 * createInfo, onCreateView gets the subclass view, and onViewCreated runs initView and then
 * initData. onCreateDialog makes the window full width and transparent. onStart hides the status
 * bar, sizes the sheet from widthScale, and opens it fully expanded with swipe-down dismissal.
 * show removes any earlier instance of this fragment first.
 */
package com.obtetro.coloringbynumber.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.destroyImmersionBar

abstract class BaseSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null until onAttach runs; this class never resets it on detach.
     */
    var mContext: Context? = null
        protected set

    /**
     * Read in onStart, so a value set before showing takes effect; 0.9 on a 1080 px screen gives a
     * 972 px wide sheet.
     */
    var widthScale = 1f

    open fun createInfo() {

    }

    protected abstract fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initView()

    abstract fun initData()

    protected val TAG = this::class.simpleName


    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getLayoutViewID(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .navigationBarColor(R.color.theme_gray_bg)
            .init()

        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog and would
        // throw if onCreateDialog returned another dialog type.
        val dialog: BottomSheetDialog = super.getDialog() as BottomSheetDialog
        // The Material library's container view for the sheet; if it is not found, the size change
        // is skipped.
        val bottomSheet: FrameLayout? =
            dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = (resources.displayMetrics.widthPixels * widthScale).toInt()
        }

        val dialogWindow = dialog.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Peek height 0 and skipCollapsed together mean a downward drag hides the sheet instead of
        // leaving it in a collapsed state; with isHideable true that hide closes the dialog.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = 0
        dialog.behavior.isDraggable = true
        //此处控制下滑是否关闭弹窗
        dialog.behavior.isHideable = true
        dialog.behavior.skipCollapsed = true
        dialog.setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val dialogWindow: Window? = dialog.window
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialogWindow?.setLayout(-1, -2)
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The removal is queued with commit, so it runs before the add transaction that super.show
        // queues after it.
        removeLastFragmentIfHas(manager, this)
        super.show(manager, tag)
    }

    private fun removeLastFragmentIfHas(manager: FragmentManager, fragment: Fragment) {
        manager.beginTransaction().remove(fragment).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        val dialog = dialog
        if (dialog != null) {
            // Undoes the bar settings applied to the dialog's window.
            destroyImmersionBar(dialog)
        }
    }

    /**
     * Null while no dialog exists, for example before creation or after destruction.
     */
    fun isShowing(): Boolean? {
        return dialog?.isShowing
    }
}
