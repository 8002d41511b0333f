package com.obtetro.coloringbynumber.bean.v25

/**
 * Banner列表
 */
data class V25BannerInfoList(
    val extensionBanner: List<V25BannerInfoBean>? = null
)
