/*
 * Generic popup callbacks: close the popup, or click with a nullable item of type T.
 */
package com.obtetro.coloringbynumber.appInterface

interface IPopupBaseListener<T> {

    fun popupClose()

    fun popupClick(bean: T?)

}
