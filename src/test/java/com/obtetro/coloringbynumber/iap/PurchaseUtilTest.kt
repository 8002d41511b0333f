package com.obtetro.coloringbynumber.iap

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseUtilTest {

    private val bought = mutableListOf<String>()

    @After
    fun tearDown() {
        BillingClient.setPaymentApproved(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nothingIsBoughtUnlessTheStoreTakesThePayment() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        PurchaseUtil.startSub(activity, "month", null) { bought += it }
        runBlocking { PurchaseUtil.restorePurchase(activity) { bought += it } }
        idle()
        assertEquals(emptyList<String>(), bought)

        BillingClient.setPaymentApproved(true)
        PurchaseUtil.startSub(activity, "month", null) { bought += it }
        idle()
        assertEquals(listOf(SkuConstant.SKU_MONTH_TYPE), bought)
        runBlocking { PurchaseUtil.restorePurchase(activity) { bought += it } }
        idle()
        assertEquals(listOf(SkuConstant.SKU_MONTH_TYPE, SkuConstant.SKU_MONTH_TYPE), bought)
    }
}
