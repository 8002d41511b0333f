package com.obtetro.coloringbynumber.bean

/**
 * 旧版二级分类
 */
data class BeanExtensionCategoryDBM(
    var id: String = "",
    var deleted: Int? = null,
    var onlineStatus: Int? = null
)
