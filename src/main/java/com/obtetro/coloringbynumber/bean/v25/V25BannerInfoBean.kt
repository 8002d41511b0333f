/*
 * Holds one banner record as a single mutable data class, with every property defaulted so an
 * instance can be created with no arguments and filled in afterward.
 */
package com.obtetro.coloringbynumber.bean.v25

/**
 * Equality, hashCode and copy cover all properties. The non-null String fields default to an empty
 * string, and most nullable ones do too. The image, detail-address and language fields default to
 * null instead. onlineStatus starts at 1, while the other Int and Long fields start at 0.
 */
data class V25BannerInfoBean(
    var id: String = "",
    var showVersion: String? = "",
    var deleted: Int = 0,
    var projectId: String = "",
    var location: String? = "",
    var extensionImg: String = "",
    var jumpLink: String = "",
    var relationType: String = "",
    var resourceId: String = "",
    var includeCountry: String = "",
    var excludeCountry: String = "",
    var platform: String = "",
    var sequence: Int = 0,
    var onlineStatus: Int = 1,
    var resource: String? = "",
    var resourceCode: String? = "",
    var locationCode: String = "",
    var locationName: String = "",
    var jumpsource: String? = "",
    var background: String? = "",
    var startDate: String? = "",
    var endDate: String? = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var detail: String? = "",
    var name: String? = "",
    var colorcode: String? = "",
    var baseResource: String = "",
    var bannerImgAddress: String? = null,
    var bannerDetailAddress: String? = null,
    var backgroundImg: String? = null,
    var extensionIpadImg: String? = null,
    var languageDetail: String? = null,
    var interfaceVersion: Int = 0
)
