/*
 * Holds a nullable list of language entries, which is null unless supplied.
 */
package com.obtetro.coloringbynumber.bean.v25

data class V25BeanLanguageList(
    val language: List<V25BeanLanguageDBM>? = null
)
