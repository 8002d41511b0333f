/*
 * Fallback error code -999, kept apart from the positive 1000-range result codes.
 */
package com.altador.union_base.constant

object ErrorCode {
    const val ERROR_UNKNOWN = -999
}
