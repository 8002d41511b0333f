package com.obtetro.coloringbynumber.beanrelation

import com.obtetro.coloringbynumber.bean.BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM

/**
 * 业务与资源的关系
 */
data class BeanBusinessRelation (
    var beanBusinessPackageDBM : BeanBusinessPackageDBM? = null, // 业务
    var resources : List<BeanResourceContentsDBM>? = null // 资源，可能会包含多个
)
