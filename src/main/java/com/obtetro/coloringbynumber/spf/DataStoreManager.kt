/*
 * Keeps app preferences in one DataStore file named "app_store", created per process by the
 * preferencesDataStore delegate. Top-level typed keys name each stored value, and DataStoreManager
 * reads and writes them through the store taken from App.mInstance. Writes suspend until the edit
 * is committed. Reads either stream changes as a Flow or suspend for one snapshot, using a default
 * when the key is unset.
 */
package com.obtetro.coloringbynumber.spf

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.obtetro.coloringbynumber.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The delegate hands back a single shared store for this name, so every Context reads the same
 * file.
 */
val Context.dataStore by preferencesDataStore(name = "app_store")

val KEY_ABTEST_USER_SCORE = stringPreferencesKey("abtest_user_score")

val KEY_USER_SCORE_FIRST = booleanPreferencesKey("user_score_first")
val KEY_USER_SCORE_SECOND = booleanPreferencesKey("user_score_second")
val KEY_USER_SCORE_SUCCESS = booleanPreferencesKey("user_score_success")

val KEY_ABTEST_SPLASH_ANIM = stringPreferencesKey("abtest_splash_anim")

val KEY_SCORE_FINISH_NUMBER = intPreferencesKey("score_finish_number")

val KEY_ABTEST_POP_PAGE = stringPreferencesKey("abtest_pop_page")
val KEY_LAST_SHOW_POP = longPreferencesKey("last_show_pop_timestamp")
val KEY_SHOW_POP_TEMP = stringPreferencesKey("show_pop_temp_list")
val KEY_SHOW_POP_MD5 = stringPreferencesKey("show_pop_temp_md5")

// 进度条 A/B 实验
val KEY_ABTEST_PROGRESS_BAR_402 = stringPreferencesKey("progress_bar")
// loading 动画 A/B 实验
val KEY_ABTEST_LOADING_ANIM_402 = stringPreferencesKey("loading_animation")
// 每日 banner A/B 实验
val KEY_ABTEST_DAILY_BANNER_402 = stringPreferencesKey("daily_banner")
// 图集标签 A/B 实验
val KEY_ABTEST_COLLECTION_LABEL_402 = stringPreferencesKey("collection_label")
// 呼吸效果 A/B 实验
val KEY_ABTEST_BREATH_EFFECT_402 = stringPreferencesKey("breath_effect")

val KEY_LAST_COLLECTION_DIALOG_TIME = longPreferencesKey("collection_dialog_time")

// 图集返回 A/B 实验
val KEY_ABTEST_COLLECTION_BACK_403 = stringPreferencesKey("collection_back")

@Suppress("WeakerAccess")
object DataStoreManager {

    // This is resolved on first access to the object, so App.mInstance must already be set by
    // then.
    private val mDataStore: DataStore<Preferences> = App.mInstance.dataStore

    suspend fun <T> saveData(key: Preferences.Key<T>, value: T) {
        // The edit is applied atomically, and it returns after being persisted; saving an existing
        // key overwrites it.
        mDataStore.edit { it[key] = value }
    }

    suspend fun <T> clearDataByKey(key: Preferences.Key<T>) {
        // Removing an unset key leaves the store unchanged; later reads fall back to their
        // defaults.
        mDataStore.edit { it.remove(key) }
    }

    fun <T> getDataFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        // This emits on every store change, even edits to other keys. For example, with the key
        // unset and default 0, it emits 0.
        return mDataStore.data.map { it[key] ?: defaultValue }
    }

    suspend fun <T> getDataFirst(key: Preferences.Key<T>, default: T): T {
        // first() reads the current snapshot, then stops collecting.
        return mDataStore.data.map { it[key] ?: default }.first()
    }

    suspend fun <T> getDataFirstOrNull(key: Preferences.Key<T>): T? {
        // The result is null when the key is unset.
        return mDataStore.data.map { it[key] }.firstOrNull()
    }
}
