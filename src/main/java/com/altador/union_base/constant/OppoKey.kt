/*
 * Lookup key strings for an ads app id and an app secret.
 */
package com.altador.union_base.constant

object OppoKey {
    const val KEY_ADS_APP_ID = "com.union.oppo.ads.app_id"
    const val KEY_APP_SECRET = "com.union.oppo.secret"
}
