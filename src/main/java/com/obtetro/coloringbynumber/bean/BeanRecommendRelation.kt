package com.obtetro.coloringbynumber.bean

/**
 * Pairs a recommendation entry with template info that starts as null and can be set later.
 */
data class BeanRecommendRelation(
    val recommend: BeanRecommendList,
    var templateInfo: BeanTemplateInfoDBM? = null
)
