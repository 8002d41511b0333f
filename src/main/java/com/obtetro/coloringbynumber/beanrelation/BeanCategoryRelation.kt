package com.obtetro.coloringbynumber.beanrelation

import com.obtetro.coloringbynumber.bean.BeanCategoryDBM

/**
 * 一级分类和二级分类的关系
 */
data class BeanCategoryRelation (
    val category : BeanCategoryDBM? = null, // 一级分类
    val extensionCategoryList : List<BeanExtensionCategoryRelation>? = null // 二级分类，可能有多个
)
