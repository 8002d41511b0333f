package com.obtetro.coloringbynumber.bean

/**
 * EventBus 事件：购买完成，type 为商品 id
 */
data class PurchaseEvent(val type: String)
