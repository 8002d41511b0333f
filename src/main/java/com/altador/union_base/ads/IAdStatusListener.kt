/*
 * Shared ad callbacks for open, close and failure; a failure may pass any value, including null.
 */
package com.altador.union_base.ads

interface IAdStatusListener {
    fun onOpen()
    fun onFailed(any: Any?)
    fun onClose()
}
