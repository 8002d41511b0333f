/*
 * Receives an anti-addiction check outcome: a success payload or a failure message.
 */
package com.altador.union_base.callback

interface AntiAddictionCallback {
    fun onSuccess(code: Int, any: Any?)
    fun onFailure(code: Int, msg: String)
}
