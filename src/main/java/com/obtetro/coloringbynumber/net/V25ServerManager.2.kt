package com.obtetro.coloringbynumber.net

import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object V25ServerManager {

    /**
     * 创建V25接口
     */
    fun startLoadV25Api(scope: CoroutineScope) {
        scope.launch {
            // The five requests start together and run concurrently; nothing after the awaits runs
            // until all of them have finished.
            val languageJob = async {
                languageV25Api()
                true
            }
            //获取套餐等信息
            val packageApiJob = async {
                v25BusinessPackageListByNet()
                true
            }
            //获取颜色库
            val resourceApiJob = async {
                v25ResourceContentApi()
                true
            }
            //获取分类
            val categoryApiJob = async {
                categoryListByNet()
                true
            }
            //获取Banner
            val bannerApiJob = async {
                v25BannerInfoApi()
                true
            }
            // Each job always yields true, so these checks never return early. If a request
            // throws, await rethrows it and the rest of this block is skipped.
            if (!languageJob.await()) {
                return@launch
            }
            if (!packageApiJob.await()) {
                return@launch
            }
            if (!resourceApiJob.await()) {
                return@launch
            }
            if (!categoryApiJob.await()) {
                return@launch
            }
            if (!bannerApiJob.await()) {
                return@launch
            }
            // This runs as a separate child coroutine, so setLoadSuccess does not wait for the
            // config request.
            launch {
                requestConfig()
            }
            setLoadSuccess(true)
            // After newUserTemplateFinish is set, only the view model refresh runs.
            if (!SPFAppInfo.newUserTemplateFinish) {
                //新用户缓存结束不再获取新用户模版请求
                abNewUserTemplate()
            } else {
                App.mInstance.mAppViewModels?.refreshNewUserTemplate396()
            }
            //开始Category 模版缓存
            startSaveCategoryList()
        }
    }


}
