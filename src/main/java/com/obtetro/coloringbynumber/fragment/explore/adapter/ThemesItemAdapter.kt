/*
 * Binds template items into grid cells whose size comes from each item's picture scale, and picks
 * either the stored cover or a scaled, rounded placeholder. It sets the status icons, badge,
 * today's-date icon and progress text from the item's painting state, where 0 means not started, 1
 * started and 2 completed. A long press goes through onItemLongClick to setLongClickPosition,
 * which fades the like overlay in or out and stores the open position. convert reads that position
 * on every rebind to decide whether the overlay shows. updateData swaps in new template info for
 * one matching row and rebinds only that row.
 */
package com.obtetro.coloringbynumber.fragment.explore.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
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
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.isSameDay
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.view.RoundDrawable
import com.obtetro.coloringbynumber.view.RoundedCornerImageView
import kotlin.math.roundToInt

/**
 * The adapter is its own long-click listener, registered in init, and it also implements the
 * overlay control that IAdapterLike requires.
 */
class ThemesItemAdapter : BaseQuickAdapter<BeanResourceRelationTemplateInfo, BaseViewHolder>(R.layout.adapter_item_library), OnItemLongClickListener, IAdapterLike {

    /**
     * Holds the overlay view that is currently shown; it is set only when its fade-in ends and
     * cleared when its fade-out ends.
     */
    private var mFlLast: View? = null
    /**
     * Holds the data position whose like overlay is open, or -1 when none is open.
     */
    private var mLongClickPosition = -1
    /**
     * Stays true while a fade-in runs, and setLongClickPosition ignores any new position until
     * that fade-in ends.
     */
    private var isAnimation = false

    init {
        this.setOnItemLongClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: BeanResourceRelationTemplateInfo) {
        // 更改宽高
        val imagePicScale = item.v25PicScale()
        val newWidth = TemplateConfig.templateNewWidth
        // The height keeps the picture's aspect ratio and is truncated to an int; for example, a
        // width of 300 with a scale of 0.75 gives 400, and a scale of 1 gives a square cell.
        val newHeight = (newWidth / imagePicScale).toInt()

        val adapterImgBgLayout = holder.getView<View>(R.id.adapterImgBgLayout)
        val adapterImgBgLayoutParams = adapterImgBgLayout.layoutParams as ConstraintLayout.LayoutParams
        adapterImgBgLayoutParams.width = newWidth
        adapterImgBgLayoutParams.height = newHeight
        adapterImgBgLayout.layoutParams = adapterImgBgLayoutParams

        // Guess items show their cover only once template info exists and painting has started or
        // finished; otherwise the model is null and the placeholder below stays visible.
        val coverUrl = if (item.guess()) {
            if (item.beanTemplateInfo != null) {
                if (item.beanTemplateInfo?.isPainted == 0) {
                    null
                } else {
                    item.oldCoverPath
                }
            } else {
                null
            }
        } else {
            item.oldCoverPath
        }

        // placeholder drawable
        val placeholderResId = if (item.guess()) {
            // Only a scale of exactly 1f picks the square placeholder; any other scale uses the
            // large one.
            if (imagePicScale == 1f) R.drawable.ic_placeholder_guess else R.drawable.ic_placeholder_guess_large
        } else {
            if (imagePicScale == 1f) R.drawable.ic_placeholder_rounded else R.drawable.ic_placeholder_rounded_large
        }
        val res = App.mInstance.resources
        // The placeholder is decoded and scaled to the exact cell size on every bind, so the 12dp
        // rounded corners of RoundDrawable line up with the cell.
        val bitmap = BitmapFactory.decodeResource(App.mInstance.resources, placeholderResId)
        val placeBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
        val roundDrawable = RoundDrawable(res, placeBitmap, newWidth, newHeight, getDpInt(12f))

        // 更改缩略图margin
        val ivThumbnail = holder.getView<RoundedCornerImageView>(R.id.adapterImgThumbnail)
        val layoutParamsThumbnail = ivThumbnail.layoutParams as ConstraintLayout.LayoutParams
        if (item.beanTemplateInfo?.isPainted == 2) { // 已完成，不需要margin
            layoutParamsThumbnail.setMargins(0, 0, 0, 0)
        } else { // 未开始、已开始，需要margin
            // The 3dp inset also applies when beanTemplateInfo is null, because a null isPainted
            // is not 2.
            val margin = getDpInt(3f)
            layoutParamsThumbnail.setMargins(margin, margin, margin, margin)
        }
        ivThumbnail.layoutParams = layoutParamsThumbnail
        ivThumbnail.setCorners(getDp(12f))

        Glide.with(ivThumbnail.context)
                .load(coverUrl)
                .override(newWidth, newHeight)
                .signature(ObjectKey(item.oldKey ?: ""))
                .placeholder(roundDrawable)
                .transform(CenterCrop())
                .into(ivThumbnail)

        // The label is hidden, but its text still holds the code, the active date and a "block"
        // marker for block templates.
        holder.setGone(R.id.adapterItemLibraryCodeName, true)
                .setText(R.id.adapterItemLibraryCodeName, item.itemCode() + "\n" + item.itemActiveData() + "     " + (if (item.judgeBlockTemplate()) "block" else ""))

        val itemImab = item.itemAnimation()
        // 左下角标题标志
        val ivStartBottomIcon = holder.getView<ImageView>(R.id.adapterItemLibraryStartBottomIcon)
        if (item.beanTemplateInfo?.isPainted == 2) {// 已完成 icon 不显示
            ivStartBottomIcon.visibility = View.GONE
        } else {
            ivStartBottomIcon.visibility = View.VISIBLE
            // The first matching check wins, in this order: animated, code starting with "c",
            // guess, then challenge; an item matching none of them hides the icon.
            if (!itemImab.isNullOrEmpty()) {
                ivStartBottomIcon.setImageResource(R.drawable.home_icon_animated)
            } else if (item.itemCode().startsWith("c")) {
                ivStartBottomIcon.setImageResource(R.drawable.home_icon_rare)
            } else if (item.guess()) {
                ivStartBottomIcon.setImageResource(R.drawable.home_icon_magic)
            } else if (item.challenge()) {
                ivStartBottomIcon.setImageResource(R.drawable.home_icon_challenge)
            } else {
                ivStartBottomIcon.visibility = View.GONE
            }
        }

        // badge
        if (item.badgeUrl.isNullOrEmpty()) {
            holder.getView<View>(R.id.flBadge).visibility = View.GONE
        } else {
            if (item.beanTemplateInfo?.isPainted == 2) { // 已完成，不需要 badge
                holder.getView<View>(R.id.flBadge).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.flBadge).visibility = View.VISIBLE
                // The badge is drawn with CenterCrop and 16dp rounded corners at the cell size;
                // completed items and items with no badge URL hide the whole badge frame.
                Glide.with(context)
                        .load(item.badgeUrl)
                        .override(newWidth, newHeight)
                        .transform(CenterCrop(), RoundedCorners(getDpInt(16f)))
                        .placeholder(R.drawable.ic_placeholder_rounded)
                        .into(holder.getView<ImageView>(R.id.ivBadge))
            }
        }

        // 右上角地方是否显示当天日期
        if (isSameDay(item.itemActiveData())) { // 同一天
            if (item.beanTemplateInfo?.isPainted == 2) { // 已完成，不需要日期 icon
                holder.setGone(R.id.adapterItemLibraryEndTopIcon, true)
            } else {
                holder.setGone(R.id.adapterItemLibraryEndTopIcon, false)
            }
        } else {
            holder.setGone(R.id.adapterItemLibraryEndTopIcon, true)
        }

        // 是否显示进度
        val adapterItemLibraryEndBottomIcon = holder.getView<ImageView>(R.id.adapterItemLibraryEndBottomIcon)
        val adapterItemLibraryProgressTv = holder.getView<TextView>(R.id.adapterItemLibraryProgressTv)
        // A reward item ignores its painting state, showing the ad icon and no progress text.
        if (item.showReward) {
            adapterItemLibraryEndBottomIcon.visibility = View.VISIBLE
            adapterItemLibraryEndBottomIcon.setImageResource(R.drawable.home_icon_ad)

            adapterItemLibraryProgressTv.visibility = View.GONE
        } else {
            when (item.beanTemplateInfo?.isPainted) {
                0 -> { // 未开始
                    adapterItemLibraryEndBottomIcon.visibility = View.GONE
                    adapterItemLibraryEndBottomIcon.setImageResource(0) // 有了圈圈icon，需要重置
                    adapterItemLibraryProgressTv.visibility = View.GONE
                }
                1 -> { // 已开始
                    adapterItemLibraryEndBottomIcon.visibility = View.VISIBLE
                    adapterItemLibraryEndBottomIcon.setImageResource(R.drawable.home_icon_bg_schedule)

                    adapterItemLibraryProgressTv.visibility = View.VISIBLE
                    // This branch is reached only with non-null template info, because null info
                    // gives a null isPainted and falls through to else.
                    adapterItemLibraryProgressTv.text = getColorProgress(context, item.beanTemplateInfo!!)

                }
                2 -> { // 已完成
                    adapterItemLibraryEndBottomIcon.visibility = View.VISIBLE
                    adapterItemLibraryEndBottomIcon.setImageResource(R.drawable.home_icon_done)
                    adapterItemLibraryProgressTv.visibility = View.GONE
                }
                else -> {
                    // Null template info or an unknown state hides both the icon and the progress
                    // text.
                    adapterItemLibraryEndBottomIcon.visibility = View.GONE
                    adapterItemLibraryProgressTv.visibility = View.GONE
                }
            }
        }

        // The holder position is compared with an offset of one, matching the +1 that
        // onItemLongClick uses when it fetches the flLike view.
        holder.getView<View>(R.id.flLike).setVisible(holder.absoluteAdapterPosition - 1 == mLongClickPosition)

        val lottieLike = holder.getView<LottieAnimationView>(R.id.lottieLike)
        // Unliked items show lottieLike and liked items show lottieUnLike.
        lottieLike.visibility = if (item.isLike) View.GONE else View.VISIBLE
        // Both animations are reset to frame 0 and stopped, so a recycled holder does not continue
        // an animation from its previous item.
        lottieLike.progress = 0f
        lottieLike.cancelAnimation()
        val lottieUnLike = holder.getView<LottieAnimationView>(R.id.lottieUnLike)
        lottieUnLike.visibility = if (item.isLike) View.VISIBLE else View.GONE
        lottieUnLike.progress = 0f
        lottieUnLike.cancelAnimation()
    }

    /**
     * Replaces the template info of the first row whose resource-contents id equals
     * packageResourceId, then stops. The notify index adds headerLayoutCount to shift from a data
     * index to an adapter position. If no row matches, nothing changes.
     */
    fun updateData(mBean: BeanTemplateInfoDBM) {
        for ((index, beanResourceRelationTemplateInfo) in data.withIndex()) {
            val beanContents = beanResourceRelationTemplateInfo.v25BeanResourceContents()
            if (beanContents?.id == mBean.packageResourceId) {
                data[index].beanTemplateInfo = mBean
                notifyItemChanged(index + headerLayoutCount)
                break
            }
        }

    }

    /**
     * The fraction is rounded to a percent and clamped into 1..99. For example, 0.996 rounds to
     * 100 and shows 99, 0.003 rounds to 0 and shows 1, and 0.456 shows 46.
     */
    private fun getColorProgress(context: Context, templateBean: BeanTemplateInfoDBM): String {
        val progress = if ((templateBean.paintProgress * 100).roundToInt() == 100) { // 在进度 99% 的时候可能会显示 100%，为了防止显示 100%
            App.mInstance.getString(R.string.adapter_progress, 99)
        } else if ((templateBean.paintProgress * 100).roundToInt() == 0) {
            context.getString(R.string.adapter_progress, 1)
        } else {
            context.getString(R.string.adapter_progress, (templateBean.paintProgress * 100).roundToInt())
        }
        return progress
    }

    /**
     * Passing the already-stored position does nothing except when that position is -1 and an
     * overlay view is still held; in that case the view fades out. Otherwise the old overlay fades
     * out and its position is rebound after the fade, while the new overlay fades in, gets stored
     * as mFlLast, and triggers a rebind of the stored position.
     */
    override fun setLongClickPosition(position: Int, fl: View?) {
        if (mLongClickPosition == position) {
            if (position == -1 && mFlLast != null) {
                Logger.d(TAG, "error1 -> position = $position mFlLast = ${mFlLast.hashCode()}")
                mFlLast.showAlphaOutAnimation(duration = 150, onEnd = {
                    mFlLast = null
                })
            }
            return
        }
        // While a fade-in runs, a new position is dropped entirely and mLongClickPosition keeps
        // its old value.
        if (isAnimation) {
            return
        }
        Logger.d(TAG, "position = $position")
        val tempP = mLongClickPosition
        // The position is stored before either animation starts, so convert already uses the new
        // value when the fade-out's rebind runs.
        mLongClickPosition = position

        if (tempP >= 0) {
            Logger.d(TAG, "tempP = $tempP mFlLast = $mFlLast")
            mFlLast.showAlphaOutAnimation(duration = 150, onEnd = {
                mFlLast = null
                notifyItemChanged(tempP)
            })
        }

        if (mLongClickPosition >= 0) {
            Logger.d(TAG, "mLongClickPosition = $fl mFlLast = $mFlLast")
            isAnimation = true
            fl.showAlphaInAnimation(duration = 150, onEnd = {
                mFlLast = fl
                isAnimation = false
                if (mLongClickPosition >= 0) {
                    notifyItemChanged(mLongClickPosition)
                }
            })
        }
    }

    /**
     * A long press is always consumed. Items whose resource-contents id is null or empty open no
     * menu, and all others pass the flLike view from adapter position position + 1 to
     * setLongClickPosition.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val beanResource = adapter.data[position] as BeanResourceRelationTemplateInfo
        val beanResourceContents = beanResource.v25BeanResourceContents()
        if (beanResourceContents?.id.isNullOrEmpty()) {
            return true
        }

        // 展示 menu
        val flLike = adapter.getViewByPosition(position + 1, R.id.flLike)
        setLongClickPosition(position, flLike)
        return true
    }

    companion object {
        private const val TAG = "ThemesItemAdapter"
    }
}
