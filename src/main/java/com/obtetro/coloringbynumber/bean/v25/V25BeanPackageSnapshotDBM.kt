/*
 * Holds one package snapshot as a mutable data class whose properties all have defaults, so it can
 * be created without arguments and filled in afterwards.
 */
package com.obtetro.coloringbynumber.bean.v25

/**
 * Only id is non-null; every other property is nullable and starts as null.
 */
data class V25BeanPackageSnapshotDBM(
    var id:String = "",

    var creator: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var deleted: Int? = null,

    var projectId: String? = null,
    var type: String? = null,
    var code: String? = null,
    /*资源内容*/
    var resource: String? = null,
    /*缩略图*/
    var thumbnail: String? = null,
    var otherResource: String? = null,
    var version: String? = null,

    var typeDesc: String? = null,
    var lable: String? = null,
    var detail: String? = null,
    var backgroundimage: String? = null,
    var coverPicture: String? = null
)
