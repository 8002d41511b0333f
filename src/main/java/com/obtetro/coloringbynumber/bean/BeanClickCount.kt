/*
 * Mutable save, complete and click counters, each defaulting to zero.
 */
package com.obtetro.coloringbynumber.bean

data class BeanClickCount(
    var save:Int = 0,
    var complete:Int = 0,
    var click:Int = 0
)
