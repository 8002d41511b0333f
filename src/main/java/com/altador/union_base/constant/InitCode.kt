/*
 * Initialization result codes: 1000 for success, 1001 for a network error.
 */
package com.altador.union_base.constant

object InitCode {
    const val SUC = 1000
    const val ERROR_NET_ERROR = 1001
}
