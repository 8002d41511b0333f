package com.obtetro.coloringbynumber.bean

/**
 * All fields are nullable with defaults, so an instance can be built with no arguments and partly
 * filled. resourceWidth and resourceHeight default to 0f rather than null, so code reading them
 * sees zero until set.
 */
data class BeanContentSnapshotDBM(
        var id:String?=null, //主键id
        var creator:String?=null,//创建人
        var createTime:String?=null,//创建时间
        var updater:String?=null,//修改人
        var updateTime:String?=null,//修改时间
        var deleted:Int?=null,//删除标志
        var projectId:String?=null,//项目ID
        var code:String?=null,//内容编号
        var resource:String?=null,//模型资源
        var thumbnail:String?=null,//缩略图
        var otherResource:String?=null,//其他资源
        var version:String?=null,//版本

        var type: String? = null, //类型
        var innerTag: String? = null, //角标显示

        var copyright:Int?=null,//版权标志

        var aiPath: String? = null, //底图
        var psdPath: String? = null, //内容图层
        var resourceWidth: Float? = 0f, //模型图片宽度
        var resourceHeight: Float? = 0f, //模型图片高度
        var animation: String? = null // 动画
)
