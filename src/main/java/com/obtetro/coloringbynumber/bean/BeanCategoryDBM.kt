package com.obtetro.coloringbynumber.bean

/**
 * 旧版分类
 */
data class BeanCategoryDBM(
    var id: String = "",
    var defaultText: String? = null,
    var androidProductId: String? = null,
    var androidProProductId: String? = null
)
