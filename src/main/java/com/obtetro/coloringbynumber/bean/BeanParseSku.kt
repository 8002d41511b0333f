/*
 * Holds the fields of one parsed purchase record, such as order, product, token and state.
 */
package com.obtetro.coloringbynumber.bean

data class BeanParseSku(val orderId: String, val packageName: String, val productId: String,
val purchaseTime: String, val purchaseState: Int, val purchaseToken: String, val quantity: Int, val autoRenewing: Boolean, val acknowledged: Boolean)
