/*
 * An event with a single finish flag that defaults to true.
 */
package com.obtetro.coloringbynumber.bean

data class NewUserTemplateEvent(
    val isFinish: Boolean = true
)
