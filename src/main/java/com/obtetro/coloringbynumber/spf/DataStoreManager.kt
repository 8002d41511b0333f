package com.obtetro.coloringbynumber.spf

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obtetro.coloringbynumber.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Suppress("WeakerAccess")
object DataStoreManager {

    /**
     * Built when the object is first accessed, so App.mInstance must already be set by then.
     */
    private val mDataStore: DataStore<Preferences> = getDataStore(App.mInstance)

    suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        mDataStore.edit { it[key] = value }
    }

    suspend fun <T> clearDataByKey(key: Preferences.Key<T>) {
        mDataStore.edit { it.remove(key) }
    }

    fun <T> getDataFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        // Emits again on every edit of the store, even edits to other keys.
        return mDataStore.data.map { it[key] ?: defaultValue }
    }

    suspend fun <T> getDataFirst(key: Preferences.Key<T>, default: T): T {
        // Reads only the current snapshot and then stops collecting.
        return mDataStore.data.map { it[key] ?: default }.first()
    }

    suspend fun <T> getDataFirstOrNull(key: Preferences.Key<T>): T? {
        // A missing key maps to null, so a null result cannot tell an absent key from an empty
        // flow.
        return mDataStore.data.map { it[key] }.firstOrNull()
    }
}
