/*
 * Marks value parameters. It is kept in compiled binaries but is not visible through runtime
 * reflection.
 */
package com.altador.union_base.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER])
annotation class LoginResultAnnotation {

}
