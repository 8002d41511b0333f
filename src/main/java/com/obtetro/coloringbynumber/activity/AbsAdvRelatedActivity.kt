/*
 * Registers the activity as the ad SDK's impression listener in onCreate. For each impression, it
 * parses the reported JSON into an AdInfoBean, stores it in the inherited mAdInfoBean field, and
 * adds the impression's revenue to a stored running total. Events are logged both for the single
 * impression and for the new total. getPurchaseAdvErrorCode lets subclasses tell subscribed and
 * ad-free users apart from everyone else.
 */
package com.obtetro.coloringbynumber.activity

import android.os.Bundle
import com.google.gson.Gson
import com.obtetro.coloringbynumber.bean.AdInfoBean
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.qq.control.Interface.AdImpressionListener
import com.qq.control.QQSDKAds

abstract class AbsAdvRelatedActivity : AbsProductConActivity(), AdImpressionListener {

    private val mGson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserverGlobalParams()
    }

    private fun initObserverGlobalParams() {
        try {
            // If the SDK throws a NullPointerException here, it is swallowed, and impressions then
            // never reach onAdLtvData.
            QQSDKAds.instance().setAdImpressionListener(this)
        } catch (npe: NullPointerException) {
        }
    }

    /****************************** Purchase Related ****************************
     *
     **************************** 内购相关 ************************************/

    /**
     * 获取内购后的数据
     * @return Int 返回客户标识
     *              501 基础订阅用户
     *              502 IAP 永久用户
     */
    protected fun getPurchaseAdvErrorCode(): Int? {
        // The subscription is checked first, so a user who both subscribed and removed ads gets
        // 501.
        return if (SPFAppInfo.isSubscribed()) 501  // 订阅用户
        else if (SPFAppInfo.removeAdv) 502  // 永久用户
        else null
    }

    /****************************** HNK Related Functions ****************************
     *
     **************************** HNK相关 ****************************/
    override fun onAdLtvData(json: String) {
        Logger.d("AbsAdvRelatedActivity", "onAdLtvData = $json")
        // This replaces the previous bean every time, with null when parsing fails or ecpm is
        // missing.
        mAdInfoBean = formatAdInfoBean(json)
        mAdInfoBean?.let {
            it.ecpm?.let { it1 ->
                try {
                    TDEventUtils.logAdImpressionRevenue(it)
                    // ecpm is revenue per thousand impressions, so one impression earns ecpm /
                    // 1000. For example, an ecpm of 2.5 gives 0.0025.
                    var revenue: Double = it1.toDouble() / 1000.toDouble()
                    // 设置总ltv
                    var oldLastData = SPFAppInfo.iaaTotalLtv
                    // The total is kept as a Float: 0.01 stored plus 0.0025 becomes 0.0125.
                    SPFAppInfo.iaaTotalLtv = oldLastData + revenue.toFloat()
                    TDEventUtils.logGoogleTaiChiEvent(revenue)
                    Logger.d("AbsAdvRelatedActivity", "revenue = $revenue  -> iaaTotalLtv = ${SPFAppInfo.iaaTotalLtv}")
                    // Log事件
                    TDEventUtils.logIaaLtv(SPFAppInfo.iaaTotalLtv)
                } catch (e: Throwable) {
                }
            }
        }
    }

    private fun formatAdInfoBean(json: String): AdInfoBean? {
        try {
            // An empty string returns null without being parsed.
            if (json.isNotEmpty()) {
                // Malformed JSON throws here, and the catch below turns that into a null result.
                val adInfoBean = mGson.fromJson(json, AdInfoBean::class.java)
                // Only beans that carry ecpm are returned, with ecpmValue holding its Float form.
                adInfoBean.ecpm?.let {
                    adInfoBean.ecpmValue = it.toFloat()
                    return adInfoBean
                }
            }
        } catch (e: Exception) {
        }
        return null
    }
}
