/*
 * Identity-check outcome. isCheckSuccess passes only when valid and adult both equal 1.
 */
package com.altador.union_base.bean

data class IdentityCheckResultBean(
    var userId: String? = null,
    val adult: Int,
    val birthday: String,
    // 0不合法 验证失败 1 合法 验证成功
    val valid: Int,
) {
    fun isCheckSuccess(): Boolean {
        return valid == 1 && adult == 1
    }
}
