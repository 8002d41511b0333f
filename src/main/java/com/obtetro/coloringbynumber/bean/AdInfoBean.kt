/*
 * Describes an ad's type, eCPM string, instance and network; ecpmValue defaults to 0 until set.
 */
package com.obtetro.coloringbynumber.bean

data class AdInfoBean(
    val adtype: String?,
    val ecpm: String?,
    val instanceID: String?,
    val networkName: String?,
    var ecpmValue: Float = 0f
) {
    companion object {
        const val AD_TYPE_INTER = "inter"
        const val AD_TYPE_REWARD = "reward"
    }
}
