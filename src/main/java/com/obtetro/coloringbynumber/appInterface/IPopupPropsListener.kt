/*
 * Two parameterless callbacks for a props popup: close it or click it.
 */
package com.obtetro.coloringbynumber.appInterface

interface IPopupPropsListener {

    fun onPopupPropsClose()

    fun onPopupPropsClick()

}
