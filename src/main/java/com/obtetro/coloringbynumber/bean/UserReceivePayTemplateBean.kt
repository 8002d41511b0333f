package com.obtetro.coloringbynumber.bean

//用户领取了那些模板解析bean
data class UserReceivePayTemplateBean(
    val id:String,//模板id
    val resUrl:String,//模板地址
    val titleId:Int,//模板显示的主题
    val picCode:String?,//图片编号
    val imgUrl:String?,//图片的url
)
