/*
 * Immutable integer point with an isMove flag that defaults to false.
 */
package com.obtetro.coloringbynumber.base

data class SwipePointBean(val x: Int, val y: Int, val isMove: Boolean = false)
