package com.obtetro.coloringbynumber.calendar

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

/**
 * One row of the daily list: itemType 0 is today's large card, 1 a picture of an earlier day, 2 a
 * month header (month and year only). Months are 1-based.
 */
class CalendarBean(
    resource: V25BeanResourceContentsDBM? = null,
    template: BeanTemplateInfoDBM? = null,
    val slogan: String = "",
    val desc: String = "",
    val month: Int? = null,
    val year: Int? = null,
    val day: Int? = null,
    val weekStr: String = "",
    override val itemType: Int
) : MultiItemEntity {

    var mBeanResourceManager: BeanResourceRelationTemplateInfo? =
        resource?.let { BeanResourceRelationTemplateInfo(resource = it, template = template) }
        private set

    // A new relation object takes the new cover path and cache key of the updated template.
    var beanTemplateInfo: BeanTemplateInfoDBM?
        get() = mBeanResourceManager?.beanTemplateInfo
        set(value) {
            mBeanResourceManager = mBeanResourceManager?.let {
                BeanResourceRelationTemplateInfo(resource = it.v25BeanResourceContents(), template = value)
            }
        }

    var isShowSelectAnim = false

    val isLike: Boolean get() = mBeanResourceManager?.isLike == true

    val oldCoverPath: String? get() = mBeanResourceManager?.oldCoverPath

    val oldKey: String? get() = mBeanResourceManager?.oldKey

    fun v25BeanResourceContents() = mBeanResourceManager?.v25BeanResourceContents()

    fun itemCode() = mBeanResourceManager?.itemCode() ?: ""

    fun partInfo() = mBeanResourceManager?.partInfo() ?: ""

    fun categoryNames() = mBeanResourceManager?.categoryNames() ?: ""

    fun templateType() = mBeanResourceManager?.templateType() ?: ""

    fun templateCommercial() = mBeanResourceManager?.templateCommercial() ?: ""
}
