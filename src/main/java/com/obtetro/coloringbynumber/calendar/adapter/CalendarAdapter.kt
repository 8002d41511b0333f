/*
 * Binds calendar entries into three row layouts chosen by item type: a month header, a large day
 * card with slogan and cover, and a compact day tile with painting progress. Covers load through
 * Glide, with the item's key as signature. A long press on a non-header row moves a single overlay
 * between rows. setLongClickPosition fades the old overlay out and the new one in, and records the
 * shown view and the position. convert shows the overlay only on the row whose position matches
 * the stored one, and while a fade-in runs, further moves are ignored.
 */
package com.obtetro.coloringbynumber.calendar.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.base.module.tools.model_base.tools.showAlphaInAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.calendar.CalendarBean
import com.obtetro.coloringbynumber.like.IAdapterLike
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.view.HorseRaceLampView
import com.obtetro.coloringbynumber.view.RoundDrawable

class CalendarAdapter(data: MutableList<CalendarBean>? = null) :
    BaseMultiItemQuickAdapter<CalendarBean, BaseViewHolder>(data), OnItemLongClickListener,
    IAdapterLike {

    /**
     * Loaded from app resources on first use; getMonth indexes it with the month minus one.
     */
    private val monthList by lazy {
        App.mInstance.resources.getStringArray(R.array.month_list)
    }

    companion object {
        private const val TAG = "CalendarAdapter"
    }

    init {
        // These type values are the ones convert branches on, so each CalendarBean.itemType must
        // be 0, 1 or 2 to get a layout.
        addItemType(0, R.layout.item_home_calendar_1)
        addItemType(1, R.layout.item_home_calendar_2)
        addItemType(2, R.layout.item_home_calendar_3)
        setOnItemLongClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: CalendarBean) {
        val beanTemplateInfo = item.beanTemplateInfo
        // Header rows show only the month and return early, so none of the cover, progress or
        // overlay views are looked up in their layout.
        if (item.itemType == 2) {
            val month = item.month ?: 0
            holder.setText(R.id.tvMonth, getMonth(month))
            return
        }
        val width = TemplateConfig.templateNewWidth
        // A 9:16 portrait size, e.g. width 360 gives 360 / 9 * 16 = 640; it is only used to size
        // the type 1 placeholder.
        val height = (width / 9f * 16f).toInt()

        //添加数据
        if (item.itemType == 0) {
            val month = item.month ?: 0
            holder.setText(R.id.calendarMonthTv, getMonth(month))
                .setText(R.id.calendarDayTv, "${item.day}")
                .setText(R.id.calendarContentTv, item.slogan)
            if (beanTemplateInfo?.isPainted == 2) {
                //涂色完成
                holder.setVisible(R.id.tvCalendarOK, false)
                    .setVisible(R.id.ivCalendarOK, true)
            } else {
                //未完成
                holder.setVisible(R.id.tvCalendarOK, true)
                    .setVisible(R.id.ivCalendarOK, false)
            }

            // The signature makes the cache entry depend on oldKey as well as the path, so the
            // same path with a new key loads again.
            Glide.with(context)
                .load(item.oldCoverPath)
                .signature(ObjectKey(item.oldKey))
                .placeholder(R.drawable.ic_placeholder_rounded_large)
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.getView<ImageView>(R.id.ivCover))

        } else {
            holder.setText(R.id.tvCalendarDate, "${item.day}")

            // Forces the tile content to the shared template width so every tile matches the
            // placeholder size built below.
            holder.getView<View>(R.id.clTemplateContent).also {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = width
                it.layoutParams = layoutParams
            }
            holder.getView<ImageView>(R.id.ivCover).also {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // Finished tiles drop the 3dp inset so the cover fills the frame; all others keep
                // it on every side.
                if (item.beanTemplateInfo?.isPainted == 2) {
                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    val margin = getDpInt(3f)
                    layoutParams.setMargins(margin, margin, margin, margin)
                }
                it.layoutParams = layoutParams
            }
            // One-shot flag: it is cleared after starting so a later rebind of this row does not
            // replay the lamp animation.
            if (item.isShowSelectAnim) {
                holder.getView<HorseRaceLampView>(R.id.clRaceLampView).startHorseRaceLampAnim()
                item.isShowSelectAnim = false
            }


            when (beanTemplateInfo?.isPainted) {
                1 -> {
                    //涂色中
                    holder.setVisible(R.id.ivWorkFinishMark, false)
                        .setVisible(R.id.tvWorkColorProgress, true)
                        .setText(
                            R.id.tvWorkColorProgress,
                            beanTemplateInfo?.getColorProgress()
                        )
                }
                2 -> {
                    //涂色完成
                    holder.setVisible(R.id.ivWorkFinishMark, true)
                        .setVisible(R.id.tvWorkColorProgress, false)
                }
                else -> {
                    //未开始
                    holder.setVisible(R.id.ivWorkFinishMark, false)
                        .setVisible(R.id.tvWorkColorProgress, false)
                }
            }

            // The placeholder is decoded, scaled to width by height and given 12dp rounded corners
            // on every bind of a type 1 row.
            val placeholder = BitmapFactory.decodeResource(
                App.mInstance.resources,
                R.drawable.ic_placeholder_rounded_large
            )
            val placeholderDrawable = RoundDrawable(
                App.mInstance.resources,
                Bitmap.createScaledBitmap(placeholder, width, height, false),
                width,
                height,
                getDpInt(12f)
            )
            Glide.with(context)
                .load(item.oldCoverPath)
                .signature(ObjectKey(item.oldKey))
                .placeholder(placeholderDrawable)
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.getView<ImageView>(R.id.ivCover))
        }

        //变更整个选中层样式
        holder.getView<View>(R.id.flLike).also {
            // With mLongClickPosition at -1 no row matches, so the overlay is hidden everywhere.
            it.setVisible(holder.absoluteAdapterPosition == mLongClickPosition)
        }
        holder.getView<LottieAnimationView>(R.id.lottieLike).also {
            // Exactly one of the like and unlike animations is visible; both are reset to frame 0
            // and stopped so a recycled view does not keep a running animation.
            it.visibility = if (!item.isLike) View.VISIBLE else View.GONE
            it.progress = 0f
            it.cancelAnimation()
        }
        holder.getView<LottieAnimationView>(R.id.lottieUnLike).also {
            it.visibility = if (!item.isLike) View.GONE else View.VISIBLE
            it.progress = 0f
            it.cancelAnimation()
        }
    }

    /**
     * Months are 1-based, e.g. 3 reads monthList[2]; 0, which is also the null default, or any
     * value past the list gives an empty string.
     */
    private fun getMonth(num: Int): String {
        return if (num - 1 in 0..monthList.lastIndex) {
            monthList[num - 1]
        } else {
            ""
        }
    }


    /**
     * True only while a fade-in runs. mFlLast holds the overlay view last faded in and is cleared
     * once it fades out.
     */
    private var isAnimation = false
    private var mFlLast: View? = null

    /**
     * -1 means no row is selected.
     */
    private var mLongClickPosition = -1


    override fun setLongClickPosition(position: Int, fl: View?) {
        // Same position means nothing to move, except that -1 twice fades out any overlay still
        // referenced.
        if (mLongClickPosition == position) {
            //位置未变;位置为-1时隐藏上一个效果层
            if (position == -1) {
                mFlLast?.let {
                    //关闭整个view
                    Logger.d(
                        TAG,
                        "error1 -> position = $position mFlLast = ${mFlLast.hashCode()}"
                    )
                    it.showAlphaOutAnimation(150, 0) {
                        mFlLast = null
                    }
                }
            }
            return
        }


        //动画还没有完成,不允许切换
        if (isAnimation) {
            return
        }


        // The old position is kept so the fade-out callback rebinds that row after
        // mLongClickPosition has moved on. For example, going from 4 to 7: the overlay at 4 fades
        // out, row 4 is rebound with the overlay hidden, then row 7 fades in and is rebound.
        val tempP = mLongClickPosition
        mLongClickPosition = position
        //关闭上一个View
        if (tempP >= 0) {
            Logger.d(TAG, "tempP = $tempP mFlLast = $mFlLast")
            //关闭整个view
            mFlLast.showAlphaOutAnimation(150, 0) {
                mFlLast = null
                notifyItemChanged(tempP)
            }
        }


        //显示选中组件
        if (mLongClickPosition >= 0) {
            Logger.d(
                TAG,
                "mLongClickPosition = $fl mFlLast = $mFlLast"
            )
            // Set before the fade starts, so any call that arrives mid-fade returns early above.
            isAnimation = true
            fl.showAlphaInAnimation(150) {
                mFlLast = fl
                isAnimation = false

                // The selected row is rebound once the fade ends, so convert keeps its overlay
                // visible through normal binding.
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
        // The cast assumes every item in the adapter's data is a CalendarBean.
        val element = adapter.data[position] as CalendarBean
        if (element.itemType != 2) {
            // Header rows are ignored. Other rows pass their flLike view, looked up among the rows
            // currently shown.
            setLongClickPosition(position, adapter.getViewByPosition(position, R.id.flLike))

        }
        // Returning true consumes the long press.
        return true
    }

}
