/*
 * Update-check callback type that declares no methods, so implementers add nothing.
 */
package com.altador.union_base.callback

interface CheckUpdateCallback {
}
