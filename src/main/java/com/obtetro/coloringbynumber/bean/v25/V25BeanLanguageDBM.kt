package com.obtetro.coloringbynumber.bean.v25

/**
 * 语言内容
 *
 */
data class V25BeanLanguageDBM(

    // 主键
    var id: String = "",

    // 软删除
    var deleted: Int? = null,

    // 创建人
    var creator: String? = null,

    // 创建时间
    var createTime: String? = null,

    // 更新人
    var updater: String? = null,

    // 更新时间
    var updateTime: String? = null,

    // 项目Id
    var projectId: String? = null,

    // 默认文本
    var defaultText: String? = null,

    // 语言
    var language: String? = null,

    // 对应的语言内容
    var value: String? = null,

    // 语言列表
    var languages: String? = null,

    // 名称
    var projectName: String? = null,

    // 多语言版本
    var interfaceVersion: Int = 0

)
