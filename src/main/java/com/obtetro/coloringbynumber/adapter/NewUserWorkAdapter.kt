/*
 * Binds user work items to a grid whose cells are all `size` pixels wide; each cell's height
 * follows the item's scale. It shows either a colouring-progress label or a finished mark, and
 * loads the cover through Glide into a cell of that size. A long press opens a like overlay on one
 * item at a time. `setLongClickPosition` and `convert` share `mLongClickPosition`, `mFlLast` and
 * `isAnimation`: the setter fades overlays in and out, then calls `notifyItemChanged` so that
 * `convert` shows `flLike` only on the position now held.
 */
package com.obtetro.coloringbynumber.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.showAlphaInAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.like.IAdapterLike
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.view.RoundedCornerImageView

/**
 * `size` is the cell width in pixels; it sets the container width, and the container height and
 * the Glide override size are derived from it.
 */
class NewUserWorkAdapter(
    private var size: Int = TemplateConfig.templateNewWidth
): BaseQuickAdapter<BeanResourceRelationTemplateInfo, BaseViewHolder>(R.layout.item_user_work), OnItemLongClickListener, IAdapterLike {

    companion object {
        private const val TAG = "NewUserWorkAdapter"
    }

    /**
     * Pixel radius used by Glide's `RoundedCorners`, matching the 12dp passed to `setCorners` on
     * the cover view.
     */
    private val roundingRadius = getDpInt(12f)

    init {
        // Registers the adapter as its own long-click listener, so long presses go through
        // `onItemLongClick` to `setLongClickPosition`.
        setOnItemLongClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: BeanResourceRelationTemplateInfo) {
        val rate = item.v25PicScale()

        // A scale below 1 picks the rounded placeholder and a 0.5625 width-to-height ratio; any
        // other scale picks the large placeholder and a square cell.
        val placeholder = if(rate < 1f) R.drawable.ic_placeholder_rounded
        else R.drawable.ic_placeholder_rounded_large
        val curRate = if(rate < 1f) 0.5625f
        else 1f

        val ivCover = holder.getView<View>(R.id.ivCover)
        val layoutParams = ivCover.layoutParams as ConstraintLayout.LayoutParams
        // A finished item (`isPainted` 2) draws its cover edge to edge; every other state insets
        // it by 3dp on each side.
        if(item.beanTemplateInfo?.isPainted == 2) {
            layoutParams.setMargins(0, 0, 0, 0)
        } else {
            val cur3Dp = getDpInt(3f)
            layoutParams.setMargins(cur3Dp, cur3Dp, cur3Dp, cur3Dp)
        }
        ivCover.layoutParams = layoutParams


        val templateContentWidth = size
        // Height is width divided by the ratio: a width of 360 gives 640 at 0.5625 and 360 at 1.
        val templateContentHeight = (templateContentWidth / curRate).toInt()
        val clTemplateContent = holder.getView<View>(R.id.clTemplateContent)
        val templateContentParams = clTemplateContent.layoutParams as ConstraintLayout.LayoutParams
        templateContentParams.width = templateContentWidth
        templateContentParams.height = templateContentHeight
        clTemplateContent.layoutParams = templateContentParams

        val isPainted = item.beanTemplateInfo?.isPainted
        val oldCoverPath = item.oldCoverPath
        val objectKey: Key = ObjectKey(item.objectKey)
        // State 0 or null hides both the mark and the progress label, 1 shows the progress text,
        // and 2 shows the finish mark; any other value leaves both views as the recycled holder
        // last had them.
        when(isPainted) {
            0, null -> {
                holder.setVisible(R.id.ivWorkFinishMark, false)
                holder.setVisible(R.id.tvWorkColorProgress, false)
            }
            1 -> {
                holder.setVisible(R.id.ivWorkFinishMark, false)
                holder.setVisible(R.id.tvWorkColorProgress, true)
                item.beanTemplateInfo?.let {
                    holder.setText(R.id.tvWorkColorProgress, it.getColorProgress())
                }
            }
            2 -> {
                holder.setVisible(R.id.ivWorkFinishMark, true)
                holder.setVisible(R.id.tvWorkColorProgress, false)
            }
        }
        holder.getView<RoundedCornerImageView>(R.id.ivCover).setCorners(getDp(12f))
        // The signature built from `item.objectKey` keys Glide's cache, so a new key reloads the
        // cover even when the path is unchanged. The placeholder is also used as the error image.
        Glide.with(context)
            .load(oldCoverPath)
            .override((templateContentWidth * 1f).toInt(), (templateContentHeight * 1f).toInt())
            .signature(objectKey)
            .placeholder(placeholder)
            .error(placeholder)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .into(holder.getView<ImageView>(R.id.ivCover))

        val mFlLike = holder.getView<View>(R.id.flLike)
        // The overlay is visible only on the item whose position matches the stored long-press
        // position.
        mFlLike.setVisible(holder.absoluteAdapterPosition == mLongClickPosition)
        val mLottieLike = holder.getView<LottieAnimationView>(R.id.lottieLike)
        // Exactly one of the two Lottie views is shown, chosen by `isLike`, and both are rewound
        // and stopped so a recycled holder never carries over a running animation.
        mLottieLike.visibility = if(item.isLike) View.GONE else View.VISIBLE
        mLottieLike.progress = 0f
        mLottieLike.cancelAnimation()
        val mLottieUnLike = holder.getView<LottieAnimationView>(R.id.lottieUnLike)
        mLottieUnLike.visibility = if(item.isLike) View.VISIBLE else View.GONE
        mLottieUnLike.progress = 0f
        mLottieUnLike.cancelAnimation()
    }

    /**
     * `mFlLast` is the overlay view currently faded in, `mLongClickPosition` is the pressed
     * position (-1 for none), and `isAnimation` is true while a fade-in runs.
     */
    private var mFlLast: View? = null
    private var mLongClickPosition = -1
    private var isAnimation = false
    override fun setLongClickPosition(position: Int, fl: View?) {
        // Repeating the current position changes nothing, except that repeating -1 fades out any
        // overlay still held in `mFlLast`.
        if(mLongClickPosition == position) {
            if(position == -1) {
                mFlLast?.let {
                    Logger.d(TAG, "error1 -> position = ${position} mFlLast = ${mFlLast.hashCode()}")
                    showAlphaOutAnimation(mFlLast, 150L, 0L, {
                        mFlLast = null
                    })
                }
            }
            return
        }
        // New positions are ignored until the running fade-in completes.
        if(isAnimation) return

        val tempP = mLongClickPosition
        mLongClickPosition = position
        // Example: pressing 3 and then 5 fades out the overlay at 3, then rebinds item 3, which
        // now hides `flLike` because the stored position is 5.
        if(tempP >= 0) {
            Logger.d(TAG, "tempP = ${tempP} mFlLast = ${mFlLast}")
            showAlphaOutAnimation(mFlLast, 150L, 0L, {
                mFlLast = null
                notifyItemChanged(tempP)
            })
        }
        // The field is re-read at the end of the fade, so the rebind targets the position stored
        // then rather than the one captured at the start.
        if (mLongClickPosition >= 0) {
            Logger.d(TAG, "mLongClickPosition = ${fl} mFlLast = ${mFlLast}")
            isAnimation = true
            showAlphaInAnimation(fl, 150L, {
                mFlLast = fl
                isAnimation = false

                if (mLongClickPosition >= 0) {
                    notifyItemChanged(mLongClickPosition)
                }
            })
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The overlay view can be null when the row is not laid out; `setLongClickPosition` still
        // records the position. Returning true consumes the long press.
        val mFlLikeLongClick = adapter.getViewByPosition(position, R.id.flLike)
        setLongClickPosition(position, mFlLikeLongClick)
        return true
    }

}
