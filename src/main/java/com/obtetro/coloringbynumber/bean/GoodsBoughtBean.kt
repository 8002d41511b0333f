/*
 * Mutable record of a bought good whose goodsLinkInfo defaults to the goodsId given at
 * construction, so later goodsId changes leave it unchanged.
 */
package com.obtetro.coloringbynumber.bean

data class GoodsBoughtBean(
    var goodsId: String = "",
    var goodsNum: Int = 0,
    var userId: String = "0",
    var goodsLinkInfo: String = goodsId
)
