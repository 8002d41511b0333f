package com.obtetro.coloringbynumber.fragment.explore.adapter

import android.widget.ImageView
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean
import com.obtetro.coloringbynumber.tools.getDpInt

/**
 * Event banners of the explore page: picture and name.
 */
class FeaturedEventsAdapter : BaseQuickAdapter<V25BannerInfoBean, BaseViewHolder>(R.layout.adapter_featured_events) {

    override fun convert(holder: BaseViewHolder, item: V25BannerInfoBean) {
        holder.setText(R.id.adapterEventTitle, item.name)
        Glide.with(context)
            .load(if (TemplateConfig.devicePad) item.extensionIpadImg else item.extensionImg)
            .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
            .into(holder.getView<ImageView>(R.id.adapterEventContentImg))
    }
}
