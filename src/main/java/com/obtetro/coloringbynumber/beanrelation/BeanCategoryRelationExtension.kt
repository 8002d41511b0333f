package com.obtetro.coloringbynumber.beanrelation

import com.obtetro.coloringbynumber.bean.BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.BeanExtensionCategoryDBM

/**
 *
 * 一级分类下的二级分类内容
 */
data class BeanCategoryRelationExtension (
    var category : BeanCategoryDBM? = null,
    var extensionList : List<BeanExtensionCategoryDBM>? = null
)
