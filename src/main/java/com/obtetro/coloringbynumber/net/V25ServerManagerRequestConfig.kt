/*
 * Loads remote display flags and copies them into preferences; failures are only logged, then
 * returned to the caller.
 */
package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.tools.LogInfoUtils
import com.obtetro.coloringbynumber.spf.SPFAppInfo

suspend fun V25ServerManager.requestConfig(): Result<Unit> {

    return kotlin.runCatching {

        val data = ApiNew.apiService.showPaintingButton()
        if (data.isSuccessful) {
            data.body()?.let {
                SPFAppInfo.showPaintingButton = it.showPaintingButton
                // Without a comment block the stored guide flag keeps its earlier value.
                if (it.comment != null) {
                    // For version 1.0.0 the guide shows unless isOpen is explicitly false; any
                    // other version always shows it, so 2.0.0 with isOpen false still gives true.
                    SPFAppInfo.showCommentGuide =
                        if (it.comment?.version == "1.0.0") it.comment?.isOpen != false else true
                }
            }
        }
    }.onFailure {

        LogInfoUtils.d("tag_net_manager", "requestConfig error = ${it.message}")
    }
}
