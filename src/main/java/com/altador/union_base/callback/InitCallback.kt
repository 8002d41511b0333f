/*
 * Reports initialization results: success with optional payload, or error code with nullable
 * message.
 */
package com.altador.union_base.callback

interface InitCallback {

    fun onInitSuccess(code: Int, any: Any?)

    fun onInitError(code: Int, msg: String?)
}
