/*
 * Fetches the new-user template and, on a successful status, caches it as JSON in preferences with
 * the fetch time, its date and a finished flag, then asks the app view models to refresh. A
 * non-successful status stores nothing but still yields a successful Result.
 */
package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.google.gson.Gson
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.timeStampToDate

suspend fun V25ServerManager.newUserCTemplate(url: String): Result<Unit> {
    return kotlin.runCatching {
        val data = ApiNew.apiService.queryNewUserTestTemplateV25(url)
        if (data.isSuccessful) {
            SPFAppInfo.newUserTemplateInfo = Gson().toJson(data.body())
            SPFAppInfo.newUserTemplateTimeStamp = System.currentTimeMillis()
            SPFAppInfo.newUserTemplateDate = timeStampToDate(System.currentTimeMillis())
            SPFAppInfo.newUserTemplateFinish = true
            // When mAppViewModels is null the refresh is skipped, but the stored data stays in
            // place.
            App.mInstance.mAppViewModels?.refreshNewUserTemplate396()
        }
    }.onSuccess {

        LogInfoUtils.d("tag_net_manager", "newUserCTemplate net success  $url")

    }.onFailure {

        LogInfoUtils.d("tag_net_manager", "newUserCTemplate request fail == ${it.message}")

    }
}
