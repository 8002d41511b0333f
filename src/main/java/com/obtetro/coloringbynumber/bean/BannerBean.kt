package com.obtetro.coloringbynumber.bean

import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

/**
 * banner的实体类
 */
data class BannerBean(
    val bannerInfoBean: BannerInfoBean? = null,
    val mV25InfoBean: V25BannerInfoBean? = null,
    val resTemplateBean: BeanResourceRelationTemplateInfo? = null,
    val month: Int = 0,
    val day: Int = 0
)
