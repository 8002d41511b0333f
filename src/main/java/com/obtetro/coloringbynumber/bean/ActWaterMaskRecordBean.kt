/*
 * Mutable tally of an event's total count and current watermark record.
 */
package com.obtetro.coloringbynumber.bean

data class ActWaterMaskRecordBean(
    var totalNum: Int = 0,//总的活动次数
    var waterMaskRecord: String = "",//当前活动的水印记录
    var actName: String = ""//活动名
)
