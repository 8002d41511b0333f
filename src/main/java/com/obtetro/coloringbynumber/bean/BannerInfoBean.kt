package com.obtetro.coloringbynumber.bean

/**
 * 旧版banner
 */
data class BannerInfoBean(
    var id: String = ""
)
