/*
 * Holds the display data for one collection entry: title, total and collected counts, description,
 * cover, badge, progress and new flags, and its category and template data.
 */
package com.obtetro.coloringbynumber.bean

import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class HomeHobbyCollectionBean(
    var categoryBean: BeanCategoryDBM? = null,
    val showTitle: String = "",
    val totalNum: Int = 0,
    val collectedNum: Int = 0,
    val des: String = "",
    var coverUrl: String? = null,
    val badgeUrl: String? = null,
    val badgeColorInt: Int? = null,
    val showInProgress: Boolean = false,
    val showNew: Boolean = false,
    var receiveTime: Long = 0,
    var list:List<BeanResourceRelationTemplateInfo>? = null,
    var v25CategoryBean: V25BeanCategoryDBM?= null,
)
