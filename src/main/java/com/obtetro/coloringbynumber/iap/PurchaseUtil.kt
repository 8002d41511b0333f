/*
 * Wraps Google Play Billing for the app: it turns the app's short type keys ("week", "month",
 * "year", "remove_adv") into store product ids, default prices and billing-period codes, and it
 * starts purchases and restores. One lazily built BillingClient is kept for the whole process.
 * Both startSub and restorePurchase first store a callback in onPurchased, then go through
 * withBilling, which connects if needed and runs the request. Bought products, whether they come
 * from the purchase listener or from a restore query, end in applyPurchases, which hands each
 * product id to whichever callback was stored last.
 */
package com.obtetro.coloringbynumber.iap

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_HINT_1
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_HINT_2
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_HINT_3
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_HINT_4
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_PREVIEW_1
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_PREVIEW_2
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_PREVIEW_3
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_PREVIEW_4
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_REMOVE_ADV_1
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_REMOVE_ADV_2
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_REMOVE_ADV_3
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_COUPON_REMOVE_ADV_4
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_MONTH_TYPE
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_REMOVE_ADV_TYPE
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_WEEK_TYPE
import com.obtetro.coloringbynumber.iap.SkuConstant.SKU_YEAR_TYPE

object PurchaseUtil : LifecycleObserver {

    private const val BASE64_KEY = "YOUR_BASE64_PUBLIC_KEY"

    /**
     * Created on the first withBilling call and reused afterwards; this one client carries the
     * purchase listener for every later flow.
     */
    private var billingClient: BillingClient? = null

    /**
     * Applies each bought product id; given by the screen that last started a purchase or restore.
     */
    private var onPurchased: ((String) -> Unit)? = null

    /**
     * A literal dollar sign; the backslash keeps Kotlin from reading it as a string template.
     */
    const val DEFAULT_PRICE = "\$"

    private val skuList = listOf(
        SKU_WEEK_TYPE,
        SKU_MONTH_TYPE,
        SKU_YEAR_TYPE
    )

    private val unConList = listOf(
        SKU_REMOVE_ADV_TYPE
    )

    /**
     * com.paint.ly.colorbynumber.showpic  （4种按照价格，文件示例：$SKU_COUPON_PREVIEW_1）|
     * com.paint.ly.colorbynumber.hint  （4种按照价格）|
     * com.paint.ly.colorbynumber.remove.ads  （4种按照价格）|
     */
    private val consumeSkuList = ArrayList<String>().apply {
        // Twelve consumable ids, four per coupon family, added in the order preview, hint,
        // remove-ads.
        addAll(arrayListOf(SKU_COUPON_PREVIEW_1, SKU_COUPON_PREVIEW_2, SKU_COUPON_PREVIEW_3, SKU_COUPON_PREVIEW_4))
        addAll(arrayListOf(SKU_COUPON_HINT_1, SKU_COUPON_HINT_2, SKU_COUPON_HINT_3, SKU_COUPON_HINT_4))
        addAll(arrayListOf(SKU_COUPON_REMOVE_ADV_1, SKU_COUPON_REMOVE_ADV_2, SKU_COUPON_REMOVE_ADV_3, SKU_COUPON_REMOVE_ADV_4))
    }


    /**
     * com.paint.ly.colorbynumber.showpic  （4种按照价格，文件示例：$SKU_COUPON_PREVIEW_1）|
     */
    const val GOODS_TYPE_ID_COUPON_PREVIEW = "com.paint.ly.colorbynumber.showpic"

    /**
     * com.paint.ly.colorbynumber.hint  （4种按照价格）|
     */
    const val GOODS_TYPE_ID_COUPON_HINT = "com.paint.ly.colorbynumber.hint"

    /**
     * com.paint.ly.colorbynumber.remove.ads  （4种按照价格，文件示例：$SKU_COUPON_REMOVE_ADV_1）|
     */
    const val GOODS_TYPE_ID_COUPON_REMOVE_ADV = "com.paint.ly.colorbynumber.remove.ads"

    /**
     * 内购 remove_adv  去广告 （1种）
     */
    const val GOODS_TYPE_ID_REMOVE_ADV_FOREVER = "remove_adv"

    /**
     * 获取默认价格
     */
    fun getDefaultPrice(type: String): String {
        // Unknown keys give an empty string; e.g. "month" yields PRICE_MONTH_PRICE, "12.99", while
        // "day" yields "".
        return when (type) {
            "week" -> {
                PriceConstant.PRICE_WEEK_TYPE
            }
            "year" -> {
                PriceConstant.PRICE_YEAR_TYPE
            }
            "month" -> {
                PriceConstant.PRICE_MONTH_PRICE
            }
            "remove_adv" -> {
                PriceConstant.PRICE_REMOVE_ADV
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 获取 SKU type 价格
     */
    fun getSkuPriceByType(type: String): String {
        var priceStr = ""
        // An unrecognised type resolves to an empty key, which is passed on to getSkuPrice
        // unchanged.
        val key = getSkuByType(type)
        priceStr = getSkuPrice(key)
        return priceStr
    }

    /**
     * 获取 SKU type 价格
     */
    private fun getSkuPrice(key: String): String {
        var priceStr = ""
        return priceStr
    }

    /**
     * 根据项目本身的 type 类型获取 sku 值
     */
    private fun getSkuByType(type: String, sku:String? = null): String {
        // A non-empty explicit sku wins over type; e.g. type "week" with sku "x" gives "x", and
        // with sku null it gives SKU_WEEK_TYPE.
        if (!sku.isNullOrEmpty()) return sku

        return when (type) {
            "week" -> {
                SKU_WEEK_TYPE
            }
            "year" -> {
                SKU_YEAR_TYPE
            }
            "month" -> {
                SKU_MONTH_TYPE
            }
            "remove_adv" -> {
                SKU_REMOVE_ADV_TYPE
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 适用于每次添加新品的订阅类型
     */
    private fun getSkuByNewType(type: String): String {
        // Maps each of the four known product ids to itself and anything else to "", so it acts as
        // a filter: SKU_YEAR_TYPE passes, but the type key "year" does not.
        return when (type) {
            SKU_WEEK_TYPE -> {
                SKU_WEEK_TYPE
            }
            SKU_YEAR_TYPE -> {
                SKU_YEAR_TYPE
            }
            SKU_MONTH_TYPE -> {
                SKU_MONTH_TYPE
            }
            SKU_REMOVE_ADV_TYPE -> {
                SKU_REMOVE_ADV_TYPE
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 获取周期模型
     */
    private fun getBillingPeriodType(type: String): String {
        // Period codes follow ISO 8601 durations (P1W one week, P1M one month, P1Y one year);
        // "remove_adv" returns the remove-ads product id rather than a period code.
        return when (type) {
            "week" -> {
                PriceConstant.PRICE_WEEK_BILLING_PERIOD
            }
            "year" -> {
                PriceConstant.PRICE_YEAR_BILLING_PERIOD
            }
            "month" -> {
                PriceConstant.PRICE_MONTH_BILLING_PERIOD
            }
            "remove_adv" -> {
                SKU_REMOVE_ADV_TYPE
            }
            else -> {
                ""
            }
        }
    }


    private fun testRestoreSuc() {
    }

    private fun testSubSuc() {
    }

    /**
     * 发起购买: type is one of the app's type keys, or sku names the product directly.
     */
    fun startSub(activity: Activity, type: String, sku: String?, onPurchased: (String) -> Unit) {
        val productId = getSkuByType(type, sku)
        // With no product id the call returns before replacing onPurchased, so the previous
        // callback stays in place; e.g. type "day" with sku null.
        if (productId.isEmpty()) return
        // Stored before billing starts because the client's listener reads onPurchased when the
        // purchase result arrives.
        this.onPurchased = onPurchased
        withBilling(activity) { it.launchBillingFlow(activity, productId) }
    }

    /**
     * 恢复购买: every product the store still reports as bought is applied again; nothing else
     * changes.
     */
    suspend fun restorePurchase(context: Context, onPurchased: (String) -> Unit) {
        // Replaces any callback left by startSub, so later purchase updates also go to this one.
        this.onPurchased = onPurchased
        // Results arrive later through the query callback; a non-OK response applies nothing.
        withBilling(context) { client ->
            client.queryPurchasesAsync { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) applyPurchases(purchases)
            }
        }
    }

    private fun withBilling(context: Context, block: (BillingClient) -> Unit) {
        // Built from the application context so the long-lived singleton does not hold on to the
        // Activity passed in.
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) applyPurchases(purchases)
            }
            .build().also { billingClient = it }
        // A connected client runs the request at once; otherwise the request waits for setup to
        // finish.
        if (client.isReady) {
            block(client)
            return
        }
        client.startConnection(object : BillingClient.BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingClient.BillingResult) {
                // A failed setup drops block with no retry or report, and the next call starts a
                // new connection attempt.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) block(client)
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun applyPurchases(purchases: List<BillingClient.Purchase>?) {
        // A null list does nothing; a purchase that lists several products invokes the callback
        // once per product, and nothing happens while onPurchased is null.
        purchases?.forEach { purchase -> purchase.products.forEach { onPurchased?.invoke(it) } }
    }

}
