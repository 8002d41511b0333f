/*
 * Holds one page of recommendation entries, with an integer flag that defaults to 1.
 */
package com.obtetro.coloringbynumber.bean

data class BeanRecommendParentData(
    var hasNextRecommend: Int = 1,
    val list: List<BeanRecommendList>
)
