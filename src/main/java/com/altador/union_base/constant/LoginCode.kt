/*
 * Login result codes in the 2000 range: 2000 is success, and 2002 to 2005 are distinct failures.
 */
package com.altador.union_base.constant

object LoginCode {
    const val LOGIN_SUC = 2000
    const val ERROR_ANTI_ADDICTION = 2002
    const val ERROR_TO_LOGIN = 2003
    const val ERROR_TIPS_LOGIN = 2004
    const val ERROR_USER_CANCEL = 2005

}
