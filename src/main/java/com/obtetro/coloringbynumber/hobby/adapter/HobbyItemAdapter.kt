/*
 * Binds collected-template cards in a hobby grid and runs a long-press like overlay across them.
 * convert() sizes each card from the template's aspect ratio and resets every optional view. It
 * then takes one of two paths: items with a resource id get a cover, a status icon and like
 * animations, while items without one show a badge, a days-remaining text and a subscription
 * overlay. onItemLongClick feeds setLongClickPosition, which fades overlays out and in and rebinds
 * rows. updateData swaps in fresh template info for the matching row.
 */
package com.obtetro.coloringbynumber.hobby.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.LogInfoUtils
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
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.qq.tools.constant.CommonConstants
import kotlin.math.min
import kotlin.math.roundToInt

class HobbyItemAdapter: BaseQuickAdapter<BeanResourceRelationTemplateInfo, BaseViewHolder>(
    R.layout.item_hobby_collect
), OnItemLongClickListener, IAdapterLike {
    /**
     * Corner radius in pixels for the cover, computed once per adapter.
     */
    private val roundingRadius: Int = getDpInt(12f)

    /**
     * The adapter listens for its own long clicks, so rows get the like overlay without any
     * outside wiring.
     */
    init {
        setOnItemLongClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: BeanResourceRelationTemplateInfo) {
        // Width divided by height of the snapshot. It falls back to 1 (square) when the snapshot
        // is missing or either side is zero or negative.
        val scaleData = item.v25BeanResourceContents()?.contentSnapshot?.run {
            val w = resourceWidth
            val h = resourceHeight
            if (min(w, h) > 0) {
                w / h
            } else 1f
        } ?: 1f

        // Any non-square template is shown in the 9:16 portrait frame
        val rate = if (scaleData != 1f) 0.5625f else scaleData

        val mWidth = TemplateConfig.templateNewWidth

        // A square template gives rate 1, so height equals width. Any other ratio gives rate
        // 0.5625, so a width of 540 becomes a height of 960.
        val mHeight = (TemplateConfig.templateNewWidth / rate).toInt()

        val container = holder.getView<View>(R.id.clHobbyTemplateContent)
        container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = mWidth
            height = mHeight
        }

        // Every optional view is hidden first, so a recycled holder keeps nothing from the row it
        // showed before. Each branch below re-shows only what it needs.
        holder.setGone(R.id.adapterLockIcon, true)
        holder.setGone(R.id.ivCover, true)
        holder.setGone(R.id.ivBadge, true)
        holder.setGone(R.id.adapterEndBottomIcon, true)
        holder.setGone(R.id.adapterProgressTv, true)
        holder.setGone(R.id.hobbyAdapterContent, true)

        // Rows with a resource id are real templates. Rows without one are placeholders that show
        // a badge and a wait time.
        if (!item.v25BeanResourceContents()?.id.isNullOrEmpty()) {
            holder.setGone(R.id.ivCover, false)
            holder.setGone(R.id.adapterEndBottomIcon, false)
            if(item.showReward){
                holder.setImageResource(R.id.adapterEndBottomIcon, R.drawable.home_icon_ad)
            } else{
                // A value of 2 shows the done icon, and 1 shows the progress icon plus a percent
                // label. Any other value hides the icon that was just shown.
                if(item.beanTemplateInfo?.isPainted == 2){
                    holder.setImageResource(R.id.adapterEndBottomIcon, R.drawable.home_icon_done)
                }else if(item.beanTemplateInfo?.isPainted == 1){
                    holder.setImageResource(R.id.adapterEndBottomIcon, R.drawable.home_icon_bg_schedule)
                    holder.setGone(R.id.adapterProgressTv, false)
                    holder.setText(R.id.adapterProgressTv,getColorProgress(item.beanTemplateInfo!!))
                } else{
                    holder.setGone(R.id.adapterEndBottomIcon, true)
                }
            }

            LogInfoUtils.d("tag_4.0.3","Hobby Item updateData count = ${holder.layoutPosition}  coverPath = ${item.oldCoverPath}  key = ${item.oldKey}")
            // The image is decoded at the card's own size. When oldKey is null, the current time
            // becomes the cache signature, so each bind misses the cache and loads again.
            Glide.with(context)
                .load(item.oldCoverPath)
                .override((mWidth * 1f).toInt(),(mHeight * 1f).toInt())
                .signature(ObjectKey(item.oldKey ?: System.currentTimeMillis()))
                .transform(
                    CenterCrop(),
                    RoundedCorners(roundingRadius)
                )
                .placeholder(
                    if (mWidth == mHeight) R.drawable.ic_placeholder_rounded else R.drawable.ic_placeholder_rounded_large
                )
                .into(holder.getView<ImageView>(R.id.ivCover))

            val flLike = holder.getView<View>(R.id.flLike)
            // The -1 turns the holder's adapter position into the data position that
            // onItemLongClick stores, matching the +1 it uses to find the view.
            flLike.setVisible(holder.absoluteAdapterPosition - 1 == mLongClickPosition)

            // Exactly one of the two Lottie views is visible for a given isLike. Both are rewound
            // and stopped so a rebind never shows a half-played animation.
            val lottieLike = holder.getView<LottieAnimationView>(R.id.lottieLike)
            lottieLike.visibility = if (!item.isLike) View.VISIBLE else View.GONE
            lottieLike.progress  = 0f
            lottieLike.cancelAnimation()

            val lottieUnLike = holder.getView<LottieAnimationView>(R.id.lottieUnLike)
            lottieUnLike.visibility = if (item.isLike) View.VISIBLE else View.GONE
            lottieUnLike.progress  = 0f
            lottieUnLike.cancelAnimation()

            val mFlSub = holder.getView<View>(R.id.flSub)
            mFlSub.setVisible(false)
        }else {
            holder.setGone(R.id.ivBadge, false)
            holder.setGone(R.id.hobbyAdapterContent, false)
            holder.setGone(R.id.adapterLockIcon, false)
            holder.setGone(R.id.ivCover, false)
            Glide.with(context)
                .load(item.badgeUrl)
                .into(holder.getView<ImageView>(R.id.ivBadge))

            // A value of 1 picks the singular string, and any other value fills the plural string.
            // A null value falls back to the plural string with 1.
            val str = item.curUnLoadPosition?.let {
                if (item.curUnLoadPosition == 1) {
                    context.getString(R.string.content_day)
                } else {
                    context.getString(R.string.content_days, it)
                }
            } ?: context.getString(R.string.content_days, 1)
            holder.setText(R.id.hobbyAdapterContent, str)
            holder.setText(R.id.collectDaysLater, str)

            holder.setImageResource(R.id.ivCover, R.drawable.hobby_bg)

            val flLike = holder.getView<View>(R.id.flLike)
            flLike.setVisible(false)
            val mFlSub = holder.getView<View>(R.id.flSub)
            // The subscribe overlay appears only for unsubscribed users in test group b. When it
            // is shown, the days text under it is hidden.
            val notSub = !SPFAppInfo.isSubscribed() && SPFAppInfo.abTestUnlockAll == CommonConstants.ABNums.b.toString()
            mFlSub.setVisible(notSub)
            holder.setGone(R.id.hobbyAdapterContent,notSub)
        }
    }

    /**
     * A rounded 100 shows as 99 and a rounded 0 as 1, so a partly painted template never reads as
     * empty or finished. For example, 0.996 shows 99, 0.004 shows 1 and 0.456 shows 46.
     */
    private fun getColorProgress(templateBean: BeanTemplateInfoDBM) = when {
        (templateBean.paintProgress * 100).roundToInt() == 100 -> App.mInstance.getString(
            R.string.adapter_progress,
            99
        )
        (templateBean.paintProgress * 100).roundToInt() == 0 -> context.getString(
            R.string.adapter_progress,
            1
        )
        else -> context.getString(
            R.string.adapter_progress,
            (templateBean.paintProgress * 100).roundToInt()
        )
    }

    /**
     * Only the first row whose resource id matches is updated. The notify call adds
     * headerLayoutCount because the data index excludes header rows.
     */
    fun updateData(mBean: BeanTemplateInfoDBM) {
        for ((index, bean) in data.withIndex()) {
            if(bean.v25BeanResourceContents()?.id == mBean.packageResourceId){
                data[index].beanTemplateInfo = mBean
                notifyItemChanged(index + headerLayoutCount)
                break
            }
        }
    }

    /**
     * -1 means no row has its like overlay open.
     */
    private var mLongClickPosition: Int = -1
    /**
     * Set while a fade-in runs. Other selections are ignored until it ends.
     */
    private var isAnimation = false
    /**
     * The overlay view that last finished fading in. Fade-out uses it and clears it when the fade
     * ends.
     */
    private var mFlLast: View? = null

    /**
     * Repeating the same position does nothing, except -1 fades out a leftover overlay. Otherwise
     * the old overlay fades out and its row is rebound, then the new one fades in and its row is
     * rebound once the fade completes.
     */
    override fun setLongClickPosition(position: Int, fl: View?) {
        if (mLongClickPosition == position) {
            if (position == -1) {
                mFlLast?.run {
                    val t = position
                    Logger.d(TAG, "error1 -> position = $t mFlLast = ${mFlLast.hashCode()}")
                    showAlphaOutAnimation(mFlLast, 150, animationEnd = {
                        mFlLast = null
                    })
                }
            }
            return
        }
        if (isAnimation) return
        Logger.d(TAG, "position = $position")
        val tempP = mLongClickPosition
        mLongClickPosition = position
        if (tempP >= 0) {
            Logger.d(TAG, "tempP = $tempP mFlLast = ${mFlLast.hashCode()}")
            showAlphaOutAnimation(mFlLast, 150, animationEnd = {
                mFlLast = null
                notifyItemChanged(tempP)
            })
        }
        if (mLongClickPosition >= 0) {
            Logger.d(TAG, "mLongClickPosition = $mLongClickPosition mFlLast = ${mFlLast.hashCode()}")
            isAnimation = true
            showAlphaInAnimation(fl, 150) {
                mFlLast = fl
                isAnimation = false
                if (mLongClickPosition >= 0) {
                    notifyItemChanged(mLongClickPosition)
                }
            }
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Long presses on placeholder rows are ignored. Returning true consumes the event in every
        // case.
        val item = adapter.data[position] as BeanResourceRelationTemplateInfo
        if (!item.v25BeanResourceContents()?.id.isNullOrEmpty()) {
            setLongClickPosition(
                position,
                adapter.getViewByPosition(position + 1, R.id.flLike)
            )
        }
        return true
    }

    companion object{
        private const val TAG = "HobbyItemAdapter"
    }

}
