package com.obtetro.coloringbynumber.fragment.explore.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.tools.getDpInt

/**
 * Theme cards: cover, title and "painted/total"; each card is itemWidth wide with space after it.
 */
class FeaturedThemesAdapter(private val itemWidth: Int, private val space: Int) :
    BaseQuickAdapter<V25BeanCategoryDBM, BaseViewHolder>(R.layout.adapter_featured_themes) {

    override fun convert(holder: BaseViewHolder, item: V25BeanCategoryDBM) {
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = itemWidth
            marginEnd = space
        }
        holder.setText(R.id.adapterFeaturedThemeTv, item.showTitle ?: item.defaultText)
            .setText(R.id.adapterFeaturedNumberTv, context.getString(R.string.featured_progress, "${item.paintNumber}", "${item.worksTotal}"))
        Glide.with(context)
            .load(if (TemplateConfig.devicePad) item.pic_ipad ?: item.coverPicture else item.coverPicture)
            .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
            .into(holder.getView<ImageView>(R.id.adapterFeaturedThemeImg))
    }
}
