/*
 * Compact login outcome values 0, 1 and 2, separate from the 2000-range LoginCode values.
 */
package com.altador.union_base.constant

object LoginResult {
    /**
     * 0 成功
     * 1 失败
     * 2 取消
     *
     */
    const val SUC = 0
    const val FAIL = 1
    const val CANCEL = 2
}
