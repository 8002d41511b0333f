/*
 * Holds the store product ids used by PurchaseUtil. Four of them are the ids its type-key lookups
 * return: week, month and year subscriptions plus remove-ads. The others form three families of
 * four numbered coupon ids, which share the prefixes of PurchaseUtil's GOODS_TYPE_ID constants and
 * differ only in the trailing number. PurchaseUtil collects all three families in its consumable
 * list.
 */
package com.obtetro.coloringbynumber.iap

/**
 * These strings reach the billing client as product ids, so each must equal an id set up in the
 * store. As compile-time constants they are inlined into every caller, so callers must be rebuilt
 * after a change.
 */
object SkuConstant {
    /**
     * 商品型号 - 一周订阅
     */
    const val SKU_WEEK_TYPE = "com.paint.ly.colorbynumber.week"

    /**
     * 商品型号 - 一月订阅
     */
    const val SKU_MONTH_TYPE = "com.paint.ly.colorbynumber.month"

    /**
     * 商品型号 - 一年订阅
     */
    const val SKU_YEAR_TYPE = "com.paint.ly.colorbynumber.year"

    /**
     * 商品型号 - 去广告属性
     */
    const val SKU_REMOVE_ADV_TYPE = "com.paint.ly.colorbynumber.noads"


    /**
     * com.paint.ly.colorbynumber.showpic  （4种按照价格，文件示例：$SKU_COUPON_PREVIEW_1）|
     */

    /**
     * 预览优惠券
     */
    const val SKU_COUPON_PREVIEW_1 = "com.paint.ly.colorbynumber.showpic.1"

    /**
     * 预览优惠券
     */
    const val SKU_COUPON_PREVIEW_2 = "com.paint.ly.colorbynumber.showpic.2"

    /**
     * 预览优惠券
     */
    const val SKU_COUPON_PREVIEW_3 = "com.paint.ly.colorbynumber.showpic.3"

    /**
     * 预览优惠券
     */
    const val SKU_COUPON_PREVIEW_4 = "com.paint.ly.colorbynumber.showpic.4"

    /**
     * com.paint.ly.colorbynumber.hint  （4种按照价格）|
     */

    /**
     * 辅助道具优惠券
     */
    const val SKU_COUPON_HINT_1 = "com.paint.ly.colorbynumber.hint.1"

    /**
     * 辅助道具优惠券
     */
    const val SKU_COUPON_HINT_2 = "com.paint.ly.colorbynumber.hint.2"

    /**
     * 辅助道具优惠券
     */
    const val SKU_COUPON_HINT_3 = "com.paint.ly.colorbynumber.hint.3"

    /**
     * 辅助道具优惠券
     */
    const val SKU_COUPON_HINT_4 = "com.paint.ly.colorbynumber.hint.4"

    /**
     * com.paint.ly.colorbynumber.remove.ads  （4种按照价格，文件示例：$SKU_COUPON_REMOVE_ADV_1）|
     */

    /**
     * 去广告优惠券
     */
    const val SKU_COUPON_REMOVE_ADV_1 = "com.paint.ly.colorbynumber.remove.ads.1"

    /**
     * 去广告优惠券
     */
    const val SKU_COUPON_REMOVE_ADV_2 = "com.paint.ly.colorbynumber.remove.ads.2"

    /**
     * 去广告优惠券
     */
    const val SKU_COUPON_REMOVE_ADV_3 = "com.paint.ly.colorbynumber.remove.ads.3"

    /**
     * 去廣告優惠券
     */
    const val SKU_COUPON_REMOVE_ADV_4 = "com.paint.ly.colorbynumber.remove.ads.4"
}
