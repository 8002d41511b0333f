package com.obtetro.coloringbynumber.spf

import com.base.module.tools.model_base.sharepf.SharePFDelegate

/**
 * SharedPreferences delegates of SharePFDelegate for the file named by getSharedPreferencesName;
 * the names ending in "_" take the default explicitly.
 */
abstract class SPFDelegate : SharePFDelegate() {

    abstract fun getSharedPreferencesName(): String

    override fun sharePreferencesFileNames() = getSharedPreferencesName()

    fun int_(default: Int) = int(default)

    fun long_(default: Long) = long(default)
}
