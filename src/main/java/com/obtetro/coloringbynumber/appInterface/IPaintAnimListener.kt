package com.obtetro.coloringbynumber.appInterface

import com.obtetro.coloringbynumber.bean.BeanPaintAnim

/**
 * Notifications from a paint animation.
 */
interface IPaintAnimListener {

    fun refreshView()

    /**
     * mBean may be null.
     */
    fun animFinish(mBean: BeanPaintAnim?)
}
