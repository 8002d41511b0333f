/*
 * Holds a nullable version string and a nullable open flag.
 */
package com.obtetro.coloringbynumber.bean

/**
 * isOpen defaults to false but can still be set to null.
 */
data class CommentBean (
    val version: String? = null,
    val isOpen: Boolean? = false
)
