/*
 * Binds each RecyclerView row to a group of up to five collected badges: the row item is a list,
 * and its size decides how many badge slots (cl1 to cl5) are shown and which ImageViews get a
 * badge image through Glide. Slots 4 and 5 are used only on the pad layout; on phones they are set
 * GONE, so they take no space, while unused slots 1 to 3 are INVISIBLE, so they keep their space.
 * A list whose size is not between 1 and 5 matches no branch, so the recycled row keeps whatever
 * the previous binding set.
 */
package com.obtetro.coloringbynumber.hobby.adapter

import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean

/**
 * Each adapter item is a whole row of badges rather than a single badge.
 */
class CollectedBadgeAdapter : BaseQuickAdapter<List<HobbyCollectedBean>, BaseViewHolder>(R.layout.item_collected_badge_2) {

    // 是否是 ipad 样式
    private val mPad = TemplateConfig.devicePad

    override fun convert(
        holder: BaseViewHolder,
        item: List<HobbyCollectedBean>
    ) {
        // Every branch sets all five slots because row views are recycled. For example, size 3 on
        // a phone shows cl1 to cl3, sets cl4 and cl5 to GONE and makes three Glide loads.
        when (item.size) {
            1 -> {
                holder
                    .setVisible(R.id.cl1, true)
                    .setVisible(R.id.cl2, false)
                    .setVisible(R.id.cl3, false)
                // On a pad the unused slots become INVISIBLE and keep their width; on a phone they
                // become GONE and leave the row.
                if (mPad) {
                    holder.setVisible(R.id.cl4, false)
                        .setVisible(R.id.cl5, false)
                } else {
                    holder.setGone(R.id.cl4, true)
                        .setGone(R.id.cl5, true)
                }

                // Glide.with(context) ties the request to the adapter's context, and into() on a
                // recycled ImageView cancels any earlier load still pending for that view.
                Glide.with(context).load(item[0].badgeUrl).into(holder.getView(R.id.ivBadge111))
            }
            2 -> {
                holder
                    .setVisible(R.id.cl1, true)
                    .setVisible(R.id.cl2, true)
                    .setVisible(R.id.cl3, false)

                if (mPad) {
                    holder.setVisible(R.id.cl4, false)
                        .setVisible(R.id.cl5, false)
                } else {
                    holder.setGone(R.id.cl4, true)
                        .setGone(R.id.cl5, true)
                }

                Glide.with(context).load(item[0].badgeUrl).into(holder.getView(R.id.ivBadge111))
                Glide.with(context).load(item[1].badgeUrl).into(holder.getView(R.id.ivBadge222))
            }
            3 -> {
                holder
                    .setVisible(R.id.cl1, true)
                    .setVisible(R.id.cl2, true)
                    .setVisible(R.id.cl3, true)
                if (mPad) {
                    holder.setVisible(R.id.cl4, false)
                        .setVisible(R.id.cl5, false)
                } else {
                    holder.setGone(R.id.cl4, true)
                        .setGone(R.id.cl5, true)
                }

                Glide.with(context).load(item[0].badgeUrl).into(holder.getView(R.id.ivBadge111))
                Glide.with(context).load(item[1].badgeUrl).into(holder.getView(R.id.ivBadge222))
                Glide.with(context).load(item[2].badgeUrl).into(holder.getView(R.id.ivBadge333))
            }
            4 -> {
                holder
                    .setVisible(R.id.cl1, true)
                    .setVisible(R.id.cl2, true)
                    .setVisible(R.id.cl3, true)

                if (mPad) {
                    // Only the pad layout shows cl4 here. On a phone cl4 stays GONE, so only three
                    // badges are visible even though all four images are loaded.
                    holder.setVisible(R.id.cl4, true)
                        .setVisible(R.id.cl5, false)
                } else {
                    holder.setGone(R.id.cl4, true)
                        .setGone(R.id.cl5, true)
                }
                Glide.with(context).load(item[0].badgeUrl).into(holder.getView(R.id.ivBadge111))
                Glide.with(context).load(item[1].badgeUrl).into(holder.getView(R.id.ivBadge222))
                Glide.with(context).load(item[2].badgeUrl).into(holder.getView(R.id.ivBadge333))
                Glide.with(context).load(item[3].badgeUrl).into(holder.getView(R.id.ivBadge444))

            }
            5 -> {
                holder
                    .setVisible(R.id.cl1, true)
                    .setVisible(R.id.cl2, true)
                    .setVisible(R.id.cl3, true)
                if (mPad) {
                    // With five badges the pad layout shows every slot; a phone still shows only
                    // cl1 to cl3.
                    holder.setVisible(R.id.cl4, true)
                        .setVisible(R.id.cl5, true)
                } else {
                    holder.setGone(R.id.cl4, true)
                        .setGone(R.id.cl5, true)
                }
                Glide.with(context).load(item[0].badgeUrl).into(holder.getView(R.id.ivBadge111))
                Glide.with(context).load(item[1].badgeUrl).into(holder.getView(R.id.ivBadge222))
                Glide.with(context).load(item[2].badgeUrl).into(holder.getView(R.id.ivBadge333))
                Glide.with(context).load(item[3].badgeUrl).into(holder.getView(R.id.ivBadge444))
                Glide.with(context).load(item[4].badgeUrl).into(holder.getView(R.id.ivBadge555))
            }
        }
    }

}
