package com.obtetro.coloringbynumber.bean.v25

/*
 * 图案内容列表
 * */
data class V25BeanResourceContentList(
    val businessResource:List<V25BeanResourceContentsDBM>
)
