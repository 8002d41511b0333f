/*
 * Callbacks for paint animations: request a view refresh, or report that a BeanPaintAnim has
 * finished.
 */
package com.obtetro.coloringbynumber.appInterface

import com.obtetro.coloringbynumber.bean.BeanPaintAnim

interface IPaintAnimListener {

    fun refreshView()

    fun animFinish(mBean: BeanPaintAnim)
}
