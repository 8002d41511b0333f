/*
 * Shows a horizontal-style list of banners, each drawn in one of two ways: a plain remote banner
 * picture, or, when the banner carries a template, a calendar card with month, day, shared content
 * text and the template's cover. setNewInstance replaces the whole list, and refreshTemplate
 * patches one banner's template info and redraws only that row. Clicks are resolved through the
 * position that onBindViewHolder stores in each row's view tag.
 */
package com.obtetro.coloringbynumber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BannerBean
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.view.RoundedCornerImageView

class BannerCategoryAdapter(
    val context: Context,
    private val itemClick: ((BannerBean) -> Unit)? = null
) : RecyclerView.Adapter<BannerCategoryAdapter.BannerCategoryViewHolder>() {


    /**
     * Owned by the adapter and only replaced wholesale through setNewInstance.
     */
    private val data = mutableListOf<BannerBean>()

    /**
     * Shared text shown on every template-backed row when it is bound; assigning it does not
     * trigger a rebind by itself.
     */
    var curShowContent: String? = null

    /**
     * Resolved once, on the first getMonth call, and indexed by month minus one.
     */
    private val monthList by lazy {
        App.mInstance.resources.getStringArray(R.array.month_list)
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter, then
     * redraws every row.
     */
    fun setNewInstance(data: List<BannerBean>) {
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * Updates only the first banner whose template resource id matches and returns at once, so
     * later duplicates keep their old info; a null argument changes nothing.
     */
    fun refreshTemplate(templateBean: BeanTemplateInfoDBM?) {
        data.forEachIndexed { index, bannerBean ->
            if (templateBean != null && bannerBean.resTemplateBean?.v25BeanResourceContents()?.id == templateBean.packageResourceId) {
                bannerBean.resTemplateBean?.beanTemplateInfo = templateBean
                notifyItemChanged(index)
                return
            }
        }

    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCategoryViewHolder {

        return BannerCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_lib_banner, parent, false)
        ).apply {
            // Set once per holder, so it reads the current position from the tag rather than
            // capturing it, which keeps recycled holders pointing at the item they now show.
            itemView.setOnClickListener {
                itemClick?.invoke(data[it.tag as Int])
            }
        }
    }

    /**
     * 数据和View绑定
     */
    override fun onBindViewHolder(holder: BannerCategoryViewHolder, position: Int) {
        // Read back by the click listener set in onCreateViewHolder.
        holder.itemView.tag = position
        data[position].apply {
            // Without a template, the banner picture is loaded, using the iPad image on pad
            // devices.
            if (resTemplateBean == null) {
                Glide.with(context)
                    .load(if (TemplateConfig.devicePad) this.mV25InfoBean?.extensionIpadImg else this.mV25InfoBean?.extensionImg)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(getDpInt(16f))
                    )
                    .placeholder(R.drawable.banner_bg_daily)
                    .into(holder.ivBannerCover)

                // Hidden explicitly because a holder recycled from a template row may still have
                // these views visible.
                holder.gpCalendar.setVisible(false)
                holder.ivResCover.setVisible(false)
                holder.ivImgCover.setVisible(false)
            } else {
                // Replaces any banner picture a recycled holder may still show.
                holder.ivBannerCover.setImageResource(R.drawable.banner_bg_daily)

                holder.gpCalendar.setVisible(true)
                holder.ivResCover.setVisible(true)
                holder.ivImgCover.setVisible(true)

                holder.libraryMonthTv.text = getMonth(this.month)
                holder.libraryDailyTv.text = this.day.toString()

                holder.libraryContentTv.text = curShowContent

                // The oldKey signature makes Glide's cache key depend on that key, so the same
                // cover path reloads when the key changes.
                Glide.with(context)
                    .load(resTemplateBean.oldCoverPath).signature(ObjectKey(resTemplateBean.oldKey))
                    .placeholder(R.drawable.ic_placeholder_rounded_large)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(getDpInt(8f))
                    )
                    .into(holder.ivImgCover)
            }
        }
    }

    /**
     * 返回数据总数
     */
    override fun getItemCount() = data.size

    /**
     * Returns null instead of throwing, e.g. for -1 or for a position equal to the size.
     */
    fun itemData(position: Int): BannerBean? {
        return if (position in 0 until data.size) {
            data[position]
        } else {
            null
        }
    }

    inner class BannerCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBannerCover: RoundedCornerImageView = itemView.findViewById(R.id.ivBannerCover)
        val gpCalendar: Group = itemView.findViewById(R.id.gpCalendar)
        val ivResCover: ImageView = itemView.findViewById(R.id.ivResCover)
        val ivImgCover: ImageView = itemView.findViewById(R.id.ivImgCover)
        val libraryMonthTv: TextView = itemView.findViewById(R.id.libraryMonthTv)
        val libraryDailyTv: TextView = itemView.findViewById(R.id.libraryDailyTv)
        val libraryContentTv: AppCompatTextView = itemView.findViewById(R.id.libraryContentTv)
    }

    /**
     * Month 3 maps to index 2; 0, negatives or values past the array's end give an empty string.
     */
    private fun getMonth(month: Int): String {
        return if (month - 1 in 0..monthList.lastIndex) {
            monthList[month - 1]
        } else {
            return ""
        }
    }


}
