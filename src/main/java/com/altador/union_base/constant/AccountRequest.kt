/*
 * Request code 2001, which sits among the LoginCode values without matching any of them.
 */
package com.altador.union_base.constant

object AccountRequest {
    const val SING_REQUEST_CODE = 2001
}
