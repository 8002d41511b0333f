package com.obtetro.coloringbynumber.bean

/**
 * Envelope of the content API: code 6000 means success; records holds the server timestamp and
 * the payload.
 */
data class BaseNewResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val records: Records<T>
) {
    data class Records<T>(
        val timestamp: String? = null,
        val data: T
    )
}
