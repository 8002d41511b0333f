/*
 * Pairs a category with its template relation list; title, issue count, product id and price
 * default to empty or zero and stay mutable.
 */
package com.obtetro.coloringbynumber.bean

import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

data class FixedTopicBean(
    val categoryBean: BeanCategoryDBM,
    val list: List<BeanResourceRelationTemplateInfo>,
    var showTitle: String = "",
    var numberOfIssues: Int = 0,
    var productId: String = "",
    var price: String = ""
)
