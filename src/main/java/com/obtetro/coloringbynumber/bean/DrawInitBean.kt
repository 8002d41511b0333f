/*
 * Bundles the values given to start a drawing: resource template info, difficulty level,
 * collection flags, category and calendar details.
 */
package com.obtetro.coloringbynumber.bean

import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

/**
 * Only the difficulty level and the two collection flags must be passed; the calendar fields are
 * mutable and nullable but default to empty strings.
 */
data class DrawInitBean (
    val bean: BeanResourceRelationTemplateInfo? = null,
    val drawDiffLevel: Int,
    val isBoughtCollectPackage: Boolean,
    val isHobbyCollection: Boolean,
    val categoryId : String  = "",
    val categoryName: String = "",
    var isCalendar: Boolean = false,
    var calendarFinishDate: String? = "",
    var calendarSlogan: String? = ""
)
