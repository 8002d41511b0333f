/*
 * Generic response wrapper pairing a status code and message with typed records.
 */
package com.altador.union_base.bean

data class ResponseBean<T>(
    val code: Int,
    val msg: String,
    val records: T
)
