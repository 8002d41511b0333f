/*
 * Shows a full-screen, transparent, non-focusable overlay that cuts a hole around one list item
 * and plays a Lottie hint beside it. The caller first shows the popup, then passes the item's
 * screen rect to setHollowRectF. That call places the hole and moves two guidelines and the
 * animation relative to it, then schedules an automatic dismiss after five seconds. The popup is
 * also the long-touch callback of hollowView, so a long press runs the caller's action and closes
 * the popup. Building a popup clears the global and stored flags that LikeShowRuler checks.
 */
package com.obtetro.coloringbynumber.pop

import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.module.tools.model_base.tools.getDpInt
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutLikeGuideBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.spf.SPFAppInfo

class LikeGuidePopup(
    private val longTouch: (() -> Unit)? = null
) : PopupWindow(), () -> Unit {

    companion object {
        /**
         * LikeShowRuler shows a guide only while this is true, and every construction of a popup
         * resets it to false.
         */
        var globalShowLikeGuide = false
    }

    private val mBinding = LayoutLikeGuideBinding.bind(
        View.inflate(App.mInstance, R.layout.layout_like_guide, null)
    )

    private val mHollowRectF = RectF()

    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 0x171 is only the message code that setHollowRectF schedules and dismiss removes, so
            // no other message closes the popup.
            if (msg.what == 0x171) {
                dismiss()
            }
        }
    }

    init {
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.MATCH_PARENT
        contentView = mBinding.root
        isClippingEnabled = false
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding.hollowView.setOnLongTouch(this)

        // Both flags are cleared as soon as a popup is built, so the guide counts as used before
        // any rect is set.
        globalShowLikeGuide = false
        SPFAppInfo.showLikeGuide = false
    }

    fun setHollowRectF(rectF: RectF) {
        // With an empty rect the popup stays shown with no hole, no animation and no five-second
        // timer.
        if (rectF.isEmpty) {
            return
        }
        mHollowRectF.set(rectF)
        mBinding.hollowView.setHollowRect(rectF)

        mBinding.lottieLikeGuide.playAnimation()
        // The top guideline moves to the hole's top edge and the left guideline to its right edge,
        // so views tied to them follow the item.
        mBinding.glTop.layoutParams = (mBinding.glTop.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                setMargins(0, mHollowRectF.top.toInt(), 0, 0)
            }
        mBinding.glLeft.layoutParams = (mBinding.glLeft.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                setMargins(mHollowRectF.right.toInt(), 0, 0, 0)
            }
        mBinding.lottieLikeGuide.layoutParams = (mBinding.lottieLikeGuide.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // The animation starts 115dp left of the hole's right edge and 50dp down; at a
                // density of 2 with right = 600px, the left margin is 600 - 230 = 370px.
                setMargins(mHollowRectF.right.toInt() - getDpInt(115f),getDpInt(50f), 0,  0)
            }
        SPFAppInfo.showCommentGuide = false
        mHandler.sendEmptyMessageDelayed(0x171, 5000)
    }

    override fun dismiss() {
        super.dismiss()
        // A pending timer is removed on any dismiss, so an early close leaves no stale message
        // behind.
        mHandler.removeMessages(0x171)
        mBinding.lottieLikeGuide.cancelAnimation()
    }

    /**
     * hollowView calls this on a long touch: the caller's action runs first and the popup closes
     * afterwards.
     */
    override fun invoke() {
        longTouch?.invoke()
        dismiss()
    }
}
