package com.base.module.tools.model_base.sharepf

import android.content.Context
import android.content.SharedPreferences
import com.base.module.tools.model_base.BaseApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over the SharedPreferences file named by sharePreferencesFileNames; each
 * property is stored under its own name, and its default is returned until it is first written.
 */
abstract class SharePFDelegate {

    abstract fun sharePreferencesFileNames(): String

    /**
     * Looked up on each access, so values follow the current application (BaseApp.mBaseApp).
     */
    private val preferences: SharedPreferences
        get() = BaseApp.mBaseApp.getSharedPreferences(sharePreferencesFileNames(), Context.MODE_PRIVATE)

    fun boolean(default: Boolean = false) =
        delegate(default, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    fun boolean_(default: Boolean) = boolean(default)

    fun int(default: Int = 0) = delegate(default, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

    fun long(default: Long = 0L) = delegate(default, SharedPreferences::getLong, SharedPreferences.Editor::putLong)

    fun float(default: Float = 0f) =
        delegate(default, SharedPreferences::getFloat, SharedPreferences.Editor::putFloat)

    fun string(default: String? = null) =
        delegate(default, SharedPreferences::getString, SharedPreferences.Editor::putString)

    private fun <T> delegate(
        default: T,
        getter: SharedPreferences.(String, T) -> T,
        setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            preferences.getter(property.name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            preferences.edit().setter(property.name, value).apply()
        }
    }
}
