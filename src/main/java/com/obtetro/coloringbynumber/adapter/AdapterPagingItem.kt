/*
 * Shows paged coloring templates in a RecyclerView, binding each item's thumbnail, placeholder,
 * status icons, badge, progress label and like controls from a BeanResourceRelationTemplateInfo.
 * PagingDataAdapter supplies items, and COMPARATOR decides which ones changed, while
 * onCreateViewHolder inflates adapter_item_library and onBindViewHolder hands each non-null item
 * to TemplateViewHolder.bindData. A long press on a row calls setLongClickPosition, which fades
 * the like overlay in for that row and out for the previous one. When each fade ends, it calls
 * notifyItemChanged so the rows rebind against the stored position. Like taps are forwarded to
 * mListener with the Lottie view that matches the item's current like state.
 */
package com.obtetro.coloringbynumber.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.ColorUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.showAlphaInAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.appInterface.IPagingClickListener
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.like.IAdapterLike
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.isSameDay
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.view.BadgeImageView
import com.obtetro.coloringbynumber.view.RoundDrawable
import com.obtetro.coloringbynumber.view.RoundedCornerImageView
import com.obtetro.coloringbynumber.view.round.RoundFrameLayout
import com.obtetro.coloringbynumber.view.round.RoundView
import com.qq.tools.constant.CommonConstants
import kotlin.math.roundToInt

/**
 * The long-press state is held on the adapter rather than on view holders, so a recycled holder
 * reads it again on every bind.
 */
class AdapterPagingItem :
    PagingDataAdapter<BeanResourceRelationTemplateInfo, AdapterPagingItem.TemplateViewHolder>(COMPARATOR),
    IAdapterLike {
    companion object {
        private const val TAG = "AdapterPagingItem"

        val COMPARATOR = object : DiffUtil.ItemCallback<BeanResourceRelationTemplateInfo>() {
            override fun areItemsTheSame(
                oldItem: BeanResourceRelationTemplateInfo,
                newItem: BeanResourceRelationTemplateInfo,
            ): Boolean {
                // Identity is the resource contents id, so two items whose
                // v25BeanResourceContents() both return null also count as the same item.
                return oldItem.v25BeanResourceContents()?.id ==
                        newItem.v25BeanResourceContents()?.id
            }

            // Relies on the bean's equals, so any field that equals ignores will not trigger a
            // rebind.
            override fun areContentsTheSame(
                oldItem: BeanResourceRelationTemplateInfo,
                newItem: BeanResourceRelationTemplateInfo,
            ): Boolean =
                oldItem == newItem

        }
    }

    /**
     * 长按的位置
     */
    private var mLongClickPosition = -1

    /**
     * 上一次长按的 iv like
     */
    private var mFlLast: View? = null

    /**
     * Set to true while a fade-in runs; setLongClickPosition ignores new positions until the
     * fade-in's end callback clears it.
     */
    private var isAnimation = false

    /**
     * Receives row clicks and like clicks; while it is null, both kinds of click do nothing.
     */
    var mListener: IPagingClickListener? = null

    inner class TemplateViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        private val mRootLayout: ConstraintLayout =
            mView.findViewById(R.id.adapterLibraryRoot)
        private val imgThumbnail: RoundedCornerImageView =
            mView.findViewById(R.id.adapterImgThumbnail)
        val imgBg: ConstraintLayout =
            mView.findViewById(R.id.adapterImgBgLayout)
        private val topEndIcon: ImageView =
            mView.findViewById(R.id.adapterItemLibraryEndTopIcon)
        private val bottomEndIcon: ImageView =
            mView.findViewById(R.id.adapterItemLibraryEndBottomIcon)
        private val startBottomIcon: ImageView =
            mView.findViewById(R.id.adapterItemLibraryStartBottomIcon)
        private val progressTv: TextView =
            mView.findViewById(R.id.adapterItemLibraryProgressTv)
        private val testCodeName: TextView =
            mView.findViewById(R.id.adapterItemLibraryCodeName)
        private val flBadge: FrameLayout =
            mView.findViewById(R.id.flBadge)
        private val ivBadge: BadgeImageView =
            mView.findViewById(R.id.ivBadge)
        private val vBadgeStroke: RoundView =
            mView.findViewById(R.id.vBadgeStroke)
        val flLike: RoundFrameLayout =
            mView.findViewById(R.id.flLike)
        private val ivLike: View =
            mView.findViewById(R.id.ivLike)
        private val lottieLike: LottieAnimationView =
            mView.findViewById(R.id.lottieLike)
        private val lottieLike2: LottieAnimationView =
            mView.findViewById(R.id.lottieUnLike)

        /**
         * Rebinds every view from scratch, because holders are recycled and each visibility and
         * image set here would otherwise keep the previous item's value.
         */
        fun bindData(item: BeanResourceRelationTemplateInfo, position: Int) {
            mRootLayout.setOnClickListener {
                mListener?.itemClickEvent(item, imgBg)
            }
            // Returning true consumes the long press, so the row's normal click listener does not
            // also fire.
            mRootLayout.setOnLongClickListener {
                setLongClickPosition(position, flLike)
                true
            }
            // Passing -1 clears the selection; setLongClickPosition then fades out the current
            // overlay and rebinds the old row.
            flLike.setOnClickListener {
                setLongClickPosition(-1, null)
            }
            // The overlay shows only on the row whose position matches the stored long-press
            // position, so a rebind after notifyItemChanged shows or hides it.
            flLike.setVisible(position == mLongClickPosition)
            lottieLike.setVisible(!item.isLike())
            // Lottie progress is reset and any running animation is cancelled, so a recycled row
            // does not show a half-played like animation from another item.
            lottieLike.progress = 0f
            lottieLike.cancelAnimation()
            lottieLike2.setVisible(item.isLike())
            lottieLike2.progress = 0f
            lottieLike2.cancelAnimation()
            ivLike.setOnClickListener {
                // The view passed along is the one currently visible: lottieLike when the item is
                // not liked, lottieLike2 when it is.
                mListener?.itemLikeEvent(item, position, if (!item.isLike()) {
                    lottieLike
                } else {
                    lottieLike2
                })
            }

            val picScale = item.v25PicScale()
            val thumbW = TemplateConfig.templateNewWidth
            // The height is derived from a fixed width and the item's scale, for example a width
            // of 300 and a picScale of 0.75 give a height of 400. Truncating with toInt drops any
            // fraction.
            val thumbH = (thumbW / picScale).toInt()

            imgBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = thumbW
                this.height = thumbH
            }

            imgThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // An isPainted of 2 gets no inset, while every other value, including a null
                // beanTemplateInfo, gets a 3dp inset on all four sides.
                setMargins(
                    if (item.beanTemplateInfo?.isPainted != 2) { (3f).getDpInt() } else { 0 },
                    if (item.beanTemplateInfo?.isPainted != 2) { (3f).getDpInt() } else { 0 },
                    if (item.beanTemplateInfo?.isPainted != 2) { (3f).getDpInt() } else { 0 },
                    if (item.beanTemplateInfo?.isPainted != 2) { (3f).getDpInt() } else { 0 })
            }
            imgThumbnail.setCorners((12f).getDp())
            // Unpainted guess templates show only the placeholder
            val coverPath = if (item.guess()) {
                if (item.beanTemplateInfo != null
                    && item.beanTemplateInfo?.isPainted != 0
                ) {
                    item.oldCoverPath
                } else {
                    null
                }
            } else {
                item.oldCoverPath
            }
            // The placeholder is picked by kind and shape: guess or rounded, normal when picScale
            // is exactly 1f and large otherwise.
            val resId = if (item.guess()) {
                if (picScale == 1f) {
                    R.drawable.ic_placeholder_guess
                } else {
                    R.drawable.ic_placeholder_guess_large
                }
            } else {
                if (picScale == 1f) {
                    R.drawable.ic_placeholder_rounded
                } else {
                    R.drawable.ic_placeholder_rounded_large
                }
            }
            // The placeholder bitmap is decoded and scaled to the thumbnail size on every bind,
            // then wrapped with a 12dp corner radius to match the thumbnail's corners.
            val roundDrawable = RoundDrawable(
                App.mInstance.resources,
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(App.mInstance.resources, resId),
                    thumbW,
                    thumbH,
                    false
                ),
                thumbW,
                thumbH,
                (12f).getDpInt()
            )
            // ObjectKey(item.oldKey) is part of Glide's cache key, so a new oldKey reloads the
            // image even when the path is the same. With a null coverPath, Glide has no model to
            // load and shows the placeholder.
            Glide.with(mView.context)
                .load(coverPath)
                .override(thumbW, thumbH)
                .signature(ObjectKey(item.oldKey))
                .placeholder(roundDrawable)
                .transform(CenterCrop())
                .into(imgThumbnail)

            // The label stays hidden, but its text still joins itemCode, itemActiveData and a
            // "block" marker when judgeBlockTemplate is true.
            testCodeName.visibility = View.GONE
            testCodeName.text =
                "${item.itemCode()}\n${item.itemActiveData()}     ${if (item.judgeBlockTemplate()) "block" else ""}"
            if (item.beanTemplateInfo?.isPainted == 2) {
                startBottomIcon.visibility = View.GONE
            } else {
                startBottomIcon.visibility = View.VISIBLE
                // The checks run in order, so the first match wins: animation, then a code
                // starting with "c", then guess, then challenge. For example, an animated guess
                // item gets the animated icon.
                if (!item.itemAnimation().isNullOrEmpty()) {
                    startBottomIcon.setImageResource(R.drawable.home_icon_animated)
                } else if (item.itemCode().startsWith("c")) {
                    startBottomIcon.setImageResource(R.drawable.home_icon_rare)
                } else if (item.guess()) {
                    startBottomIcon.setImageResource(R.drawable.home_icon_magic)
                } else if (item.challenge()) {
                    startBottomIcon.setImageResource(R.drawable.home_icon_challenge)
                } else {
                    startBottomIcon.visibility = View.GONE
                }
            }

            // The badge needs a non-empty badgeUrl and an isPainted other than 2.
            if (item.badgeUrl.isNullOrEmpty().not() &&
                item.beanTemplateInfo?.isPainted != 2
            ) {
                flBadge.visibility = View.VISIBLE
                Glide.with(mView.context)
                    .load(item.badgeUrl)
                    .override(thumbW, thumbH)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(16f.getDpInt())
                    )
                    .placeholder(R.drawable.ic_placeholder_rounded)
                    .into(ivBadge)
                // The stroke color is set only for test group b and falls back to the default
                // color when badgeColorInt is null. Other groups keep whatever stroke color the
                // view already has.
                if (SPFAppInfo.abTestShowCollectStroke == CommonConstants.ABNums.b.toString()) {
                    vBadgeStroke.setStrokeColor(item.badgeColorInt ?: ColorUtils.BADGE_DEF_STROKE_COLOR)
                }
            } else {
                flBadge.visibility = View.GONE
            }

            // The top-end icon shows when isSameDay() holds for the item's active data, unless
            // isPainted is 2.
            if (item.itemActiveData().isSameDay()
                && item.beanTemplateInfo?.isPainted != 2
            ) {
                topEndIcon.visibility = View.VISIBLE
            } else {
                topEndIcon.visibility = View.GONE
            }
            // showReward takes priority over the painting state: the ad icon replaces the progress
            // or done icons, and the progress text is hidden.
            if (item.showReward) {
                bottomEndIcon.visibility = View.VISIBLE
                bottomEndIcon.setImageResource(R.drawable.home_icon_ad)
                progressTv.visibility = View.GONE
            } else {
                // A null beanTemplateInfo falls through to else, which hides both the icon and the
                // progress text.
                when (item.beanTemplateInfo?.isPainted) {
                    0 -> {
                        bottomEndIcon.visibility = View.GONE
                        bottomEndIcon.setImageResource(0)
                        progressTv.visibility = View.GONE
                    }
                    1 -> {
                        bottomEndIcon.visibility = View.VISIBLE
                        bottomEndIcon.setImageResource(R.drawable.home_icon_bg_schedule)
                        progressTv.visibility = View.VISIBLE
                        // The non-null assertion holds here because this branch is only reached
                        // when isPainted returned 1.
                        progressTv.text = getColorProgress(
                            mView.context,
                            item.beanTemplateInfo!!
                        )
                    }
                    2 -> {
                        bottomEndIcon.visibility = View.VISIBLE
                        bottomEndIcon.setImageResource(R.drawable.home_icon_done)
                        progressTv.visibility = View.GONE
                    }
                    else -> {
                        bottomEndIcon.visibility = View.GONE
                        progressTv.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // getItem can return null for positions Paging has not loaded yet, and such holders are
        // not bound here.
        getItem(position)?.let {
            holder.bindData(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        return TemplateViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.adapter_item_library,
                    parent,
                    false
                )
        )
    }

    /**
     * Returns the item at a position, or null if it is not loaded yet. Like any getItem call on a
     * PagingDataAdapter, it also tells Paging that the position was accessed.
     */
    fun itemInfo(position: Int): BeanResourceRelationTemplateInfo? {
        return getItem(position)
    }

    /**
     * The same position is normally a no-op, except that -1 with an overlay still recorded fades
     * that overlay out. A new position replaces the stored one right away. The old row's overlay
     * fades out and, when that ends, the row is rebound hidden. The new row's overlay fades in
     * and, when that ends, it is recorded as mFlLast and its row is rebound visible. For example,
     * going from 3 to 7 fades out row 3 and rebinds it, then fades in row 7. Going from 7 to -1
     * only fades out and rebinds row 7.
     */
    override fun setLongClickPosition(position: Int, fl: View?) {
        if (mLongClickPosition == position) {
            if (position == -1 && mFlLast != null) {
                Logger.d(TAG, "error1 -> position = $position mFlLast = ${mFlLast.hashCode()}")
                showAlphaOutAnimation(mFlLast, 150L, animationEnd = {
                    mFlLast = null
                })
            }
            return
        }
        if (isAnimation) return
        val tempP = mLongClickPosition
        mLongClickPosition = position
        if (tempP >= 0) {
            Logger.d(TAG, "tempP = $tempP mFlLast = ${mFlLast.hashCode()}")
            showAlphaOutAnimation(mFlLast, 150L, animationEnd = {
                mFlLast = null
                notifyItemChanged(tempP)
            })
        }
        if (mLongClickPosition >= 0) {
            Logger.d(TAG, "mLongClickPosition = $mLongClickPosition mFlLast = ${mFlLast.hashCode()} fl = ${fl.hashCode()}")
            isAnimation = true
            fl.showAlphaInAnimation(150L, onEnd = {
                mFlLast = fl
                isAnimation = false
                if (mLongClickPosition >= 0) {
                    notifyItemChanged(mLongClickPosition)
                }
            })
        }
    }

    /**
     * Rounds progress to a whole percent and keeps it off the ends: 0.996 rounds to 100 but shows
     * 99, 0.004 rounds to 0 but shows 1, and 0.456 shows 46.
     */
    private fun getColorProgress(context: Context, templateBean: BeanTemplateInfoDBM): String {
        return if ((templateBean.paintProgress * 100).roundToInt() == 100) {
            App.mInstance.getString(R.string.adapter_progress, 99)
        } else if ((templateBean.paintProgress * 100).roundToInt() == 0) {
            context.getString(R.string.adapter_progress, 1)
        } else {
            context.getString(
                R.string.adapter_progress,
                (templateBean.paintProgress * 100).roundToInt()
            )
        }
    }
}
