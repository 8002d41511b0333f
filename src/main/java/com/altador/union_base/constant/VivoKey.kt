/*
 * Single lookup key string naming an ads media id.
 */
package com.altador.union_base.constant

object VivoKey {
    const val KEY_MEDIA_ID = "com.union.vivo.ads.media_id"
}
