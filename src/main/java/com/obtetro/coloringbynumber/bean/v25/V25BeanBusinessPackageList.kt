package com.obtetro.coloringbynumber.bean.v25

/**
 * 套餐列表
 */
data class V25BeanBusinessPackageList(
    val businessPackage: List<V25BeanBusinessPackageDBM>? = null
)
