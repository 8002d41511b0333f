package com.obtetro.coloringbynumber.bean

/**
 * 旧版业务套餐
 */
data class BeanBusinessPackageDBM(
    var id: String = "",
    var deleted: Int? = null,
    var status: String? = null
)
