/*
 * Wraps a nullable list of BeanBusinessPackageDBM entries.
 */
package com.obtetro.coloringbynumber.bean

data class BeanBusinessPackageList(
    val businessPackage: List<BeanBusinessPackageDBM>?
)
