/*
 * Wraps a nullable, reassignable list of BeanCategoryDBM entries.
 */
package com.obtetro.coloringbynumber.bean

data class BeanCategoryList
    (
    var category: List<BeanCategoryDBM>?
)
