/*
 * Holds one text entry: audit fields, project identifiers, a default text, and a value for a
 * language; BeanLanguageList wraps a list of these.
 */
package com.obtetro.coloringbynumber.bean

/**
 * Only id is non-null, defaulting to an empty string; every other field defaults to null.
 */
data class BeanLanguageDBM(var id: String = "",
                           var deleted: Int? = null,
                           var creator: String? = null,
                           var createTime: String? = null,
                           var updater: String? = null,
                           var updateTime: String? = null,
                           var projectId: String? = null,
                           var defaultText: String? = null,
                           var language: String? = null,
                           var value: String? = null,
                           var languages: String? = null,
                           var projectName: String? = null)
