package com.obtetro.coloringbynumber.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.obtetro.coloringbynumber.viewModel.GoodsBoughtViewModel

/**
 * Base activity that holds the in-app purchase view model, created lazily per activity.
 */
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
    protected val goodsBoughtViewModel: GoodsBoughtViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This hook is private, so the subclass's private function of the same name does not
        // override it, and each class runs its own.
        initObserverGlobalParams()
    }

    private fun initObserverGlobalParams() {
    }

}
