package com.obtetro.coloringbynumber.iap

/**
 * Fallback display prices as plain decimal strings without a currency sign.
 * PurchaseUtil.DEFAULT_PRICE holds the sign separately.
 */
object PriceConstant {
    /**
     * 周订阅单价
     */
    const val PRICE_WEEK_TYPE = "5.99"

    /**
     * 月订阅单价
     */
    const val PRICE_MONTH_PRICE = "12.99"

    /**
     * 年订阅单价
     */
    const val PRICE_YEAR_TYPE = "49.99"

    /**
     * 去广告单价
     */
    const val PRICE_REMOVE_ADV = "5.99"

    /**
     * 周订阅示例： P1W  代表周
     */
    const val PRICE_WEEK_BILLING_PERIOD = "P1W"

    /**
     * 月订阅示例： P1M  代表月
     */
    const val PRICE_MONTH_BILLING_PERIOD = "P1M"


    /**
     * 年订阅示例： P1Y  代表年
     */
    const val PRICE_YEAR_BILLING_PERIOD = "P1Y"

}
