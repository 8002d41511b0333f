package com.obtetro.coloringbynumber.bean.v25

/**
 * 分类列表
 */
data class V25BeanCategoryList(
    val category: List<V25BeanCategoryDBM>? = null
)
