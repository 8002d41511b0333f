package com.obtetro.coloringbynumber.bean

/**
 * @Description: 产品列表类
 */
data class BeanListProduct(var list: List<BeanProduct>,
                           var timeStamp: String? = null)
