/*
 * Ad display rule holding a frequency and a residue, both plain integers.
 */
package com.obtetro.coloringbynumber.bean

data class AdvShowRuleBean(
    val frequency: Int,
    val residue: Int
)
