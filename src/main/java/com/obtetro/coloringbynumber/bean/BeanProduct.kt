package com.obtetro.coloringbynumber.bean

/**
 * 商品
 */
data class BeanProduct(
    var id: String = ""
)
