/*
 * Shared codes for a template's SVG load result, its source (offline or server), its lock state,
 * and how it is unlocked (free, rewarded ad or subscription), as Ints and matching string pay
 * codes.
 */
package com.obtetro.coloringbynumber.constant

object SaleConstant {
    const val TEMPLATE_SVG_LOAD_FAILED = 0
    const val TEMPLATE_SVG_LOAD_SUCCESS = 1

    const val TEMPLATE_OFF_LINE = 0         // 线下模板
    const val TEMPLATE_ON_LINE = 1          // 服务器模板

    const val TEMPLATE_LOCK = 0             // 锁住状态
    const val TEMPALTE_UNLOCK = 1           // 解锁状态

    /**
     * Declared var rather than const, so these sale and pay codes can be reassigned at runtime and
     * every reader sees the current value.
     */
    var SALE_FREE: Int = 0                      // 免费
    var SALE_REWARD: Int = 1                    // 广告解锁
    var SALE_SUBSCRIPTION: Int = 2              // 内购（会员）

    var PAY_CODE_FREE: String = "free"                  // 免费
    var PAY_CODE_REWARD: String = "reward"              // 广告解锁
    var PAY_CODE_PRO: String = "pro"                    // pro 会员
    var PAY_CODE_REAL_FREE: String = "realFree"
}
