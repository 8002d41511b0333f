package com.obtetro.coloringbynumber.beanrelation

import com.obtetro.coloringbynumber.bean.BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.BeanLanguageDBM

/**
 *
 * 偏好设置与语言的外键关联
 */
data class BeanUserPreferenceRelation (
    val beanCategoryDBM: BeanCategoryDBM, // 偏好设置中显示的数据
    var beanLanguageDBM: List<BeanLanguageDBM>? = null // 偏好设置中显示的语言（可能会有多个）
)
