/*
 * Callbacks about the selected paint color: a change, which may be null, a refresh, showing or
 * hiding progress, and reaching minimum or maximum scale.
 */
package com.obtetro.coloringbynumber.appInterface

import com.obtetro.coloringbynumber.bean.BeanPaintColor

interface IPaintColorListener {

    fun changeSelectPaint(mBean: BeanPaintColor?)

    fun paintRefresh()

    fun showProgress(progress: Float, mBean: BeanPaintColor?)

    fun hideProgress(progress: Float, mBean: BeanPaintColor?)

    fun minScale()

    fun maxScale()

}
