package com.obtetro.coloringbynumber.bean

/**
 * 旧版资源内容
 */
data class BeanResourceContentsDBM(
    var contentSnapshot: BeanContentSnapshotDBM? = null,
    var id: String = "",
    var isGuess: Int = 0
)
