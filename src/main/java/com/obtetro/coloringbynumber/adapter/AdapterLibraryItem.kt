/*
 * Binds library grid cells for coloring templates. Each cell is sized from the template's aspect
 * scale, loads a cover over a rounded placeholder, and chooses badge, corner icons and progress
 * text from the paint state and flags. The adapter also listens for its own long clicks and keeps
 * one row at a time showing a like overlay. That overlay fades in and out through
 * setLongClickPosition, and rows are rebound so that convert shows it only for the stored
 * position. updateData and deleteData find rows by resource id to refresh or drop them.
 */
package com.obtetro.coloringbynumber.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.ColorUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.showAlphaInAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.like.IAdapterLike
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.isSameDay
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.view.RoundDrawable
import com.obtetro.coloringbynumber.view.RoundedCornerImageView
import com.obtetro.coloringbynumber.view.round.RoundView
import com.qq.tools.constant.CommonConstants

import kotlin.math.roundToInt

class AdapterLibraryItem :
    BaseQuickAdapter<BeanResourceRelationTemplateInfo, BaseViewHolder>(R.layout.adapter_item_library),
    OnItemLongClickListener, IAdapterLike {

    init {
        // The adapter registers itself as its own long-click listener, so onItemLongClick drives
        // the overlay state with no outside wiring.
        setOnItemLongClickListener(this)
    }

    companion object {
        private const val TAG = "AdapterLibraryItem"
    }

    override fun convert(holder: BaseViewHolder, item: BeanResourceRelationTemplateInfo) {

        val widthScale = item.v25PicScale()
        val widthDp = TemplateConfig.templateNewWidth
        // The scale acts as a width-to-height ratio. For example, a width of 160 with a scale of
        // 0.75 gives 213.33, which is truncated to a height of 213.
        val heightDpDouble = (widthDp / widthScale)
        val heightDp = heightDpDouble.toInt()

        run {
            val layoutParams = (holder.getView(R.id.adapterImgBgLayout) as View).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = widthDp
            layoutParams.height = heightDp
            (holder.getView(R.id.adapterImgBgLayout) as View).layoutParams = layoutParams

            val paramsView = (holder.getView(R.id.adapterImgThumbnail) as View).layoutParams as ConstraintLayout.LayoutParams
            // Finished templates fill the whole background frame. All other templates are inset by
            // 3 dp on each side.
            if (item.beanTemplateInfo?.isPainted == 2) {
                paramsView.setMargins(0, 0, 0, 0)
            } else {
                val res = getDpInt(3f)
                paramsView.setMargins(res, res, res, res)
            }
            (holder.getView(R.id.adapterImgThumbnail) as View).layoutParams = paramsView
        }
        holder.getView<RoundedCornerImageView>(R.id.adapterImgThumbnail)
            .setCorners(getDp(12.0f))
        var img =
            if (item.guess()) {
                if (item.beanTemplateInfo == null) {
                    null
                } else {
                    if (item.beanTemplateInfo?.isPainted == 0) {
                        null
                    } else {
                        item.getOldCoverPath()
                    }
                }
            } else {
                item.getOldCoverPath()
            }

        var drawabLeft =
            if (item.guess()) {
                // A scale of exactly 1f is treated as square and gets the small placeholder. Any
                // other scale gets the large variant.
                if (widthScale == 1f) R.drawable.ic_placeholder_guess
                else R.drawable.ic_placeholder_guess_large
            } else {
                if (widthScale == 1f) R.drawable.ic_placeholder_rounded
                else R.drawable.ic_placeholder_rounded_large
            }


        val drawable = App.mInstance.resources
        // The placeholder bitmap is decoded and rescaled to the cell size on every bind. It is
        // then wrapped in RoundDrawable with a 12 dp corner radius.
        val bitmap = BitmapFactory.decodeResource(App.mInstance.resources, drawabLeft)
        val bit = Bitmap.createScaledBitmap(bitmap, widthDp, heightDp, false)
        val radius = 12f

        val drawableCommon = RoundDrawable(drawable, bit, widthDp, heightDp, getDpInt(radius))
        // The ObjectKey signature ties Glide's cache entry to getOldKey(). A changed key makes
        // Glide reload the cover instead of reusing a cached copy.
        Glide.with(context).load(img)
            .override(widthDp, heightDp)
            .signature(ObjectKey(item.getOldKey()))
            .placeholder(drawableCommon)
            .transform(CenterCrop())
            .into((holder.getView<ImageView>(R.id.adapterImgThumbnail)))

        // The code-name label stays hidden. Its text is still filled with the item code, active
        // date and a block marker.
        holder.getView<View>(R.id.adapterItemLibraryCodeName)
            .visibility = View.GONE
        holder.getView<TextView>(R.id.adapterItemLibraryCodeName).text =
            item.itemCode() + "\n" + item.itemActiveData() + "     " + if (item.judgeBlockTemplate()) "block" else ""


        // A finished template never shows the start-bottom icon. Otherwise the first matching case
        // wins, in this order: animated, a code starting with "c", guess, challenge. When none of
        // them match, the icon is hidden.
        if (item.beanTemplateInfo?.isPainted == 2) {
            holder.getView<View>(R.id.adapterItemLibraryStartBottomIcon).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.adapterItemLibraryStartBottomIcon).visibility = View.VISIBLE
            when {
                item.itemAnimation()?.isNotEmpty() == true -> {
                    holder.getView<ImageView>(R.id.adapterItemLibraryStartBottomIcon).setImageResource(R.drawable.home_icon_animated)
                }
                item.itemCode().startsWith("c") -> {
                    holder.getView<ImageView>(R.id.adapterItemLibraryStartBottomIcon)
                        .setImageResource(R.drawable.home_icon_rare)
                }
                item.guess() -> {
                    holder.getView<ImageView>(R.id.adapterItemLibraryStartBottomIcon)
                        .setImageResource(R.drawable.home_icon_magic)
                }
                item.challenge() -> {
                    holder.getView<ImageView>(R.id.adapterItemLibraryStartBottomIcon)
                        .setImageResource(R.drawable.home_icon_challenge)
                }
                else -> {
                    holder.getView<View>(R.id.adapterItemLibraryStartBottomIcon).visibility =
                        View.GONE
                }
            }
        }


        // The badge frame shows only when badgeUrl is non-empty and the template is not finished.
        // A null URL, an empty URL and a finished template all hide it.
        item.badgeUrl?.apply {
            if (this.isNotEmpty()) {
                if (item.beanTemplateInfo?.isPainted == 2) {
                    holder.getView<View>(R.id.flBadge).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.flBadge).visibility = View.VISIBLE
                    Glide.with(context).load(item.badgeUrl).override(widthDp, heightDp)
                        .transform(CenterCrop(), RoundedCorners(getDpInt(16f)))
                        .placeholder(R.drawable.ic_placeholder_rounded)
                        .into(holder.getView<ImageView>(R.id.ivBadge))
                    // 描边的处理
                    if (SPFAppInfo.abTestShowCollectStroke == CommonConstants.ABNums.b.toString()) {
                        val vBadgeStroke = holder.getView<RoundView>(R.id.vBadgeStroke)
                        vBadgeStroke.setStrokeColor(
                            item.badgeColorInt ?: ColorUtils.BADGE_DEF_STROKE_COLOR
                        )
                    }
                }
            } else {
                holder.getView<View>(R.id.flBadge).visibility = View.GONE
            }
        } ?: run {
            holder.getView<View>(R.id.flBadge).visibility = View.GONE
        }
        // The end-top icon shows only when the item's active date passes isSameDay and the
        // template is not yet finished.
        if (item.itemActiveData().isSameDay()) {
            if (item.beanTemplateInfo?.isPainted == 2) {
                holder.getView<View>(R.id.adapterItemLibraryEndTopIcon).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.adapterItemLibraryEndTopIcon).visibility = View.VISIBLE
            }
        } else {
            holder.getView<View>(R.id.adapterItemLibraryEndTopIcon).visibility = View.GONE
        }

        // A reward item shows the ad icon and hides the progress text, whatever its paint state.
        if (item.showReward) {
            holder.getView<View>(R.id.adapterItemLibraryEndBottomIcon)
                .visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.adapterItemLibraryEndBottomIcon)
                .setImageResource(R.drawable.home_icon_ad)
            holder.getView<View>(R.id.adapterItemLibraryProgressTv)
                .visibility = View.GONE
        } else {
            when (item.beanTemplateInfo?.isPainted) {
                // isPainted:0  未开始
                0 -> {
                    holder.getView<View>(R.id.adapterItemLibraryEndBottomIcon)
                        .visibility = View.GONE
                    // The image resource is cleared as well as hidden, so a recycled view does not
                    // keep a stale icon.
                    holder.getView<ImageView>(R.id.adapterItemLibraryEndBottomIcon)
                        .setImageResource(0)
                    holder.getView<View>(R.id.adapterItemLibraryProgressTv)
                        .visibility = View.GONE
                }

                // isPainted:1  填色中
                1 -> {
                    holder.getView<View>(R.id.adapterItemLibraryEndBottomIcon)
                        .visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.adapterItemLibraryEndBottomIcon)
                        .setImageResource(R.drawable.home_icon_bg_schedule)

                    holder.getView<View>(R.id.adapterItemLibraryProgressTv)
                        .visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.adapterItemLibraryProgressTv).text =
                        getColorProgress(context, item.beanTemplateInfo!!)
                }

                // isPainted:2  完成
                2 -> {
                    holder.getView<View>(R.id.adapterItemLibraryEndBottomIcon)
                        .visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.adapterItemLibraryEndBottomIcon)
                        .setImageResource(R.drawable.home_icon_done)

                    holder.getView<View>(R.id.adapterItemLibraryProgressTv)
                        .visibility = View.GONE
                }

                else -> {
                    holder.getView<View>(R.id.adapterItemLibraryEndBottomIcon)
                        .visibility = View.GONE
                    holder.getView<View>(R.id.adapterItemLibraryProgressTv)
                        .visibility = View.GONE
                }
            }
        }

        /**
         * 长按显示收入图鉴
         */
        holder.getView<View>(R.id.flLike)
            .setVisible(holder.absoluteAdapterPosition == mLongClickPosition)

        // The like and unlike animations are mutually exclusive, based on isLike. Each one is
        // reset to frame 0 and cancelled because recycled views may still hold an earlier run.
        holder.getView<LottieAnimationView>(R.id.lottieLike).apply {
            visibility = if (item.isLike) View.GONE else View.VISIBLE
            progress = 0f
            cancelAnimation()
        }

        holder.getView<LottieAnimationView>(R.id.lottieUnLike).apply {
            visibility = if (item.isLike) View.VISIBLE else View.GONE
            progress = 0f
            cancelAnimation()
        }
    }

    private fun getColorProgress(context: Context, templateBean: BeanTemplateInfoDBM): String {
        // paintProgress is treated as a fraction and scaled to a percent. A value that rounds to
        // 100 (for example 0.996) shows 99, and one that rounds to 0 (for example 0.004) shows 1.
        // Every other value shows its own rounded percent, so 0.5 shows 50.
        return if ((templateBean.paintProgress * 100f).roundToInt() == 100) {
            App.mInstance.getString(R.string.adapter_progress, 99)
        } else if ((templateBean.paintProgress * 100f).roundToInt() == 0) {
            context.getString(R.string.adapter_progress, 1)
        } else {
            context.getString(R.string.adapter_progress, (templateBean.paintProgress * 100f).roundToInt())
        }
    }

    fun updateData(mBean: BeanTemplateInfoDBM) {
        // Only the first row with a matching resource id is updated. The labelled return stops the
        // forEach after that single notifyItemChanged.
        run lit@{
            data.forEachIndexed { index, beanResourceRelationTemplateInfo ->
                if (beanResourceRelationTemplateInfo.itemResourceId() == mBean.packageResourceId) {
                    data[index].beanTemplateInfo = mBean
                    notifyItemChanged(index)
                    return@lit
                }
            }
        }
    }

    fun deleteData(mBean: BeanTemplateInfoDBM) {
        var deleteIndex = -1
        // The scan runs over the whole list and keeps the last matching index. If ids repeat, only
        // that last row is removed.
        data.forEachIndexed { index, beanResourceRelationTemplateInfo ->
            if (beanResourceRelationTemplateInfo.itemResourceId() == mBean.packageResourceId) {
                deleteIndex = index
            }
        }
        if (deleteIndex != -1) {
            data.removeAt(deleteIndex)
            notifyItemRemoved(deleteIndex)
        }
    }

    /**
     * Holds the adapter position whose like overlay is shown, or -1 when none is.
     */
    private var mLongClickPosition = -1
    /**
     * The overlay view that most recently finished fading in, so it can be faded out later.
     */
    private var mFlLast: View? = null
    /**
     * Set while a fade-in is running. New position changes are ignored until the fade-in
     * completes.
     */
    private var isAnimation: Boolean = false

    override fun setLongClickPosition(position: Int, fl: View?) {
        // Repeating the current position does nothing, except that a repeated -1 still fades out
        // any overlay left in mFlLast.
        if (mLongClickPosition == position) {
            if (position == -1) {
                if (mFlLast != null) {
                    Logger.d(
                        TAG,
                        "error1 -> position = $position mFlLast = ${mFlLast.hashCode()}"
                    )
                    showAlphaOutAnimation(mFlLast, 150, animationEnd = {
                        mFlLast = null
                    })
                }
            }
            return
        }
        if (isAnimation) return
        val tempP = mLongClickPosition
        // The new position is stored before either animation runs. That way the delayed
        // notifyItemChanged calls rebind rows with visibility matching the stored state.
        mLongClickPosition = position
        // The old row fades out, then is rebound so that convert hides its overlay. For example,
        // moving from row 2 to row 5 rebinds row 2 once its fade-out ends.
        if (tempP >= 0) {
            Logger.d(
                TAG,
                "tempP = $tempP mFlLast = $mFlLast"
            )
            showAlphaOutAnimation(mFlLast, 150, animationEnd = {
                mFlLast = null
                notifyItemChanged(tempP)
            })
        }
        if (mLongClickPosition >= 0) {
            Logger.d(
                TAG,
                "mLongClickPosition = $fl mFlLast = $mFlLast"
            )
            // The fade-in finishes by recording fl as the current overlay and clearing the busy
            // flag. It then rebinds the selected row, but only if the position was not reset to -1
            // in the meantime.
            isAnimation = true
            showAlphaInAnimation(fl, 150, complete = {
                mFlLast = fl
                isAnimation = false
                if (mLongClickPosition >= 0) notifyItemChanged(mLongClickPosition)
            })
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The lookup fetches the pressed row's flLike view and passes it in as the view to fade
        // in. Returning true consumes the long click.
        val fl = adapter.getViewByPosition(position, R.id.flLike)
        setLongClickPosition(position, fl)
        return true
    }

    fun removeLongClickPosition() {
        // This resets the state without any animation or notify call. Rows already bound keep
        // their overlay until they are rebound.
        mLongClickPosition = -1
        mFlLast = null
    }
}
