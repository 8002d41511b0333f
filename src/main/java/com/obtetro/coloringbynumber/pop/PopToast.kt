/*
 * Displays a message in a full-width popup that dismisses itself after mDuration milliseconds. The
 * text is bound once in the constructor, and the timer starts only when showAtLocation is called.
 * A coroutine waits off the main thread and then dismisses on the main dispatcher.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopToastBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自定义 Toast
 */
class PopToast constructor(
    mContext: Context,
    mPopToast: String,
    private val mDuration: Long = 3000L
) : PopupWindow(mContext) {

    private val mBinding: PopToastBinding

    init {
        setBackgroundDrawable(ColorDrawable(0x0000000))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false

        mBinding = PopToastBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.pop_toast, null, false)
        )
        mBinding.popToastTv.text = mPopToast
        contentView = mBinding.root
    }

    /**
     * The timer is started only from this method, so showing the toast through showAsDropDown
     * never schedules the automatic dismiss.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        dismissDelay()
    }

    private fun dismissDelay() {
        // The scope is created fresh and not tied to any lifecycle, so the delayed dismiss still
        // runs after an earlier manual dismiss.
        CoroutineScope(Dispatchers.IO).launch {
            delay(mDuration)
            // dismiss touches views, so it is switched onto the main thread after the delay.
            withContext(Dispatchers.Main) {
                this@PopToast.dismiss()
            }
        }
    }
}
