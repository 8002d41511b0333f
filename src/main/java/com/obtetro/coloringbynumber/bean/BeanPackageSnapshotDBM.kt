/*
 * Holds one package snapshot record in mutable fields with no logic of its own; every field has a
 * default, so it can be built with no arguments.
 */
package com.obtetro.coloringbynumber.bean

/**
 * Only id is non-null.
 */
data class BeanPackageSnapshotDBM (
    var id: String = "",
    var creator: String? = null,
    var createTime: String? = null,
    var updater: String? = null,
    var updateTime: String? = null,
    var deleted: Int? = null,
    var projectId: String? = null,
    var code: String? = null,
    var resource: String? = null,
    var thumbnail: String? = null,
    var otherResource: String? = null,
    var typeDesc: String? = null,
    var type: String? = null,
    var version: String? = null,
    var resourceContentIds: String? = null,
    var resourceContentSnapshotList: String? = null,
    var bizType: String? = null
)
