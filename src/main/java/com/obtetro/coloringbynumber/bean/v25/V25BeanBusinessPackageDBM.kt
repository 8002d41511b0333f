/*
 * Holds one resource package as plain mutable fields: IDs, creator and updater details, pay and
 * platform settings, country filters, artist and location text, and the nested list of contained
 * resources plus a package snapshot. Time values such as createTime and activeDate are kept as
 * strings, not parsed.
 */
package com.obtetro.coloringbynumber.bean.v25

/**
 * Every property has a default (id is empty, interfaceVersion is 0, the rest null), so on the JVM
 * a no-argument constructor also exists. The generated equals, hashCode and copy cover all
 * properties. copy is shallow, so resourceContents and packageSnapshot stay shared between copies.
 * Because the fields are var, changing one after the object is used as a hash key changes its
 * hash.
 */
data class V25BeanBusinessPackageDBM(
    /**
     * 主键ID
     */
    var id: String = "",
    /**
     * 创建人
     */
    var creator: String? = null,
    /**
     * 创建时间
     */
    var createTime: String? = null,//Timestamp
    /**
     * 更新人
     */
    var updater: String? = null,
    /**
     * 更新时间
     */
    var updateTime: String? = null,//Timestamp
    /**
     * 是否删除
     */
    var deleted: Int? = null,
    /**
     * 项目id
     */
    var projectId: String? = null,
    /**
     * 资源包id
     */
    var packageId: String? = null,
    var defaultText: String? = null,
    /**
     * 支付方式
     */
    var payType: String? = null,
    var activeDate: String? = null,//Timestamp

    /**
     * 平台
     */
    var platform: String? = null,
    var sequence: Int? = null,
    /**
     * 状态
     */
    var status: String? = null,
    var showVersion: String? = null,
    var categoryIds: String? = null,
    var categoryNames: String? = null,
    var statusDesc: String? = null,
    var payTypeName: String? = null,
    var payTypeCode: String? = null,
    var includeCountry: String? = null,
    var excludeCountry: String? = null,
    /**
     * 资源包内资源列表
     */
    var resourceContents: List<V25BeanResourceContentsDBM>? = null,
    /**
     * 资源包详情快照
     */
    var packageSnapshot: V25BeanPackageSnapshotDBM? = null,
    var artist: String? = null,
    var artistDesc: String? = null,
    var location: String? = null,
    var locationDesc: String? = null,
    /**
     * 资源包内容分类
     */
    var contentType: String? = null,
    /**
     * 时间模式
     */
    var timeMode: String? = null,
    var bizType: String? = null,
    /**
     * 资源类型
     */
    var code: String? = null,
    /**
     * 资源内容
     */
    var resource: String? = null,
    /**
     * 预览图
     */
    var thumbnail: String? = null,
    /**
     * 其他资源信息
     */
    var otherResource: String? = null,
    /**
     * 版本标识
     */
    var versionFlag: String? = null,
    var interfaceVersion: Int = 0//接口版本
)
