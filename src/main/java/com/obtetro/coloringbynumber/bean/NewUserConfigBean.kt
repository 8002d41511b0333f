/*
 * Wraps a list of template strings that may be null.
 */
package com.obtetro.coloringbynumber.bean

data class NewUserConfigBean(
    val newUserTemplateList: List<String>?
)
