package com.obtetro.coloringbynumber.bean.v25

/**
 * 分类与语言的关联
 */
data class V25BeanLanguageCategoryCorrelationDBM(
    var category_id: String = "",
    var category_key: String = ""
)
