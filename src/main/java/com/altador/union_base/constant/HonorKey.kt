/*
 * Lookup key strings for the cp_id, app_id and ads app_key and media_id values, grouped under one
 * shared prefix.
 */
package com.altador.union_base.constant

object HonorKey {
    const val KEY_CP_ID = "com.union.honor.cp_id"
    const val KEY_APP_ID = "com.union.honor.app_id"


    const val KEY_APP_KEY = "com.union.honor.ads.app_key"
    const val KEY_MEDIA_ID = "com.union.honor.ads.media_id"

}
