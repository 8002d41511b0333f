/*
 * Wraps a response code and message around nullable records of type T.
 */
package com.obtetro.coloringbynumber.bean

data class BeanActionResponse<T>(
    val code:Int,
    val msg:String,
    val records: T?
)
