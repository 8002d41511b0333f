/*
 * Settings for an event's watermark icons, with display-count limits and a hiding probability.
 */
package com.obtetro.coloringbynumber.bean

data class ActWaterMaskConfigBean(
    val actName: String = "万圣节",//活动名称
    val baseMaxTimes: Int = 10,//基础最大展示的次数
    val hideTimes: Int = 6,//多少次以后开始有概率隐藏
    val hideShowProbability: Float = 0.8f,//根据隐藏基础次数后，概率是多少
    val data: List<ActWaterMaskInfoBean>
)
