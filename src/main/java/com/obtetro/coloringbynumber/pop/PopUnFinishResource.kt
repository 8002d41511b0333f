/*
 * Shows a small popup that previews an unfinished coloring template, with its thumbnail and a
 * clamped progress percentage, and sends the user back to coloring when the preview is tapped. The
 * constructor inflates and binds the layout and wires up the view. showToast measures the popup,
 * places it above the anchor and starts a 10-second timer in mScope. Dismissing, whether from a
 * tap or from the timer, cancels that scope. Because isOutsideTouchable is false, touches outside
 * the popup do not close it. The jumpColor callback receives the same resource the popup was built
 * with.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.bumptech.glide.Glide
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopUnfinishResourceBinding
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDpInt
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopUnFinishResource(
    private val mContext: Context,
    private val mResource: BeanResourceRelationTemplateInfo,
    private val jumpColor: (BeanResourceRelationTemplateInfo) -> Unit
) : PopupWindow() {

    private val mPopupResourceBinding = PopUnfinishResourceBinding.bind(
        View.inflate(mContext, R.layout.pop_unfinish_resource, null)
    )

    // The coroutine scope used to dismiss the popup after 10 seconds
    private val mScope = CoroutineScope(Dispatchers.IO)

    init {
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.contentView = mPopupResourceBinding.root
        this.animationStyle = R.style.popupWindowUnFinishResource
        initView()
    }

    private fun initView() {

        // The W prefix makes the constraint layout derive the thumbnail's width from its height.
        // It is square when v25PicScale() is exactly 1 and 9:16 otherwise.
        mPopupResourceBinding.fragmentPaintTopIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val widthRatio: String = if (mResource.v25PicScale() == 1f) {
                "W,1:1"
            } else {
                "W,9:16"
            }
            dimensionRatio = widthRatio
        }
        // The placeholder follows the same square-or-tall choice, so it matches the thumbnail's
        // shape while Glide is loading.
        val errorDrawable: Int = if (mResource.v25PicScale() == 1f) {
            R.drawable.ic_placeholder_rounded
        } else {
            R.drawable.ic_placeholder_rounded_large
        }

        Glide
            .with(mContext)
            .load(mResource.v25ThumbnailUrlOrPath())
            .placeholder(errorDrawable)
            .into(mPopupResourceBinding.fragmentPaintTopIcon)

        // With no template info the text is null, and the progress view shows nothing.
        val text = mResource.beanTemplateInfo?.let { getColorProgress(it) }
        mPopupResourceBinding.fragmentPaintProgressTv.text = text

        // A tap logs the event, hands the resource to jumpColor and then dismisses, which also
        // cancels the pending auto-dismiss.
        mPopupResourceBinding.fragmentPaintTopToast.setOnClickListener {
            TDEventUtils.logClickEvent("incomplete_guidance")
            jumpColor(mResource)
            dismiss()
        }
    }

    /**
     * Rounds paintProgress, a fraction, to a whole percentage but never reports 0 or 100 for an
     * unfinished picture. For example, 0.996 rounds to 100 and shows 99, 0.004 rounds to 0 and
     * shows 1, and 0.456 shows 46.
     */
    private fun getColorProgress(templateBean: BeanTemplateInfoDBM): String {
        return if ((templateBean.paintProgress * 100).roundToInt() == 100) {
            mContext.getString(R.string.adapter_progress, 99)
        } else {
            if ((templateBean.paintProgress * 100).roundToInt() == 0) {
                mContext.getString(R.string.adapter_progress, 1)
            } else {
                mContext.getString(
                    R.string.adapter_progress, (templateBean.paintProgress * 100).roundToInt()
                )
            }
        }
    }

    fun showToast(mView: View) {
        // The content view has not been laid out before it is shown, so it is measured
        // unconstrained here to get a real measuredHeight for the offset.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The negative y offset lifts the popup by its own height plus 100 dp. With a 200 px
        // content height and getDpInt(100f) returning 300, yoff is -500.
        showAsDropDown(
            mView,
            0,
            -contentView.measuredHeight - getDpInt(100f),
            Gravity.TOP or Gravity.END
        )
        LogInfoUtils.d("tag_4.0.3", "mLiveDataToastShowProgress result showToast")
        dismissDelay()
    }

    /**
     * Cancelling the scope stops any pending timer, so a manual dismiss is not repeated ten
     * seconds later.
     */
    override fun dismiss() {
        super.dismiss()
        mScope.cancel()
    }

    /**
     * Waits 10000 ms off the main thread, then switches to Main because the PopupWindow must be
     * dismissed on the UI thread.
     */
    private fun dismissDelay() {
        mScope.launch {
            delay(10000)
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

}
