/*
 * Base activity for purchase handling. It provides an activity-scoped GoodsBoughtViewModel and
 * reacts to completed purchases in onPurchased. A subscription or ad-removal purchase is saved in
 * SPFAppInfo, mirrored in App's observable values, and announced on EventBus.
 */
package com.obtetro.coloringbynumber.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.PurchaseEvent
import com.obtetro.coloringbynumber.iap.SkuConstant
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.viewModel.GoodsBoughtViewModel
import org.greenrobot.eventbus.EventBus

abstract class AbsProductConActivity : BaseActivity() {

    /**
     * 最近一次的订阅预览观看次数
     */
    private var lastPreviewTimes = 0
    /**
     * 最近一次的通过广告关闭订阅次数
     */
    private var lastRemoveAdvTimes = 0

    /**
     * Goods 内购相关
     */
    internal val goodsBoughtViewModel: GoodsBoughtViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserverGlobalParams()
    }

    private fun initObserverGlobalParams() {
    }

    /**
     * A bought subscription or ad removal is stored and posted to App's live data and to
     * PurchaseEvent subscribers.
     */
    override fun onPurchased(productId: String) {
        // Unknown product ids return early, so they post no PurchaseEvent.
        when (productId) {
            // All three subscription periods set the same SUBSCRIBED status, and which period was
            // bought is not stored.
            SkuConstant.SKU_WEEK_TYPE, SkuConstant.SKU_MONTH_TYPE, SkuConstant.SKU_YEAR_TYPE -> {
                SPFAppInfo.subStatus = SPFAppInfo.SUBSCRIBED
                App.mInstance.subStatus.value = true
            }
            SkuConstant.SKU_REMOVE_ADV_TYPE -> {
                SPFAppInfo.removeAdv = true
                App.mInstance.removeAdv.value = true
            }
            else -> return
        }
        // The event is posted after the state is saved, so subscribers that read SPFAppInfo see
        // the new status.
        EventBus.getDefault().post(PurchaseEvent(productId))
    }

}
