/*
 * Declares the app-wide Preferences DataStore, which the delegate creates once and stores under
 * the name app_store_base, plus a string key for reading and writing it.
 */
@file:JvmName("BaseDataStoreManagerKt")

package com.base.module.tools.model_base.sharepf

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import android.content.Context

val Context.baseDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_store_base")

val KEY_ABTEST_ANIMATION_SPEED_403 = stringPreferencesKey("animation_speed")
