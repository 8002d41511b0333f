/*
 * Holds one recommendation entry as a plain mutable record with no behaviour of its own; ids,
 * creator and update fields, country and platform settings, pay type and resource fields are kept
 * as raw strings or numbers, so any parsing happens where the record is read.
 */
package com.obtetro.coloringbynumber.bean

/**
 * Every parameter has a default, so the class can be built with no arguments and filled in
 * afterwards. Non-null strings start empty and both Long times start at zero, so reading them
 * needs no null check, while the other fields stay null until set. Equality and copy cover all of
 * them.
 */
data class BeanRecommendList (
        var id: String = "",//id
        var creator: String? = null,
        var createTime: Long = 0,
        var updater: String? = null,
        var updateTime: Long = 0,
        var deleted: Int? = null,
        var projectId: String = "",
        var packageId: String = "",
        var defaultText: String = "",
        var payType: String = "",
        var activeDate: String = "",
        var includeCountry: String? = null,
        var excludeCountry: String? = null,
        var platform: String = "",
        var sequence: Int? = null,
        var status: String? = null,
        var showVersion: String? = null,
        var categoryIds: String? = null,
        var categoryNames: String? = null,
        var statusDesc: String = "",
        var payTypeName: String? = null,
        var payTypeCode: String? = null,
        var resourceContents: String? = null,
        var bizType: String? = null,
        var code: String? = null,
        var resource: String? = null,
        var thumbnail: String? = null,
        var otherResource: String? = null,
        var versionFlag: String? = null,
        var packageSnapshot: String? = null
)
