/*
 * Wraps the app's Preferences DataStore in generic typed helpers: suspend writes and removals run
 * through edit, a Flow maps each stored snapshot to one key's value, and one-shot reads take only
 * the first snapshot.
 */
package com.base.module.tools.model_base.sharepf

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.base.module.tools.model_base.BaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object BaseDataStoreManager {

    private val mDataStore = BaseApp.mBaseApp.baseDataStore

    suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        mDataStore.edit {
            it[key] = value
        }
    }

    suspend fun <T> clearDataByKey(key: Preferences.Key<T>) {
        mDataStore.edit {
            it.remove(key)
        }
    }

    /**
     * The Flow emits again after each store change, and an absent key yields defaultValue.
     */
    fun <T> getDataFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return mDataStore.data.map {
            it[key] ?: defaultValue
        }
    }

    suspend fun <T> getDataFirst(key: Preferences.Key<T>, defaultValue: T): T {
        return mDataStore.data.map {
            it[key] ?: defaultValue
        }.first()
    }

    /**
     * Yields null when the key is absent.
     */
    suspend fun <T> getDataFirstOrNull(key: Preferences.Key<T>): T? {
        return mDataStore.data.map { it[key] }.firstOrNull()
    }

}
