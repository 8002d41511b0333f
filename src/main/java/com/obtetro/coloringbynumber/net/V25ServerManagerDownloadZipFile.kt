/*
 * Downloads a zip archive from a URL and writes the response stream to the given path. It returns
 * that path on success or null otherwise. downloadMutex lets only one download run at a time. A
 * non-successful HTTP status is thrown inside runCatching, so it is logged as a failure and ends
 * as null rather than escaping to the caller.
 */
package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.FileOpUtils
import com.base.module.tools.model_base.tools.LogInfoUtils
import kotlinx.coroutines.sync.withLock

suspend fun V25ServerManager.downloadZipFile(url: String, mPath: String): String? {
    return downloadMutex.withLock {
        kotlin.runCatching {

            val responds = ApiNew.apiService.downloadZipFile(url)
            if (!responds.isSuccessful) {
                throw Throwable("net fail")
            }
            val body = responds.body()
            if (body != null) {
                val success = FileOpUtils.saveInputStreamToFile(body.byteStream(), mPath)
                if (success) {
                    return@runCatching mPath
                }
            }
            // An empty body or a failed write yields null without counting as a failure
            null
        }.onSuccess {
            // This runs whenever nothing was thrown, so it also logs success when the result is
            // null.
            LogInfoUtils.d(
                "tag_net_manager", "downloadZip onSuccess"
            )
        }.onFailure {
            LogInfoUtils.d(
                "tag_net_manager", "downloadZip onFailure  == ${it.message}"
            )
        }.getOrNull()
    }
}
