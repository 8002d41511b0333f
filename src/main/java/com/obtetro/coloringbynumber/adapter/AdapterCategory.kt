package com.obtetro.coloringbynumber.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM

/**
 * One translated category name per cell of the more-categories sheet.
 */
class AdapterCategory :
    BaseQuickAdapter<V25BeanCategoryDBM, BaseViewHolder>(R.layout.adapter_category) {
    override fun convert(holder: BaseViewHolder, item: V25BeanCategoryDBM) {
        holder.setText(R.id.adapterCategoryTv, item.showTitle ?: item.defaultText)
    }
}
