/*
 * Binds hobby collection cards showing a cover, a title and a collected-versus-total count.
 * convert() picks one of two layouts: while a collection is unfinished, it shows a progress bar
 * and an optional new icon. Once finished, it shows either the finish date or a receive control,
 * depending on whether receiveTime is set. In each case the title's bottom constraint and margins
 * are re-anchored to the view left below it. updateItemCollect copies a new receiveTime into a row
 * and rebinds it.
 */
package com.obtetro.coloringbynumber.hobby.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.timeStampXDate

class HomeHobbyCollectionAdapter : BaseQuickAdapter<HomeHobbyCollectionBean, BaseViewHolder>(
    R.layout.item_home_hobby_list
) {

    override fun convert(holder: BaseViewHolder, item: HomeHobbyCollectionBean) {
        Glide.with(context).load(item.coverUrl)
            .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
            .into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tvHobbyTitle, item.showTitle)
        holder.setText(R.id.tvHobbyCollectedNum, "（${item.collectedNum}/${item.totalNum}）")
        val pg = holder.getView<ContentLoadingProgressBar>(R.id.pg)
        pg.max = item.totalNum
        pg.progress = item.collectedNum
        // Unfinished: the title is pinned above the progress bar with a 10dp bottom margin.
        if (item.totalNum != item.collectedNum) {
            holder.setGone(R.id.tvFinishTime,true)
                .setGone(R.id.ivFinishTime,true)
                .setGone(R.id.llReceive,true)
            holder.setGone(R.id.pg,false)
                .setGone(R.id.tvHobbyCollectedNum,false)
                .setGone(R.id.ivNewIcon,!item.showNew)
            val tvTitle = holder.getView<View>(R.id.tvHobbyTitle)
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = R.id.pg
                setMargins(
                    getDpInt(12f),
                    0, 0, getDpInt(10f)
                )
                tvTitle.layoutParams = this
            }
        } else {
            // The first call shows tvFinishTime, but a later call in the chain hides it again when
            // receiveTime is 0. A value of 0 means the reward has not been received, so the
            // receive control shows instead of the date.
            holder.setGone(R.id.tvFinishTime,false)
                .setGone(R.id.ivFinishTime,item.receiveTime == 0L)
                .setGone(R.id.tvFinishTime, item.receiveTime == 0L)
                .setText(R.id.tvFinishTime, timeStampXDate(item.receiveTime))
            holder.setGone(R.id.pg,true)
                .setGone(R.id.tvHobbyCollectedNum,true)
                .setGone(R.id.ivNewIcon,true)
            holder.setGone(R.id.llReceive,item.receiveTime != 0L)
            val tvTitle = holder.getView<View>(R.id.tvHobbyTitle)
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                // -1 clears a constraint. A received item hangs its title off the parent bottom
                // with 16dp, while an unreceived one sits above llReceive with 6dp.
                bottomToTop = if (item.receiveTime != 0L) -1 else R.id.llReceive
                bottomToBottom = if (item.receiveTime != 0L) ConstraintLayout.LayoutParams.PARENT_ID else -1
                setMargins(
                    getDpInt(12f),
                    0, 0, getDpInt(if (item.receiveTime != 0L) 16f else 6f)
                )
                // Assigning the params back makes the view lay out again with the new constraints.
                tvTitle.layoutParams = this
            }
        }
    }

    /**
     * A null bean or an out-of-range position does nothing. Only receiveTime is copied, and the
     * position is used both as the data index and as the notified adapter position.
     */
    fun updateItemCollect(bean: HomeHobbyCollectionBean?, position: Int) {
        bean?.let {
            if (data.size > position) {
                data[position].receiveTime = bean.receiveTime
                notifyItemChanged(position)
            }
        }
    }
}
