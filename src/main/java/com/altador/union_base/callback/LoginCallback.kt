/*
 * Reports login results: success with optional payload, or failure code with nullable message.
 */
package com.altador.union_base.callback

interface LoginCallback {
    fun onLoginSuccess(code: Int, any: Any?)

    fun onLoginFailure(code: Int, msg: String?)

}
