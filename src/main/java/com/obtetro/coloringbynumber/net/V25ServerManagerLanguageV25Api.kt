/*
 * Fetches the language list, saves its server timestamp in preferences and syncs the rows into the
 * local Room database. The Retrofit response is returned wrapped in a Result. languageV25Mutex
 * stops concurrent calls from interleaving their database writes. A non-successful status throws
 * inside runCatching, so callers get a failed Result instead of an exception.
 */
package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.bean.BaseNewResponse
import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageList
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

suspend fun V25ServerManager.languageV25Api(): Result<Response<BaseNewResponse<V25BeanLanguageList>>> {
    return languageV25Mutex.withLock {
        kotlin.runCatching {
            val response = ApiNew.apiService.v25LanguageApi()
            if (!response.isSuccessful) {
                throw RuntimeException("V25 language network error")
            }
            val responseNew = response.body()
            if (responseNew != null) {

                //更新时间
                responseNew.records.timestamp?.let {
                    SPFAppInfo.timeStampV25LanguageList = it.toLong()
                }
                val v25BeanLanguageList = responseNew.records.data
                v25BeanLanguageList.language?.let {
                    val insertList: ArrayList<V25BeanLanguageDBM> = ArrayList()
                    val deleteList: ArrayList<V25BeanLanguageDBM> = ArrayList()
                    it.forEach {
                        // Every row from this response is tagged with interface version 3 before
                        // it is stored or deleted.
                        it.interfaceVersion = 3
                        // Only an explicit deleted value of 1 removes a row; null or any other
                        // value keeps it for insertion, so deleted = 0 goes to insertList.
                        if (it.deleted != null && it.deleted == 1){
                            deleteList.add(it)
                        } else{
                            insertList.add(it)
                        }
                    }
                    // Inserts run before deletes, and either list may be empty when the server
                    // sends nothing of that kind.
                    V25DBDataManager.INSTANCE.v25DaoLanguage().insertLanguage(insertList)
                    V25DBDataManager.INSTANCE.v25DaoLanguage().deleteLanguage(deleteList)
                }
            }
            // The response is returned even when its body is null, so a successful Result does not
            // mean the database changed.
            return@runCatching response

        }.onFailure {

            LogInfoUtils.d("tag_net_manager", "V25 request fail == ${it.message}")

        }.onSuccess {

            LogInfoUtils.d("tag_net_manager", "languageV25Api net success")
        }
    }
}
