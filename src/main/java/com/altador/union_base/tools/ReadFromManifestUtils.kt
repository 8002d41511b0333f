package com.altador.union_base.tools

import android.content.Context
import android.content.pm.PackageManager

object ReadFromManifestUtils {

    /**
     * Reads an <application> meta-data value from the manifest; null when it is absent.
     */
    fun readStringValue(context: Context, key: String): String? {
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            UnionLog.e(msg = "readStringValue $key error = ${e.message}")
            null
        }
    }
}
