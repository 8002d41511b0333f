/*
 * Generic payload wrapper pairing nullable data with a nullable timestamp string.
 */
package com.obtetro.coloringbynumber.bean

data class ResponseData<E>(val data:E?,val timestamp:String?)
