/*
 * Lookup key strings for an ads app id and an ads app name.
 */
package com.altador.union_base.constant

object MiKey {
    const val KEY_ADS_APP_ID = "com.union.xiaomi.ads.app_id"
    const val KEY_ADS_APP_NAME = "com.union.xiaomi.ads.app_name"
}
