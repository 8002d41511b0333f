/*
 * Holds one weekly topic for history display: its category name, optional start timestamp, list of
 * templates, and purchase details.
 */
package com.obtetro.coloringbynumber.bean

import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

/**
 * Only the two purchase flags and categoryId are var and can be reassigned after construction; the
 * other properties stay fixed, though the list's contents can change.
 */
data class WeeklyTopicHistoryBean(
    val showCategoryName:String,
    val startDateTimeStamp:Long?,
    val list: MutableList<BeanResourceRelationTemplateInfo>,
    val defaultText:String = "",//描述文案
    val productId:String = "",//套餐购买支付产品id
    val price:String = "",//套餐定价
    var isCollectionPackageNeedBuy:Boolean = false, // 每周专题是否需要购买
    var isBought:Boolean = false,//专题是否被购买(如果需要购买的话)
    var categoryId:String = ""
)
