/*
 * Records the current wall-clock time in milliseconds under the last-collection-dialog key, so it
 * must be called from a coroutine.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_LAST_COLLECTION_DIALOG_TIME

internal class TemplateActivityCollectSplashSaver {

    suspend fun save() {
        DataStoreManager.saveData(
            KEY_LAST_COLLECTION_DIALOG_TIME,
            System.currentTimeMillis()
        )
    }
}
